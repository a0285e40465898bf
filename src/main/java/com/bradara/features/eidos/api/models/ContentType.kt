package com.bradara.features.eidos.api.models

/**
 * The kind of an editorial content item; an unknown kind reads as null (EidosAPIModule).
 */
enum class ContentType {
    ARTICLE,
    VIDEO,
    GALLERY,
    PROMO,
}
