/*
 * Carries everything one standings page shows: title, optional logo resource, competition id,
 * filter chips, the list of standings elements (such as group tables), phase subtitle,
 * league-format flag, footnotes and an optional ad banner model.
 */
package com.bradara.feature.standings.compose.all.model

import com.bradara.android.core.component.ui.compose.competition.FilterModel
import com.bradara.feature.common.datamodels.standings.FootnoteTextWithLink
import com.bradara.feature.core.ads.models.IAdBannerModel

data class AllStandingsPageDataModel(
    val pageTitle: String,
    val pageLogoResId: Int = -1,
    val competitionId: String?,
    val filters: List<FilterModel> = emptyList(),
    val data: List<BaseStandingsElement>,
    val phaseSubtitle: String? = null,
    val isStandingsLeagueFormat: Boolean = false,
    val footNote: String? = null,
    val footNoteTextWithLink: FootnoteTextWithLink? = null,
    val adBannerModel: IAdBannerModel?
)
