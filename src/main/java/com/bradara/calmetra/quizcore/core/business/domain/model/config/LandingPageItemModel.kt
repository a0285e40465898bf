/*
 * Describes one landing page item; it is parcelable, so it can travel in Android intents and
 * bundles.
 */
package com.bradara.calmetra.quizcore.core.business.domain.model.config

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class LandingPageItemModel(
    val displayTitle: String,
    val enabled: Boolean,
    val itemId: Int,
    val order: Int,
    val visible: Boolean
):Parcelable
