/*
 * Serves as the shared base for the app's activities. It applies the stored locale before the
 * context is attached, ties injected services to the lifecycle and hosts a Compose mini player for
 * video. onResume starts match polling and standings updates, keeps a consecutive-days counter,
 * rebuilds the mini player when the manager asks for it and starts collecting the competition
 * flow. onPause stops the polling, the updates and that collection and pauses playback. The mini
 * player view is looked up in onStart, and setBottomNavigationVisible and restartApp do nothing
 * while it is still null.
 */
package com.bradara.android.core.ui.base

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.LocaleList
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.LocaleListCompat
import androidx.core.app.ActivityCompat
import com.bradara.ucl.ui.onboarding.dialogs.UpdateDialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.bradara.android.core.data.AppPreferences
import com.bradara.android.core.helper.DeviceHelper
import com.bradara.android.core.helper.language.LocaleHelper
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.videoplayer.MiniPlayerCallbacks
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.model.AssociatedContentType
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.android.videoplayer.resolveUrl
import com.bradara.android.videoplayer.viewmodel.MiniPlayerViewModel
import com.bradara.euro2016.R
import com.bradara.feature.common.components.snackbar.SnackbarControllerCallback
import com.bradara.feature.common.components.snackbar.SnackbarData
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.helpers.LocalePreferences
import com.bradara.feature.common.datamodels.infoprompt.InfoPromptDataModel
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.toMatchDetailOpenerData
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.areNotificationsEnabled
import com.bradara.feature.core.utils.date.DateTimeHelper
import com.bradara.feature.draw.DrawDetailOpener
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.feature.podcast.presentation.AudioStreamService
import com.bradara.feature.standings.data.provider.StandingsProvider
import com.bradara.features.infoprompt.data.local.InfoPromptPreferences
import com.bradara.ucl.ui.base.ComposeScreenFragment
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Abstract because subclasses must supply navigationClickListener, which setToolbar attaches to
 * the toolbar's navigation icon.
 */
abstract class BaseActivity: AppCompatActivity(), Navigator, SnackbarControllerCallback, MiniPlayerCallbacks {

    @Inject
    lateinit var infoPromptPreferences: InfoPromptPreferences

    @Inject
    lateinit var videoPlayerManager: VideoPlayerManager

    abstract val navigationClickListener: View.OnClickListener

    @Inject
    lateinit var appPreferences: AppPreferences

    private var toolbar: Toolbar? = null
    /**
     * Open so a subclass can return a toolbar of its own; by default it returns whatever
     * setToolbar last stored, or null.
     */
    open fun getToolbar(): Toolbar? = toolbar

    /**
     * Filled by findViewById in onStart, so it is null before then or when the layout has no view
     * with that id.
     */
    var miniPlayerComposeView: ComposeView? = null
    /**
     * setBottomNavigationVisible sets this to null when it tears the mini player down, so onPause
     * and onClose reach it only through safe calls.
     */
    var miniPlayerViewModel: MiniPlayerViewModel? = null

    companion object

