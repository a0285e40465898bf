/*
 * Flow collector that treats each ClipUiEvent as a pull-to-refresh request and calls the reload
 * handler with OpenedReason.PULL_TO_REFRESH, whichever event arrived.
 */
package com.torsano.cliprefactoring.presentation.clip.list;

import com.torsano.cliprefactoring.presentation.clip.utils.ClipUiEvent;
import com.torsano.domain.entities.OpenedReason;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class PullToRefreshCollector implements FlowCollector {
	public final ClipsReloadHandler onRefresh;

	public PullToRefreshCollector(ClipsReloadHandler clipsReloadHandler) {
		onRefresh = clipsReloadHandler;
	}

	public final Object emit(Object obj, Continuation continuation) {
		// The cast only checks the type: an emission that is not a ClipUiEvent throws a
		// ClassCastException before the handler runs.
		ClipUiEvent clipUiEvent = (ClipUiEvent) obj;
		onRefresh.invoke(OpenedReason.PULL_TO_REFRESH);
		return Unit.a;
	}
}
