package com.torsano.cliprefactoring.domain.comparators;

import com.torsano.cliprefactoring.domain.model.clip.ClipModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Comparator for ClipModel that puts live clips first and, among clips with equal live status,
 * puts unviewed clips before viewed ones.
 */
public final class ClipModelChainedComparator implements Comparator {
  public final ClipModelDescendingComparator primary;

  public ClipModelChainedComparator(ClipModelDescendingComparator clipModelDescendingComparator) {
    this.primary = clipModelDescendingComparator;
  }

  @Override
  public final int compare(Object t, Object t2) {
    // The live comparison dominates, and viewed status matters only when both clips share the same
    // live flag.
    int compare = primary.compare(t, t2);
    if (compare != 0) {
      return compare;
    }
    // Boolean comparison orders false before true, so a clip with isViewed false sorts ahead of
    // one with isViewed true.
    return ComparisonsKt.compareValues(Boolean.valueOf(((ClipModel) t).isViewed()), Boolean.valueOf(((ClipModel) t2).isViewed()));
  }
}
