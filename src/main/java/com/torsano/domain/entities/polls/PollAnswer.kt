package com.torsano.domain.entities.polls

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * One answer of a poll, shown in its order.
 */
@Parcelize
@Serializable
data class PollAnswer(
    val id: String,
    val order: Int,
    val text: String,
    val imageUrl: String?,
) : Parcelable
