/*
 * Builds the maintenance screen's state once, at construction, from a MaintenanceBundle read out
 * of the SavedStateHandle and an image URL taken from the store config. The bundle's mode selects
 * one of three builders: section, game or coming soon. Each builder fills a UiState with
 * translated texts, button visibility and a toolbar navigation code, and publishes it through
 * uiState. Whether FantasyCalmeTraConstant.isGHHost() is true decides which translation key family
 * is used, ucl or gh, and which navigation button is chosen. With no bundle, or with an
 * unrecognised mode, no state is published.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.maintenance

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
 * Navigation button codes stored in UiState.isToolbarVisible; null is used where neither code
 * applies.
 */
const val NAV_HAMBURGER = 1
const val NAV_BACK = 2

/**
 * ViewModel for the maintenance screen.
 */
@HiltViewModel
class MaintenanceViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val store: Store,
) : ViewModel() {

    /**
     * Read-only view of the resolved mode, "game" when the saved state held no bundle.
     */
    val mode: String get() = _mode

    /**
     * Stays null until a builder runs, and remains null if the bundle is missing or its mode
     * matches no branch.
     */
    private val _uiState = MutableStateFlow<UiState?>(null)
    val uiState: StateFlow<UiState?> = _uiState.asStateFlow()

    /**
     * Must stay declared before the init block: Kotlin runs initializers in textual order, so a
     * later declaration would reset the mode to "" after setupMaintenance had set it.
     */
    private var _mode: String = ""

    /**
     * Runs after _uiState is initialised; moving it above that declaration would make update act
     * on an uninitialised field.
     */
    init {
        setupMaintenance()
    }

    /**
     * Returns the navigation button type based on the tag and mode
     */
    private fun getNavigationButton(tag: String, mode: String): Int? {
        // Off the GH host, every tag except "OverviewFragment" gets the back button. On the GH
        // host, game mode always gets the hamburger, and section mode gets it only for the four
        // top-level tags. For example, GH host, "section" and "TransferTeamFragment" give
        // NAV_BACK, and any other mode gives null.
        return if (!FantasyCalmeTraConstant.isGHHost()) {
            when (tag) {
                "OverviewFragment" -> null
                else -> NAV_BACK
            }
        } else {
            when (mode) {
                "game" -> NAV_HAMBURGER
                "section" -> {
                    when (tag) {
                        "LeagueHomeFragment", "MyTeamFragment", "HomeMatchesFragment", "OverviewFragment" -> NAV_HAMBURGER
                        else -> NAV_BACK
                    }
                }
                else -> null
            }
        }
    }

    /**
     * Returns the toolbar title based on the tag
     */
    private fun getToolbarTitle(tag: String): String {
        // Both transfer tags share the "transfer" key, and any tag not listed yields an empty
        // title.
        Logger.i(tag)
        return when (tag) {
            "OverviewFragment" -> store.getTranslation("fantasyfootball")
            "SubstituteTeamFragment" -> store.getTranslation("pickReplacement")

            "TransferTeamFragment",
            "TransferSummaryFragment" -> store.getTranslation("transfer")

            "LeagueHomeFragment" -> store.getTranslation("leagues")

            "HomeMatchesFragment" -> store.getTranslation("matches")
            "LeagueSettingsFragment" -> store.getTranslation("lgSettingHeading")
            else -> "" // Handle other tags or return a default title
        }
    }

    /**
     * Sets up coming soon mode maintenance
     */
    private fun setComingSoonModeMaintenance(imageUrl: String) {
        // Uses no bundle field except the mode that routed here. The primary "See all games"
        // button and the hamburger appear only on the GH host, and the web button is always
        // hidden.
        _uiState.update { UiState(
            imageUrl = imageUrl,
            titleText = if(!FantasyCalmeTraConstant.isGHHost()) {store.getTranslation("maintenance_coming_soon_title_ucl") { "Fantasy Football will be back soon" } }
            else { store.getTranslation("maintenance_coming_soon_title_gh") { "Fantasy Football will be back soon" } },
            descriptionText = if(!FantasyCalmeTraConstant.isGHHost()) { store.getTranslation("maintenance_coming_soon_desc_ucl") { "We’re working on improvements for the upcoming season." } }
            else {store.getTranslation("maintenance_coming_soon_desc_gh") { "We’re working on improvements for the upcoming season." }},
            primaryButtonLabel = store.getTranslation("maintenance_see_all_games_button") { "See all games" },
            isPrimaryButtonVisible = FantasyCalmeTraConstant.isGHHost(),
            isSecondaryBtnVisible = false,
            isToolbarVisible = if (FantasyCalmeTraConstant.isGHHost()) NAV_HAMBURGER else null,
            toolBarTitle = "",
        ) }
    }

    /**
     * Sets up game mode maintenance
     */
    private fun setGameModeMaintenance(maintenanceBundle: MaintenanceBundle, imageUrl: String) {
        // Two flags choose the key: showUpdateButton adds "_ua", and the host picks the ucl or gh
        // suffix. For example, showUpdateButton true off the GH host gives
        // "maintenance_game_title_ua_ucl".
        val titleText = if (maintenanceBundle.showUpdateButton) {
            if (!FantasyCalmeTraConstant.isGHHost()) { store.getTranslation("maintenance_game_title_ua_ucl") { "Update your app to keep playing" } } else { store.getTranslation("maintenance_game_title_ua_gh") { "Update your app to keep playing" } }
        } else {
            if (!FantasyCalmeTraConstant.isGHHost()) { store.getTranslation("maintenance_game_title_ucl") { "Fantasy Football isn’t available right now" } } else { store.getTranslation("maintenance_game_title_gh") { "Fantasy Football isn’t available right now" } }
        }
        val descriptionText = if (maintenanceBundle.showUpdateButton) {
            if (!FantasyCalmeTraConstant.isGHHost()) { store.getTranslation("maintenance_game_desc_ua_ucl") { "You’re using an old version that no longer works." } } else { store.getTranslation("maintenance_game_desc_ua_gh") { "You’re using an old version that no longer works." } }
        } else {
            if (!FantasyCalmeTraConstant.isGHHost()) { store.getTranslation("maintenance_game_desc_ucl") { "Please try again later." }} else { store.getTranslation("maintenance_game_desc_gh") { "Please try again later." } }
        }
        // The bundle flags drive both buttons. The toolbar ignores the tag and is the hamburger on
        // the GH host, otherwise null.
        _uiState.update { UiState(
            imageUrl = imageUrl,
            titleText = titleText,
            descriptionText = descriptionText,
            secondaryButtonLabel = store.getTranslation("maintenance_try_on_web_button") { "Try it on web instead" },
            webLink = maintenanceBundle.tryOnWebUrl,
            isSecondaryBtnVisible = maintenanceBundle.tryOnWeb,
            primaryButtonLabel = store.getTranslation("maintenance_update_button") { "Update app" },
            isPrimaryButtonVisible = maintenanceBundle.showUpdateButton,
            isToolbarVisible = if (FantasyCalmeTraConstant.isGHHost()) NAV_HAMBURGER else null,
            toolBarTitle = "",
        ) }
    }

    /**
     * Sets up section mode maintenance
     */
    private fun setSectionModeMaintenance(maintenanceBundle: MaintenanceBundle, imageUrl: String) {
        // Same key scheme as game mode, but with the section keys.
        val titleText = if (maintenanceBundle.showUpdateButton) {
            if (!FantasyCalmeTraConstant.isGHHost()) { store.getTranslation("maintenance_section_title_ua_ucl") { "Update your app to play Fantasy Football" } } else { store.getTranslation("maintenance_section_title_ua_gh") { "Update your app to play Fantasy Football" } }
        } else {
            if (!FantasyCalmeTraConstant.isGHHost()) { store.getTranslation("maintenance_section_title_ucl") { "This page is temporarily unavailable" }} else { store.getTranslation("maintenance_section_title_gh") { "This page is temporarily unavailable" } }
        }
        val descriptionText = if (maintenanceBundle.showUpdateButton) {
            if (!FantasyCalmeTraConstant.isGHHost()) { store.getTranslation("maintenance_section_desc_ua_ucl") { "You’re using an old version that no longer works." } } else { store.getTranslation("maintenance_section_desc_ua_gh") { "You’re using an old version that no longer works." } }
        } else {
            if (!FantasyCalmeTraConstant.isGHHost()) { store.getTranslation("maintenance_section_desc_ucl") { "Please try again later." }} else { store.getTranslation("maintenance_section_desc_gh") { "Please try again later." } }
        }
        // Unlike game mode, the toolbar button and title depend on the bundle tag. The mode passed
        // on is always "section" here, and the bottom bar is shown only for "OverviewFragment".
        _uiState.update { UiState(
            imageUrl = imageUrl,
            titleText = titleText,
            descriptionText = descriptionText,
            secondaryButtonLabel = store.getTranslation("maintenance_try_on_web_button") { "Try it on web instead" },
            isSecondaryBtnVisible = maintenanceBundle.tryOnWeb,
            webLink = maintenanceBundle.tryOnWebUrl,
            primaryButtonLabel = store.getTranslation("maintenance_update_button") { "Update app" },
            isPrimaryButtonVisible = maintenanceBundle.showUpdateButton,
            isToolbarVisible = getNavigationButton(maintenanceBundle.tag,  maintenanceBundle.mode),
            isShowBottomBar = maintenanceBundle.tag == "OverviewFragment",
            toolBarTitle = getToolbarTitle(maintenanceBundle.tag),
        ) }
    }

    /**
     * Initializes the maintenance state based on the bundle and config
     */
    private fun setupMaintenance() {
        // Nullable; when no bundle is stored under this key, the builders below are skipped.
        val maintenanceBundle = savedStateHandle.get<MaintenanceBundle>("maintenance_bundle")
        val mode = maintenanceBundle?.mode ?: "game"
        _mode = mode

        Logger.i(maintenanceBundle.toString())
        // A null config gives an empty image URL rather than skipping setup.
        val maintenanceConfig = store.config
        val imageUrl = maintenanceConfig?.maintenanceImageUrl ?: ""
        maintenanceBundle?.let {
            // Modes other than these three fall through without a branch, leaving uiState null.
            when (it.mode) {
                "section" -> { setSectionModeMaintenance(it, imageUrl) }
                "game" -> {setGameModeMaintenance(it, imageUrl)}
                "coming_soon" -> { setComingSoonModeMaintenance(imageUrl) }

            }
        }
    }
}
