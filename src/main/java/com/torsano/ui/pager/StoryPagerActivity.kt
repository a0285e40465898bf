/*
 * Runs the full-screen story pager: open() builds the intent from a scope, playback mode, opened
 * reason and optional analytics context and result receiver, and the activity reads those extras
 * back through lazy properties. onCreate sets the injected services, binds the pager to a
 * StoryPagerAdapter2 and starts coroutines that feed the adapter from the view model's stories
 * flow, move to the current position and react to finish events. onResume registers a settings
 * observer and a ringer receiver, sets the stories' mute state and publishes an ad context, and
 * onPause removes both registrations. A finish event from the view model ends the pager: it sends
 * any pending action to the result receiver, gives the player back, finishes and tracks the
 * dismissal.
 */
package com.torsano.ui.pager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.ResultReceiver
import android.view.KeyEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.getstoryteller.media3.common.Player
import com.torsano.data.ClipDataSource
import com.torsano.data.DataScope
import com.torsano.data.StoriesDataSource
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.data.settings.theme.ThemeSetting
import com.torsano.data.storage.PreferenceStorage
import com.torsano.databinding.StoryPagerBinding
import com.torsano.domain.ads.ports.AdContext
import com.torsano.domain.ads.ports.AdContextProvider
import com.torsano.domain.audio.AudioSource
import com.torsano.domain.audio.GlobalMuteStateManager
import com.torsano.domain.entities.ClosedReason
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.settings.entities.Settings
import com.torsano.remote.dtos.ClipMediaType
import com.torsano.ui.ThemeHolder
import com.torsano.ui.common.LoadingManager
import com.torsano.ui.common.UiCallback
import com.torsano.ui.common.orFalse
import com.torsano.ui.customviews.PlayerBase
import com.torsano.ui.customviews.PlayerOwner
import com.torsano.ui.customviews.StorytellerPlayer
import com.torsano.ui.debugtools.PagerDebugOverlay
import com.torsano.ui.debugtools.DebugTools
import com.torsano.ui.debugtools.DebugOverlayController
import com.torsano.ui.di.StorytellerComponent
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.onboarding.OnboardingActivity
import com.torsano.ui.onboarding.OnboardingActivityTablet
import com.torsano.ui.workarounds.releasePager
import com.bradara.euro2016.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.torsano.domain.usecases.interactions.SyncInteractions

/**
 * Owns the shared player from onCreate until a finish event unbinds it. It also hands its view
 * model to callers through provideViewModel.
 */
