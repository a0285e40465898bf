/*
 * Shows one club's detail screen: a collapsing header with logo, background and title, a
 * theme-coloured tab strip over a ViewPager of tabs, and a toolbar menu item for favourite or
 * followed status. The fragment reads teamId and competitionId from its arguments in onCreate,
 * asks the activity-scoped view model to load them in onViewCreated, and builds the header,
 * colours and pager adapter when a Success state arrives. Page changes drive screen tracking and
 * the statsTabSelected flag; those listeners are attached in onResume and removed in onPause. The
 * menu item and its dialogs read and write team preferences through ClubTeamPreferences, then
 * invalidate the menu so the icon follows the stored state.
 */
package com.bradara.android.core.ui.club

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.core.utils.UIState
import com.bradara.android.core.component.ui.compose.club.ClubHeader
import com.bradara.android.core.component.ui.compose.club.ClubHeaderModel
import com.bradara.feature.common.components.dialog.AlertDialogComposeData
import com.bradara.feature.common.components.snackbar.SnackbarData
import com.bradara.android.core.databinding.FragmentClubDetailBinding
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.ui.base.AppBarLayoutProvider
import com.bradara.android.core.ui.base.BaseFragment
import com.bradara.android.core.ui.club.ClubDetailViewPagerAdapter.Tab
import com.bradara.android.core.ui.club.stats.ClubStatsState
import com.bradara.android.core.ui.club.stats.ClubStatsViewModel
import com.bradara.euro2016.R
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.api.competition.models.team.getLocalizedName
import com.bradara.feature.common.api.competition.models.team.toTeamDataModel
import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.core.navigation.StatsComparisonOpener
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.getThemeForCompetition
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.TrackingUtil
import com.bradara.feature.core.tracking.global.trackScreen
import com.bradara.feature.core.tracking.profile.FavFollowingTrackingContext
import com.bradara.feature.core.tracking.profile.FavouriteTrackerHelper
import com.bradara.feature.core.tracking.profile.FollowingTrackerHelper
import com.bradara.feature.match.ui.data.legacy.TeamDataModelImpl
import com.bradara.feature.stats.comparison.components.StatsComparisonOutlineButtonComponent
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * Fragment arguments are generated into ClubDetailFragmentBuilder; the class also serves as the
 * app bar offset listener and exposes its AppBarLayout through AppBarLayoutProvider.
 */
