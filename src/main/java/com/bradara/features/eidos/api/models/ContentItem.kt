package com.bradara.features.eidos.api.models

/**
 * One block of an article body, told apart by its "_type" (see contentItemFactory); [displayNumber]
 * is its place among the blocks shown.
 */
abstract class ContentItem(val type: Type, val displayNumber: Int = 0) {
    enum class Type {
        HEADING,
        TABLE,
        PARAGRAPH,
        LIST,
        PHOTO,
        LINK,
        SOCIAL,
        INFOGRAPHIC,
        SELRITIA_LINK,
        SUMMARY,
        EXTRA,
        POLL,
        QUESTION,
        ANSWERS,
        PROMO,
        AMBASSADOR_PHOTO,
        UNSUPPORTED,
    }
}
