/*
 * Holds a sponsor's code, presented-by text and logo URL, all non-null.
 */
package com.bradara.feature.common.components.playerofthematch.model

data class SponsorInfo(
    val sponsorCode: String,
    val presentedBy: String,
    val sponsorLogoUrl: String
)
