/*
 * Holds shared comparator instances for sorting cached clips and clip models, built once when the
 * class initializes. The cacheModelDescendingOrder comparator sorts by cachedAt descending, then
 * sortOrder and position ascending. The clipModelOrder comparator sorts live first, then unviewed,
 * then by sortOrder. The fallback comparator sorts by cachedAt descending only.
 */
package com.torsano.cliprefactoring.domain.comparators;

import com.torsano.cliprefactoring.data.cache.model.CachedClip;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public abstract class SortOrders {
  public static final Comparator<CachedClip> cacheModelOrder;
  public static final Comparator<CachedClip> cacheModelDescendingOrder;
  public static final ClipModelChainedByKeyComparator clipModelOrder;
  public static final CacheModelDescendingFallbackComparator fallback;

  static {
    // cachedAt ascending (null first), then sortOrder ascending, then position ascending.
    cacheModelOrder = (a, b) -> {
      int byCachedAt = ComparisonsKt.compareValues(a.getCachedAt(), b.getCachedAt());
      if (byCachedAt != 0) {
        return byCachedAt;
      }
      int bySortOrder = Integer.compare(a.getSortOrder(), b.getSortOrder());
      return bySortOrder != 0 ? bySortOrder : Integer.compare(a.getPosition(), b.getPosition());
    };
    // The comparators are nested innermost-first: the innermost comparator supplies the primary
    // key and each outer wrapper adds a tie-breaker. Clips cached at the same time with sortOrder
    // 1 and position 3 versus sortOrder 1 and position 0 order position 0 first.
    cacheModelDescendingOrder = new CacheModelChainedByPositionComparator(new CacheModelChainedBySortOrderComparator(new CacheModelDescendingComparator()));
    // Applies the live, viewed and sortOrder keys in that order, since each wrapper consults its
    // inner comparator before its own key.
    clipModelOrder = new ClipModelChainedByKeyComparator(new ClipModelChainedComparator(new ClipModelDescendingComparator()));
    // Compares on cachedAt alone, so clips with equal timestamps are left tied.
    fallback = new CacheModelDescendingFallbackComparator();
  }
}
