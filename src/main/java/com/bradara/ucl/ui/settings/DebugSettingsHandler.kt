/*
 * Builds and updates the debug settings screen through one function object whose integer index
 * picks the action its argument feeds. Index 0 assembles the whole item list and the footer text,
 * then installs a fresh screen state on the view model. Along the way it creates further handlers
 * with indices 2 to 6 and hands them to individual items, and environmentItems hands out indices 1
 * and 3, so each item reports its change back through the matching branch. Index 1 reads the state
 * already held in screenState, such as the one index 0 installs, and rebuilds only its environment
 * rows.
 */
package com.bradara.ucl.ui.settings

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.base.ThirdPartyConfigs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.DebugUserTagsHolder
import com.bradara.euro2016.R
import com.bradara.feature.common.api.Api
import com.bradara.feature.common.api.Base
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.core.utils.deviceinfo.PackageInfoHelper
import com.bradara.ucl.ui.onboarding.dialogs.UpdateDialogFragment
import com.bradara.ucl.ui.settings.item.AnalyticsReportAddressSettingsItem
import com.bradara.ucl.ui.settings.item.ApiEnvironmentSettingsItem
import com.bradara.ucl.ui.settings.item.BaseSettingsItem
import com.bradara.ucl.ui.settings.item.ClearAppDataSettingsItem
import com.bradara.ucl.ui.settings.item.ClearLikeDislikeCacheSettingsItem
import com.bradara.ucl.ui.settings.item.ClearPollCacheSettingsItem
import com.bradara.ucl.ui.settings.item.ClearPostReadCountSettingsItem
import com.bradara.ucl.ui.settings.item.DisplayAdBannerDebugInfoItemclass
import com.bradara.ucl.ui.settings.item.EnableForceUpdateItem
import com.bradara.ucl.ui.settings.item.EnvironmentSettingsItem
import com.bradara.ucl.ui.settings.item.FollowedTeamsLastUpdateSettingsItem
import com.bradara.ucl.ui.settings.item.FragmentSettingsItem
import com.bradara.ucl.ui.settings.item.HomeFeedSettingsItem
import com.bradara.ucl.ui.settings.item.MatchGroupMinicardFilter
import com.bradara.ucl.ui.settings.item.OnGameNotifiedSettingsItem
import com.bradara.ucl.ui.settings.item.RsEnvironmentSettingsItem
import com.bradara.ucl.ui.settings.item.TagDefinitionSettingsItem
import com.bradara.ucl.ui.settings.item.TestUniversalLinksFragment
import com.bradara.ucl.ui.settings.item.TextSettingsItem
import com.bradara.ucl.ui.settings.item.ToggleUseMinervaAPI
import com.bradara.ucl.ui.settings.item.UserTagsSettingsItem
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Each instance performs one action chosen by index, and p1 must match it: an AppCompatActivity
 * for 0, the selector's CompetitionSwitcherItem for 1 and 3, a String for 2, a Boolean otherwise.
 * A mismatched argument throws ClassCastException.
 */
class DebugSettingsHandler(val viewModel: DebugSettingsViewModel, val index: Int) : (Any?) -> Unit {
    /**
     * Every branch casts p1 unchecked, so the index given at construction decides which input type
     * this handler accepts.
     */
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                val activity: AppCompatActivity = p1 as AppCompatActivity
                // The footer format takes one argument, filled with the current calendar year from
                // the device clock.
                val copyrightFormat = activity.getString(R.string.core_lib_footer_copyright)
                val copyright = String.format(
                    copyrightFormat, Calendar.getInstance().get(Calendar.YEAR)
                )

                val sb = StringBuilder(copyright)

                // A failed lookup is only logged and leaves packageInfo null, which later drops
                // the version line instead of aborting the screen.
                var packageInfo: PackageInfo? = null
                try {
                    packageInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    Timber.e("An error occurred while trying to get versionName and versionCode.")
                }

                // The version code comes from a helper, separate from the PackageInfo lookup, so
                // each value can be missing on its own.
                val versionCode = PackageInfoHelper.getVersionCode(activity)
                val versionName = if (packageInfo != null) packageInfo!!.versionName else null
                if (versionCode != null && versionName != null) {
                    sb.append("\n")

                    val versionFormat = activity.getString(R.string.settings_footer_version)
                    val version = String.format(versionFormat, versionName, versionCode)

                    sb.append(version)
                }

