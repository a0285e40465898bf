/*
 * Hands the measure policy to one composer and the composition-local map to a second composer
 * through Updater, then returns a function held by ComposeUiNode.Companion.
 */
package com.torsano.cliprefactoring.presentation.clip;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

public abstract class ClipLayoutNodeKt{
	public static Function2 updateNode(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy measurePolicy, Composer composer2, CompositionLocalMap compositionLocalMap) {
		// Calling getClass on a null companion throws a NullPointerException before either update
		// runs.
		companion.getClass();
		Updater.b(composer, measurePolicy, ComposeUiNode.Companion.f);

		Updater.b(composer2, compositionLocalMap, ComposeUiNode.Companion.e);
		return ComposeUiNode.Companion.g;
	}
}
