/*
 * Selritia post of upcoming matches under a built title; matches is a mutable ArrayList, so later
 * edits change equality and hashCode.
 */
package com.bradara.feature.eidos.ui.selritia

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.match.ui.match.data.MatchItem

data class SelritiaUpcomingMatchesUiModel(
    override val id: String,
    override val sponsorCode: String?,
    val title: ComposeStringBuilder,
    val matches: ArrayList<MatchItem>
) : SelritiaPostUiModel(id, sponsorCode)
