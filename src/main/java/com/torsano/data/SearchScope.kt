package com.torsano.data

import com.torsano.ui.search.SearchInput
import kotlinx.parcelize.Parcelize

/**
 * The stories and clips that a search finds. A search opened from a clips collection names it
 * and stays within it unless it falls back to a global search.
 */
@Parcelize
data class SearchScope(
    val searchInput: SearchInput,
    val fallbackToGlobal: Boolean = true,
    val collectionName: String? = null,
) : DataScope {
    /** A search opened from clips: it has no stories source of its own. */
    val isClip: Boolean get() = collectionName != null
}
