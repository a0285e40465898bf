/*
 * Shows a match's form guide card in a RecyclerView through Compose. The delegate claims
 * MatchFormGuideModel items and gives each holder a ComposeView. On bind, it sets that view's
 * content to FormGuideTeaserCard inside the injected Theme. FormGuideTeaserCard maps the model
 * into FormGuideComponentMatchData, converting each team's past matches with toFormGuideMatchData,
 * and hands the result to FormGuideComponent.
 */
package com.bradara.android.core.ui.adapter

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.ui.card.FormGuideCardViewHolder
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.core.loader.team.TeamLogoLoader
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.eidos.tracking.SelritiaPostsTracking
import com.bradara.features.datacard.components.formguide.FormGuideComponent
import com.bradara.features.datacard.components.formguide.data.FormGuideComponentMatchData
import com.bradara.features.datacard.components.formguide.data.FormGuideMatchData
import com.bradara.features.datacard.data.formguide.model.FormGuideMatchModel
import com.bradara.features.datacard.data.formguide.model.MatchFormGuideModel
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class FormGuideAdapterDelegate(
    private val theme: Theme,
    private val selritiaPostsTracking: SelritiaPostsTracking
) :
    AbsListItemAdapterDelegate<MatchFormGuideModel, Any, FormGuideCardViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): FormGuideCardViewHolder {
        return FormGuideCardViewHolder(ComposeView(parent.context), selritiaPostsTracking)
    }

    /**
     * Disposing releases the holder's composition while it is recycled. The next bind's setContent
     * composes again from scratch.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as FormGuideCardViewHolder).composeView.disposeComposition()
    }

    override fun isForViewType(
        item: Any,
        items: MutableList<Any>,
        position: Int
    ): Boolean = item is MatchFormGuideModel

    override fun onBindViewHolder(
        item: MatchFormGuideModel,
        holder: FormGuideCardViewHolder,
        payloads: MutableList<Any>
    ) {
        // setContent replaces any earlier content of this ComposeView, so a rebound holder shows
        // only the new item.
        holder.composeView.setContent {
            provideTheme(theme) {
                FormGuideTeaserCard(item)
            }
        }
    }
}

/**
 * The match's form guide card: each team's logo and name over its last matches (the "last
 * matches" title with the last-5 guidance), on the built FormGuideComponent. Opening a past match
 * does nothing here.
 */
@Composable
fun FormGuideTeaserCard(model: MatchFormGuideModel) {
    // When getLogoUrl returns null, an empty format is used, and both teams build their logo data
    // from that same string.
    val logoUrlFormat = TeamLogoLoader.getLogoUrl(model.competitionId, model.seasonYear, model.phase) ?: ""
    // filterNotNull drops null past matches, so a list of [m1, null, m2] yields two rows. Each
    // result is copied into a new ArrayList.
    val data = FormGuideComponentMatchData(
        ComposeStringBuilder(R.string.core_lib_club_stats_last_matches),
        ComposeStringBuilder(R.string.core_lib_from_guide_last_5_matches),
        model.matchId,
        FormGuideComponentMatchData.MainTeamData(model.homeTeam.buildClubLogoData(logoUrlFormat), model.homeTeam.name),
        FormGuideComponentMatchData.MainTeamData(model.awayTeam.buildClubLogoData(logoUrlFormat), model.awayTeam.name),
        ArrayList(model.homeTeamMatches.filterNotNull().map { it.toFormGuideMatchData() }),
        ArrayList(model.awayTeamMatches.filterNotNull().map { it.toFormGuideMatchData() }),
    )
    FormGuideComponent(model = data, openMatchDetail = {})
}

/**
 * Maps a past-match model field by field: each team's name with its score, the match and
 * competition metadata, and circle passed unchanged.
 */
private fun FormGuideMatchModel.toFormGuideMatchData() = FormGuideMatchData(
    FormGuideMatchData.MatchTeamData(homeTeamName, homeTeamScore),
    FormGuideMatchData.MatchTeamData(awayTeamName, awayTeamScore),
    FormGuideMatchData.FootballData(matchId, date, competitionId, competitionName, region, seasonYear, phase),
    circle,
)
