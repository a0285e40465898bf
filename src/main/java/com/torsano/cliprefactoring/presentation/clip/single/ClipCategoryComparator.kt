package com.torsano.cliprefactoring.presentation.clip.single

import com.torsano.cliprefactoring.domain.model.clip.ClipCategoryDestination
import com.torsano.cliprefactoring.domain.model.clip.ClipKey

/**
 * Comparator for category destinations by whether they match the current clip's
 * category ID. Uses natural ordering of booleans (false < true), so matching
 * destinations are ordered after the others.
 */
class ClipCategoryComparator(
    private val key: ClipKey,
) : Comparator<ClipCategoryDestination> {
    override fun compare(o: ClipCategoryDestination, o1: ClipCategoryDestination): Int {
        // Two matching or two non-matching destinations compare as 0, so a stable sort keeps their
        // original relative order.
        return compareValues(o.externalId == key.categoryId, o1.externalId == key.categoryId)
    }
}
