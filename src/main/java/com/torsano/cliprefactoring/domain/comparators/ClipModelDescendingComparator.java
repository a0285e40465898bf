package com.torsano.cliprefactoring.domain.comparators;

import com.torsano.cliprefactoring.domain.model.clip.ClipModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders ClipModel so that live clips come before non-live ones.
 */
public final class ClipModelDescendingComparator implements Comparator {
  @Override
  public final int compare(Object t, Object t2) {
    ClipModel clipModel = (ClipModel)t;
    ClipModel clipModel2 = (ClipModel)t2;
    // Swapping the arguments reverses the false-before-true Boolean order, so a live clip versus a
    // non-live one yields a negative result.
    return ComparisonsKt.compareValues(Boolean.valueOf(clipModel2.isLive()), Boolean.valueOf(clipModel.isLive()));
  }
}
