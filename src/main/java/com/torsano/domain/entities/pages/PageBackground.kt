package com.torsano.domain.entities.pages

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The image shown behind a page's content, such as a quiz question.
 */
@Parcelize
@Serializable
data class PageBackground(
    val url: String? = null,
) : Parcelable
