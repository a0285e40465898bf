/*
 * Builds the club overview list adapter by registering one delegate for each kind of feed row,
 * each styled with the club's competition theme. The match delegate gets two settings lookups from
 * SettingsHelperV2: one is read once at construction, and the other runs for each competition id.
 * Recycled rows go to their Compose cleanup first and then to the delegates.
 */
package com.bradara.android.core.ui.club.overview

import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.core.ui.adapter.BaseAllMatcheDelegationAdapter
import com.bradara.android.core.ui.club.overview.adapterdelegate.ClubFormGuideDelegate
import com.bradara.android.core.ui.club.overview.adapterdelegate.MachInfoHeaderDelegate
import com.bradara.android.core.ui.club.overview.adapterdelegate.MatchDelegate
import com.bradara.android.core.ui.club.overview.adapterdelegate.OverviewStatsDelegate
import com.bradara.android.core.ui.club.overview.adapterdelegate.SquadCarrouselDelegate
import com.bradara.android.core.ui.club.overview.adapterdelegate.StatsPreviewDelegate
import com.bradara.android.core.ui.component.ComposeViewHolder
import com.bradara.android.core.ui.feeditemdelegate.CoreArticleCardAdapterDelegate
import com.bradara.android.core.ui.feeditemdelegate.VideoCardAdapterDelegate
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.ThemeProvider

class ClubOverviewAdapter(
    competitionTheme: CompetitionTheme.Factory,
    settingsHelper: SettingsHelperV2,
    theme: CompetitionTheme,
    clickListener: (Any?) -> Unit,
    useCaseCompositionMapper: MatchUnitCompositionMapper,
    themeProvider: ThemeProvider,
    envFlavour: Environment,
    matchPollingService: MatchPollingService
) : BaseAllMatcheDelegationAdapter<List<FeedItemTeaser>>(matchPollingService) {

    init {
        // The header, overview stats and squad carousel delegates share clickListener, so one
        // handler receives clicks from all three row types.
        delegatesManager.apply {
            addDelegate(CoreArticleCardAdapterDelegate(theme.theme))
            addDelegate(MachInfoHeaderDelegate(theme.theme, clickListener))
            addDelegate(StatsPreviewDelegate(theme.theme))
            addDelegate(OverviewStatsDelegate(theme.theme, clickListener))
            addDelegate(ClubFormGuideDelegate(theme.theme))
            addDelegate(VideoCardAdapterDelegate(theme.theme, envFlavour))
            // The badge flag is read once here from the MATCHES_DRAWS content of the theme's
            // context competition and defaults to true when that content is missing. The trailing
            // lambda instead looks up displayRoundsName for whatever competition id it is given
            // and defaults to false.
            addDelegate(MatchDelegate(
                this@ClubOverviewAdapter, theme, competitionTheme, settingsHelper.getContent(
                    CoreContent.Type.MATCHES_DRAWS, theme.themeContextCompetitionId)?.shouldShowCompetitionBadge ?: true, useCaseCompositionMapper, themeProvider
            ) { id ->
                settingsHelper.getContent(CoreContent.Type.MATCHES_DRAWS, id)?.displayRoundsName ?: false
            })
            addDelegate(SquadCarrouselDelegate(theme.theme, clickListener))
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is ComposeViewHolder) {
            // Compose-backed holders run their own onRecycled before the delegates are notified.
            holder.onRecycled()
        }
        delegatesManager.onViewRecycled(holder)  // lets the delegates know that the view was recycled
    }
}
