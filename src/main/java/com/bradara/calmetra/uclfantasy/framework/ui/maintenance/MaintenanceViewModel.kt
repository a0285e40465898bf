/*
 * Builds the single UiState that the maintenance screen renders, chosen once at construction from
 * a MaintenanceBundle read out of the SavedStateHandle. setupMaintenance dispatches on the
 * bundle's mode to one of three builders for section, game or coming-soon states. Each builder
 * picks translation keys by whether FantasyCalmeTraConstant.isGHHost() holds and by the bundle's
 * showUpdateButton flag, then replaces the state flow's value wholesale. Only section mode derives
 * a navigation button, toolbar title and toolbar background from the bundle's tag. The state stays
 * null when no bundle or an unknown mode arrives.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.maintenance

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.framework.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * ViewModel for the maintenance screen that shows different states:
 * - Game unavailable (game mode)
 * - Section unavailable (section-specific mode)
 * - Coming soon
 */
@HiltViewModel
class MaintenanceViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val store: Store
) : ViewModel() {

    /**
     * Stays null until a builder runs, which happens only for a present bundle with one of the
     * three known modes.
     */
    private val _uiState = MutableStateFlow<UiState?>(null)
    val uiState: StateFlow<UiState?> = _uiState.asStateFlow()

    /**
     * Mirrors the bundle's mode, falling back to "game" when no bundle is present, so mode can
     * read "game" while uiState is still null.
     */
    private var _mode: String = ""
    val mode: String
        get() = _mode

    /**
     * Runs setupMaintenance once on construction; nothing calls it again, so later changes to the
     * saved bundle do not reach the state.
     */
    init {
        setupMaintenance()
    }

    /**
     * Returns 1, 2 or null by host and tag: on a GH host in section mode, "MyTeamFragment" yields
     * 1 and "TransferTeamFragment" yields 2, while off a GH host "OverviewFragment" yields null
     * and any other tag yields 2. Its only caller is setSectionModeMaintenance, which passes mode
     * already equal to "section".
     */
    private fun getNavigationButton(tag: String, mode: String): Int? {
        return if (FantasyCalmeTraConstant.isGHHost()) {
            // The "game" result and the null for other modes apply only on a GH host; the non-GH
            // branch ignores mode entirely.
            if (mode == "game") return 1
            if (mode == "section") {
                when (tag) {
                    "LeagueHomeFragment",
                    "MyTeamFragment",
                    "HomeMatchesFragment",
                    "OverviewFragment" -> 1

                    else -> 2
                }
            } else null
        } else {
            if ("OverviewFragment" == tag) null else 2
        }
    }

    /**
     * Maps a fragment tag to a translated heading; both transfer tags share the "transfer" key,
     * and any unlisted tag gives an empty title.
     */
    private fun getToolbarTitle(tag: String): String {
        Logger.i(tag)
        return when (tag) {
            "TransferSummaryFragment" -> store.getTranslation("transfer")
            "LeagueSettingsFragment" -> store.getTranslation("lgSettingHeading")
            "TransferTeamFragment" -> store.getTranslation("transfer")
            "OverviewFragment" -> store.getTranslation("fantasyfootball")
            "SubstituteTeamFragment" -> store.getTranslation("pickReplacement")
            "LeagueHomeFragment" -> store.getTranslation("leagues")
            "HomeMatchesFragment" -> store.getTranslation("matches")

            else -> ""
        }
    }

    /**
     * Uses no bundle fields: the try-on-web button is hidden, the main button shows only on a GH
     * host, and the toolbar title is empty.
     */
    private fun setComingSoonModeMaintenance(imgUrl: String) {
        _uiState.update {
            UiState(
                imgUrl = imgUrl,
                title = store.getTranslation(
                    if (!FantasyCalmeTraConstant.isGHHost()) "maintenance_coming_soon_title_ucl"
                    else "maintenance_coming_soon_title_gh"
                ) { "Fantasy Football will be back soon" },
                desc = store.getTranslation(
                    if (!FantasyCalmeTraConstant.isGHHost()) "maintenance_coming_soon_desc_ucl"
                    else "maintenance_coming_soon_desc_gh"
                ) { "We\u2019re working on improvements for the upcoming season." },
                btnText = store.getTranslation("maintenance_see_all_games_button") { "See all games" },
                showButton = FantasyCalmeTraConstant.isGHHost(),
                showTryOnWebBtn = false,

                //Only GH App has Back button in Coming soon maintenance
                navigationButton = if (FantasyCalmeTraConstant.isGHHost()) 1 else null,
                toolbarTitle = ""
            )
        }
    }

    private fun setGameModeMaintenance(bundle: MaintenanceBundle, imgUrl: String) {
        // showUpdateButton switches both title and description to the "_ua_" keys and also drives
        // showButton below, so the update text and the update button appear together.
        val titleText = if (bundle.showUpdateButton) {
            store.getTranslation(
                if (!FantasyCalmeTraConstant.isGHHost()) "maintenance_game_title_ua_ucl"
                else "maintenance_game_title_ua_gh"
            ) { "Update your app to keep playing" }
        } else {
            store.getTranslation(
                if (!FantasyCalmeTraConstant.isGHHost()) "maintenance_game_title_ucl"
                else "maintenance_game_title_gh"
            ) { "Fantasy Football isn\u2019t available right now" }
        }

        val descText = if (bundle.showUpdateButton) {
            store.getTranslation(
                if (!FantasyCalmeTraConstant.isGHHost()) "maintenance_game_desc_ua_ucl"
                else "maintenance_game_desc_ua_gh"
            ) { "You\u2019re using an old version that no longer works." }
        } else {
            store.getTranslation(
                if (!FantasyCalmeTraConstant.isGHHost()) "maintenance_game_desc_ucl"
                else "maintenance_game_desc_gh"
            ) { "Please try again later." }
        }

        // The update lambda ignores the previous state and replaces it fully, so fields not passed
        // here, such as showToolbarBg, take their UiState defaults.
        _uiState.update {
            UiState(
                imgUrl = imgUrl,
                tryOnWebBtnText = store.getTranslation("maintenance_try_on_web_button") { "Try it on web instead" },
                tryOnWebUrl = bundle.tryOnWebUrl,
                showTryOnWebBtn = bundle.tryOnWeb,
                title = titleText,
                desc = descText,
                btnText = store.getTranslation("maintenance_update_button") { "Update app" },
                showButton = bundle.showUpdateButton,

                //Only GH App has Back button in Game mode maintenance while UCL does not have close button
                navigationButton = if (FantasyCalmeTraConstant.isGHHost()) 1 else null,
                toolbarTitle = ""
            )
        }
    }

    /**
     * Picks text the same way as game mode but with section keys; unlike game mode it takes the
     * navigation button, toolbar background and toolbar title from the bundle's tag, with the
     * background on only for "OverviewFragment".
     */
    private fun setSectionModeMaintenance(bundle: MaintenanceBundle, imgUrl: String) {
        val titleText = if (bundle.showUpdateButton) {
            store.getTranslation(
                if (!FantasyCalmeTraConstant.isGHHost()) "maintenance_section_title_ua_ucl"
                else "maintenance_section_title_ua_gh"
            ) { "Update your app to play Fantasy Football" }
        } else {
            store.getTranslation(
                if (!FantasyCalmeTraConstant.isGHHost()) "maintenance_section_title_ucl"
                else "maintenance_section_title_gh"
            ) { "This page is temporarily unavailable" }
        }

        val descText = if (bundle.showUpdateButton) {
            store.getTranslation(
                if (!FantasyCalmeTraConstant.isGHHost()) "maintenance_section_desc_ua_ucl"
                else "maintenance_section_desc_ua_gh"
            ) { "You\u2019re using an old version that no longer works." }
        } else {
            store.getTranslation(
                if (!FantasyCalmeTraConstant.isGHHost()) "maintenance_section_desc_ucl"
                else "maintenance_section_desc_gh"
            ) { "Please try again later." }
        }

        _uiState.update {
            UiState(
                imgUrl = imgUrl,
                tryOnWebBtnText = store.getTranslation("maintenance_try_on_web_button") { "Try it on web instead" },
                showTryOnWebBtn = bundle.tryOnWeb,
                tryOnWebUrl = bundle.tryOnWebUrl,
                title = titleText,
                desc = descText,
                btnText = store.getTranslation("maintenance_update_button") { "Update app" },
                showButton = bundle.showUpdateButton,
                navigationButton = getNavigationButton(bundle.tag, bundle.mode),
                showToolbarBg = bundle.tag == "OverviewFragment",
                toolbarTitle = getToolbarTitle(bundle.tag)
            )
        }
    }

    private fun setupMaintenance() {
        // Read by key from saved navigation arguments; a missing key gives null, which leaves
        // uiState null.
        val bundle: MaintenanceBundle? = savedStateHandle["maintenance_bundle"]
        _mode = bundle?.mode ?: "game"
        Logger.i(bundle.toString())

        // A missing config yields an empty image URL rather than skipping the state.
        val imgUrl = store.config?.maintenanceImageUrl ?: ""

        // Modes other than the three listed match no branch and set no state.
        bundle?.let {
            when (it.mode) {
                "section" -> setSectionModeMaintenance(it, imgUrl)
                "game" -> setGameModeMaintenance(it, imgUrl)
                "coming_soon" -> setComingSoonModeMaintenance(imgUrl)
            }
        }
    }
}
