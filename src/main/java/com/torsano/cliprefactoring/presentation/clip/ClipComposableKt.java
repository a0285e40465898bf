package com.torsano.cliprefactoring.presentation.clip;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public abstract class ClipComposableKt {
	/**
	 * Passes every argument unchanged to OutlinedHelpers.rememberAndApply and adds no logic of its
	 * own.
	 */
	public static void renderContent(Function2 function2, int i, Composer composer, int i2) {
		androidx.compose.animation.OutlinedHelpers.rememberAndApply(function2, i, composer, i2);
	}
}
