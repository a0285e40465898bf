/*
 * Shows a club's recent matches in a list row. It maps the form guide of a ClubFormGuideTeaser
 * into FormGuideMatchData and hands the list to FormGuideComponent inside the row's ComposeView.
 * The init block sets the composition's disposal strategy once. Each bind call replaces the
 * content through setContent, so a recycled holder shows only the latest teaser. Tapping a match
 * builds MatchDetailOpenerData from that match's football data and passes it to the configured
 * match detail opener.
 */
package com.bradara.android.core.ui.club.stats.viewholder

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.databinding.ClubStatsFormguideBinding
import com.bradara.android.core.rest.model.ClubFormGuideTeaser
import com.bradara.android.core.ui.card.FeedItemTeaserCardViewHolder
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.core.navigation.MatchDetailOpenerData
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.features.datacard.components.formguide.FormGuideComponent
import com.bradara.features.datacard.components.formguide.data.FormGuideComponentTeamData
import com.bradara.features.datacard.components.formguide.data.FormGuideMatchData

/**
 * The team's last matches ("last matches", with the last-5 guidance) on the built form guide
 * component, as the team detail overview draws them; a match opens its detail.
 */
class ClubFormGuideViewHolder(
    private val binding: ClubStatsFormguideBinding,
    private val theme: Theme
) : FeedItemTeaserCardViewHolder(binding.root) {

    init {
        // The composition is disposed when the view tree's lifecycle owner is destroyed rather
        // than when the row is detached, so it survives recycling while the screen lives.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    fun bind(feedItemTeaser: FeedItemTeaser, theme: Theme) {
        // The cast throws ClassCastException for any other teaser type, so this holder may only be
        // bound to club form guide teasers.
        val formGuide = (feedItemTeaser.teaser as ClubFormGuideTeaser).formGuide

        // The holder's own theme is used here, not the one passed to bind
        itemView.setBackgroundColor(this.theme.colors.elevation.elevation01.toArgb())

        // Null entries are dropped and the rest are ordered by date.
        val matches = formGuide.matches.filterNotNull().sortedBy { it.date }.map {
            // Each match keeps both sides' names and scores, the football data later needed to
            // open it, and its circle value unchanged.
            FormGuideMatchData(
                FormGuideMatchData.MatchTeamData(it.homeTeamName, it.homeTeamScore),
                FormGuideMatchData.MatchTeamData(it.awayTeamName, it.awayTeamScore),
                FormGuideMatchData.FootballData(it.matchId, it.date, it.competitionId, it.competitionName, it.region, it.seasonYear, it.phase),
                it.circle,
            )
        }
        binding.composeView.setContent {
            provideTheme(this.theme) {
                // Opening a match always sets hasBottomNavigation to true, and the opener is read
                // from UefaCoreConfiguration when the match is tapped, not when the row is bound.
                FormGuideComponent(
                    modifier = Modifier,
                    model = FormGuideComponentTeamData(
                        ComposeStringBuilder(R.string.core_lib_club_stats_last_matches),
                        ComposeStringBuilder(R.string.core_lib_from_guide_last_5_matches),
                        ArrayList(matches)
                    ),
                    openMatchDetail = { footballData ->
                        UefaCoreConfiguration.getInstance().openers.matchDetailOpener.openMatchDetail(
                            MatchDetailOpenerData(
                                matchId = footballData.matchId,
                                competitionId = footballData.competitionId,
                                seasonYear = footballData.seasonYear,
                                hasBottomNavigation = true,
                                phase = footballData.phase
                            )
                        )
                    }
                )
            }
        }
    }

    companion object
}
