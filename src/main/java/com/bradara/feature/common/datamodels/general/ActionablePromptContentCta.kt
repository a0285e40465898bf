/*
 * Describes one call-to-action for a prompt: a title keyed by Language, its kind, and optional
 * extra data.
 */
package com.bradara.feature.common.datamodels.general

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Moshi's generated adapter leaves ctaData null when the JSON omits it.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ActionablePromptContentCta(
    val title: Map<Language, String>,
    val type: ActionablePromptContentCtaType,
    val ctaData: String? = null,
) : Parcelable
