/*
 * Orders Clip objects by ascending sortOrder through compareValues; both arguments must be Clip
 * instances, or the casts throw.
 */
package com.torsano.domain.clips;

import java.util.Comparator;

import com.torsano.domain.clips.entities.Clip;

import kotlin.comparisons.ComparisonsKt;

public final class ClipSortOrderComparator implements Comparator {
	@Override
	public int compare(Object o1, Object o2) {
		return ComparisonsKt.compareValues(((Clip)o1).sortOrder, ((Clip)o2).sortOrder);
	}
}
