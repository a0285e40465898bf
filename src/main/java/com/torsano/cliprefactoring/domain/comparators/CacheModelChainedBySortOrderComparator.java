/*
 * Comparator for CachedClip that applies the cachedAt-descending comparator first and breaks ties
 * by ascending sortOrder.
 */
package com.torsano.cliprefactoring.domain.comparators;

import com.torsano.cliprefactoring.data.cache.model.CachedClip;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CacheModelChainedBySortOrderComparator implements Comparator {
  public final CacheModelDescendingComparator primary;

  public CacheModelChainedBySortOrderComparator(CacheModelDescendingComparator cacheModelDescendingComparator) {
    this.primary = cacheModelDescendingComparator;
  }

  @Override
  public final int compare(Object t, Object t2) {
    // Only when both clips compare equal on cachedAt does the sortOrder step run.
    int compare = primary.compare(t, t2);
    if (compare != 0) {
      return compare;
    }
    // Ascending sortOrder, boxed for compareValues. For example, sortOrder 1 versus 3 returns a
    // negative value, so 1 sorts first.
    return ComparisonsKt.compareValues(Integer.valueOf(((CachedClip) t).getSortOrder()), Integer.valueOf(((CachedClip) t2).getSortOrder()));
  }
}
