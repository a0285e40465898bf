/*
 * Flow adapter over a MutableStateFlow that routes each collection through a
 * FilteringStateCollector holding the downstream collector and a tag. It returns the suspension
 * marker when collection suspends and Unit otherwise.
 */
package com.torsano.cliprefactoring.data.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FilteredStateFlow implements Flow {
  public final MutableStateFlow stateFlow;
  public final String tag;

  /**
   * The tag comes first and the state flow second, the reverse of the field order and of
   * FilteredChannelFlow's constructor, so call sites must follow this order.
   */
  public FilteredStateFlow(String tag, MutableStateFlow stateFlow) {
    this.stateFlow = stateFlow;
    this.tag = tag;
  }

  @Override
  public final Object collect(FlowCollector collector, Continuation continuation) {
    // A new FilteringStateCollector is built for every collect call, so separate collectors do not
    // share wrapper state.
    Object object = stateFlow.collect(new FilteringStateCollector(collector, tag), continuation);
    if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
    return Unit.INSTANCE;
  }
}
