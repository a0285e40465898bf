/*
 * Shows one match as a RecyclerView row built with Compose: bind maps a MatchWrapper into a match
 * item, builds a group header from it, and sets a Column holding the header and the match card.
 * The holder registers itself with the optional MatchUpdateObservable under the match id. Each
 * onMatchUpdated call with a non-null wrapper runs bind again and replaces the content. The
 * composition survives detach and reattach, and onRecycled disposes it until the next bind sets
 * content again.
 */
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
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.toMatchDetailOpenerData
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.match.ui.match.data.HeaderItem
import com.bradara.feature.match.ui.match.matchunit.horizontal.groupHeaderComponent
import com.bradara.feature.match.ui.match.matchunit.horizontal.matchItemComponent

/**
 * shouldDisplayRoundName is asked once per bind with the competition id. When
 * matchUpdateObservable is null, no live updates are registered.
 */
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
     * A null wrapper leaves the current content unchanged; otherwise the whole row is mapped and
     * composed again.
     */
    override fun onMatchUpdated(wrapper: MatchWrapper?) {
        wrapper?.let { bind(it) }
    }

    /**
     * Frees the composition; the view stays usable because bind calls setContent again.
     */
    override fun onRecycled() {
        composeView.disposeComposition()
    }

    /**
     * Each call registers again under the wrapper's match id and replaces the ComposeView content.
     */
    fun bind(wrapper: MatchWrapper) {
        // The header fields and the match card both come from this one mapped item, so within a
        // bind they describe the same match. Position 0 and the S_PLUS card type are fixed here.
        val mappedMatchItem = matchUnitMapper.buildMatchItem(wrapper, 0, cardType = CardType.S_PLUS)

        // Registers for live updates of this match
        matchUpdateObservable?.register(this, wrapper.matchData.id)
        // The phase name is null when the mapped match has no round. The same phase drives the
        // header's theme.
        val competitionPhase = ThemeCompetitionPhase.fromName(mappedMatchItem.round?.phase?.name)
        // The competition id is passed to the factory as both the theme context and the
        // competition, so the header's own theme follows that competition and its phase. The
        // season year is left unset.
        val headerItem = HeaderItem(
            date = mappedMatchItem.date,
            pageIndex = 0,
            subtitle = mappedMatchItem.matchLabel ?: "",
            competitionId = mappedMatchItem.competitionId,
            competitionLabel = mappedMatchItem.roundCompositionName,
            displayCompetitionHeaders = isHeaderVisible,
            seasonYear = null,
            themePhase = competitionPhase,
            theme = themeFactory.create(
                themeContextCompetitionId = mappedMatchItem.competitionId,
                competitionId = mappedMatchItem.competitionId,
                phase = competitionPhase,
            ).theme,
        )
        // A null answer hides the round name.
        val viewRoundName = shouldDisplayRoundName(mappedMatchItem.competitionId) ?: false

        composeView.setContent {
            // The Column and both components use the theme passed into the constructor, not the
            // per-match theme built for headerItem.
            provideTheme(competitionTheme.theme) {
                Column(
                    modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    groupHeaderComponent(
                        modifier = Modifier.padding(top = 0.dp),
                        theme = competitionTheme.theme,
                        item = headerItem,
                        index = 0,
                        showSubtitle = viewRoundName,
                    )

                    // The click handler captures the item from this bind. It looks up the match
                    // detail opener from the global configuration only when the card is tapped.
                    matchItemComponent(
                        modifier = Modifier.padding(bottom = UefaTheme.sizes.spacing.m),
                        theme = competitionTheme.theme,
                        matchItem = mappedMatchItem,
                        onClick = {
                            UefaCoreConfiguration.getInstance().openers.matchDetailOpener
                                .openMatchDetail(mappedMatchItem.toMatchDetailOpenerData())
                        },
                    )
                }
            }
        }
    }
}
