/*
 * Raw Comparator that casts both arguments to Clip.
 */
package com.torsano.domain.clips;

import java.util.Comparator;

import com.torsano.domain.clips.entities.Clip;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders clips by score, highest first.
 */
public final class ClipScoreDescComparator implements Comparator {
	@Override
	public int compare(Object o1, Object o2) {
		// Because the operands are swapped, scores 3 and 7 give a positive result and 7 sorts
		// first.
		return ComparisonsKt.compareValues(((Clip)o2).score, ((Clip)o1).score);
	}
}
