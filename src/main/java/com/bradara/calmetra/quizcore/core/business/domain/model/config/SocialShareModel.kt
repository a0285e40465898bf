/*
 * Holds share link and text plus a modal title and description, and is parcelable for passing
 * between Android components.
 */
package com.bradara.calmetra.quizcore.core.business.domain.model.config

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SocialShareModel(
    val loadLink: String,
    val loadText: String,
    val modalDesc: String,
    val modalTitle: String
):Parcelable
