/*
 * Flow collector that runs the embedded-clips fallback action only for DismissScreenEvent
 * emissions and ignores every other ScreenEvent.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation;

import com.torsano.ui.pager.screenevents.DismissScreenEvent;
import com.torsano.ui.pager.screenevents.ScreenEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class NavigationEventCollector implements FlowCollector {
	public final EmbeddedClipsFallbackAction onEvent;

	public NavigationEventCollector(EmbeddedClipsFallbackAction embeddedClipsFallbackAction) {
		onEvent = embeddedClipsFallbackAction;
	}

	public final Object emit(Object obj, Continuation continuation) {
		// A null emission passes the cast but fails instanceof, so it is ignored; an object that
		// is not a ScreenEvent throws a ClassCastException.
		if (((ScreenEvent) obj) instanceof DismissScreenEvent) {
			onEvent.invoke();
		}
		return Unit.a;
	}
}
