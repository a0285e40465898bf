/*
 * Holds the sponsor name, an optional sponsor-bar config, and the ordered TopScorerItem entries.
 */
package com.bradara.feature.topscorer

import com.bradara.android.core.component.ui.compose.sponsorbar.ConfigSponsorBarComponentData

data class TopScorerUiData(
    val sponsorName: String,
    val sponsorConfig: ConfigSponsorBarComponentData?,
    val items: List<TopScorerItem>,
)
