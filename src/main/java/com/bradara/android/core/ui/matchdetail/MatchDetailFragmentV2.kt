/*
 * Hosts the match centre as one Compose screen inside a fragment. It ties that screen to window
 * flags, activity orientation, the video player, the audio stream, sharing and the match event
 * notification service. onCreate unpacks the parcelled opener data and an optional start tab, then
 * listens to the service's channel for goal headers. Each tab is drawn by TabPageComponent, either
 * as a composable screen or as a classic fragment in a container, and each composition records the
 * current MatchWrapper that the lineups view model and the bell read. The lifecycle callbacks keep
 * the service's selected match in step with the resumed state, and onDestroy restores an audio
 * stream that onOrientationRequested paused.
 */
package com.bradara.android.core.ui.matchdetail

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.bradara.android.core.component.ui.compose.fragment.ComposeFragmentContainer
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.toLineUpFragmentArgs
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.matchevent.GoalHeaderNotification
import com.bradara.android.core.service.matchevent.MatchEventNotificationService
import com.bradara.android.core.ui.base.BaseFragment
import com.bradara.android.core.ui.matchdetail.standings.MatchStandingsComposeFragmentBuilder
import com.bradara.android.core.util.ParcelizeArgBundler
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.resolveUrl
import com.bradara.euro2016.R
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.MatchDetailOpenerData
import com.bradara.feature.core.navigation.MatchLineUpOpener
import com.bradara.feature.core.navigation.MatchStatisticsFragmentArgs
import com.bradara.feature.core.navigation.MatchStatisticsOpener
import com.bradara.feature.core.navigation.TabUiModel
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.getThemeForCompetitionAndPhase
import com.bradara.feature.core.tracking.global.GlobalTracker
import com.bradara.feature.eidos.selritia.SelritiaScreen
import com.bradara.feature.eidos.selritia.MatchSelritiaScreenArgs
import com.bradara.feature.eidos.selritia.createSelritiaScreenViewModel
import com.bradara.feature.lineups.presentation.ui.ThemedLineUpScreen
import com.bradara.feature.lineups.presentation.viewModel.LineUpViewModel
import com.bradara.feature.match.presentation.center.MatchDetailScreen
import com.bradara.feature.match.presentation.center.MatchDetailScreenViewModel
import com.bradara.feature.match.presentation.matchinfo.MatchInfoScreenWithTheme
import com.bradara.feature.match.presentation.matchinfo.createMatchInfoViewModel
import com.bradara.feature.match.presentation.timeline.TimelineScreen
import com.bradara.feature.match.presentation.timeline.createTimelineViewModel
import com.bradara.feature.podcast.presentation.AudioStreamService
import com.bradara.features.infoprompt.InAppReviewTrackingHelper
import com.bradara.features.infoprompt.InfoPromptScreenViewModel
import com.bradara.feature.core.utils.share.ShareHelper
import com.bradara.ucl.di.openers.TeamNotificationSettingsPanelOpenerImpl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale

/**
 * Arguments come in through the fragment bundle and dependencies through Hilt field injection, so
 * none of the injected fields may be read before onCreate.
 */
@AndroidEntryPoint(BaseFragment::class)
@FragmentWithArgs
class MatchDetailFragmentV2 : Hilt_MatchDetailFragmentV2() {

    @Inject
    lateinit var themeProvider: ThemeProvider
    @Inject
    lateinit var matchLineUpOpener: MatchLineUpOpener
    @Inject
    lateinit var matchStatisticsOpener: MatchStatisticsOpener
    @Inject
    lateinit var videoPlayerManager: VideoPlayerManager
    @Inject
    lateinit var competitionSwitcher: CompetitionSwitcher
    @Inject
    lateinit var lineUpViewModelFactory: LineUpViewModel.Factory
    @Inject
    lateinit var settingsHelper: SettingsHelperV2
    @Inject
    lateinit var matchEventNotificationService: MatchEventNotificationService
    @Inject
    lateinit var teamNotificationSettingsOpener: TeamNotificationSettingsPanelOpenerImpl
    @Inject
    lateinit var audioStreamService: AudioStreamService

