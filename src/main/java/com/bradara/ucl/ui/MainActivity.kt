/*
 * Hosts the app's main window and implements MainNav, so screens navigate through it; most calls
 * are passed on to Navigator or BottomNavigationController. On creation it first probes a bundled
 * drawable. If the drawable is missing, it finishes and opens a sideloading warning. Otherwise it
 * inflates the layout, shows the splash, starts long-running collectors and holds the launch
 * intent as a pending deep link until onboarding state lets it resolve. The layout's Compose views
 * are shared: activityDialogComposeView shows whichever dialog flow emitted last, snackbarCompose
 * shows the snackbar, the goal banner or the radio mini player, and composeView shows the info
 * prompt. Global hooks set here (NavHelper, CalmeTra listener, video callback) are torn down in
 * onDestroy.
 */
package com.bradara.ucl.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Insets
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.toArgb
import androidx.core.app.ActivityCompat
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.UnstableApi
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pushwoosh.Pushwoosh
import com.pushwoosh.inapp.InAppManager
import com.bradara.android.core.base.Openers
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.Dependencies
import com.bradara.android.core.helper.SideloadingDetector
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.matchevent.EmotiveGoalNotification
import com.bradara.android.core.service.matchevent.GoalInAppNotification
import com.bradara.android.core.service.matchevent.MatchEventNotificationService
import com.bradara.android.core.util.MainNav
import com.bradara.android.core.util.NavHelper
import com.bradara.android.videoplayer.VideoPlayer
import com.bradara.euro2016.R
import com.bradara.feature.audiodescriptive.AudioDescriptiveViewModel
import com.bradara.feature.audiodescriptive.service.LivestreamErrorsBus
import com.bradara.feature.common.api.country.UserCountryRepository
import com.bradara.feature.common.components.snackbar.SnackbarData
import androidx.compose.ui.Modifier
import com.bradara.feature.common.components.snackbar.SnackbarState
import com.bradara.feature.common.components.snackbar.SnackbarComponent
import com.bradara.feature.podcast.components.MiniPlayer
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.infoprompt.InfoPromptDataModel
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.navigation.ADLanguageSelectorParams
import com.bradara.feature.core.navigation.GDPROpener
import com.bradara.feature.core.navigation.GdprExtraParams
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.LandeLiaOpener
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.panenka.compose.getThemeForCompetition
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.push.PushChannelManager
import com.bradara.feature.core.push.PushPreferences
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.core.tracking.card.ImpresssionTrackerManager
import com.bradara.feature.core.tracking.global.DataTrackingEvent
import com.bradara.feature.core.tracking.global.EventType
import com.bradara.feature.core.tracking.global.GlobalTracker
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.trackers.CrashlyticsTracker
import com.bradara.feature.core.utils.hasNotificationPermission
import com.bradara.feature.homefeed.presentation.elrifen.ElriFenFavTeamDialogData
import com.bradara.feature.homefeed.presentation.elrifen.ElriFenFavTeamPluginListener
import com.bradara.feature.homefeed.presentation.elrifen.ElriFenFavTeamSource
import com.bradara.feature.permissions.preferences.IAppName
import com.bradara.feature.podcast.components.AudioStreamingType
import com.bradara.feature.podcast.presentation.AudioPlayerSheet
import com.bradara.feature.podcast.presentation.AudioShowViewModel
import com.bradara.features.eidos.api.repository.polls.PollService
import com.bradara.features.infoprompt.InfoPromptBottomSheet
import com.bradara.features.infoprompt.InfoPromptScreenViewModel
import com.bradara.calmetra.core.library.CalmeTra
import com.bradara.calmetra.core.library.CalmeTraListener
import com.bradara.calmetra.core.library.model.NotificationChannel
import com.bradara.theme.CompetitionThemeMapper
import com.bradara.theme.DistributionHelper
import com.bradara.ucl.data.UclAppPreferences
import com.bradara.ucl.databinding.ActivityMainBinding
import com.bradara.ucl.di.navigation.LegacyNavigatorImpl
import com.bradara.ucl.helper.AppCompetitionSetter
import com.bradara.ucl.helper.UpdateHelper
import com.bradara.ucl.helper.idp.IdpHelper
import com.bradara.ucl.helper.idp.IdpSyncController
import com.bradara.ucl.helper.preferences.LandeLiaObserver
import com.bradara.feature.hospitality.data.repository.HospitalityRepository
import com.bradara.feature.eventcompanion.IEventCompanionSpectatorCardService
import com.bradara.ucl.helper.LinkHelper
import com.bradara.ucl.push.UclPushwooshHelper
import com.bradara.ucl.ui.audiodescriptive.AudioDescriptiveLanguageSelectorFragment
import com.bradara.ucl.ui.audiodescriptive.AudioDescriptiveLanguageSelectorFragmentBuilder
import com.bradara.ucl.ui.base.ComposeScreenFragment
import com.bradara.ucl.ui.bottomnavigation.BottomNavigationController
import com.bradara.ucl.ui.emotivegoalcelebration.EmotiveGoalCelebrationBottomSheetDialogFragment
import com.bradara.ucl.ui.helper.deeplink.DeepLinkResolver
import com.bradara.ucl.ui.homefeed.HomeFeedFragmentV2
import com.bradara.ucl.ui.matchesScreen.MatchesFragment
import com.bradara.ucl.ui.onboarding.dialogs.UpdateDialogFragment
import com.bradara.ucl.ui.onboarding.favouriteclubs.OnboardingFavouriteClubsFragment
import com.bradara.ucl.ui.onboarding.followingclubs.OnboardingFollowingClubsSelectorFragment
import com.bradara.ucl.ui.onboarding.gdpr.OnboardingGdprScreenFragment
import com.bradara.ucl.ui.onboarding.permissions.NotificationPermissionScreenFragment
import com.bradara.ucl.ui.onboarding.splashscreen.SplashScreenFragment
import com.bradara.ucl.ui.standings.AllStandingsHubFragment
import com.bradara.ucl.ui.viewmodel.GtmTestViewModel
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import de.obsavo.android.play_by_ear.sdk.connection.domain.PlayByEarConnection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import net.norrorel.cm_sdk_android_v3.CMPManager
import timber.log.Timber
import com.bradara.android.core.ui.base.BaseActivity

