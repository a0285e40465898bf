package com.torsano.cliprefactoring.domain.comparators;

import com.torsano.cliprefactoring.domain.model.clip.ClipModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Comparator for ClipModel that applies the live-then-viewed chain first and breaks the remaining
 * ties by ascending sortOrder.
 */
public final class ClipModelChainedByKeyComparator implements Comparator {
  public final ClipModelChainedComparator primary;

  public ClipModelChainedByKeyComparator(ClipModelChainedComparator clipModelChainedComparator) {
    this.primary = clipModelChainedComparator;
  }

  @Override
  public final int compare(Object t, Object t2) {
    // A nonzero result from the live or viewed comparison is returned unchanged.
    int compare = primary.compare(t, t2);
    if (compare != 0) {
      return compare;
    }
    // Final key, ascending: two live, unviewed clips with sortOrder 4 and 2 place sortOrder 2
    // first.
    return ComparisonsKt.compareValues(Integer.valueOf(((ClipModel) t).getSortOrder()), Integer.valueOf(((ClipModel) t2).getSortOrder()));
  }
}
