package com.bradara.features.eidos.api.models

/**
 * The kind of an editorial post (its "MediaTypeId"). It is read by name, an unknown name as null
 * (SelriTiaAPIModule's Moshi); the constants are those EditorialPost names.
 */
enum class MediaType {
    ARTICLE,
    VIDEO,
    PHOTO,
}
