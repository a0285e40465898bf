package com.torsano.cliprefactoring.domain.comparators;

import com.torsano.cliprefactoring.data.cache.model.CachedClip;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders CachedClip by cachedAt descending, putting later values first and null values last.
 */
public final class CacheModelDescendingComparator implements Comparator {
  @Override
  public final int compare(Object t, Object t2) {
    CachedClip cachedClip = (CachedClip)t;
    CachedClip cachedClip2 = (CachedClip)t2;
    // The arguments are swapped, which reverses the order: if the first clip's cachedAt is null,
    // compareValues(non-null, null) is positive, so the null clip moves after.
    return ComparisonsKt.compareValues(cachedClip2.getCachedAt(), cachedClip.getCachedAt());
  }
}
