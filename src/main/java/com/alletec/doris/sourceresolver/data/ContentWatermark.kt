/*
 * Serializable value holding a watermark's image URL, dimension, position and a percentage.
 */
package com.alletec.doris.sourceresolver.data

import java.io.Serializable

data class ContentWatermark(
    val imageUrl: String?,
    val dimension: String?,
    val position: String?,
    val percentage: Float,
) : Serializable {
    companion object
}
