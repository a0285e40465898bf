/*
 * Implements a no-argument callback for the stats hub fragment, with the behaviour picked by mode.
 * Mode 0 navigates back, and any other mode shares the current stats screen. The share path reads
 * the view model's UI state and builds a tracking definition for the selected tab and phase. It
 * records a share event, builds a share URL, and passes a chooser intent to a
 * StatsTeamOrShareLambda created in mode 1, which starts it as an activity.
 */
package app.ui.statshub

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.tracking.ShareTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.getTrackingName
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.core.utils.share.ShareHelper
import com.bradara.feature.stats.common.StatsScreenTrackingDefinitionProvider
import com.bradara.feature.stats.hub.StatsHubViewModel
import com.bradara.feature.stats.hub.model.StatsHubScreenState
import com.bradara.feature.stats.hub.model.StatsHubTabType
import com.bradara.feature.stats.hub.overview.getShareUrl
import com.bradara.ucl.ui.statshub.StatsHubFragment

class ShareStatsAction(
    val fragment: StatsHubFragment,
    val mode: Int
) : Function0<Any> {

    /**
     * Every path ends by returning Unit; the Any return type only satisfies Function0<Any>.
     */
    override fun invoke(): Any {
        when (mode) {
            0 -> fragment.navigator.navigateBack()
            else -> {
                val lazy = fragment.viewModel
                @Suppress("UNCHECKED_CAST")
                val context = (lazy.value as StatsHubViewModel).state.value as UIState<StatsHubScreenState>
                // The tab and the phase are both taken only from a UIState.Success; any other
                // state yields null, and the share path then does nothing at all.
                val value = (context as? UIState.Success)?.data?.selectedTab
                val model = (context as? UIState.Success)?.data?.selectedPhase?.phase
                if (value != null && model != null) {
                    val s = fragment.competitionId
                    val name = 
                       when (value) {
                            // Each tab type has its own provider method, and each is given the
                            // competition looked up from the fragment's competitionId plus the
                            // selected phase.
                            StatsHubTabType.OVERVIEW -> StatsScreenTrackingDefinitionProvider.createStatsHubDefinition(UefaCoreConfiguration.getCompetitionById(s), model)
                            StatsHubTabType.TEAMS -> StatsScreenTrackingDefinitionProvider.createStatsTeamsDefinition(UefaCoreConfiguration.getCompetitionById(s), model)
                            StatsHubTabType.PLAYERS -> StatsScreenTrackingDefinitionProvider.createStatsPlayersDefinition(UefaCoreConfiguration.getCompetitionById(s), model)
                        }
                    val trackingName = getTrackingName(name)
                    // The screen's tracking name replaces the placeholder, so a tracking name of X
                    // gives "Share stats - X", sent with "stats" as the second argument.
                    GlobalTrackerHelper.Share.track(ShareTrackingDefinition("Share stats - [PLACEHOLDER_SCREEN_NAME]".replace("[PLACEHOLDER_SCREEN_NAME]", trackingName, false), "stats"))
                    val model2 = lazy.value as StatsHubViewModel
                    val string = fragment.requireContext().getString(com.bradara.euro2016.R.string.core_lib_share_app_chooser)
                    val lambda = StatsTeamOrShareLambda(fragment, 1) 
                    // The state is read again from mutableState, so the URL is built only if that
                    // read is also a Success.
                    val model3 = model2.mutableState.value
                    var stateModel = (model3 as? UIState.Success)?.data as StatsHubScreenState?
                    if (stateModel != null) {
                        // The URL is built from the phase name of this second state read and the
                        // current app language.
                        val shareUrl = getShareUrl(model2.rsRepository, model2.competitionId, stateModel.selectedPhase.phase.name, LanguageHelper.getCurrentLanguage())
                         val s3 = shareUrl
                        // Nothing is shared when the URL is null or empty; otherwise the intent
                        // gets the URL, the chooser title string and an empty third argument.
                        if (s3 != null && s3.length != 0) {
                            lambda.invoke(ShareHelper.createShareIntent(s3, string, ""))
                        }
                    }
                }
            }
        }
        return Unit
    }
}
