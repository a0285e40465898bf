/*
 * Comparator for CachedClip that first applies a sort-order chained comparator and breaks ties by
 * ascending position. Within a chain it is the final tie-breaker.
 */
package com.torsano.cliprefactoring.domain.comparators;

import com.torsano.cliprefactoring.data.cache.model.CachedClip;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CacheModelChainedByPositionComparator implements Comparator {
  public final CacheModelChainedBySortOrderComparator primary;

  public CacheModelChainedByPositionComparator(CacheModelChainedBySortOrderComparator cacheModelChainedBySortOrderComparator) {
    this.primary = cacheModelChainedBySortOrderComparator;
  }

  @Override
  public final int compare(Object t, Object t2) {
    // Any nonzero result from the earlier keys wins outright, so position is consulted only for
    // full ties.
    int compare = primary.compare(t, t2);
    if (compare != 0) {
      return compare;
    }
    // Ascending by position: with equal earlier keys, positions 2 and 5 give a negative result,
    // placing 2 first.
    return ComparisonsKt.compareValues(Integer.valueOf(((CachedClip) t).getPosition()), Integer.valueOf(((CachedClip) t2).getPosition()));
  }
}
