package com.torsano.remote.dtos

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * One of the external ids a story category is known by.
 */
@Parcelize
@Serializable
data class StoryCategoryExternalId(
    val value: String,
) : Parcelable
