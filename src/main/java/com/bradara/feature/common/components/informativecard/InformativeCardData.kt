/*
 * Holds the card's texts, image resource and click callback as one immutable value.
 */
package com.bradara.feature.common.components.informativecard

import androidx.annotation.DrawableRes
import com.bradara.feature.common.components.ComposeStringBuilder

data class InformativeCardData(
    val title: ComposeStringBuilder,
    val ctaText: ComposeStringBuilder,
    @DrawableRes val rightImageResId: Int,
    val onCtaClick: () -> Unit
)
