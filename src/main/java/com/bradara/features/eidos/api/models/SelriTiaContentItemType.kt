package com.bradara.features.eidos.api.models

/**
 * The kind of content that a live-blog link block points at; an unknown kind reads as null (EidosAPIModule).
 */
enum class SelriTiaContentItemType {
    ARTICLE,
    VIDEO,
    POLL,
}
