/*
 * Builds the state of the more menu screen and handles its actions. At construction it reads the
 * selected competition once. screenState then combines a single sponsor config, the provider's
 * grouped navigation items and a photo URL flow into one UI state, turning each group into an
 * optional header followed by its rows. A click finds the matching item among the more-menu and
 * bottom-nav items and navigates with a tracking name from remote settings. onLifecycleStart and
 * updateUserProfilePhoto each start a new collector on viewModelScope every time they are called.
 */
package com.bradara.feature.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.ads.components.SRPViewConfig
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.ProfileOpener
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.card.ImpresssionTrackerManager
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.menu.models.NavigationItemDelegate
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.CategoryMenuItem
import unnamed.NormalMenuItem

@HiltViewModel
class MoreMenuViewModel @Inject constructor(
    resorucesProvider: UefaUiResourcesProvider<CoreUiResources>,
    competitionSwitcher: CompetitionSwitcher,
    themeProvider: ThemeProvider,
    sponsorService: SponsorsService,
    private val navigationItemProvider: NavigationItemProvider,
    audioStreamAvailabilityProvider: AudioStreamAvailabilityProvider,
    private val csMain: CoroutineScope,
    private val profileOpener: Lazy<ProfileOpener>,
    private val rsRepository: RSRepository,
    private val loginManagerProvider: LoginManagerProvider
) : ViewModel() {

    /**
     * Read once when the view model is created, so a later competition switch is not reflected in
     * this instance.
     */
    private val competition: Competition = competitionSwitcher.getSelectedCompetition()
    /**
     * A null id becomes "", and that value is passed to resources, remote settings and the profile
     * opener.
     */
    private val competitionId: String = competition.competitionId.orEmpty()
    private val backgroundResId: Int = resorucesProvider.getResourcesForCompetition(
        competitionId = competitionId
    ).getMoreMenuSectionBackground()

    /**
     * Holds the theme present at construction; nothing in this class emits a new value.
     */
    val themeState: StateFlow<Theme> = MutableStateFlow(themeProvider.theme)

    /**
     * The config is built eagerly, so sponsors are fetched once at construction and every
     * collector receives that single value.
     */
    private val sponsorConfigFlow: Flow<SRPViewConfig> = flowOf(
        SRPViewConfig.create(
            sponsorService.getSponsors(Sponsor.Tag.APP_SPONSOR),
            SRPViewConfig.SRPSize.BIG
        )
    )

    /**
     * Stays "" until updateUserProfilePhoto feeds it, matching the empty URL of the initial state.
     */
    private val userProfilePhotoFlow: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * The live flag is read once here, so later live changes don't reach this call. combine emits
     * only after all three sources have emitted, and the initial value below is shown until then.
     * Upstream collection stops 5 seconds after the last subscriber leaves.
     */
    val screenState: StateFlow<UIState<MoreMenuUiState>> = combine(
        sponsorConfigFlow,
        navigationItemProvider.getMoreMenuNavigationItems(
            (audioStreamAvailabilityProvider.audioShowData.value?.isLive) ?: false
        ),
        userProfilePhotoFlow
    ) { sponsorConfig, navigationItems, userPhoto ->
        val menuItems = navigationItems.map { (groupName, items) ->
            buildList {
                // A group with show true and two items yields a header and two rows. With show
                // null or false it yields only the rows, and an empty group yields nothing.
                if (groupName.show == true && items.isNotEmpty())
                    add(CategoryMenuItem(groupName.titleForLang()))

                // Items whose entry or entry type is null are dropped.
                items.mapNotNull {
                    it.toNormalMenuItem()
                }.let { addAll(it) }
            }
        }.flatten()

        UIState.Success(
            MoreMenuUiState(
                backgroundImage = backgroundResId,
                userPhotoUrl = userPhoto,
                menuItems = menuItems,
                srpViewConfig = sponsorConfig
            )
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        UIState.Success(
            MoreMenuUiState(
                backgroundImage = backgroundResId,
                userPhotoUrl = "",
                menuItems = emptyList(),
                srpViewConfig = null
            )
        )
    )

    fun onItemClicked(item: NormalMenuItem) {
        viewModelScope.launch {
            val entry = item.rsEntry
            // A missing advertisement block gives an empty tracking name.
            val competitionTrackingName = navigationItemProvider.rsRepository
                .getSettingsById(navigationItemProvider.competitionId)
                .advertisement?.competitionTrackingName ?: ""

            // Items of the more menu and of the bottom navigation for the current competition
            val navigationItems = buildList {
                // More-menu items are added before bottom-nav items, so an item in both lists
                // resolves to its more-menu copy.
                navigationItemProvider.moreMenuItemsByCompetition[navigationItemProvider.competitionId]
                    ?.map { (group, items) -> items }
                    ?.flatten()
                    ?.let { addAll(it) }
                navigationItemProvider.bottomNavItemsByCompetition[navigationItemProvider.competitionId]
                    ?.let { addAll(it) }
            }

            // Entries are compared with equals. If nothing matches, the click does nothing.
            navigationItems
                .firstOrNull { it?.getEntry() == entry }
                ?.navigateTo(
                    navigator = navigationItemProvider.navigator,
                    competitionTrackingName = competitionTrackingName
                )
        }
    }

    fun onLifecycleStart() {
        viewModelScope.launch {
            // Reports sponsor impressions for every sponsor config shown in the menu
            sponsorConfigFlow.collectLatest {
                val trackingImageNames =
                    rsRepository.getSettingsById(competitionId).advertisement?.creativeNameSponsorTracking
                // Images are concatenated in section order: first, second, third.
                val teamImages =
                    (it.sponsors.sections.first.map { it.image } +
                            it.sponsors.sections.second.map { it.image } +
                            it.sponsors.sections.third.map { it.image })

                // Without configured creative names, no impressions are enqueued.
                if (trackingImageNames != null) {
                    ImpresssionTrackerManager.Sponsor.enqueueAll(
                        creativeName = trackingImageNames,
                        creativeSlot = "menu",
                        sponsorCodes = ArrayList(teamImages)
                    )
                }
            }
        }
    }

    fun updateUserProfilePhoto() {
        viewModelScope.launch {
            // Each login state emission re-reads the photo URL ("" when there is no photo).
            loginManagerProvider.loginState.collectLatest {
                // The emitted login state itself is ignored. Each call of this method adds one
                // more collector.
                userProfilePhotoFlow.emit(loginManagerProvider.getFanPhotoUrl())
            }
        }
    }

    /**
     * Returns null when the entry or its type is missing. Otherwise the title defaults to "" and
     * the icon to 0.
     */
    fun NavigationItemDelegate.toNormalMenuItem() = this.getEntry()?.takeIf { it.type != null }?.let { entry ->
        NormalMenuItem(
            title = getTitle() ?: "",
            icon = getIconRes() ?: 0,
            rsEntry = entry,
            hasLiveIndicator = isLive,
            rightIcon = null
        )
    }

    fun onProfileClicked() {
        // The opener is obtained from Lazy only when the profile is clicked.
        profileOpener.get().openProfile(competitionId)
    }
}
