/*
 * Parcelable pairing of a content type with a string identifier, so it can travel in Android
 * bundles.
 */
package com.bradara.android.videoplayer.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssociatedContent(val type: AssociatedContentType, val id: String) : Parcelable
