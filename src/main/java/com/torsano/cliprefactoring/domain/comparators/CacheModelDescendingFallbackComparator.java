package com.torsano.cliprefactoring.domain.comparators;

import com.torsano.cliprefactoring.data.cache.model.CachedClip;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders CachedClip by cachedAt descending using swapped compareValues arguments, so a null
 * cachedAt sorts after any non-null one.
 */
public final class CacheModelDescendingFallbackComparator implements Comparator {
  @Override
  public final int compare(Object t, Object t2) {
    CachedClip cachedClip = (CachedClip)t;
    CachedClip cachedClip2 = (CachedClip)t2;
    // Equal cachedAt values, including two nulls, return zero and leave the original relative
    // order under a stable sort.
    return ComparisonsKt.compareValues(cachedClip2.getCachedAt(), cachedClip.getCachedAt());
  }
}
