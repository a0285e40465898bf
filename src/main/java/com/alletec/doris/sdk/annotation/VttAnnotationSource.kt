package com.alletec.doris.sdk.annotation

/**
 * The VTT files of a VOD's annotations: the titles track, and the extended (thumbnail) track whose
 * cues match the titles' cues by their order.
 */
data class VttAnnotationSource(
    val url: String?,
    val extendedUrl: String?,
)
