/*
 * Holds the prize panel's texts, CTA link and label, and image URL; only headline and ctaText are
 * non-null.
 */
package com.bradara.feature.pollgames.states

import com.bradara.feature.common.components.ComposeStringBuilder

data class PrizeScreenState(
    val summary: String?,
    val headline: String,
    val body: String?,
    val ctaLink: String?,
    val ctaText: ComposeStringBuilder,
    val mainMediaImageUrl: String?
)
