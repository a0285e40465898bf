/*
 * Parcelable pair of a tile id and index, storable in a Bundle.
 */
package com.torsano.ui.compose

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScrollTileModel(val id: String, val index: Int) : Parcelable {
    companion object
}
