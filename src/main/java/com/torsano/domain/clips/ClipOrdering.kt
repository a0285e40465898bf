/*
 * Holds shared clip comparators; clipComparator applies the primary comparator first and falls
 * back to the secondary and then tertiary only on ties.
 */
package com.torsano.domain.clips

import com.torsano.data.stories.StatusRepository
import com.torsano.domain.clips.entities.Clip

internal class ClipOrdering(
    val statusRepo: StatusRepository,
) {
    companion object{
        val defaultClipComparator: Comparator<Clip> = DefaultClipComparator()
        val clipComparator: Comparator<Clip> = PrimaryClipComparator()
            .then(SecondaryClipComparator())
            .then(TertiaryClipComparator())
    }
}
