package com.torsano.cliprefactoring.domain.comparators;

/**
 * The innermost comparator in each chain is the primary key.
 */
public abstract class SortOrders {
  public static final CacheModelChainedByPositionComparator cacheModelDescendingOrder;
  public static final ClipModelChainedByKeyComparator clipModelOrder;
  public static final CacheModelDescendingFallbackComparator fallback;

  static {
    // cachedAt descending, then sortOrder ascending, then position ascending.
    cacheModelDescendingOrder = new CacheModelChainedByPositionComparator(new CacheModelChainedBySortOrderComparator(new CacheModelDescendingComparator()));
    // isLive descending, then isViewed ascending, then sortOrder ascending.
    clipModelOrder = new ClipModelChainedByKeyComparator(new ClipModelChainedComparator(new ClipModelDescendingComparator()));
    // The comparators hold only final references, so one shared instance serves every caller.
    fallback = new CacheModelDescendingFallbackComparator();
  }
}
