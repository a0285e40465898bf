package com.alletec.doris.entity

/** Where an ad break stands in the content. */
enum class AdPosition {
    PREROLL,
    MIDROLL,
    POSTROLL,
}
