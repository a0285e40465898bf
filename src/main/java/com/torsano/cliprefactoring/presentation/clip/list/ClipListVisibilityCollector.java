/*
 * Flow collector that calls its ClipListBackAction with false for every emitted value; the value
 * itself is only cast to Unit.
 */
package com.torsano.cliprefactoring.presentation.clip.list;

import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListBackAction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ClipListVisibilityCollector implements FlowCollector {
	public final ClipListBackAction onVisibilityChanged;

	public ClipListVisibilityCollector(ClipListBackAction clipListBackAction) {
		onVisibilityChanged = clipListBackAction;
	}

	public final Object emit(Object obj, Continuation continuation) {
		// An emission that is not a Unit fails this cast with a ClassCastException before the
		// action runs.
		Unit unit = (Unit) obj;
		onVisibilityChanged.invoke(Boolean.FALSE);
		return Unit.a;
	}
}
