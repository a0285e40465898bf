/*
 * Sorts clips by descending score: the operands are swapped, so with scores 2 and 5, 5 comes
 * first.
 */
package com.torsano.domain.clips;

import java.util.Comparator;

import com.torsano.domain.clips.entities.Clip;

import kotlin.comparisons.ComparisonsKt;

public final class ClipScoreReverseComparator implements Comparator {
	@Override
	public int compare(Object o1, Object o2) {
		return ComparisonsKt.compareValues(((Clip)o2).score, ((Clip)o1).score);
	}
}