                // Several items get a new handler carrying an index, such as 4 for the sub-card
                // filter and 5 for the ad banner info, and calling it with a Boolean writes that
                // preference.
                val items = mutableListOf<BaseSettingsItem>(
                    EnvironmentSettingsItem(viewModel::onApiEnvironmentSettingsClicked),
                    ToggleUseMinervaAPI(viewModel.standingsPreferences::getStandingsExpanded, viewModel::onMinervaAPIUseSelected),
                    ClearPollCacheSettingsItem(viewModel.pollStore),
                    ClearLikeDislikeCacheSettingsItem(viewModel.eidosRepository),
                    OnGameNotifiedSettingsItem(
                        viewModel.navigator,
                        "MoreOrLess",
                        "uclhospitalitymoreorless",
                        "MoreOrLess game",
                    ),
                    OnGameNotifiedSettingsItem(
                        viewModel.navigator,
                        "Hospitality Predictor",
                        "uclhospitalitypredictor",
                        "Hospitality Predictor game",
                    ),
                    MatchGroupMinicardFilter({ viewModel.appPreferences.showAllSubCards }, DebugSettingsHandler(viewModel, 4)),
                    FragmentSettingsItem(title = "Test Universal Links", navigator = viewModel.navigator, target = TestUniversalLinksFragment::class.java),
                    UserTagsSettingsItem(title = "Event companion: User tags").apply { description = DebugUserTagsHolder.tags.joinToString(",") },
                    TagDefinitionSettingsItem("Event companion: Tags definition").apply {
                        description = "Mocking disabled"
                    },
                    DisplayAdBannerDebugInfoItemclass({ viewModel.adBannerPreferences.isDisplayAdBannerDebugInfo }, DebugSettingsHandler(viewModel, 5)),
                    // The forced-update flag is the one that AppPreferences reads as isUserLoggedIn
                    // (UpdateScreenViewModel shows the required update when it is set).
                    EnableForceUpdateItem(viewModel.appPreferences::isUserLoggedIn, DebugSettingsHandler(viewModel, 6)),
                    FragmentSettingsItem(title = "Recommended/Forced update", navigator = viewModel.navigator, target = UpdateDialogFragment::class.java),
                    HomeFeedSettingsItem(navigator = viewModel.navigator),
                    FollowedTeamsLastUpdateSettingsItem(title = "Following Teams - LastUpdate")
                        .apply { description = viewModel.onFollowedTeamsLastUpdateFallbackNotNeeded() },
                )

                // The analytics address row appears only when a report tool is configured; its
                // handler, index 2, expects the new address as a String.
                UefaCoreConfiguration.getInstance().analyticsReportTool?.let { report ->
                    items += AnalyticsReportAddressSettingsItem(report, DebugSettingsHandler(viewModel, 2))
                }

                // These two rows are added after the optional analytics row, so they always end
                // the list.
                items += ClearPostReadCountSettingsItem(clearAllMatchPostsRead = viewModel::clearPostReadCountDatabase)
                items += ClearAppDataSettingsItem(title = "Clear app data").apply {
                    description = "Clears app data and kills the app."
                }

                // A new MutableStateFlow replaces the previous flow object instead of setting its
                // value, and the new state opens with the API environment bottom sheet hidden.
                viewModel.screenState = MutableStateFlow(
                    DebugSettingsScreenState(
                        settingsItems = ArrayList(items),
                        environmentItems = environmentItems(viewModel),
                        copyright = sb.toString(),
                        showApiEnvironmentBottomsheet = false,
                    )
                )
            }

            // Runs when the RS environment picker reports a choice, since environmentItems gives
            // that picker a handler with index 1.
            1 -> {
                val selectedEnvironmentName = (p1 as CompetitionSwitcherItem).competitionName
                val app = viewModel.app

                // Only update preferences if "PRE" or "PROD" is selected.
                if (selectedEnvironmentName == "PRE" || selectedEnvironmentName == "PROD") {
                    // Any other name, for example one not equal to PRE or PROD, leaves the stored
                    // override untouched, yet the rows below are still rebuilt.
                    app.envPreferences.setRsEnvOverride(selectedEnvironmentName)
                }

                // The state update runs in the view model's scope, copying the current state so
                // the settings list and footer stay as they were and only the environment rows
                // change.
                viewModel.viewModelScope.launch {
                    viewModel.screenState.value =
                        viewModel.screenState.value.copy(environmentItems = environmentItems(viewModel))
                }
            }

            // UclAppPreferences stores the analytics report address under setSelectedCompetitionId.
            2 -> viewModel.appPreferences.setSelectedCompetitionId(p1 as String)
            // The API environment picker's handler carries index 3 and passes only the chosen name
            // on to the view model.
            3 -> viewModel.onApiEnvironmentSelected((p1 as CompetitionSwitcherItem).competitionName)
            4 -> viewModel.appPreferences.showAllSubCards = p1 as Boolean
            5 -> viewModel.adBannerPreferences.isDisplayAdBannerDebugInfo = p1 as Boolean
            else -> {
                // Index 6 and any other unmatched index, including negative ones, land here and
                // write the forced-update flag.
                val enabled = p1 as Boolean
                viewModel.appPreferences.setUserLoggedIn(enabled)
            }
        }
    }

    /**
     * The bottom sheet's rows. Order shown: the API and RS environment pickers, then one host line
     * per Base entry, then one line per third-party config type.
     */
    private fun environmentItems(viewModel: DebugSettingsViewModel): ArrayList<BaseSettingsItem> {
        // Creates new handlers each time: index 3 for the API picker and index 1 for the RS
        // picker, so a choice in either comes back through invoke.
        val miscellaneousItems = arrayListOf<BaseSettingsItem>(
            ApiEnvironmentSettingsItem(viewModel.app, DebugSettingsHandler(viewModel, 3)),
            RsEnvironmentSettingsItem(viewModel.app, DebugSettingsHandler(viewModel, 1)),
        )

        // One row per Base entry in declaration order; the "PROD" label is fixed text, not taken
        // from the selected environment, while the host comes from Api.getHost for that entry.
        Base.entries.map {
            TextSettingsItem(
                title = it.name,
                description = String.format(Locale.getDefault(), "%s - %s", "PROD", Api.getHost(it)),
            )
        }.let { miscellaneousItems.addAll(it) }

        // One row per third-party config type, in declaration order, showing the value the core
        // configuration holds for that type.
        ThirdPartyConfigs.Type.values().map {
            TextSettingsItem(
                title = it.name,
                description = UefaCoreConfiguration.getInstance().thirdPartyConfigs.getValue(it),
            )
        }.let { miscellaneousItems.addAll(it) }
        // Returns a new list on each call, which is what lets index 1 swap in freshly built rows
        // after a selection.
        return miscellaneousItems
    }
}
