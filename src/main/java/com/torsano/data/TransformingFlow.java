/*
 * Flow that collects its upstream SourceFlow through a TransformerClass built from the downstream
 * collector and the StorytellerStore mapper. ListMappingFlow uses an instance of this class as its
 * source.
 */
package com.torsano.data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformingFlow implements Flow {
  public final SourceFlow source;
  public final StorytellerStore mapper;

  public TransformingFlow(SourceFlow source, StorytellerStore mapper) {
    this.source = source;
    this.mapper = mapper;
  }

  @Override
  public Object collect(FlowCollector FlowCollector, Continuation Continuation) {
    final TransformerClass TransformerClass = new TransformerClass(FlowCollector, mapper);
    Object objectTmp = source.collect(TransformerClass, Continuation);
    // Suspension is passed through unchanged, and completion yields Unit.
    if (objectTmp == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return objectTmp;
    }
    return Unit.INSTANCE;
  }
}
