/*
 * Flow that, when collected, collects its upstream TransformingFlow through a CombiningCollector
 * built from the downstream collector, the StorytellerStore mapper and the item list given at
 * construction. Each collect call builds its own collector around these three fixed fields.
 */
package com.torsano.data;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ListMappingFlow implements Flow {
  public final TransformingFlow source;
  public final StorytellerStore mapper;
  public final List items;

  public ListMappingFlow(TransformingFlow source, StorytellerStore mapper, List items) {
    this.source = source;
    this.mapper = mapper;
    this.items = items;
  }

  @Override
  public Object collect(FlowCollector FlowCollector, Continuation Continuation) {
    final CombiningCollector CombiningCollector = new CombiningCollector(FlowCollector, mapper, items);
    Object objectTmp = source.collect(CombiningCollector, Continuation);
    // The suspension marker is passed back unchanged so the caller suspends as well, and only a
    // finished upstream collection yields Unit.
    if (objectTmp == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return objectTmp;
    }
    return Unit.INSTANCE;
  }
}
