package com.torsano.remote.dtos

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Where a category's stories go in the app: its title, and the code that story ads are requested
 * for.
 */
@Parcelize
@Serializable
data class PlacementDto(
    val title: String? = null,
    val code: String? = null,
) : Parcelable