    /**
     * Assigned in onCreate from the bundle; matchId, seasonYear and isTopLevel all read it, so
     * they may only run after onCreate.
     */
    lateinit var args: MatchDetailOpenerData

    /**
     * Assigned on every composition of TabPageComponent; lineUpViewModel and
     * openMatchNotificationSettings read it and throw if no tab has composed yet.
     */
    lateinit var matchWrapper: MatchWrapper

    /** The tab the opener asked for, when it asked for one. */
    private var startTab: TabUiModel.Tab? = null

    /**
     * Set true by onOrientationRequested when it paused a loaded audio stream; onDestroy then
     * reloads the stream.
     */
    var audioStreamActive: Boolean = false
    /**
     * Holds whether the audio stream was playing when onOrientationRequested paused it; only then
     * does onDestroy toggle playback back on.
     */
    var videoPlaying: Boolean = false

    /**
     * Compose snapshot state, so composables that read it recompose when onConfigurationChanged
     * writes a new orientation.
     */
    val orientation = mutableIntStateOf(Configuration.ORIENTATION_PORTRAIT)

    private val matchDetailViewModel by viewModels<MatchDetailScreenViewModel>()
    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity and
     * outlives this one, which lets onDestroy still use it.
     */
    private val infoPromptViewModel by activityViewModels<InfoPromptScreenViewModel>()

    private val matchId by lazy { args.matchId }

    // Made on the lineups tab's first composition, after TabPageComponent has set matchWrapper.
    private val lineUpViewModel by viewModels<LineUpViewModel> {
        // The factory runs only on first access. The view model keeps the lineup args and status
        // of the wrapper seen then, and later wrapper changes do not reach it.
        LineUpViewModel.createViewModelFactory(
            lineUpViewModelFactory,
            matchWrapper.toLineUpFragmentArgs(settingsHelper, true),
            matchWrapper.lineupStatus
        )
    }

    private val seasonYear by lazy { args.seasonYear }

    override fun isTopLevel(): Boolean = args.hasBottomNavigation