@Suppress("TooManyFunctions")
internal open class StoryPagerActivity :
    BasePagerActivity(),
    UiCallback,
    PlayerOwner {

    internal companion object {
        /**
         * Starts the pager (the tablet activity where R.bool.storyteller_isTablet says so) on the
         * stories of [selection]. The pager reads the scope, analytics context and result receiver
         * under these keys; the playback mode goes as its mode string, as StoryPagerAdapter hands
         * it to the pages.
         */
        fun open(
            context: Context,
            selection: DataScope,
            playbackMode: PlaybackMode,
            isInSearch: Boolean,
            preferredNavigationAnalyticsContext: HashMap<String, Any>?,
            storyReactionEventListener: ResultReceiver?,
            headlessReason: OpenedReason,
        ) {
            // The tablet class is chosen from the resource flag of the caller's context. onCreate
            // makes the same check again for onboarding.
            val activityClass = if (context.resources.getBoolean(R.bool.storyteller_isTablet)) {
                StoryPagerActivityTablet::class.java
            } else {
                StoryPagerActivity::class.java
            }
            val intent = Intent(context, activityClass).apply {
                // The cast fails with a ClassCastException for a scope that isn't Parcelable,
                // before any activity is started.
                putExtra("ARG_SCOPE_ID", selection as Parcelable)
                putExtra("ARG_PLAYBACK_MODE", playbackMode.mode)
                putExtra("ARG_IS_IN_SEARCH", isInSearch)
                // The reason goes in as a Serializable. activityLazy reads it back with that type
                // check and throws if it is absent.
                putExtra("ARG_OPENED_REASON", headlessReason)
                // Null optional values are simply left out. The readers (analyticsContext,
                // analyticsContextLazy, resultReceiver) then see no extra for these keys.
                preferredNavigationAnalyticsContext?.let { putExtra("ARG_ANALYTICS_CONTEXT", it) }
                storyReactionEventListener?.let { putExtra("ARG_RESULT_RECEIVER", it) }
                // A context that isn't an Activity has no task to start into, so the new task flag
                // is needed for startActivity to succeed from it.
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Inflated at the very start of onCreate, before super.onCreate, so every later step in
     * onCreate can use it.
     */
    lateinit var binding: StoryPagerBinding

    lateinit var viewModelFactory: StoryPagerViewModelAssistedFactory

    lateinit var debugTools: DebugTools

    lateinit var prefsService: PreferenceStorage

    lateinit var adsContextProvider: AdContextProvider

    lateinit var storyAudioFocusManager: AudioFocusManager

    lateinit var globalMuteStateManager: GlobalMuteStateManager

    /** The SDK's story player; the pager takes it on create and gives it back when it finishes. */
    lateinit var storytellerPlayer: PlayerBase

    /**
     * The `as?` only checks that the extra is a HashMap. The key and value types aren't checked,
     * so the String typing is taken on trust, and anything that isn't a HashMap gives null.
     */
    @Suppress("UNCHECKED_CAST")
    private val analyticsContext: HashMap<String, String>? by lazy {
        intent.getSerializableExtra("ARG_ANALYTICS_CONTEXT") as? HashMap<String, String>
    }
    /**
     * The provider object is the lazy initializer, so the receiver is only read from the intent
     * when a pending action is first sent.
     */
    private val resultReceiver: ResultReceiver? by lazy(ResultReceiverProvider(this))
    /**
     * Computed once from the view model and reused by onResume. dispatchKeyEvent builds a fresh
     * theme on each volume-up press instead.
     */
    private val settingsTheme: SettingsTheme? by lazy { SettingsThemeProvider(pagerViewModel.value)() }

    /** The view model's factory, made from this activity's scope inputs on first use. */
    override val factoryLazy: Lazy<StoryPagerViewModelFactory> = lazy(ViewModelFactoryProvider(this))

    /** A Lazy, as the activity's callback classes read it (`.value`). */
    internal val pagerViewModel = viewModels<StoryPagerViewModel> { factoryLazy.value }

    /**
     * Set in onResume and set back to null in onPause, so it holds a receiver only while the
     * activity is resumed.
     */
    private var storyPagerReceiver: RingerModeReceiver? = null

    /**
     * Registered on the pager in onCreate and unregistered in onDestroy. The lazy keeps the same
     * instance for both calls.
     */
    private val pageChangeCallback by lazy { PagerPageChangeCallback(this) }

    /** The stories' adapter of the pager (one StoryFragment a story). */
    internal val pagerAdapter by lazy { StoryPagerAdapter2(repositoryLazy.value, playbackModeLazy.value, this) }

    /** The SDK's image loader. */
    internal val loadingManager: LoadingManager by lazy { component.loadingManagerProvider.get() }

    internal var touchStartX = 0f
    internal val pageScaleFactor: Float = 0.75f
    internal var touchStartY = 0f

    /** The scope's stories data source, from the scope's container. */
    internal val dataServiceLazy: Lazy<StoriesDataSource> = lazy { dataSourceLazy.value.clipsRepositoryImpl.get() }

    /** Why the pager was opened (ARG_OPENED_REASON, as open() puts it). */
    internal val activityLazy: Lazy<OpenedReason> = lazy {
        // The typed read returns null for a missing extra or one of another type. Both cases throw
        // here on first access.
        IntentCompat.getSerializableExtra(intent, "ARG_OPENED_REASON", OpenedReason::class.java)
            ?: throw IllegalArgumentException("Intent missing required extra: ARG_OPENED_REASON")
    }

    /** The host's analytics context (ARG_ANALYTICS_CONTEXT), handed to the pager's tracking. */
    @Suppress("UNCHECKED_CAST")
    internal val analyticsContextLazy: Lazy<HashMap<String, Any>?> = lazy {
        intent.getSerializableExtra("ARG_ANALYTICS_CONTEXT") as? HashMap<String, Any>
    }

    /**
     * Holds the finish-event collection started in onCreate.
     */
    private var lifecyclePageJob: Job? = null

    /** The play card's image load; a new story's load replaces the previous one. */
    internal var analyticsJob: Job? = null
    private var loadJob: Job? = null

    /**
     * Set from the event's action label just before finishing. A null label means no dismissal is
     * tracked.
     */
    private var closedReason: String? = null

    /**
     * Gives the active theme read for onboarding, the progress bar's tint and the ad context.
     */
    private val themeProvider by lazy { ThemeHolder(this) }

    // Background image shown as play card for a page; falls back to the page's play card uri
    internal fun pageBackgroundUri(page: Page): String? {
        // Example: a quiz page with no background gives "", which falls through to playcardUrl. A
        // null uri is not "", so it is returned as null and does not fall back.
        val uri = if (page.type == ClipMediaType.IMAGE) {
            page.url
        } else if (Page.isQuiz(page)) {
            page.background?.url ?: ""
        } else if (Page.isPoll(page)) {
            page.background?.url ?: ""
        } else {
            page.playcardUrl
        }
        if (uri != "") {
            return uri
        }
        return page.playcardUrl
    }

    private fun handlePagerEvent(event: StoryActionRequest) {
        // Only PendingStoryActionRequest is acted on; every other event is ignored.
        if (event is PendingStoryActionRequest) {
            // Both closing flags are set on the view model before finish(), so its observers see
            // the pager as closing from this point on.
            pagerViewModel.value.isClosing.value = true
            pagerViewModel.value.closeRequested = true
            closedReason = event.actionLabel
            // The pending action goes to the host with result code 1001 under
            // "pending_story_action". Without a receiver or an action nothing is sent.
            event.pendingAction?.let { action ->
                resultReceiver?.send(
                    1001,
                    Bundle().apply { putParcelable("pending_story_action", action) }
                )
            }
            val animated = event.isAutoAdvance
            val onFinished = event.onCompletion
            // The player is released from this owner before the activity finishes. finish() only
            // schedules the close, so the following steps still run on a live activity.
            PlayerBase.unbind(storytellerPlayer, this)
            finish()

            val reason = closedReason
            val analytics = pagerViewModel.value.analyticsUseCasesLazy.value
            val viewState = analytics.storyPageState?.value
            // The dismissal of the shown story and page is tracked only when a reason was given;
            // the tracker reports an ad page's dismissal as an ad's.
            if (viewState != null && reason != null) {
                analytics.trackDismissal(viewState, reason)
            }
            // An unanimated close drops the exit animation. Up to TIRAMISU this uses
            // overridePendingTransition; newer versions use overrideActivityTransition for the
            // close.
            if (!animated) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
                    overridePendingTransition(0, 0)
                } else {
                    overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, 0, 0, 0)
                }
            }
            // The event's completion callback runs last, after the close and the tracking.
            onFinished.invoke()
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // A key the focus navigator consumes stops here, so the volume handling below never runs
        // for it.
        if (getFocusNavigator()?.handleKeyEvent(event) == true) return true

        val isVolumeUp = event.keyCode == KeyEvent.KEYCODE_VOLUME_UP
        val isVolumeDown = event.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
        val focusManager = storyAudioFocusManager
        // The cast throws if the injected player is another PlayerBase. The action isn't checked,
        // so both the press and the release of a volume key run the code below.
        val currentPlayer = (storytellerPlayer as StorytellerPlayer).exoPlayer

        if (isVolumeUp || isVolumeDown) {
            focusManager.volumeKeyPressed = true
            if (isVolumeUp) {
                // The stories are unmuted (as the sound button does) and the player takes that state.
                val theme = SettingsThemeProvider(pagerViewModel.value)()
                globalMuteStateManager.setMuted(false, AudioSource.STORIES, theme?.isMuteShared() ?: false, theme?.isMuteRemembered() ?: false)
                // updateVolume runs asynchronously in the focus manager's scope. Setting volume to
                // 1 on the next line happens at once, and only when the exoPlayer is a Player.
                focusManager.scope.launch { focusManager.updateVolume(currentPlayer) }
                (currentPlayer as? Player)?.volume = 1f
            }
            // A null player or playing state counts as false, so audio focus is requested only
            // while playback is running. Volume down changes no mute state and only marks the key
            // press.
            if (currentPlayer?.isPlaying.orFalse()) {
                focusManager.requestFocus()
            }
        }
        // Volume keys still reach super, so the system still changes the stream volume.
        return super.dispatchKeyEvent(event)
    }

    override fun onBackPressed() {
        // While the pager is running, back doesn't finish the activity directly; the shown story's
        // view model is asked to close the pager.
        if (pagerViewModel.value.isRunning) {
            val adapter = pagerAdapter
            val currentFragment = adapter.let {
                val currentItem = binding.storytellerStoryPager.currentItem
                // The fragment is found by "f" plus the item's id, the tag form
                // FragmentStateAdapter gives its fragments. With no match, or a fragment that
                // isn't a StoryFragment, back does nothing.
                supportFragmentManager.findFragmentByTag("f" + it.getItemId(currentItem))
            }

            val storyFragment = currentFragment as? StoryFragment
            storyFragment?.viewModel?.finishPagerAction()
        } else {
            // The reason is recorded on the view model before super finishes the activity.
            pagerViewModel.value.requestFinish(ClosedReason.NAV_BUTTON_TAPPED)
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = StoryPagerBinding.inflate(layoutInflater)

        // The pager's first child is made non-focusable in both touch and non-touch mode, so focus
        // goes elsewhere.
        binding.storytellerStoryPager.getChildAt(0).isFocusable = false
        binding.storytellerStoryPager.getChildAt(0).isFocusableInTouchMode = false
        // This name pairs the play card with the opener's shared-element transition.
        binding.storytellerStoryPagerPlaycard.transitionName = "STORYTELLER_ANIMATION_OPTIONS"
        binding.storytellerClipsPagerHeaderGroup.visibility = View.GONE
        binding.storytellerClipFragmentSearchBtn.visibility = View.GONE

        // All injected fields are set before super.onCreate, so they are already in place while
        // the base class's onCreate runs.
        val component: StorytellerComponent = StorytellerComponentHolder.component
        loggingService = component.loggerProvider.get()
        datasourceManager = component.storageProvider.get()
        prefsService = component.prefsServiceProvider.get()
        storytellerPlayer = component.storytellerPlayerProvider.get()
        viewModelFactory = component.pagerViewModelFactoryProvider.get()
        debugTools = component.debugToolsProvider.get()
        adsContextProvider = component.adsContextProviderProvider.get()
        storyAudioFocusManager = component.storyAudioFocusManagerProvider.get()
        globalMuteStateManager = component.globalMuteStateManagerProvider.get()

        super.onCreate(savedInstanceState)
        // The base sets a fresh story_pager tree; the pager shows the one bound and set up here.
        setContentView(binding.root)

        // Onboarding opens only for a user not yet onboarded, outside CLIP mode, and when the
        // active theme enables it. Example: an onboarded user, or a CLIP-mode pager, goes straight
        // to the stories.
        if (!prefsService.isOnboarded() && playbackModeLazy.value != PlaybackMode.CLIP &&
            themeProvider.activeTheme().onboarding.enabled
        ) {
            val startStoryId = pagerViewModel.value.getCurrentStory().id
            val storyScope = repositoryLazy.value
            val onboardingAnalyticsContext = analyticsContext
            val onboardingIntent = Intent()
            val onboardingClass = if (resources.getBoolean(R.bool.storyteller_isTablet)) {
                OnboardingActivityTablet::class.java
            } else {
                OnboardingActivity::class.java
            }

            onboardingIntent.setClass(this@StoryPagerActivity, onboardingClass)

            // The onboarding screen gets the current story's id, the same scope and the analytics
            // context, the last only when one was passed.
            onboardingIntent.putExtra("ARG_STORY_ID", startStoryId)
            onboardingIntent.putExtra("ARG_SCOPE_ID", storyScope as Parcelable)
            onboardingAnalyticsContext?.let {
                onboardingIntent.putExtra("ARG_ANALYTICS_CONTEXT", it)
            }

            // Onboarding starts on top of the pager, and the pager's own setup below goes on
            // regardless.
            this.startActivity(onboardingIntent)
        }

        // The enter transition is held until startPostponedEnterTransition is called, so the play
        // card's shared-element animation doesn't run against an empty pager.
        postponeEnterTransition()

        lifecyclePageJob?.cancel()
        // launchWhenStarted suspends collection while the activity is below STARTED, so finish
        // events are handled only while it is started.
        lifecyclePageJob = lifecycleScope.launchWhenStarted {
            pagerViewModel.value.finishEvents.collect { handlePagerEvent(it) }
        }

        // The view model resumes and pauses its viewed-duration timer with this activity (its
        // ON_RESUME / ON_PAUSE handlers).
        lifecycle.addObserver(pagerViewModel.value)

        // The load runs in lifecycleScope and is cancelled if the activity is destroyed first.
        lifecycleScope.launch { pagerViewModel.value.loadStories() }

        // The data source's story change requests move the pager to the requested story.
        lifecycleScope.launchWhenStarted {
            CollectSharedFlowAction(this, this@StoryPagerActivity).run()
        }

        binding.storytellerStoryPager.adapter = pagerAdapter
        binding.storytellerStoryPager.registerOnPageChangeCallback(pageChangeCallback)
        // One page on each side of the shown one is kept created.
        binding.storytellerStoryPager.offscreenPageLimit = 1

        loggingService.info(
            javaClass.simpleName + ": Lifecycle onCreate, requestedOrientation " + requestedOrientation,
            "Storyteller"
        )

        // The progress bar follows the view model's loading state while started.
        lifecycleScope.launchWhenStarted {
            pagerViewModel.value.isLoadingFlow.collect { loading ->
                binding.storytellerStoryPagerProgressBar.visibility = if (loading) View.VISIBLE else View.GONE
            }
        }

        // The primary theme colour tints both the determinate and indeterminate drawings of the
        // bar.
        val tint = themeProvider.activeTheme().colors.primary
        binding.storytellerStoryPagerProgressBar.progressTintList = ColorStateList.valueOf(tint)
        binding.storytellerStoryPagerProgressBar.indeterminateTintList = ColorStateList.valueOf(tint)

        // The debug console overlay is only drawn when enabled in the SDK preferences
        val tools = debugTools as DebugOverlayController
        val container = binding.storytellerStoryPagerContainer
        // The flag is read from the SDK's shared preferences and defaults to false when unset.
        if ((tools.preferences as PreferenceStorage).sharedPreferences.value
                .getBoolean("StorytellerPrefs.PREFS_KEY_DEBUG_STORIES_CONSOLE", false)
        ) {
            container.foreground = PagerDebugOverlay(pagerViewModel.value, binding.storytellerStoryPager, lifecycleScope)
        }

        val playerImpl = storytellerPlayer as StorytellerPlayer
        playerImpl.loggingService.info("[immediateOwn] Taking ownership " + this, "StorytellerPlayerImpl")
        // A weak reference lets the player point at its owner without keeping a finished activity
        // from being collected.
        playerImpl.ownerRef = WeakReference(this)

        lifecycleScope.launch {
            // The adapter gets story updates (a spacer at each end) only while resumed; collection
            // stops on pause and restarts on resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                pagerViewModel.value.storiesFlow.collect { stories ->
                    pagerAdapter.onPagesChanged(stories)
                }
            }
        }
        // The pager is put on the shown story once the adapter holds the stories: on resume, after the collection above.
        lifecycleScope.launchWhenResumed {
            // Jumps without a smooth-scroll animation on each emitted position.
            pagerViewModel.value.currentPosition.collect { binding.storytellerStoryPager.setCurrentItem(it, false) }
        }

        val settings: Settings? = component.settingsServiceProvider.get().getSettings()
        // True when settings are missing, search is off, or the source is a ClipDataSource with a
        // social pulse config. Example: search enabled and a non-clip source gives false.
        val shouldHideRow: Boolean = (
            settings
                ?.enableSearch
                ?: false
            ).not() || repositoryLazy.value.let { source ->
            (source as? ClipDataSource)?.socialPulseConfig
        } != null

        if (shouldHideRow) {
            binding.storytellerClipFragmentSearchBtn.visibility = View.GONE
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // showHint runs again each time the activity is resumed and is cancelled when it
                // pauses.
                pagerViewModel.value.showHint()
            }
        }

        // While resumed, the audio focus manager's events (the ringer's silent state) set the stories' mute state.
        lifecycleScope.launch { LifecycleCollectionLambda(this@StoryPagerActivity).invoke() }
        // Swiping between stories is off while the pager is held between onStart and onResume.
        lifecycleScope.launch { UserInputStateObserver(this@StoryPagerActivity)(this) }

        // The interaction sync runs on the IO dispatcher.
        lifecycleScope.launch {
            // The SyncInteractions object built from the view model's scope dependency is passed
            // as the block itself, so it is what runs on IO.
            withContext(Dispatchers.IO, SyncInteractions(pagerViewModel.value.lazyScopeDependency.value))
        }
    }

    override fun onDestroy() {
        // Cleanup runs after super.onDestroy. The ad context is cleared first so nothing keeps
        // this activity as its context.
        super.onDestroy()
        // The scope's cached ads are emptied by the view model's onCleared (StoryAdsRepositoryImpl).

        adsContextProvider.setAdContext(null, null)

        binding.storytellerStoryPager.unregisterOnPageChangeCallback(pageChangeCallback)
        // Emptying the adapter drops its stories before the pager is released.
        pagerAdapter.onPagesChanged(emptyList())

        binding.storytellerStoryPager.releasePager()

        // Only a receiver still held is unregistered. onPause normally unregisters it and sets the
        // field to null.
        storyPagerReceiver?.let { receiver ->
            unregisterReceiver(receiver)
        }
    }

    override fun onPause() {
        super.onPause()
        // Both the play card and the pager are left visible when leaving the foreground.
        binding.storytellerStoryPagerPlaycard.visibility = View.VISIBLE
        binding.storytellerStoryPager.visibility = View.VISIBLE

        // Removes the observer that onResume registers on the system settings.
        storyAudioFocusManager.context.contentResolver
            .unregisterContentObserver(storyAudioFocusManager.contentObserver)

        storyPagerReceiver?.let { receiver ->
            unregisterReceiver(receiver)
        }
        storyPagerReceiver = null

        // The progress flow is true only between onStart and onResume.
        pagerViewModel.value.progressFlowState.value = false
    }

    override fun onResume() {
        super.onResume()

        binding.storytellerStoryPagerPlaycard.visibility = View.VISIBLE
        binding.storytellerStoryPager.visibility = View.VISIBLE

        // With descendants included, the audio focus manager's observer hears any change under the
        // system settings. onPause removes it.
        storyAudioFocusManager.context.contentResolver.registerContentObserver(
            android.provider.Settings.System.CONTENT_URI,
            true,
            storyAudioFocusManager.contentObserver
        )

        // The ringer receiver is recreated on each resume and kept in storyPagerReceiver so that
        // onPause can unregister it.
        val receiver = RingerModeReceiver(this)
        registerReceiver(receiver, IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION))
        storyPagerReceiver = receiver
        // The stories' mute state is set up again on each resume from the theme: muted by default,
        // whether to follow the silent toggle, whether to remember mute, and whether the device is
        // silent now. Without a theme this step is skipped.
        settingsTheme?.let { theme ->
            val isSilentResume = storyAudioFocusManager.isSilentMode()
            globalMuteStateManager.initMuteState(
                AudioSource.STORIES,
                theme.isMutedByDefault(),
                theme.soundBehavior() == ThemeSetting.RESPECT_DEVICE_SILENT_TOGGLE,
                theme.isMuteRemembered(),
                isSilentResume
            )
        }

        // Cleared on resume, closing the window that onStart opened.
        pagerViewModel.value.progressFlowState.value = false

        // The ad context takes this activity, the active theme, the stories' current mute state
        // and the theme's ad-mute flag, with false when there is no theme. It is replaced on every
        // resume and cleared in onDestroy.
        adsContextProvider.setAdContext(
            AdContext(
                this,
                this,
                themeProvider.activeTheme(),
                true,
                globalMuteStateManager.isMuted(AudioSource.STORIES),
                settingsTheme?.isAdMuted().orFalse(),
                false
            ),
            this
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Everything the base classes saved is removed, so a recreated activity gets an empty
        // bundle and restores no fragment or view state.
        outState.clear()
    }

    override fun onStart() {
        super.onStart()
        binding.storytellerStoryPagerPlaycard.visibility = View.VISIBLE
        // The pager stays hidden behind the play card until onResume makes it visible.
        binding.storytellerStoryPager.visibility = View.INVISIBLE

        pagerViewModel.value.progressFlowState.value = true

        val am = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

        // The two-finger swipe hint is announced only when an accessibility service is on, and
        // again on each start.
        if (am.isEnabled) {
            val e = AccessibilityEvent.obtain()
            e.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            e.className = this@StoryPagerActivity.javaClass.name
            e.packageName = this@StoryPagerActivity.packageName
            e.text.add("Swipe left or right with Two Fingers to navigate between stories.")
            am.sendAccessibilityEvent(e)
        }
    }

    override fun onStop() {
        super.onStop()

        loggingService.info(javaClass.simpleName + ": Lifecycle onStop", "Storyteller")
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> provideViewModel(type: Class<T>): T {
        // Only StoryPagerViewModel is provided; any other type gets null.
        val viewModel = if (type == StoryPagerViewModel::class.java) pagerViewModel.value else null
        // The cast is unchecked, so a null for another type passes through here without an
        // exception.
        return viewModel as T
    }
}
