/*
 * Shows a club's matches in a RecyclerView, each row a ComposeView holding a round header above a
 * match item. setItems replaces the whole list, and getCurrentMatchPosition picks the row to open
 * on. Each bind sets fresh content on the holder's ComposeView. The header is drawn in a theme
 * built for that match's own competition and phase, and the row in the adapter's theme. The
 * competition's MATCHES_DRAWS settings decide whether the badge and round name show. A recycled
 * holder drops its composition, and the next bind builds it again.
 */
package com.bradara.android.core.ui.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.helper.toMatchDetailOpenerData
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.core.ui.component.ComposeViewHolder
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.match.ui.match.data.HeaderItem
import com.bradara.feature.match.ui.match.data.MatchItem
import com.bradara.feature.match.ui.match.matchunit.horizontal.groupHeaderComponent
import com.bradara.feature.match.ui.match.matchunit.horizontal.matchItemComponent
import java.util.Date
import kotlin.math.abs

/**
 * The club detail's matches tab: one row a match, each with its own round header, in the club's
 * theme, as the team detail's matches screen draws them. A tap opens the match detail.
 */
class ClubMatchesFragmentAdapter(
    private val competitionThemeFactory: CompetitionTheme.Factory,
    private val theme: CompetitionTheme,
    private val settingsHelper: SettingsHelperV2,
    private val matchUnitCompositionMapper: MatchUnitCompositionMapper,
    private val themeProvider: ThemeProvider,
    private val matchPollingService: MatchPollingService,
) : RecyclerView.Adapter<ClubMatchesFragmentAdapter.MatchViewHolder>() {

    private var items: List<MatchItem> = emptyList()

    /**
     * Replaces the list without diffing, so every row is bound again; the lint suppression covers
     * that full redraw.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<MatchItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * The position of the match whose date is closest to today (whole days, the earliest among
     * ties), where the list opens; 0 for an empty list.
     */
    fun getCurrentMatchPosition(): Int {
        val today = Date().time
        var target = 0
        var smallest = Long.MAX_VALUE
        // The division truncates toward zero before abs, so any match within 24 hours either way
        // counts as 0 days. For matches 3 days ago, in 2 days and 2 days ago, the distances are 3,
        // 2 and 2, and the strict comparison keeps index 1.
        items.forEachIndexed { index, item ->
            val days = abs((item.date.time - today) / DAY_MILLIS)
            if (days < smallest) {
                smallest = days
                target = index
            }
        }
        return target
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchViewHolder =
        MatchViewHolder(ComposeView(parent.context))

    override fun onBindViewHolder(holder: MatchViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onViewRecycled(holder: MatchViewHolder) {
        holder.onRecycled()
    }

    inner class MatchViewHolder(private val composeView: ComposeView) :
        RecyclerView.ViewHolder(composeView), ComposeViewHolder {

        /**
         * With this strategy the composition stays when the view only leaves the window, as rows
         * do while scrolling, and is disposed when the hosting lifecycle is destroyed.
         */
        init {
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }

        /**
         * Frees the composition of a row that is recycled; bind calls setContent again, so nothing
         * of the old match is kept.
         */
        override fun onRecycled() {
            composeView.disposeComposition()
        }

        fun bind(item: MatchItem) {
            val phase = ThemeCompetitionPhase.fromName(item.round?.phase?.name)
            // Null when the competition has no such settings; the header then shows the
            // competition badge and hides the round name.
            val content = settingsHelper.getContent(CoreContent.Type.MATCHES_DRAWS, item.competitionId)
            // The round header: the match label as subtitle, the round as label, in the match's
            // own competition theme.
            val header = HeaderItem(
                date = item.date,
                pageIndex = 0,
                subtitle = item.matchLabel ?: "",
                competitionId = item.competitionId,
                competitionLabel = item.roundCompositionName,
                displayCompetitionHeaders = content?.shouldShowCompetitionBadge ?: true,
                seasonYear = null,
                themePhase = phase,
                theme = competitionThemeFactory.create(
                    themeContextCompetitionId = item.competitionId,
                    competitionId = item.competitionId,
                    phase = phase,
                ).theme,
            )
            val showRoundName = content?.displayRoundsName ?: false
            composeView.setContent {
                provideTheme(theme.theme) {
                    Column(
                        modifier = Modifier.padding(
                            start = UefaTheme.sizes.spacing.l,
                            end = UefaTheme.sizes.spacing.l,
                        ),
                    ) {
                        // Every row carries a header of its own, so index and pageIndex stay 0.
                        // The subtitle, which is the match label, shows only when the settings ask
                        // for round names.
                        groupHeaderComponent(
                            modifier = Modifier.padding(top = 0.dp),
                            theme = theme.theme,
                            item = header,
                            index = 0,
                            showSubtitle = showRoundName,
                        )
                        // A tap opens the match detail through the opener held by the core
                        // configuration's instance.
                        matchItemComponent(
                            modifier = Modifier.padding(bottom = UefaTheme.sizes.spacing.l),
                            theme = theme.theme,
                            matchItem = item,
                            onClick = {
                                UefaCoreConfiguration.getInstance().openers.matchDetailOpener
                                    .openMatchDetail(item.toMatchDetailOpenerData())
                            },
                        )
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * 86,400,000 milliseconds, one day.
         */
        const val DAY_MILLIS = 1000L * 60 * 60 * 24
    }
}