    /**
     * Final so every subclass gets the same order: the stored locale is applied to the raw context
     * first, and only then is the context wrapped by ViewPump and handed to the framework.
     */
    final override fun attachBaseContext(context: Context) {
        LocaleHelper.setAppLocale(context, LocalePreferences.getLocale())
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context))
    }

    @Inject
    lateinit var standingsProvider: StandingsProvider

    @Inject
    lateinit var matchPollingService: MatchPollingService

    @Inject
    lateinit var audioStreamService: AudioStreamService

    @Inject
    lateinit var matchDetailOpener: MatchDetailOpener

    @Inject
    lateinit var drawDetailOpener: DrawDetailOpener

    @Inject
    lateinit var videosOpener: VideosOpener

    @Inject
    lateinit var themeProvider: ThemeProvider

    @Inject
    lateinit var competitionSwitcher: CompetitionSwitcher

    /**
     * A SupervisorJob keeps one failed child from cancelling its siblings; onDestroy cancels the
     * job itself, which ends every coroutine in activityScope.
     */
    private val job = SupervisorJob()
    /**
     * Runs on the main thread, so collectors launched here can touch views and call onClose
     * directly.
     */
    protected val activityScope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Holds the collector started in each onResume so onPause can cancel it, and resumes never run
     * two collectors at once.
     */
    private var competitionCloseJob: Job? = null

    /** The notification state after each permission request or return from the settings. */
    val sharedFlow = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * registerForActivityResult must run before the activity is started, so it is called in a
     * field initializer. Each result is tracked as the push status and published on [sharedFlow].
     */
    protected val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            GlobalTrackerHelper.UserProperty.trackPushStatus(granted)
            // With replay 1 and DROP_OLDEST, tryEmit never suspends and always succeeds: it
            // replaces the held value, so a collector that subscribes later still sees the latest
            // state.
            sharedFlow.tryEmit(granted)
        }

    /** Opens the settings; coming back gives no result, so the state is read from the system. */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Queried at return time, so it reflects whatever the user toggled there; switching
            // notifications on in the settings, for example, emits true.
            val enabled = areNotificationsEnabled()
            GlobalTrackerHelper.UserProperty.trackPushStatus(enabled)
            sharedFlow.tryEmit(enabled)
        }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The first application locale is used; when the list is empty, index 0 gives null and
        // LanguageHelper.locale is used instead.
        val currentLocale =
            AppCompatDelegate.getApplicationLocales()[0] ?: LanguageHelper.locale
        // Re-applying the locale after every configuration change, and setting the JVM default to
        // match, keeps Locale.getDefault() equal to the app locale.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.wrap(LocaleList(currentLocale)))
        Locale.setDefault(currentLocale)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The suppression covers this TaskDescription constructor, which takes a label, an icon
        // and a color; no icon is passed here.
        @Suppress("DEPRECATION")
        run {
            setTaskDescription(
                ActivityManager.TaskDescription(
                    getString(R.string.display_app_name),
                    null,
                    applicationContext.getColor(R.color.default_general_color)
                )
            )
        }
        // Lay the content out behind a transparent status bar
        val view: View = window.decorView
        // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lays the content out under the status bar
        // without hiding the bar.
        var uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        view.systemUiVisibility = uiOptions
        val window = window
        val attributes = window.attributes
        // FLAG_TRANSLUCENT_STATUS must be cleared for statusBarColor to take effect; while it is
        // set, the system draws its own translucent status background.
        attributes.flags = attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        window.attributes = attributes
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // Paired with setNotificationsEnabled(true) in onResume, so the stored flag follows this
        // activity's foreground state.
        appPreferences.setNotificationsEnabled(false)
        competitionCloseJob?.cancel()
        matchPollingService.stopPolling()
        standingsProvider.stopUpdates()

        // The current asset's URL is resolved at pause time; when no asset is set, null is passed.
        videoPlayerManager.pause(videoPlayerManager.currentAsset?.resolveUrl(), false)
        miniPlayerViewModel?.onPause()
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so that no coroutine in activityScope outlives the
        // activity.
        job.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        appPreferences.setNotificationsEnabled(true)
        matchPollingService.startPolling()
        standingsProvider.startUpdates(1000)
        // Compares calendar days, not 24-hour spans: a stored time of 23:50 yesterday and a resume
        // at 00:10 today count as different days, so the block runs.
        val selriTiaTimestampCalendar = Calendar.getInstance().apply {
            timeInMillis = appPreferences.getLastSelritiaTime()
        }
        val todayCalendar = Calendar.getInstance()
        if (
            selriTiaTimestampCalendar.get(Calendar.YEAR) != todayCalendar.get(Calendar.YEAR) ||
            selriTiaTimestampCalendar.get(Calendar.DAY_OF_YEAR) != todayCalendar.get(Calendar.DAY_OF_YEAR)
        ) {
            // Reached only when the current day differs from the day of the stored timestamp.
            appPreferences.clearCache()
            val latestSavedDate = Date(selriTiaTimestampCalendar.timeInMillis)
            // If isTomorrow accepts the stored date, the streak grows by one, for example from 3
            // to 4; any other result resets it to 1.
            if (DateTimeHelper.isTomorrow(latestSavedDate)) {
                infoPromptPreferences.setAppOpenedConsecutiveDays(infoPromptPreferences.getAppOpenedConsecutiveDays() + 1)
            } else {
                infoPromptPreferences.setAppOpenedConsecutiveDays(1)
            }
        }

        // restartApp rebuilds the mini player when the manager flags that it should reappear on
        // resume.
        if (videoPlayerManager.showMiniPlayerOnResume) {
            restartApp()
        }

        // Each non-null competition value triggers onClose, which stops playback and tears the
        // mini player down; null values are skipped by filterNotNull.
        competitionCloseJob = activityScope.launch {
            competitionSwitcher.competitionFlow.filterNotNull().collectLatest {
                onClose()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Only language codes are compared: en-GB against en-US counts as a match, while en
        // against de does not, and in that case the AppCompat locale is applied to this activity
        // and the configuration is refreshed.
        val appLocale = AppCompatDelegate.getApplicationLocales()[0]
        val pmLocale = LocalePreferences.getLocale()
        // When no AppCompat locale is set, appLocale is null and the whole check is skipped.
        if(appLocale != null && pmLocale.language != appLocale.language) {
            LocaleHelper.setAppLocale(this, appLocale)
            DeviceHelper.refreshConfiguration(this)
        }
        // The view is looked up only once, and the strategy disposes its composition when the
        // lifecycle owner of its view tree is destroyed.
        if (miniPlayerComposeView == null) {
            miniPlayerComposeView = findViewById(R.id.mini_player_compose_view)
            miniPlayerComposeView?.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
    }

    /**
     * A no-op here; because overrides stay open, subclasses that host screens supply the real
     * behaviour. The same holds for the navigation, dialog, snackbar and info prompt methods
     * below.
     */
    override fun showComposeScreen(fragment: ComposeScreenFragment) {

    }

    override fun openSettings() {}

    override fun goHome() {
    }
    override fun showFragment(
        fragment: Fragment,
        addAsHome: Boolean,
        addToBackStack: Boolean,
    ) {

    }

    override fun addFragment(
        fragment: Fragment,
        addAsHome: Boolean,
        addToBackStack: Boolean,
        animate: Boolean,
    ) {

    }

    override fun pushFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
    ) {

    }

    override fun clearBackStack() {

    }

    override fun showUpdateDialog(fragment: UpdateDialogFragment) {
    }

    override fun dismissDialog() {

    }

    override fun attachFragment(fragment: Fragment) {

    }

    override fun showSnackbar(snackbarData: SnackbarData) {

    }

    override fun showInfoPrompt(infoPromptData: InfoPromptDataModel) {

    }

    /**
     * Flags the view model to stop playback by copying its state, tears the mini player down
     * through setBottomNavigationVisible(false) and clears the current asset, so a later onPause
     * or restartApp finds no asset to act on.
     */
    final override fun onClose() {
        miniPlayerViewModel?.let { model ->
            model.mutableState.value = model.mutableState.value.copy(shouldStopPlayback = true)
        }
        setBottomNavigationVisible(false)
        videoPlayerManager.currentAsset = null
    }

    final override fun getAudioMiniPlayerHeight(): Float {
        // requireViewById throws if the layout has no view with that id, and the returned height
        // is 0 until the view has been laid out.
        return ActivityCompat.requireViewById<ComposeView>(this, R.id.audio_mini_player_content).height.toFloat()
    }

    /**
     * Both values tear the mini player down: its content is emptied, the view model is dropped,
     * the view is hidden and updateMiniPlayer(false) is called. Only false also pauses playback
     * and releases the ExoPlayer.
     */
    final override fun setBottomNavigationVisible(visible: Boolean) {
        videoPlayerManager.run {
            val safePlayer = miniPlayerComposeView
            // Nothing happens until onStart has found the view and the manager reports a mini
            // player as available.
            if (safePlayer != null && isMiniPlayerAvailable()) {
                if (!visible) {
                    videoPlayerManager.pause(videoPlayerManager.currentAsset?.resolveUrl(), false)
                    miniPlayerViewModel?.onPause()
                }
                // An empty composable replaces the player UI before the view model reference is
                // dropped.
                miniPlayerComposeView?.setContent {}
                miniPlayerViewModel = null
                miniPlayerComposeView?.visibility = View.GONE
                updateMiniPlayer(false)
                if (!visible) {
                    // Both the wrapper and its inner player are released, and then the manager's
                    // reference is cleared so the released player is not reached through it again.
                    exoVideoPlayer?.let {
                        it.release()
                        it.player.release()
                    }
                    exoVideoPlayer = null
                }
            }
        }
    }

    final override fun restartApp() {
        // Proceeds when there is no player or its player reports no error, and then only with a
        // current asset, a found view and an available mini player.
        if (videoPlayerManager.exoVideoPlayer?.player?.playerError == null) {
            videoPlayerManager.currentAsset?.let { asset ->
                if (miniPlayerComposeView != null && videoPlayerManager.isMiniPlayerAvailable()) {
                    val navigation = ActivityCompat.requireViewById<BottomNavigationView>(this, R.id.bottom_navigation)
                    // The audio service's current value decides whether the mini player starts
                    // expanded.
                    val isPlaying = audioStreamService.audioStreamServiceFlow.value
                    miniPlayerComposeView?.setContent(
                        MiniPlayerComposable(
                            videoAsset = asset,
                            expanded = isPlaying,
                            bottomNavigation = navigation,
                        )
                    )
                    miniPlayerComposeView?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Routes a mini player asset by its content type. Match content opens match detail only if
     * polling still holds that match id, draw content opens the article by id, and anything else
     * plays the asset as a video.
     */
    final override fun onAssetChanged(videoAsset: VideoAsset?) {
        // The flag is set before routing, even when videoAsset is null and nothing opens.
        videoPlayerManager.isOpenedFromMiniPlayer = true
        videoAsset?.let { asset ->
            val associatedContent = asset.associatedContent
            when (associatedContent?.type) {
                AssociatedContentType.MATCH -> {
                    associatedContent.id?.let { matchId ->
                        matchPollingService.getMatch(matchId)?.let { matchWrapper ->
                            matchDetailOpener.openMatchDetail(matchWrapper.toMatchDetailOpenerData())
                        }
                    }
                }

                AssociatedContentType.DRAW -> {
                    associatedContent.id?.let {
                        drawDetailOpener.openArticle(it)
                    }
                }

                else -> {
                    // A non-empty videoId takes precedence over url, so an asset that has both
                    // plays by id. The playlist is passed only if it contains the asset, and
                    // single mode is on when the playlist has exactly one entry.
                    val videoParams: VideoParams? = if (asset.videoId?.isNotEmpty() == true) {
                        VideoParams(
                            width = asset.width,
                            height = asset.height,
                            videoId = asset.videoId,
                            videoAssets = videoPlayerManager.playlist?.takeIf { playlist ->
                                playlist.contains(asset)
                            },
                            singleVideoMode = videoPlayerManager.playlist?.size == 1,
                        )
                    } else asset.url?.let {
                        VideoParams(
                            streamUrl = asset.url,
                            streamTrackingLabel = asset.trackingLabel,
                            videoTitle = asset.title,
                        )
                    }
                    // An asset with neither a videoId nor a url yields null, and nothing is
                    // opened.
                    videoParams?.let {
                        videosOpener.playVideo(videoParams)
                    }
                }
            }
        }
    }
    /**
     * A null toolbar is ignored, leaving any earlier toolbar and action bar in place; title
     * display is switched off on the new action bar.
     */
    open fun setToolbar(toolbar: Toolbar?) {
        toolbar?.let {
            this.toolbar = toolbar
            setSupportActionBar(this.toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            this.toolbar?.setNavigationOnClickListener(
                navigationClickListener
            )
        }
    }
}
