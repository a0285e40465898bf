package com.bradara.android.core.ui.club.overview.viewholder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.helper.CardType
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.android.core.ui.allmatches.MatchUpdateObservable
import com.bradara.android.core.ui.allmatches.MatchUpdateObserver
import com.bradara.android.core.ui.component.ComposeViewHolder
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.resolveTheme
import com.bradara.feature.match.ui.match.data.HeaderItem
import com.bradara.feature.match.ui.match.matchunit.horizontal.GroupHeaderComponent
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchItemComponent

class ClubOverViewMatchItemComponentViewHolder(
    val matchUpdateObservable: MatchUpdateObservable?,
    val themeFactory: CompetitionTheme.Factory,
    val competitionTheme: CompetitionTheme,
    val composeView: ComposeView,
    val isHeaderVisible: Boolean,
    val matchUnitMapper: MatchUnitCompositionMapper,
    val themeProvider: ThemeProvider,
    val shouldDisplayRoundName: (String) -> Boolean?,
) : RecyclerView.ViewHolder(composeView), MatchUpdateObserver, ComposeViewHolder {

    init {
        // Keeps the composition alive while RecyclerView detaches and reattaches the view during
        // scrolling. It is torn down only when the view tree lifecycle is destroyed, or through
        // onRecycled.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    /**
     * A null update is ignored, so the card keeps the last match it was bound to.
     */
    override fun onMatchUpdated(wrapper: MatchWrapper?) {
        wrapper?.let { bind(it) }
    }

    /**
     * Lets the owner release the composition before the lifecycle strategy would.
     */
    override fun onRecycled() {
        composeView.disposeComposition()
    }

    /**
     * Runs on adapter binding and on every live update. Each call replaces the whole Compose
     * content with a freshly mapped match.
     */
    fun bind(wrapper: MatchWrapper) {
        val mappedMatchItem = matchUnitMapper.buildMatchItem(wrapper, 0, cardType = CardType.S_PLUS)

        // Registers for live updates of this match
        matchUpdateObservable?.register(this, wrapper.match.id)
        // The phase name is null when the mapped match has no round. The same phase drives both
        // the header theme and the team palette.
        val competitionPhase = ThemeCompetitionPhase.fromName(mappedMatchItem.round?.competitionPhase()?.name)
        val theme = themeProvider.resolveTheme(
            mappedMatchItem.competitionName,
            mappedMatchItem.competitionCode,
            competitionPhase
        )
        // A missing venue is shown as an empty string.
        val headerItem = HeaderItem(
            mappedMatchItem.date,
            0,
            mappedMatchItem.fullTime,
            mappedMatchItem.competitionName,
            mappedMatchItem.venue.orEmpty(),
            isHeaderVisible,
            mappedMatchItem.competitionCode,
            competitionPhase,
            theme
        )

        composeView.setContent {
            UefaTheme(competitionTheme.theme) {
                Column(
                    modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    val team1Profile =
                        themeFactory.create(mappedMatchItem.competitionName, mappedMatchItem.competitionCode, competitionPhase)
                            .palette.resolveColor(null)

                    // The nullable result is passed to the header unchanged.
                    val viewRoundName = shouldDisplayRoundName(wrapper.match.competitionId)
                    GroupHeaderComponent(
                        modifier = Modifier.padding(top = 0.dp),
                        competitionTheme = competitionTheme.theme,
                        headerItem = headerItem,
                        team1Profile = team1Profile,
                        favoriteNudgeIcon = R.drawable.ic_badge_fill,
                        showMaskBar = true,
                        shouldDisplayRoundName = viewRoundName
                    )

                    MatchItemComponent(
                        Modifier.padding(bottom = UefaTheme.sizes.spacing.m),
                        competitionTheme.theme,
                        mappedMatchItem,
                        false
                    )
                }
            }
        }
    }
}
