package com.alletec.doris.sourceresolver.data

data class ContentWatermark(
    val imageUrl: String?,
    val dimension: String?,
    val position: String?,
    val percentage: Float,
) {
    /**
     * Empty companion object lets callers attach extension functions to ContentWatermark.
     */
    companion object
}