    /**
     * The orientation state is written before the navigator call, so readers see the new value.
     * Any value other than landscape or portrait, such as undefined, leaves full screen as it was.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        orientation.intValue = newConfig.orientation

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            navigator.enterFullScreen()
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            navigator.exitFullScreen()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both checks fail fast: a missing bundle or a missing args key throws before any field is
        // read.
        val arguments = arguments
            ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        if (!arguments.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.args")) {
            throw IllegalStateException("required argument args is not set")
        }
        // The non-null assertion throws if the bundler yields nothing for the key.
        args = ParcelizeArgBundler().get<MatchDetailOpenerData>("args", arguments)!!

        // This runs only when the bundle carries the flag; otherwise the base class value stays as
        // it is.
        if (arguments.containsKey("hasBottomNavigation")) {
            isTopLevel = arguments.getBoolean("hasBottomNavigation")
        }
        // A missing flag reads as false, so startTab stays null and onCreateView falls back to the
        // overview tab.
        val hasStartTab =
            arguments.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.startTab")
        if (hasStartTab) {
            // The builder stores the tab (an enum) as a Serializable; the view model reads it from its saved state.
            startTab = arguments.getSerializable("startTab") as TabUiModel.Tab
        }

        // The collector lives in lifecycleScope and is cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            matchEventNotificationService.dispatchChannel.receiveAsFlow().collect {
                // Events that arrive while the fragment is visible are consumed and dropped. Only
                // GoalHeaderNotification acts; other event types do nothing.
                if (!isVisible) {
                    try {
                        when (it) {
                            is GoalHeaderNotification ->
                                matchDetailViewModel.showGoalHeaderNotification()

                            else -> Unit
                        }
                    } catch (e: Exception) {
                        // The catch sits inside collect, so one failing event is logged and the
                        // collector keeps receiving later ones.
                        Timber.e("Error processing GoalEvent in MatchDetailFragmentV2: ${e.message}")
                    }
                }
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()

        val composeView = ComposeView(context)
        composeView.setContent {
            // getFragmentForTab casts the state's wrapper to MatchWrapper and throws on any other
            // type, while checkMatchWrapperEvents safely skips a non-MatchWrapper. tabId is the
            // start tab's position, or the overview's position when no start tab was given. The
            // back and bell callbacks go through navigator and openMatchNotificationSettings
            // respectively.
            MatchDetailScreen(
                matchId = matchId,
                viewModel = matchDetailViewModel,
                getFragmentForTab = { tab, state, _ -> TabPageComponent(state.matchWrapper as MatchWrapper, tab) },
                onBellIconPressed = { openMatchNotificationSettings() },
                onBackPressed = { navigator.goBack() },
                removeMiniPlayer = { videoPlayerManager.updateMiniPlayer(false) },
                requestedOrientation = { enabled -> onOrientationRequested(enabled) },
                tabId = startTab?.position ?: TabUiModel.Tab.OVERVIEW.position,
                onKeepScreenOn = { keepScreenOn ->
                    if (keepScreenOn) {
                        // The window flag belongs to the activity, so onDestroy clears it again
                        // and it does not outlive this screen.
                        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    } else {
                        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                },
                // Unknown, unstarted, ended and paused count as not playing; cued and buffering as playing.
                // While the live stream plays, the service mutes goal celebrations on this match.
                onLiveStreamStateChanged = { state ->
                    matchEventNotificationService.muted = when (state) {
                        PlayerConstants.PlayerState.UNKNOWN,
                        PlayerConstants.PlayerState.UNSTARTED,
                        PlayerConstants.PlayerState.ENDED,
                        PlayerConstants.PlayerState.PAUSED -> false
                        PlayerConstants.PlayerState.PLAYING,
                        PlayerConstants.PlayerState.VIDEO_CUED,
                        PlayerConstants.PlayerState.BUFFERING -> true
                    }
                },
                // Full screen turns the activity to the landscape sensor, leaving it back to portrait.
                onFullScreenClicked = { isFullscreen ->
                    requireActivity().requestedOrientation = if (isFullscreen) {
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                },
                onShareAction = { shareUrl ->
                    startActivity(
                        ShareHelper.createShareIntent(shareUrl, getString(R.string.core_lib_share_app_chooser), "")
                    )
                },
                checkMatchWrapperEvents = { wrapper ->
                    (wrapper as? MatchWrapper)?.let { matchEventNotificationService.checkMatchLastGoal(it) }
                }
            )
        }

        return composeView

    }

    /**
     * The audio stream is restored before super.onDestroy, reversing onOrientationRequested:
     * loading is set back to true and idle back to false. Playback is toggled on again only if it
     * was playing, with audioStreamAllowed set first.
     */
    override fun onDestroy() {
        if (audioStreamActive) {
            audioStreamService.loadingState.value = true
            audioStreamService.isIdle = false
            if (videoPlaying) {
                videoPlayerManager.audioStreamAllowed = true
                audioStreamService.onPlayPauseClick()
            }
        }

        super.onDestroy()

        // A video still playing is paused under its resolved asset URL, and the shared player's
        // position is then reset to 0 so the next screen does not resume mid-video.
        if (videoPlayerManager.isPlaying()) {
            videoPlayerManager.pause(videoPlayerManager.currentAsset?.resolveUrl(), false)
        }

        videoPlayerManager.setCurrentPosition(0)

        // the screen tracked before this one
        val lastTag = GlobalTracker.screenNames.takeLast(2).firstOrNull() ?: ""
        // Example: tracked screens [A, B, C] give takeLast(2) = [B, C], so B is used. With a
        // single entry, that entry is used. A null prompt model shows nothing and tracks nothing.
        val dataModel = infoPromptViewModel.buildReviewPrompt(lastTag)
        dataModel?.run {
            navigator.showInfoPrompt(this)
            InAppReviewTrackingHelper.Screen.trackPrimingScreen(competitionSwitcher.getSelectedCompetition())
        }

        // Clears what onKeepScreenOn may have set, whatever the last callback value was.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        // Clearing the match id on pause means the service does not treat this match as selected
        // while another screen is in front.
        matchEventNotificationService.selectedMatchId = null
        matchEventNotificationService.muted = false
    }

    override fun onResume() {
        super.onResume()
        // The current match id is set only while resumed and cleared again in onPause.
        // muted is reset to false on both transitions.
        matchEventNotificationService.selectedMatchId = args.matchId
        matchEventNotificationService.muted = false
    }