@FragmentWithArgs
@AndroidEntryPoint(BaseFragment::class)
class ClubDetailFragment :
    Hilt_ClubDetailFragment(),
    AppBarLayout.OnOffsetChangedListener,
    AppBarLayoutProvider {

    /**
     * Optional tab to open on; when null the pager keeps whatever page it is on. Its ordinal is
     * used directly as the page index in onTeamLoaded.
     */
    @Arg(required = false)
    @JvmField
    var startTab: Tab? = null

    @Inject
    lateinit var uiResource: UefaUiResourcesProvider<CoreUiResources>

    @Inject
    lateinit var themeProvider: ThemeProvider

    @Inject
    lateinit var settingsHelper: SettingsHelperV2

    @Inject
    lateinit var rsRepository: RSRepository

    @Inject
    lateinit var statsComparisonOpener: StatsComparisonOpener

    @Inject
    lateinit var followedTeamsController: FollowedTeamsController

    /**
     * Assigned in onCreateView, so any access before that point throws for an uninitialised
     * lateinit.
     */
    lateinit var binding: FragmentClubDetailBinding

    /**
     * Built at most once per view in onTeamLoaded and cleared in onDestroyView, so a recreated
     * view gets a fresh adapter bound to the new childFragmentManager.
     */
    private var viewPagerAdapter: ClubDetailViewPagerAdapter? = null

    /**
     * Scoped to the activity, so the loaded team state outlives this fragment's view, and LiveData
     * hands the latest state to a newly created view.
     */
    private val viewModel: ClubDetailFragmentViewModel by activityViewModels()

    /**
     * Shared with the statistics tab through the activity; only read here, in compareStats, to
     * pick the competition used for comparison.
     */
    private val statsViewModel: ClubStatsViewModel by activityViewModels()

    /**
     * True while the page shown in the pager is the STATISTICS tab; written only by
     * trackingListener, so it stays false until an adapter exists.
     */
    val statsTabSelected = MutableStateFlow(false)

    /**
     * Required argument; like teamId it is filled in by injectArguments in onCreate and must not
     * be read earlier.
     */
    @Arg
    lateinit var competitionId: String

    @Arg
    lateinit var teamId: String

    /**
     * A fresh ClubTeamPreferences around followedTeamsController is built on every call, so each
     * read in this class goes back to the controller.
     */
    private fun settingsHelperPreferences() = ClubTeamPreferences(followedTeamsController)

    override fun getAppBarLayout(): AppBarLayout = binding.appBarLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the arguments bundle into the @Arg fields; onViewCreated reads teamId and
        // competitionId, so this has to run first.
        ClubDetailFragmentBuilder.injectArguments(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentClubDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the adapter makes the null check in onTeamLoaded build a new one for the next
        // view instead of reusing one tied to the old view.
        viewPagerAdapter = null
        super.onDestroyView()
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        // 0 when fully expanded, 1 when fully collapsed
        val opacity = (offset * -1 / (appBarLayout.totalScrollRange / 100f) / 100)
        // The toolbar title fades in while the expanded header content fades out by the same
        // amount.
        binding.toolbarTitle.alpha = opacity
        binding.collapsingView.alpha = 1 - opacity
    }

    override fun onPause() {
        super.onPause()
        // Mirrors onResume, so listeners are attached only while the fragment is resumed and never
        // added twice.
        binding.appBarLayout.removeOnOffsetChangedListener(this)
        binding.viewPager.removeOnPageChangeListener(trackingListener)
    }

    override fun onResume() {
        super.onResume()
        binding.appBarLayout.addOnOffsetChangedListener(this)
        binding.viewPager.apply {
            addOnPageChangeListener(trackingListener)
            // Tracks the page already visible on every resume, since attaching the listener fires
            // nothing by itself. Before the team loads the adapter is null and the listener does
            // nothing.
            trackingListener.onPageSelected(currentItem)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationIcon(R.drawable.ic_backbutton)

        // The observer is bound to the view lifecycle, so it stops with the view; only Success and
        // Error states are handled, any other state is ignored.
        viewModel.uiState.observe(
            viewLifecycleOwner,
            Observer { uiState ->
                if (uiState is UIState.Success) {
                    onTeamLoaded(uiState.data)
                }
                if (uiState is UIState.Error) {
                    // Failures are only logged with the team id; the screen keeps whatever it
                    // showed before.
                    Timber.e(uiState.e, "Loading failed for team %s", teamId)
                }
            }
        )
        // Loading starts on every view creation, even when the shared view model may already hold
        // a result.
        viewModel.loadData(teamId, competitionId)

        // Returns the insets unchanged, replacing the view's default inset handling for the root.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            insets
        }
        // The menu exists only while the view is at least RESUMED and is removed with the view
        // lifecycle, so menu callbacks never outlive the binding.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    @Suppress("LongMethod", "TooGenericExceptionCaught")
    private fun onTeamLoaded(state: ClubDetailState) {
        val team = state.team
        // Stored preference entries are refreshed with the newly loaded team data before anything
        // is drawn.
        addTeamToPreferences(team)
        // The theme comes from allowedThemeCompetitionId, which may differ from the team's own
        // competitionId used for the placeholder below.
        val theme = themeProvider.getThemeForCompetition(state.allowedThemeCompetitionId)
        // Placeholder from the resources of the team's competition theme; if that lookup or cast
        // throws anything, the default UI resources supply the header background.
        val offLinePlaceholder = try {
            ContextCompat.getDrawable(
                requireContext(),
                (uiResource.getResourcesForIds(themeProvider.identifierProvider.findThemeIdentifiers(team.competitionId)) as CoreUiResources)
                    .getTeamDetailHeaderBackground()
            )
        } catch (e: Exception) {
            ContextCompat.getDrawable(
                requireContext(),
                (uiResource.getUiResources() as CoreUiResources).getTeamDetailHeaderBackground()
            )
        }

        // The placeholder drawable is what loadBackgroundInto receives alongside competition id,
        // country code and settings for the header image view.
        ClubDetailHeaderBackgroundProvider.loadBackgroundInto(
            offLinePlaceholder,
            team.competitionId,
            team.countryCode,
            settingsHelper,
            binding.backgroundHeader
        )

        // Tab strip and pager colours come from the same theme as the Compose header so the screen
        // reads as one surface.
        tabLayout?.setBackgroundColor(theme.colors.elevation.elevation02.toArgb())
        tabLayout?.setSelectedTabIndicatorColor(theme.colors.brand.accent01.toArgb())
        tabLayout?.setTabTextColors(theme.colors.neutral.text01.toArgb(), theme.colors.brand.accent01.toArgb())
        viewPager?.setBackgroundColor(theme.colors.elevation.background.toArgb())

        // The first active round wins. With none, season year and phase are passed to
        // getTeamsBadgeUrl as null.
        val activeCompetition = state.competitionsAndRounds.find { it.round.active }
        val activeSeasonYear = activeCompetition?.round?.seasonYear
        // Only the enum name of the phase is passed on; a missing round or phase yields null here.
        val activeSeasonPhase = activeCompetition?.round?.phase?.name
        binding.toolbarTitle.text = team.displayName
        // The badge URL depends on the theming competition and the active round's season and
        // phase, and is handed to the logo builder.
        val teamHeaderData = rsRepository.getTeamsBadgeUrl(state.allowedThemeCompetitionId, activeSeasonYear, activeSeasonPhase)

        binding.collapsingView.setContent {
            provideTheme(theme) {
                val logoData = ClubLogoDataBuilder.buildDataModel(
                    team.logoUrl,
                    team.mediumLogoUrl,
                    team.bigLogoUrl,
                    team.countryCode,
                    teamHeaderData
                )
                // The TEAM_DETAIL content settings decide whether the localized name is shown as a
                // subtitle under the display name.
                val clubDetailContent = settingsHelper.getContent(CoreContent.Type.TEAM_DETAIL, null)
                // Example: flag true and localized name non-empty show that name; flag false,
                // content null or an empty name give null, which becomes an empty string in the
                // model.
                val subtitle = if (clubDetailContent?.displayHeaderTeamSubtitle == true &&
                    team.getLocalizedName().isNotEmpty()
                ) {
                    team.getLocalizedName()
                } else {
                    null
                }
                ClubHeader(
                    model = ClubHeaderModel(team.displayName, subtitle.orEmpty(), logoData)
                )
            }
        }

        binding.customToolbar.setContent {
            provideTheme(theme) {
                // The comparison button calls compareStats, which does nothing until the team
                // state is Success.
                StatsComparisonOutlineButtonComponent(0, ::compareStats)
            }
        }

        // The menu is rebuilt now that the team is known, so onPrepareMenu can set the favourite
        // icon.
        activity?.invalidateOptionsMenu()

        // Ensures a single adapter per view even though onTeamLoaded runs on each Success
        // emission.
        if (viewPagerAdapter == null && context != null) {
            // If no team data model can be built, no adapter is created and the pager is left with
            // a null adapter.
            TeamDataModelImpl.fromTeam(team, null, null)?.let { teamDataModel ->
                // The team id (also as content section 3) and the team's competition id.
                val args = TrackingUtil.createTeamBundle(team.toTeamDataModel())

                // The callback lets pages inside the adapter switch the pager to another position
                // without a scroll animation.
                viewPagerAdapter = ClubDetailViewPagerAdapter(
                    requireContext(),
                    state,
                    args,
                    childFragmentManager,
                    teamDataModel

                ) { position ->
                    viewPager?.setCurrentItem(position, false)
                }
            }
        }

        binding.viewPager.apply {
            adapter = viewPagerAdapter
            // Applied on every Success emission, so a later load moves the pager back to startTab.
            startTab?.let { currentItem = it.ordinal }
        }

        // Linked after the adapter is set, so the tab strip picks up the adapter's pages.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // Tracks the initial page explicitly, because setting currentItem before the listener sees
        // the new adapter does not fire tracking.
        trackingListener.onPageSelected(binding.viewPager.currentItem)
    }

    private fun compareStats() {
        // Silently returns when the team state is not Success, so the toolbar button has no effect
        // before loading.
        val data = (viewModel.uiState.value as? UIState.Success)?.data ?: return
        val team = data.team
        val seasonProfile = (statsViewModel.uiState.value as? UIState.Success<*>)?.data as ClubStatsState?
        val statsCompetitionId = seasonProfile?.competitionId ?: competitionId
        statsComparisonOpener.openStatsComparison(
            StatsComparisonArgs.StatsComparisonTeamArgs(
                data.allowedThemeCompetitionId,
                statsCompetitionId,
                team.id,
                team.displayName,
                team.mediumLogoUrl,
                team.getLocalizedName(),
                team.typeIsNational,
            )
        )
    }

    // Keeps the stored favourite / followed entry in sync with the freshly loaded team
    private fun addTeamToPreferences(team: Team) {
        val followedTeamIds = settingsHelperPreferences().followedTeamIds()
        val isFavourite = settingsHelperPreferences().favouriteTeamIds().contains(team.id)

        // The favourite entry is updated with current team data on every load, without comparing
        // it to the stored copy.
        if (isFavourite) {
            PreferencesTeam.fromTeam(TeamDataModelImpl.fromTeam(team, null, null))?.let {
                settingsHelperPreferences().updateFavouriteTeam(it)
            }
        } else if (followedTeamIds != null && followedTeamIds.contains(team.id)) {
            PreferencesTeam.fromTeam(TeamDataModelImpl.fromTeam(team, null, null))?.let { newPrefTeam ->
                val followedTeams = settingsHelperPreferences().followedTeams().toMutableList()
                // contains and indexOf rely on PreferencesTeam equality, which finds the stored
                // entry for this team.
                if (followedTeams.contains(newPrefTeam)) {
                    val index = followedTeams.indexOf(newPrefTeam)
                    val oldPrefTeam = followedTeams[index]
                    val encodedOldPrefTeam = Json.encodeToString(PreferencesTeam.serializer(), oldPrefTeam)
                    val encodedNewPrefTeam = Json.encodeToString(PreferencesTeam.serializer(), newPrefTeam)
                    // Comparing the JSON of both entries catches any change in a serialized field,
                    // so storage is written only when the stored data is out of date.
                    if (encodedOldPrefTeam != encodedNewPrefTeam) {
                        followedTeams[index] = newPrefTeam
                        settingsHelperPreferences().saveFollowedTeams(followedTeams)
                    }
                }
            }
        }
    }

    /**
     * Maps the selected page to a screen tracking definition and keeps statsTabSelected in step
     * with it.
     */
    private val trackingListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            val tabsCount = viewPagerAdapter?.tabs?.size ?: 0
            // Positions beyond the adapter's tab list, including any position while the adapter is
            // null, are skipped.
            if (tabsCount > position) {
                statsTabSelected.value = viewPagerAdapter?.tabs?.get(position) == Tab.STATISTICS
                viewPagerAdapter?.let { viewPagerAdapter ->
                    val tab = viewPagerAdapter.tabs[position]
                    val teamDataModel = viewPagerAdapter.teamDataModel
                    // The branch follows the ordinal of the Tab at that position, not the position
                    // itself: 0 team, 1 matches, 2 standings, 3 squad, 4 statistics. Any other
                    // ordinal throws NoWhenBranchMatchedException.
                    val trackingDefinition = when (tab.ordinal) {
                        2 -> {
                            val id = teamDataModel.id
                            val internationalName = teamDataModel.internationalName
                            // Example: team id 50 with international name X on the standings tab
                            // gives the suffix teams/50--X/standings/. Every branch uses the same
                            // "teams" section, the competitionId argument and the adapter's
                            // tracking bundle.
                            ScreenTrackingDefinition(
                                pageType = "standings",
                                innerPageSubType = "current season",
                                contentSection1 = "teams",
                                competition = UefaCoreConfiguration.getCompetitionById(competitionId),
                                screenNameSuffix = "teams/$id--$internationalName/standings/",
                                extraParameters = viewPagerAdapter.trackingBundle
                            )
                        }

                        0 -> {
                            val id = teamDataModel.id
                            val internationalName = teamDataModel.internationalName
                            ScreenTrackingDefinition(
                                pageType = "team",
                                innerPageSubType = "current season",
                                contentSection1 = "teams",
                                competition = UefaCoreConfiguration.getCompetitionById(competitionId),
                                screenNameSuffix = "teams/$id--$internationalName/",
                                extraParameters = viewPagerAdapter.trackingBundle
                            )
                        }

                        1 -> {
                            val id = teamDataModel.id
                            val internationalName = teamDataModel.internationalName
                            ScreenTrackingDefinition(
                                pageType = "match listing",
                                innerPageSubType = "calendar by team",
                                contentSection1 = "teams",
                                competition = UefaCoreConfiguration.getCompetitionById(competitionId),
                                screenNameSuffix = "teams/$id--$internationalName/matches/",
                                extraParameters = viewPagerAdapter.trackingBundle
                            )
                        }

                        3 -> {
                            val id = teamDataModel.id
                            val internationalName = teamDataModel.internationalName
                            ScreenTrackingDefinition(
                                pageType = "squad",
                                innerPageSubType = "current season",
                                contentSection1 = "teams",
                                competition = UefaCoreConfiguration.getCompetitionById(competitionId),
                                screenNameSuffix = "teams/$id--$internationalName/squad/",
                                extraParameters = viewPagerAdapter.trackingBundle
                            )
                        }

                        4 -> {
                            val id = teamDataModel.id
                            val internationalName = teamDataModel.internationalName
                            ScreenTrackingDefinition(
                                pageType = "stats",
                                innerPageSubType = "team stats",
                                contentSection1 = "teams",
                                competition = UefaCoreConfiguration.getCompetitionById(competitionId),
                                screenNameSuffix = "teams/$id--$internationalName/statistics/",
                                extraParameters = viewPagerAdapter.trackingBundle
                            )
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Only reached with an adapter present, so each page selection produces
                    // exactly one screen event.
                    trackScreen(trackingDefinition)
                }
            }
        }
    }

    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) =
            menuInflater.inflate(R.menu.menu_club_detail, menu)

        override fun onPrepareMenu(menu: Menu) {
            // Returns early when the fragment is detached, since the code below needs
            // requireContext.
            if (!isAdded) return
            val menuItemFavorite = menu.findItem(R.id.action_choose_fav_team)
            // Settings are looked up for the competition argument, not for the theme competition
            // used by the header.
            val settingsHelper = SettingsHelper.getCompetitionSettings(
                UefaCoreConfiguration.getCompetitionById(competitionId)
            )
            val clubDetailContent = settingsHelper.getContentByType(CoreContent.Type.TEAM_DETAIL)
            // Missing content settings allow the favourite action by default.
            val allowSettingFavouriteFollowedTeam = clubDetailContent?.allowSettingFavouriteFollowedTeam ?: true

            if (menuItemFavorite != null) {
                // The item is hidden when there is no activity or the competition settings forbid
                // favourites and following.
                if (activity == null || !allowSettingFavouriteFollowedTeam) {
                    menuItemFavorite.isVisible = false
                } else {
                    val followedTeamIds = settingsHelperPreferences().followedTeamIds()
                    val isFavourite = settingsHelperPreferences().favouriteTeamIds().contains(teamId)
                    menuItemFavorite.apply {
                        // Icon priority: favourite beats followed, which beats none. The check
                        // uses the teamId argument, so it works before the team has loaded.
                        icon = when {
                            isFavourite -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_heart_fill)
                            followedTeamIds?.contains(teamId) == true -> {
                                ContextCompat.getDrawable(requireContext(), R.drawable.ic_fav_star_menu)
                            }
                            else -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_heart_empty)
                        }
                        isVisible = true
                    }
                }
            }
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            if (menuItem.itemId == R.id.action_choose_fav_team) {
                // Before the team is loaded, the click is left unconsumed by returning false.
                if (viewModel.uiState.value is UIState.Success<*>) {
                    onFavouriteMenuClicked()
                    return true
                }
            }
            return false
        }

        override fun onMenuClosed(menu: Menu) = Unit
    }

    private fun onFavouriteMenuClicked() {
        // The cast relies on onMenuItemSelected having checked for Success just before this call.
        val data = (viewModel.uiState.value as UIState.Success).data
        val team = data.team
        val favouriteTeamsByGender = settingsHelperPreferences().favouriteTeamsByGender()
        // Favourite ids are collected across all genders, so a favourite of any gender counts
        // here.
        val favouriteTeamIds = favouriteTeamsByGender.values.flatten().map { it.id }
        val followedTeamIds = settingsHelperPreferences().followedTeamIds()
        val isFavourite = favouriteTeamIds.contains(team.id)
        val isFollowed = followedTeamIds != null && followedTeamIds.contains(team.id)
        // True when a favourite is already stored for this team's gender, as parsed from
        // teamTypeDetail.
        val hasFavouriteForGender =
            favouriteTeamsByGender[Gender.parseTeamTypeDetail(team.teamTypeDetail)] != null

        // Outcome for a click: favourite or followed team offers removal; an unlisted team is
        // followed straight away if its gender already has a favourite, otherwise the user chooses
        // between favourite and follow.
        if (isFavourite) {
            showRemoveDialog(team, isFavourite = true)
        } else if (isFollowed) {
            showRemoveDialog(team, isFavourite = false)
        } else if (hasFavouriteForGender) {
            addFollowedTeam(team)
        } else {
            showFavouriteSelection(team)
        }
    }

    private fun showFavouriteSelection(team: Team) {
        // Presents a two-option choice; every way out of the dialog sets dialogState back to null.
        dialogState.value = AlertDialogComposeData(
            title = ComposeStringBuilder(R.string.fav_fol_team_selection_title),
            selections = listOf(
                AlertDialogComposeData.SelectionAction(ComposeStringBuilder(R.string.fav_team_selection_option), null) {},
                AlertDialogComposeData.SelectionAction(ComposeStringBuilder(R.string.fol_team_selection_option), null) {}
            ),
            primaryAction = AlertDialogComposeData.SelectionAction(
                ComposeStringBuilder(R.string.fav_fol_team_selection_save_button), null
            ) { position ->
                position.let {
                    // Positions match the order of selections: 0 is favourite, 1 is follow. No
                    // selection (-1) or another position changes nothing.
                    when (it) {
                        // Setting the favourite shows a confirmation snackbar and records a
                        // tracking event, all skipped when no PreferencesTeam can be built.
                        0 -> PreferencesTeam.fromTeam(team.toTeamDataModel())?.let { prefTeam ->
                            settingsHelperPreferences().setFavouriteTeam(prefTeam)
                            navigator.showSnackbar(
                                SnackbarData(ComposeStringBuilder(R.string.core_lib_club_add_favourite_team))
                            )
                            FavouriteTrackerHelper.selectFavourite(
                                prefTeam.internationalName,
                                FavFollowingTrackingContext.TEAM_DETAIL
                            )
                        }

                        // Shares addFollowedTeam with the direct follow path in
                        // onFavouriteMenuClicked.
                        1 -> addFollowedTeam(team)
                        else -> Unit
                    }
                }
                // This runs even when nothing was selected, so the menu is refreshed on every
                // save (the stored change notifies the team listeners itself).
                requireActivity().invalidateMenu()
                dialogState.value = null
            },
            secondaryAction = AlertDialogComposeData.Action(ComposeStringBuilder(android.R.string.cancel)) {
                dialogState.value = null
            },
            onDismissAction = { dialogState.value = null },
        )
    }

    /**
     * Appends the team to the stored followed list, skipping storage when it is already present.
     */
    private fun addFollowedTeam(team: Team) {
        PreferencesTeam.fromTeam(TeamDataModelImpl.fromTeam(team, null, null))?.let { prefTeam ->
            val listTeams = settingsHelperPreferences().followedTeams().toMutableList()
            if (!listTeams.contains(prefTeam)) {
                listTeams.add(prefTeam)
                settingsHelperPreferences().addFollowedTeam(listTeams, prefTeam)
            }

            // The snackbar and tracking event run even when the team was already followed, but not
            // when no PreferencesTeam can be built.
            navigator.showSnackbar(
                SnackbarData(ComposeStringBuilder(R.string.core_lib_club_add_follow_team))
            )
            FollowingTrackerHelper.selectFollowing(prefTeam.internationalName, FavFollowingTrackingContext.TEAM_DETAIL)
        }
        // Called on every path, including when nothing was stored, so the icon is always
        // re-evaluated.
        requireActivity().invalidateMenu()
    }

    private fun showRemoveDialog(team: Team, isFavourite: Boolean) {
        val teamName = team.displayName
        val text: String
        val actionText: String
        if (isFavourite) {
            // The team's display name is formatted into the localized prompt, separately for
            // favourite and follow removal.
            text = getString(R.string.core_lib_club_prompt_remove_fav).format(teamName)
            actionText = getString(R.string.core_lib_club_prompt_remove_fav_confirm)
        } else {
            text = getString(R.string.core_lib_club_prompt_remove_follow).format(teamName)
            actionText = getString(R.string.core_lib_club_prompt_remove_follow_confirm)
        }
        dialogState.value = AlertDialogComposeData(
            text = ComposeStringBuilder(text),
            primaryAction = AlertDialogComposeData.SelectionAction(
                ComposeStringBuilder(actionText), null
            ) {
                // The dialog is cleared before the removal runs, so it closes whichever branch
                // follows.
                dialogState.value = null
                checkNotNull(binding)
                if (isFavourite) {
                    PreferencesTeam.fromTeam(team.toTeamDataModel())?.let {
                        // Favourites are removed by gender, with MALE used when the team yields
                        // none; this clears the favourite slot for that gender.
                        settingsHelperPreferences().removeFavouriteTeam(it.gender ?: Gender.MALE)
                        navigator.showSnackbar(
                            SnackbarData(ComposeStringBuilder(R.string.core_lib_club_removed_favourite_team))
                        )
                        FavouriteTrackerHelper.removeFavourite(
                            it.internationalName,
                            FavFollowingTrackingContext.TEAM_DETAIL
                        )
                    }
                } else {
                    // Followed teams are removed by id, so no PreferencesTeam has to be built for
                    // this path.
                    settingsHelperPreferences().removeFollowedTeam(team.id)
                    navigator.showSnackbar(
                        SnackbarData(ComposeStringBuilder(R.string.core_lib_club_removed_follow_team))
                    )
                    // Tracking falls back to the display name when the team has no international
                    // name.
                    val trackingName = team.internationalName ?: team.displayName
                    FollowingTrackerHelper.removeFollowing(trackingName, FavFollowingTrackingContext.TEAM_DETAIL)
                }
                // Refreshes the menu so the icon drops the removed favourite or followed state.
                requireActivity().invalidateMenu()
            },
            secondaryAction = AlertDialogComposeData.Action(ComposeStringBuilder(R.string.core_lib_cancel)) {
                // Cancelling only closes the dialog; stored preferences and the menu stay as they
                // are.
                dialogState.value = null
            },
            onDismissAction = { dialogState.value = null },
        )
    }
}
