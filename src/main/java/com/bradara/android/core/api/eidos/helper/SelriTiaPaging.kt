package com.bradara.android.core.api.eidos.helper

/**
 * Paging state of one live blog screen, changed in place by the content provider and read by the
 * screen's loaders.
 */
class SelriTiaPaging {
    /** The "from" post id of the next older page; null for the first page. */
    var startingKey: String? = null

    /** The live blog version that updates are requested from; set by the first page of posts. */
    var latestKey: String? = null

    var isHasMore: Boolean = false

    /** Posts loaded so far over all pages. */
    var oldestPageSize: Int = 0

    var maxPostId: String? = null

    /** Posts the live blog holds in all. */
    var postCount: Int = 0

    val loadedCount: Int
        get() = oldestPageSize
}