    override fun onStop() {
        // Orientation is pinned back to portrait before super.onStop, so a full screen landscape
        // request does not carry over to the next screen.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        super.onStop()
    }

    /** The bell: the match's notification settings, for its saved team(s) or the match itself. */
    private fun openMatchNotificationSettings() {
        // Requires matchWrapper to have been set by a composed tab. The round's phase name may be
        // null, and then the round is passed as null.
        val data = matchWrapper.matchData
        teamNotificationSettingsOpener.openTeamNotificationSettings(
            context = requireContext(),
            fragmentManager = requireActivity().supportFragmentManager,
            homeTeamId = data.homeTeam.id,
            homeTeamName = data.homeTeam.getDisplayName(),
            awayTeamId = data.awayTeam.id,
            awayTeamName = data.awayTeam.getDisplayName(),
            matchId = data.id,
            competitionId = args.competitionId,
            matchNumber = null,
            round = data.round?.phase?.name
        )
    }

    /**
     * Disabled leaves the video's full screen: a loaded audio stream is paused and marked idle (its
     * state kept for onDestroy) and the player's orientation is locked; rotation then follows the
     * user. Enabled pins portrait.
     */
    private fun onOrientationRequested(enabled: Boolean) {
        if (!enabled) {
            videoPlayerManager.isFullscreen = false
            // The stream is paused only when its loading state is true; otherwise only the full
            // screen and orientation lock flags change.
            if (audioStreamService.loadingState.value) {
                audioStreamActive = true
                videoPlaying = audioStreamService.isPlaying
                if (audioStreamService.isPlaying) {
                    // audioStreamAllowed is turned off before the toggle, and onDestroy turns it
                    // on again before toggling back.
                    videoPlayerManager.audioStreamAllowed = false
                    audioStreamService.onPlayPauseClick()
                }
                // Marking the stream unloaded and idle is what onDestroy later reverses, using
                // audioStreamActive.
                audioStreamService.loadingState.value = false
                audioStreamService.isIdle = true
            }
            videoPlayerManager.isOrientationLocked = true
        }
        requireActivity().requestedOrientation = if (enabled) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_FULL_USER
        }
    }

    /**
     * Hosts a classic fragment inside Compose. The block replaces whatever is in the container id
     * with the fragment. renderModalOnTop is passed through unchanged and defaults to true.
     */
    @Composable
    fun renderFragmentTab(
        modifier: Modifier = Modifier,
        fragmentManager: FragmentManager,
        fragment: Fragment,
        tab: TabUiModel.Tab,
        renderModalOnTop: Boolean = true
    ) =
        ComposeFragmentContainer(modifier.fillMaxSize(), tab, fragmentManager, renderModalOnTop) { containerId ->
            replace(containerId, fragment)
        }

    /**
     * Besides drawing the tab, each composition stores the given wrapper in matchWrapper, which is
     * a side effect that lineUpViewModel and the bell depend on.
     */
    @Composable
    fun TabPageComponent(matchWrapper: MatchWrapper, tab: TabUiModel.Tab) {
        // The competition code only decides whether a theme is built; the theme lookup itself uses
        // the competition id, season and phase. A null code leaves the theme null.
        val theme: Theme? = args.competitionCode?.let { competitionCode ->
            val provider = themeProvider
            val phase = ThemeCompetitionPhase.fromName(args.phase)
            // Example: an args season year of 2024 gives "2024". When it is null, the match data's
            // season year is used instead.
            val season = args.seasonYear?.toString() ?: matchWrapper.matchData.seasonYear.toString()
            provider.getThemeForCompetitionAndPhase(args.competitionId, season, phase)
        }
        this.matchWrapper = matchWrapper
        val data = matchWrapper.matchData

        when (tab) {
            TabUiModel.Tab.OVERVIEW -> {
                // remember has no keys, so the title and ids are computed once while this branch
                // stays composed. A later wrapper with different data does not refresh them.
                val selritiaArgs = remember {
                    // Locale.ROOT makes the upper-casing independent of the device language.
                    val summaryTitle = resources.getString(R.string.selritia_match_summary)
                        .uppercase(Locale.ROOT)
                    val competitionId = args.competitionId
                    val competitionPhase = args.phase
                    val season = args.seasonYear?.toString() ?: data.seasonYear.toString()
                    // The args take priority. The competition id falls back to the match's, and
                    // the phase falls back to the round's phase name, which may be null.
                    MatchSelritiaScreenArgs(
                        summaryTitle,
                        competitionId ?: data.competitionId,
                        data.id,
                        season,
                        competitionPhase ?: data.round?.phase?.name
                    )
                }
                val selritiaViewModel = createSelritiaScreenViewModel(selritiaArgs)
                SelritiaScreen(
                    selritiaViewModel,
                    {},
                    resources.getString(R.string.core_lib_matchdetail_new_events)
                )
            }

            // The last argument is true only when the match's season string equals
            // SeasonProvider's season year for the match's competition.
            TabUiModel.Tab.TIMELINE -> {
                val season = data.seasonYear
                // The phase these view models take is the competition's (their theme's), as the
                // overview's live blog args read it; empty when the match has no round.
                val timelineViewModel = createTimelineViewModel(
                    data.competitionId,
                    data.round?.phase?.name.orEmpty(),
                    season.toString(),
                    data.id,
                    data.homeTeam.id,
                    data.awayTeam.id,
                    matchWrapper.isLive,
                    SeasonProvider.getSeasonYear(data.competitionId) == season.toString()
                ).value
                TimelineScreen(theme, timelineViewModel)
            }

            TabUiModel.Tab.INFO -> {
                val matchInfoViewModel = createMatchInfoViewModel(
                    data.id,
                    data.competitionId,
                    data.seasonYear.toString(),
                    data.round?.phase?.name.orEmpty()
                ).value
                MatchInfoScreenWithTheme(theme, matchInfoViewModel)
            }

            // Accessing lineUpViewModel here is the first access, so its factory sees the wrapper
            // stored just above.
            TabUiModel.Tab.LINEUPS -> ThemedLineUpScreen(lineUpViewModel)

            // Standings are wrapped in a vertical scroll, and renderModalOnTop is false for this
            // tab only.
            TabUiModel.Tab.STANDINGS -> {
                createTabFragment(matchWrapper, tab)?.let { fragment ->
                    renderFragmentTab(
                        Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                        parentFragmentManager,
                        fragment,
                        tab,
                        false
                    )
                }
            }

            else -> {
                // Here only STATS gets a fragment; createTabFragment returns null for any other
                // tab, so nothing is drawn.
                createTabFragment(matchWrapper, tab)?.let { fragment ->
                    renderFragmentTab(
                        fragmentManager = parentFragmentManager,
                        fragment = fragment,
                        tab = tab
                    )
                }
            }
        }
    }

    /**
     * Only STANDINGS and STATS build a fragment; every other tab yields null.
     */
    fun createTabFragment(match: MatchWrapper, tab: TabUiModel.Tab): Fragment? = when (tab) {
        TabUiModel.Tab.STANDINGS -> {
            val data = match.matchData

            val groupId = data.group?.id
            val team = data.homeTeam
            val opponent = data.awayTeam
            // When settings return an invited competition for the two teams, its id replaces the
            // match's competition id.
            val competition = settingsHelper.getInvitedInCompetition(team.id, opponent.id, data.competitionId)

            // The builder takes the away team id first and the home team id last. The season is
            // set as a string, and the phase is set only when the match has a round with a phase.
            val builder = MatchStandingsComposeFragmentBuilder(
                opponent.id,
                competition?.competitionId ?: data.competitionId,
                groupId ?: "dummy groupId",
                data.homeTeam.id
            )
            builder.seasonYear(data.seasonYear.toString())
            data.round?.phase?.let { builder.phase(it) }
            builder.build()
        }

        // Statistics args come straight from the match data, and the phase name stays null when
        // the match has no round.
        TabUiModel.Tab.STATS -> {
            val data = match.matchData
            matchStatisticsOpener.createStatisticsFragment(
                MatchStatisticsFragmentArgs(
                    data.id,
                    data.homeTeam.id,
                    data.awayTeam.id,
                    data.competitionId,
                    data.seasonYear.toString(),
                    data.round?.phase?.name
                )
            )
        }

        else -> null
    }
}
