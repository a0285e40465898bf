package com.bradara.features.eidos.api.models

/**
 * The kind of a link block (its "emk-class"); an unknown kind reads as null (EidosAPIModule).
 */
enum class LinkContenItemType {
    VIDEO,
    GALLERY,
    POLL,
    PROMO,
    PROMO_REF,
    SPECIAL_REF,
}