@UnstableApi
@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity(), MainNav, ElriFenFavTeamPluginListener {

    companion object {
        const val DEFAULT_STATE = 0
    }

    @Inject lateinit var pollService: PollService
    @Inject lateinit var playByEarConnection: PlayByEarConnection
    @Inject lateinit var livestreamErrorsBus: LivestreamErrorsBus
    @Inject lateinit var audioDescriptiveViewModelFactory: AudioDescriptiveViewModel.Factory

    /* ****************** */
    /* DEPENDENCIES START */

    @Inject lateinit var distributionHelper: DistributionHelper
    @Inject lateinit var appCompetitionSetter: AppCompetitionSetter
    @Inject lateinit var competitionHelper: CompetitionGetterHelper

    @Inject lateinit var gdprOpener: GDPROpener
    @Inject lateinit var landeLiaOpener: LandeLiaOpener

    /**
     * Receives the fav-team dialog data in showFavTeamDialog; this class only stores it there.
     */
    @Inject lateinit var elriFenEuro2024FavTeamSource: ElriFenFavTeamSource
    @Inject lateinit var landeLiaObserver: LandeLiaObserver
    @Inject lateinit var userCountryRepository: UserCountryRepository
    @Inject lateinit var idpSyncController: IdpSyncController
    @Inject lateinit var cmpManager: CMPManager
    @Inject lateinit var uclPushwooshHelper: UclPushwooshHelper
    @Inject lateinit var uclAppPreferences: UclAppPreferences
    @Inject lateinit var pushChannelManager: PushChannelManager

    /* DEPENDENCIES END */
    /* **************** */

    /* ********** */
    /*  FIELDS */

    lateinit var binding: ActivityMainBinding

    /**
     * Set by every configuration change delivered to onConfigurationChanged, not only locale
     * changes. Consumed and reset once in onResumeFragments.
     */
    private var languageChanged = false

    /**
     * Guards against a second collector on the match-event channel if onCreate's registration path
     * runs again on this instance.
     */
    private var headsUpNotificationJob: Job? = null

    /**
     * Held so onResume can cancel the previous competition collector before starting a new one;
     * without it each resume would add another collector.
     */
    private var competitionSwitcherJob: Job? = null

    /**
     * The intent waiting to be resolved. handleDeeplink clears it only when it actually resolves
     * it; while it is held, the intent is kept for a later retry.
     */
    private var pendingDeepLinkIntent: Intent? = null

    /**
     * Drives the visibility of the menu_audio group in onPrepareMenu and survives recreation
     * through the saved instance state key.
     */
    private var showRadioButton = false

    /**
     * The toolbar last given to setSupportActionBar; manageBackButtonVisibility does nothing while
     * it is null.
     */
    private var toolbarRef: Toolbar? = null

    @Inject lateinit var uiResources: UefaUiResourcesProvider<CoreUiResources>

    @Inject lateinit var competitionThemeFactory: CompetitionTheme.Factory
    @Inject lateinit var bottomNavigationController: BottomNavigationController
    @Inject lateinit var competitionThemeMapper: CompetitionThemeMapper
    @Inject lateinit var sponsorsService: SponsorsService
    @Inject lateinit var matchEventNotificationService: MatchEventNotificationService
    @Inject lateinit var settingsHelperV2: SettingsHelperV2
    @Inject lateinit var pushPreferences: PushPreferences
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var openers: Openers
    @Inject lateinit var rsRepository: RSRepository
    @Inject lateinit var legacyNavigatorImpl: LegacyNavigatorImpl

    /**
     * dagger.Lazy, so the repository is created only on the first get(), which happens when a
     * hospitality game reports a play.
     */
    @Inject lateinit var hospitalityRepository: Lazy<HospitalityRepository>

    @Inject lateinit var deepLinkResolver: DeepLinkResolver

    @Inject lateinit var linkHelper: Lazy<LinkHelper>

    @Inject lateinit var spectatorCards: Lazy<IEventCompanionSpectatorCardService>

    @Inject lateinit var appName: IAppName

    @Inject lateinit var trackingConfig: TrackingConfig
    @Inject lateinit var onboardingFlowManager: OnboardingFlowManager
    @Inject lateinit var gameOpener: GameOpener
    @Inject lateinit var updateHelper: UpdateHelper

    /* ****************** */

    private val mainHandler = Handler(Looper.getMainLooper())

    /* **************** */
    /*  COMPOSE STATE */

    internal val radioAvailableState = mutableStateOf(false)
    /**
     * Set to true by the CalmeTra bridge when the system permission prompt can no longer be shown;
     * its collector renders NotificationPermissionDialog with this visibility.
     */
    internal val notificationPermissionDialogFlow = MutableStateFlow(false)
    /**
     * Collected by initLogoutWarningDialog, which renders LogoutWarningDialog with this value as
     * its visibility.
     */
    internal val reviewDialogFlow = MutableStateFlow(false)
    /**
     * A non-null model shows InfoPromptBottomSheet in composeView; null clears that view.
     */
    internal val infoPromptFlow = MutableStateFlow<InfoPromptDataModel?>(null)
    private val audioFlagFlow = MutableStateFlow(false)

    /**
     * The factory needs the AudioShowViewModel, so the first access to this view model also
     * creates the audio show one.
     */
    private val audioDescriptiveViewModelLazy = viewModels<AudioDescriptiveViewModel>(
        factoryProducer = {
            AudioDescriptiveViewModel.provideFactory(audioDescriptiveViewModelFactory, audioShowViewModelLazy.value)
        }
    )

    private val infoPromptViewModelLazy = viewModels<InfoPromptScreenViewModel>()

    /**
     * While true, the mini player's content also composes the expanded AudioPlayerSheet. The
     * sheet's dismiss callback sets it back to false.
     */
    internal val audioStateFlag = mutableStateOf(false)
    private val audioShowViewModelLazy = viewModels<AudioShowViewModel>()
    private val gtmTestViewModelLazy = viewModels<GtmTestViewModel>()

    val audioShowViewModel: AudioShowViewModel
        get() = audioShowViewModelLazy.value

    /**
     * Keeps audio and video from playing together. Only a switch to playing with sound reacts. An
     * audio show or an audio-descriptive stream is stopped on its own view model; any other type,
     * including no audio data at all, is only paused.
     */
    private val videoPlayerStatusCallback = object : VideoPlayer.StatusCallback {
        override fun onPlayingChanged(isPlaying: Boolean) {
            if (!isPlaying) return
            if (videoPlayerManager.isMuted()) return
            when (audioShowViewModel.audioShowData.value?.type) {
                AudioStreamingType.AUDIO_SHOW -> audioShowViewModel.stopAudio()
                AudioStreamingType.AUDIO_DESCRIPTIVE -> audioDescriptiveViewModelLazy.value.stopAudio()
                else -> audioShowViewModel.pauseAudio()
            }
        }
    }

    /**
     * Bridge between the CalmeTra game library and the app. It is installed in
     * requireBottomNavigation and removed in onDestroy. Callbacks that open screens or touch views
     * are posted to mainHandler, because the library may call them off the main thread.
     */
    private val calmeTraListener = object : CalmeTraListener {
        // True only when all three hold: the OS notification permission is granted, the game has a
        // push channel in the settings, and that channel's preference is enabled (default false).
        override fun areNotificationsEnabled(gameId: String): Boolean {
            if (this@MainActivity.hasNotificationPermission()) {
                val channel = settingsHelperV2.findGamePushChannel(gameId)
                val enabled = if (channel != null) {
                    pushChannelManager.pushPreferences.isChannelEnabled(channel.preferencesKey, false)
                } else {
                    false
                }
                if (enabled) return true
            }
            return false
        }

        override fun close() {
            onBackPressed()
        }

        // With permission granted the callback gets true at once. Otherwise the callback is not
        // called here. When no rationale is due but a request was already recorded, the system
        // prompt would not appear, so the in-app dialog flow is raised instead. Example: first
        // call gives no rationale and no record, so the prompt is launched and recorded. After one
        // denial a rationale is due, so the prompt is launched again. After a second denial
        // neither rationale nor fresh request applies, so the dialog shows.
        override fun enableNotifications(gameId: String, callback: (Boolean) -> Unit) {
            if (!this@MainActivity.hasNotificationPermission()) {
                val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    this@MainActivity,
                    "android.permission.POST_NOTIFICATIONS"
                )
                val alreadyRequested =
                    uclAppPreferences.wasNotificationPermissionRequested()
                if (!shouldShowRationale && alreadyRequested) {
                    notificationPermissionDialogFlow.value = true
                    return
                }
                notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                uclAppPreferences.setNotificationPermissionRequested()
                return
            }
            callback(true)
        }

        // Yields at most one channel, the game's push channel with its localized title and stored
        // enabled state. A game without a channel gets an empty list.
        override suspend fun getNotificationChannels(gameId: String): List<NotificationChannel> {
            return settingsHelperV2.findGamePushChannel(gameId)?.let { channel ->
                listOf(
                    NotificationChannel(
                        channel.channelId,
                        getString(channel.titleRes),
                        pushPreferences.isChannelEnabled(channel.preferencesKey, false)
                    )
                )
            } ?: emptyList()
        }

        // The login page opens with the activity the library passed in, after the post reaches the
        // main thread.
        override fun login(gameId: String, returnUrl: String?, activity: AppCompatActivity?) {
            mainHandler.post {
                IdpHelper.startLoginFlow(LoginManagerProvider.LoginPageType.LOGIN, emptyMap(), activity = activity)
            }
        }

        override fun logout() {
            super.logout()
            // The library's default logout runs first; the app's IdP logout is then launched in
            // the lifecycle scope and is cancelled if the activity is destroyed first.
            lifecycleScope.launch { IdpHelper.logOutUser() }
        }

        // CalmeTra reports the game's event name as gameId and the game's id as the Int.
        override fun notifyGamePlayed(gameId: String, userId: String, points: Int) {
            lifecycleScope.launch {
                this@MainActivity.notifyGamePlayed(gameId, points)
            }
        }

        override fun open(gameId: String, bundle: Bundle?) {
            mainHandler.post { gameOpener.openGamingHost(gameId, bundle, false) }
        }

        override fun openLink(url: String) {
            mainHandler.post { openers.inAppBrowserOpener.openInAppBrowser(url, false) }
        }

        override fun register(gameId: String, returnUrl: String?, activity: AppCompatActivity?) {
            mainHandler.post {
                IdpHelper.startLoginFlow(LoginManagerProvider.LoginPageType.SIGNUP, emptyMap(), activity = this@MainActivity)
            }
        }

        // channelId is not used: the game's single channel is looked up by gameId. After the
        // preference is written the push channel list is refreshed. Returns false while finishing
        // or when the game has no channel.
        override suspend fun setNotificationChannel(gameId: String, channelId: String, enabled: Boolean): Boolean {
            if (!isFinishing) {
                val channel = settingsHelperV2.findGamePushChannel(gameId)
                if (channel != null) {
                    pushChannelManager.pushPreferences.setChannelEnabled(channel.preferencesKey, enabled)
                    pushChannelManager.updatePushChannelList()
                    return true
                }
            }
            return false
        }

        // The visibility change is posted, so it runs on the main thread after the current
        // message.
        override fun showTabBar(show: Boolean) {
            if (!isFinishing) {
                mainHandler.post {
                    if (show) showBottomNavigation() else hideBottomNavigation()
                }
            }
        }

        override fun openMenu() {
        }
    }

    /**
     * The menu only shows or hides the audio group; returning false leaves item clicks to other
     * handlers. Every menu preparation also refreshes the toolbar back icon.
     */
    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_main_activity, menu)
        }

        override fun onPrepareMenu(menu: Menu) {
            menu.setGroupVisible(R.id.menu_audio, showRadioButton)
            manageBackButtonVisibility()
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return false
        }
    }

    /* ************** *
     *  LIFECYCLE
     * ************** */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hands the consent manager this activity before any screen can need the consent UI.
        cmpManager.setActivity(this)

        // These global hooks point at this instance so legacy navigation, core openers and
        // NavHelper calls made by fragments reach it. They are set before any fragment is created
        // below.
        legacyNavigatorImpl.mainActivity = this
        UefaCoreConfiguration.currentConfiguration = UefaCoreConfiguration.getInstance().copy(openers = openers)
        NavHelper.mainNav = this

        // check if app is installed from store
        val isAppValid = try {
            // A missing drawable throws Resources.NotFoundException, which sends creation into the
            // sideloading branch instead of building the UI.
            Timber.d("Trying to load the drawable ic_goal")
            getDrawable(R.drawable.ic_goal)
            Timber.d("Drawable ic_goal successfully loaded")
            true
        } catch (e: Resources.NotFoundException) {
            Timber.e(e)
            GlobalTrackerHelper.App.trackInstallEvent(
                this,
                "app_sideloaded_error"
            )
            false
        }
        // Counted on every creation, including recreations and the sideloading branch.
        uclAppPreferences.appLaunchCount += 1

        if (isAppValid) {
            binding = ActivityMainBinding.inflate(LayoutInflater.from(this))

            setContentView(binding.root)

            // Paints the window behind all content with the current theme's background color.
            window.decorView.setBackgroundColor(themeProvider.theme.colors.elevation.background.toArgb())

            uclPushwooshHelper.initialize(updateHelper)

            // Runs after the push helper is initialized, so the Pushwoosh hardware id used as the
            // Crashlytics user id is read from an initialized instance.
            FirebaseCrashlytics.getInstance().setUserId(Pushwoosh.getInstance().hwid)
            InAppManager.getInstance().postEvent("appStarted")

            // Search for a competition id and slug in the launch intent
            val startCompetition: Pair<String, String?>? = if (savedInstanceState == null) {
                deepLinkResolver.getStartCompetition(intent)
            } else {
                null
            }
            val startCompetitionId: String? = startCompetition?.first
            val startCompetitionSlug: String? = startCompetition?.second

            SplashScreenFragment.newInstance(startCompetitionId, startCompetitionSlug).show(supportFragmentManager, null)

            // headsUpNotificationJob starts null on a new instance, so this registers the
            // match-event collector once per activity.
            if (headsUpNotificationJob == null) {
                headsUpNotificationJob = registerHeadsUpNotificationListeners()
            }

            // On a fresh launch the launch intent becomes the pending deep link and is tried at
            // once. For example, an ACTION_MAIN launcher intent is resolved and cleared here.
            if (savedInstanceState == null) {
                pendingDeepLinkIntent = intent
                handleDeeplink(null)
            }

            distributionHelper.setSelectedDistribution()

            // A one-time switch: the flag defaults to true, so the first run selects the
            // competition with this slug if the repository has it, and the flag is then written
            // false whether or not it was found.
            if (uclAppPreferences.sharedPreferences.getBoolean("PREF_CHANGE_DEFAULT_SELECTION_TO_EQ",
                    true)) {
                val competitionSlug = "ntc"
                rsRepository.getCompetitionBySlug(competitionSlug)?.let { competition ->
                    appCompetitionSetter.switchCompetition(competition)
                    onCompetitionChanged(competition)
                }
                uclAppPreferences.sharedPreferences.edit()
                    .putBoolean("PREF_CHANGE_DEFAULT_SELECTION_TO_EQ", false)
                    .apply()
            }

            // While onboarding is required only the settings load. The mini player and bottom
            // navigation are set up just when onboarding is done. OnboardingPreferences answers
            // "required" under isOnboardingCompleted: true while no onboarded gender is stored.
            if (uclAppPreferences.isOnboardingCompleted(applicationContext)) {
                // Marks the onboarding flow as started in this branch, before the settings refresh
                // begins.
                onboardingFlowManager.setFlowStarted(true)
                loadSettings()
            } else {
                initMiniPlayer(audioShowViewModel)
                requireBottomNavigation { }
            }
            // After a first handleDeeplink call has resolved the intent, the pending field is null
            // and the second call in the false branch returns at once.
            if (savedInstanceState == null) {
                when (uclAppPreferences.isOnboardingCompleted(this) &&
                        onboardingFlowManager.isFlowActive()
                ) {
                    true -> continueOnboarding()
                    false -> handleDeeplink(null)
                }
            }

            // Both onboarding flags are reset on each creation that reaches this point.
            onboardingFlowManager.setSplashShown(
                false
            )
            onboardingFlowManager.setSkipped(
                false
            )

            // These registrations come after the binding is inflated, because every collector
            // below writes into binding views.
            addMenuProvider(menuProvider)
            initNotificationPermissionsDialog()
            initLogoutWarningDialog()
            initInAppReviewDialog()
            handleAudioErrors()
            // Snackbars emitted by the audio show view model are shown through showSnackbar while
            // the lifecycle scope is alive.
            lifecycleScope.launch { audioShowViewModel.snackbarFlow.collect { showSnackbar(it) } }

            // Paired with removeStatusCallback in onDestroy so the callback does not outlive this
            // instance.
            videoPlayerManager.addStatusCallback(videoPlayerStatusCallback)

        } else {
            // close activity
            finish()

            // The activity is already finishing; the warning activity receives this app's package
            // name as an extra.
            val pName: String = packageName
            val sideloadingAlertIntent = Intent(
                this,
                SideloadingDetector.SideloadingWarningActivity::class.java
            )

            sideloadingAlertIntent.putExtra("EXTRA_PACKAGE_NAME", pName)
            startActivity(sideloadingAlertIntent)
        }
    }

    /**
     * Channel.receiveAsFlow hands each notification to only one collector, so this collector
     * consumes goal events. Types other than the two goal kinds are dropped.
     */
    private fun registerHeadsUpNotificationListeners(): Job = lifecycleScope.launch {
        matchEventNotificationService.notificationChannel.receiveAsFlow().collect { notification ->
            when (notification) {
                is EmotiveGoalNotification -> showEmotiveGoalCelebration(notification)
                is GoalInAppNotification -> showGoalInAppNotification(notification)
                else -> Unit
            }
        }
    }

    /**
     * The settings refresh runs on the IO dispatcher in the lifecycle scope, so it is cancelled if
     * the activity is destroyed first.
     */
    private fun loadSettings() {
        lifecycleScope.launch(Dispatchers.IO) {
            rsRepository.refreshSettings()
        }
    }

    /**
     * Each emission replaces the whole content of activityDialogComposeView. The logout warning
     * collector writes the same view, so whichever of the two flows emitted last decides which
     * dialog is composed.
     */
    private fun initNotificationPermissionsDialog() {
        lifecycleScope.launch {
            notificationPermissionDialogFlow.collect { visible ->
                binding.activityDialogComposeView.setContent {
                    NotificationPermissionDialog(visible)
                }
            }
        }
    }

    private fun initLogoutWarningDialog() {
        lifecycleScope.launch {
            reviewDialogFlow.collect { visible ->
                binding.activityDialogComposeView.setContent {
                    LogoutWarningDialog(visible)
                }
            }
        }
    }

    /**
     * The sheet's CTA and close actions go to InfoPromptScreenViewModel; closing tells it which
     * model was dismissed.
     */
    private fun initInAppReviewDialog() {
        lifecycleScope.launch {
            infoPromptFlow.collect { uiModel ->
                if (uiModel != null) {
                    binding.composeView.setContent {
                        InfoPromptBottomSheet(
                            ctaHandler = infoPromptViewModelLazy.value::handleCta,
                            data = uiModel,
                            closeCallback = {
                                infoPromptViewModelLazy.value.onInfoPromptClosed(uiModel)
                            }
                        )
                    }
                } else {
                    binding.composeView.setContent(content = {})
                }
            }
        }
    }

    /**
     * Livestream errors from the shared bus are forwarded to the audio-descriptive view model,
     * which owns the reaction to them.
     */
    private fun handleAudioErrors() {
        activityScope.launch {
            livestreamErrorsBus.errorFlow.collect { error ->
                audioDescriptiveViewModelLazy.value.onLivestreamError(error)
            }
        }
    }

    // Leaves the padding untouched when gesture insets are present on both sides.
    private fun applyNavigationBarInsets(v: View, insets: WindowInsetsCompat) {
        // From API 29 on, the method reads the window's gesture insets: API 30 and later through
        // getInsets with a type mask, API 29 through systemGestureInsets. If both side insets are
        // non-zero, it returns before any padding change.
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 29) {
            val gestureInsets: Insets = if (sdkInt >= 30) {
                window.decorView.rootWindowInsets.getInsets(16)
            } else {
                window.decorView.rootWindowInsets.systemGestureInsets
            }
            if (gestureInsets.left != 0 && gestureInsets.right != 0) {
                return
            }
        }
        val systemInsets = insets.getInsets(647)
        // While the bottom navigation is visible the bar covers the bottom edge, so padding is 0;
        // otherwise the system bottom inset is used, e.g. 48 px when the bar is hidden and the
        // inset is 48.
        val bottomPadding =
            if (binding.bottomNavigation.visibility == View.VISIBLE) 0 else systemInsets.bottom
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottomPadding)
    }

    /**
     * At most one celebration panel is kept: a panel already under the tag is removed before the
     * new one is shown under the same tag.
     */
    private fun showEmotiveGoalCelebration(notification: EmotiveGoalNotification) {
        val previousPanel = supportFragmentManager.findFragmentByTag("CELEBRATION_PANEL_TAG")
        if (previousPanel != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(previousPanel)
            transaction.commit()
        }
        // The bottom sheet gets the activity's theme provider, UI resources and theme factory to
        // render the celebration.
        val dependencies = Dependencies(themeProvider, uiResources, competitionThemeFactory)
        EmotiveGoalCelebrationBottomSheetDialogFragment(dependencies, notification.data)
            .show(supportFragmentManager, "CELEBRATION_PANEL_TAG")
        notification.tracking?.let {
            GlobalTrackerHelper.trackScreen(it, trackingConfig)
        }
    }

    /**
     * The banner uses the theme of the match's competition, not the selected one, and replaces
     * whatever snackbarCompose showed before.
     */
    private fun showGoalInAppNotification(notification: GoalInAppNotification) {
        val theme = themeProvider.getThemeForCompetition(notification.wrapper.matchData.competitionId)
        binding.snackbarCompose.setContent {
            GoalInAppNotificationBanner(theme, notification)
        }
        ImpresssionTrackerManager.Card.enqueue(notification.tracking, true)
    }

    /**
     * Composes the mini player into its own view and makes the whole view clickable with a ripple
     * foreground. It runs from onCreate only in the branch where isOnboardingCompleted returns
     * false.
     */
    fun initMiniPlayer(viewModel: AudioShowViewModel) {
        // Setting up miniplayer for audiostreaming/podcast
        binding.audioMiniPlayerContent.setContent {
            MiniPlayer(data = viewModel)
            // The expanded player, in the activity's theme while the mini player's tap has it open.
            if (audioStateFlag.value) {
                provideTheme(themeProvider.theme) {
                    AudioPlayerSheet(data = viewModel) { audioStateFlag.value = false }
                }
            }
        }

        binding.audioMiniPlayerContent.apply {
            // A ripple with neither content nor mask, colored with the theme's primary text color,
            // gives tap feedback over the Compose content.
            val rippleIndication = RippleDrawable(
                ColorStateList.valueOf(themeProvider.theme.colors.neutral.text01.toArgb()),
                null,
                null
            )
            foreground = rippleIndication
            setOnClickListener(MainActivityClickListener(this@MainActivity, 1))
        }
    }

    /**
     * Resolves the pending intent only for ACTION_MAIN, or for ACTION_VIEW while
     * isOnboardingCompleted returns false. Any other action, including none, or ACTION_VIEW while
     * it returns true, keeps the intent pending and opens GDPR instead. Example: ACTION_VIEW with
     * the check false is copied, cleared and resolved; with the check true it stays pending for
     * onResumeFragments or onNewIntent.
     */
    fun handleDeeplink(referrer: String?) {
        val intent = pendingDeepLinkIntent ?: return
        if (intent.action != Intent.ACTION_MAIN &&
            (intent.action != Intent.ACTION_VIEW ||
                    uclAppPreferences.isOnboardingCompleted(this))
        ) {
            // GDPR is not opened again while one of the four onboarding screens is the first
            // visible fragment.
            val visibleFragment = supportFragmentManager.fragments.firstOrNull { it.isVisible }
            if (visibleFragment !is OnboardingGdprScreenFragment &&
                visibleFragment !is OnboardingFollowingClubsSelectorFragment &&
                visibleFragment !is OnboardingFavouriteClubsFragment &&
                visibleFragment !is NotificationPermissionScreenFragment
            ) {
                gdprOpener.openGdpr(GdprExtraParams(null))
            }
            return
        }
        // The copy is made before the field is cleared, so resolve works on its own intent even if
        // a new one arrives meanwhile.
        val newIntent = Intent(intent)
        pendingDeepLinkIntent = null
        if (!deepLinkResolver.isIgnored(newIntent)) {
            deepLinkResolver.resolve(newIntent, this, referrer)
        }
    }

    /**
     * A hidden bottom navigation is set up again before selection, so the controller acts on a
     * configured view.
     */
    fun selectBottomNavigationItem(menuEntryId: Int, selected: Boolean, userInitiated: Boolean) {
        if (binding.bottomNavigation.visibility != View.VISIBLE) {
            requireBottomNavigation { }
        }
        bottomNavigationController.selectItem(binding.bottomNavigation, menuEntryId, selected, userInitiated)
    }

    /**
     * With at least one back stack entry the toolbar gets a white back icon. With an empty stack
     * the drawable is null and the current icon is left as it is.
     */
    fun manageBackButtonVisibility() {
        if (toolbarRef != null) {
            val drawable: Drawable? = if (supportFragmentManager.backStackEntryCount >= 1) {
                applicationContext.getDrawable(R.drawable.navigation_back_android)
            } else {
                null
            }
            if (drawable != null) {
                drawable.setTint(Color.WHITE)
                toolbarRef?.navigationIcon = drawable
            }
        }
    }

    /**
     * Sets up and themes the bottom navigation, then installs the CalmeTra bridge. Several paths
     * call it (competition change, selection, onCreate), so the listener is reassigned each time.
     */
    fun requireBottomNavigation(after: (BottomNavigationView) -> Unit) {
        bottomNavigationController.setup(
            binding.bottomNavigation,
            binding.bottomNavigationDivider,
            after
        )
        bottomNavigationController.applyTheme(
            binding.bottomNavigation,
            binding.bottomNavigationDivider
        )
        CalmeTra.listener = calmeTraListener
    }

    /**
     * Starts the flow only when none is active and the manager returns a gender to onboard for
     * this context; otherwise nothing happens.
     */
    fun continueOnboarding() {
        if (!onboardingFlowManager.isFlowActive()) {
            val gender = onboardingFlowManager.getGenderToOnboard(this)
            if (gender != null) {
                onboardingFlowManager.startFlow(lifecycleScope, gender)
            }
        }
    }

    /**
     * A competition switch re-themes the app, publishes the competition in the core configuration
     * and rebuilds the bottom navigation. Polls use the home content's relevancy client id, or
     * "UCL_ANDROID" when there is none.
     */
    fun onCompetitionChanged(competition: Competition) {
        themeProvider.applyOverrides(competitionThemeMapper.getThemes(competition, null, null).toMutableList())
        UefaCoreConfiguration.getInstance().switcherCompetition = competition
        pollService.uuid = rsRepository.getHomeContent()?.relevancyClientId ?: "UCL_ANDROID"
        requireBottomNavigation { }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the newest intent; the referrer is passed as a string,
        // or as null when the intent has none.
        setIntent(intent)
        // A newer intent replaces any older one still pending, so only the latest deep link can be
        // resolved.
        pendingDeepLinkIntent = intent
        handleDeeplink(referrer?.toString())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        languageChanged = true

        // Only a change to portrait re-checks the toolbar back icon.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            manageBackButtonVisibility()
        }
    }

    /**
     * A flagged configuration change is handled here once. If onboarding is not completed a fresh
     * splash is shown and the selection reset; otherwise onboarding continues. On other resumes a
     * pending deep link is retried while isOnboardingCompleted returns false.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        if (languageChanged) {
            languageChanged = false
            CrashlyticsTracker.log("Language has changed!")
            if (!onboardingFlowManager.isCompleted()) {
                SplashScreenFragment().show(supportFragmentManager, null)
                bottomNavigationController.resetSelection(binding.bottomNavigation)
                return
            }
            continueOnboarding()
            return
        }
        if (!uclAppPreferences.isOnboardingCompleted(applicationContext) && pendingDeepLinkIntent != null) {
            handleDeeplink(null)
        }
    }

    override fun onStart() {
        super.onStart()
        // Pairs with the APP_BACKGROUND sync in onStop, so each visible period starts and ends
        // with an IdP sync.
        idpSyncController.actionSync(IdpSyncController.SyncTriggeredBy.APP_FOREGROUND)
        // The insets listener is installed on each start and returns the insets unconsumed, so
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            applyNavigationBarInsets(v, insets)
            insets
        }
        activityScope.launch {
            IdpHelper.getRefreshedIdpUserProfile()
        }
        // landeLiaObserver observes from its creation (it registers itself on the preferences when
        // injected), so nothing is started for it here.
        // The info prompt that showInfoPrompt sets is shown by initInAppReviewDialog's collector.
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // The flag is read before super restores view state, so it is already set when the menu is
        // prepared again.
        showRadioButton = savedInstanceState.getBoolean("SHOW_RADIO_BUTTON_STATE")
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("SHOW_RADIO_BUTTON_STATE", showRadioButton)

        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        idpSyncController.actionSync(IdpSyncController.SyncTriggeredBy.APP_BACKGROUND)
    }

    override fun onResume() {
        super.onResume()

        // Reported as a user property in milliseconds since the epoch on every resume.
        val currentLastVisitTimestamp = System.currentTimeMillis()
        GlobalTracker.trackEvent(
            DataTrackingEvent.create(
                EventType.USER_PROPERTY,
                "last_visit_timestamp",
                currentLastVisitTimestamp.toString()
            )
        )
        // Re-registered on each resume; the previous collector is cancelled inside the method.
        registerCompetitionSwitcherListener()
        checkUserCountry()

        cmpManager.onApplicationResume()
    }

    /**
     * The collector is not stopped on pause: it keeps running until the next onResume replaces it
     * or the lifecycle scope ends at destruction.
     */
    private fun registerCompetitionSwitcherListener() {
        competitionSwitcherJob?.cancel()
        competitionSwitcherJob = lifecycleScope.launch {
            competitionSwitcher.competitionFlow.collect { competition ->
                onCompetitionChanged(competition)
            }
        }
    }

    /**
     * Only triggers a remote fetch; the result is not used here.
     */
    private fun checkUserCountry() {
        lifecycleScope.launch {
            userCountryRepository.getRemoteUserCountry()
        }
    }

    override fun onBackPressed() {
        // Back is handled entirely by the navigator (its back handler is named openNotifications);
        // super is not called.
        navigator.openNotifications()
    }

    override fun onDestroy() {
        // Global hooks are released before super.onDestroy, so no CalmeTra or video callback can
        // reach this instance while it is being torn down.
        bottomNavigationController.onCleared()
        CalmeTra.listener = null

        videoPlayerManager.removeStatusCallback(videoPlayerStatusCallback)

        super.onDestroy()
        cmpManager.onActivityDestroyed()
    }

    override fun onPause() {
        super.onPause()
        cmpManager.onApplicationPause()
    }

    /* *********************************** */
    /* INTERFACE IMPLEMENTATION START */

    override fun goBack() {
        manageBackButtonVisibility()
    }

    override fun attachFragment(fragment: Fragment) {
        navigator.attachFragment(fragment)
    }

    /**
     * True only when the selected competition's phase map has a "defaultPhase" list containing the
     * slug. A missing map or list gives false, e.g. null slugs map → null → false.
     */
    override fun isDefaultPhaseCompetition(competitionSlug: String?): Boolean =
        competitionSwitcher.getSelectedCompetition().competitionSlugsByPhase?.get("defaultPhase")?.contains(competitionSlug) == true

    override fun resetNavigation() {
        navigator.clearBackStack()
    }

    /**
     * Runs the block at once with this activity as its MainNav receiver.
     */
    override fun runInActivityScope(activityScope: MainNav.() -> Unit) = activityScope.invoke(this)

    /**
     * Skipped while finishing; otherwise the flow is marked not started and the bottom navigation
     * selection is reset.
     */
    override fun onOnboardingFinished() {
        if (isFinishing) return
        onboardingFlowManager.setFlowStarted(false)
        bottomNavigationController.resetSelection(binding.bottomNavigation)
    }

    override fun showFragment(fragment: Fragment, addToStack: Boolean, animate: Boolean, transparentBg: Boolean) {
        // transparentBg is not forwarded.
        navigator.showFragment(fragment, addToStack, animate)
    }

    /**
     * addToStack and shouldClearNav are not passed on; the navigator gets true for both of its
     * flags.
     */
    override fun replaceFragment(fragment: Fragment, addToStack: Boolean, shouldClearNav: Boolean) {
        navigator.replaceFragment(fragment, true, true)
    }

    /**
     * The screen counts as current only when the first visible fragment has the matching class and
     * the bottom navigation has the matching entry selected. For example, "HOME" needs
     * HomeFeedFragmentV2 visible and the HOME entry selected. "SIBLING_APP" is true in any state,
     * and unknown types are false.
     */
    override fun isCurrentScreen(type: String): Boolean {
        val currentFragment = supportFragmentManager.fragments.find { it.isVisible }
        return when (type) {
            "HOME" ->
                currentFragment is HomeFeedFragmentV2 &&
                        bottomNavigationController.selectedMenuEntryId == CoreContent.Type.HOME.menuEntryId()
            "GROUPS" ->
                currentFragment is AllStandingsHubFragment &&
                        bottomNavigationController.selectedMenuEntryId == CoreContent.Type.STANDINGS.menuEntryId()
            "MATCHES_DRAWS" ->
                currentFragment is MatchesFragment &&
                        bottomNavigationController.selectedMenuEntryId == CoreContent.Type.MATCHES_DRAWS.menuEntryId()
            "SIBLING_APP" -> true
            else -> false
        }
    }

    /**
     * show and addToStack are passed through; userInitiated is replaced by false.
     */
    override fun addFragment(fragment: Fragment, show: Boolean, addToStack: Boolean, userInitiated: Boolean) {
        navigator.addFragment(fragment, show, addToStack, false)
    }

    override fun showSnackbar(data: SnackbarData) {
        // Launched on Main so a call from any thread updates the Compose view on the UI thread;
        // the new snackbar replaces the view's previous content.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.snackbarCompose.setContent {
                SnackbarComponent(modifier = Modifier, data = data, state = SnackbarState())
            }
        }
    }

    override fun showBottomNavigation() {
        // The system navigation bar takes the elevated color of the bar it sits under.
        window.navigationBarColor = themeProvider.theme.colors.elevation.elevation01.toArgb()
        BottomNavigationController.showIfMultipleItems(
            binding.bottomNavigation,
            binding.bottomNavigationDivider
        )
        audioShowViewModel.onBottomBarVisibilityChanged(true)
        // Requesting insets reruns applyNavigationBarInsets, whose bottom padding depends on the
        // bar's visibility.
        binding.bottomNavigation.requestApplyInsets()
    }

    override fun selectMenuEntry(menuType: CoreContent.Type, selected: Boolean, userInitiated: Boolean) {
        selectBottomNavigationItem(menuType.menuEntryId(), selected, userInitiated)
    }

    override fun openAudioDescriptiveLanguageSelector(languages: ArrayList<String>, matchId: String) {
        // The selector lists the language ids as they are, none selected yet.
        val params = ADLanguageSelectorParams(
            matchId,
            ArrayList(languages.map { ADLanguageSelectorParams.ADLanguageModel(it, it, false) })
        )
        val builder = AudioDescriptiveLanguageSelectorFragmentBuilder(params)
        val fragment = AudioDescriptiveLanguageSelectorFragment()
        fragment.arguments = builder.bundle
        fragment.show(supportFragmentManager, null)
    }

    override fun hideBottomNavigation() {
        // The reverse of showBottomNavigation: the view model is told first, the navigation bar
        // gets the plain background color, and insets are reapplied so the bottom padding returns.
        audioShowViewModel.onBottomBarVisibilityChanged(false)
        window.navigationBarColor = themeProvider.theme.colors.elevation.background.toArgb()
        bottomNavigationController.hide(
            binding.bottomNavigation,
            binding.bottomNavigationDivider
        )
        binding.bottomNavigation.requestApplyInsets()
    }

    override fun resumeOnboarding() {
        continueOnboarding()
    }

    /**
     * addToStack is not passed on; the navigator is called with false.
     */
    override fun pushFragment(fragment: Fragment, addToStack: Boolean) {
        navigator.pushFragment(fragment, false)
    }

    override fun showUpdateDialog(fragment: UpdateDialogFragment) {
        navigator.showUpdateDialog(fragment)
    }

    /**
     * Every toolbar set through here loses its title and gets a navigation click that ends in
     * onBackPressed, and so in the navigator.
     */
    override fun setSupportActionBar(toolbar: Toolbar?) {
        super.setSupportActionBar(toolbar)
        toolbarRef = toolbar
        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbarRef?.setNavigationOnClickListener(navigationClickListener())
        manageBackButtonVisibility()
    }

    /**
     * Only the two hospitality event names are acted on: the numeric game id is stored as a string
     * for that game type, then the push channel list is refreshed. Other names are ignored.
     */
    private suspend fun notifyGamePlayed(eventName: String, gameId: Int) {
        val gameIdStr = gameId.toString()
        when (eventName) {
            "uclhospitalitypredictor" -> {
                hospitalityRepository.get().localDataSource.addHospitalityMatchPredictorPlayerForMatch(gameIdStr)
                pushChannelManager.updatePushChannelList()
            }
            "uclhospitalitymoreorless" -> {
                hospitalityRepository.get().localDataSource.addHospitalityMoreOrLessPlayedForMatch(gameIdStr)
                pushChannelManager.updatePushChannelList()
            }
        }
    }

    override fun showRadioMiniPlayer() {
        // Nothing is shown unless radio availability is true; otherwise snackbarCompose keeps its
        // content.
        if (radioAvailableState.value) {
            val radioContent = SettingsHelper.getContent(CoreContent.Type.RADIO, null)
            val allowedTheme = radioContent?.allowedTheme
            binding.snackbarCompose.setContent {
                MiniPlayerScreen(allowedTheme)
            }
        }
    }

    /**
     * The radio mini player: the audio bar of the current show, in the theme that the radio
     * content allows (the current theme's identifiers when it names none).
     */
    @Composable
    private fun MiniPlayerScreen(allowedTheme: String?) {
        // The theme is looked up again only when allowedTheme changes between recompositions.
        val theme = remember(allowedTheme) { themeProvider.getThemeForCompetition(allowedTheme) }
        provideTheme(theme) {
            MiniPlayer(data = audioShowViewModel)
        }
    }

    override fun playCurrentAudioShow() {
        // Starts the stream with the current show's URL, which is null when no show data is
        // loaded.
        audioShowViewModel.startStream(audioShowViewModel.audioShowData.value?.streamUrl)
    }

    /**
     * A single listener instance is shared by the property and the function below, so every
     * toolbar gets the same back handler.
     */
    override val navigationClickListener: View.OnClickListener = View.OnClickListener {
        onBackPressed()
    }

    override fun navigationClickListener(): View.OnClickListener = navigationClickListener

    /*
     * Navigator's members that BaseActivity leaves open, on MainNav's own: the bottom navigation
     * selects a content type; a deep link is handled when its screen is the current one.
     */
    override fun navigateToContent(coreContentType: CoreContent.Type, openMostRelevant: Boolean, skipDrawer: Boolean) =
        selectMenuEntry(coreContentType, openMostRelevant, skipDrawer)

    /**
     * The callback receives this activity synchronously.
     */
    override fun navigateWithCallback(callback: (Any?) -> Unit) = callback(this)

    override fun hasPendingNavigation(): Boolean = bottomNavigationController.isSelectingItem

    override fun canNavigateTo(route: String): Boolean = isDefaultPhaseCompetition(route)

    override fun handleDeepLink(deepLink: String): Boolean = isCurrentScreen(deepLink)

    /**
     * Only stores the data on the source; nothing is shown from here.
     */
    override fun showFavTeamDialog(dialogData: ElriFenFavTeamDialogData) {
        elriFenEuro2024FavTeamSource.pendingDialogData = dialogData
    }

    override fun currentToolbar(): Toolbar? {
        return toolbarRef
    }

    override fun setToolbar(toolbar: Toolbar?) {
        setSupportActionBar(toolbar)
    }

    override fun openComposeScreen(fragment: ComposeScreenFragment) {
        navigator.showComposeScreen(fragment)
    }

    override fun isUserInitiatedNavigation(): Boolean {
        return bottomNavigationController.userInitiated
    }

    override fun clearBackStack() {
        // Skipped while finishing or destroyed. Otherwise a null name with
        // POP_BACK_STACK_INCLUSIVE pops every entry of the activity's own back stack, unlike
        // resetNavigation, which goes through the navigator.
        if (isFinishing || isDestroyed) return

        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun showInfoPrompt(model: InfoPromptDataModel) {
        // StateFlow ignores a value equal to the current one, so showing an equal model again does
        // not recompose the sheet.
        infoPromptFlow.value = model
    }

    override fun openSiblingApp(packageName: String, url: String) {
        // The URI is built as the distribution's deeplink schema, "://" and the given url. It is
        // started only when some installed activity resolves it; otherwise nothing happens.
        val distribution = rsRepository.localDataSource.getCachedSettings().distributions[packageName]
        val deeplinkSchema = distribution?.deeplinkSchema ?: ""
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("$deeplinkSchema://$url"))
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    override fun playAudioDescriptive(matchId: String, languageId: String?) {
        // Playback goes through the audio-descriptive view model, which creates the audio show
        // view model first if needed.
        audioDescriptiveViewModelLazy.value.playMatch(matchId, languageId)
    }

    /* END INTERFACE IMPLEMENTATION */
    /* **************************** */
}
