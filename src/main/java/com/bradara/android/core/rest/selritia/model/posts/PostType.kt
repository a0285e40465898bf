package com.bradara.android.core.rest.selritia.model.posts

/**
 * Where a live blog post comes from; the constants are named as the "datasource" labels.
 */
enum class PostType {
    Composer,
    Eidos,
    MatchEvents,
    MatchSummary,
    MediaManager,
    Pulse,
    Tumblr,
    UefaEditorial,
    UnSupported,
}
