/*
 * Hosts the fantasy game and connects app-wide concerns when its view is created: store and game
 * state setup, auth events, saved insets, the offline banner, ads, sponsor clicks, bottom bar
 * visibility and deeplink popups, followed by a single move to SplashFragment. Screens live in a
 * nested navigation fragment reached through getNavFragment, and both the bottom bar callback and
 * the auth handlers inspect its child fragment manager. Auth events take effect only after
 * FantasyViewModel.isGameInitialized is true, and onResume restarts login listening under the same
 * condition. Teardown is split: onDestroyView clears store and game state and restores the tab
 * bar, while onDestroy clears the team managers and the network callback.
 */
package com.bradara.calmetra.uclfantasy.framework.ui

import android.app.Application
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.ads.MobileAds
import com.bradara.calmetra.uclfantasy.business.CurrentUser
import com.bradara.calmetra.uclfantasy.business.GameState
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.data.source.MaintenanceDataSource
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.deeplink.parseDeeplink
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTra
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentFantasyBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutNoInternetBinding
import com.bradara.calmetra.uclfantasy.framework.Event
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.di.qualifier.CreateTeamManager
import com.bradara.calmetra.uclfantasy.framework.di.qualifier.ManageTeamManager
import com.bradara.calmetra.uclfantasy.framework.ui.auth.AuthViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.hideKeyboard
import com.bradara.calmetra.uclfantasy.framework.ui.common.toBoolean
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.ArticleFragment
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.ArticleFragmentApi26Impl
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.ArticlesFragment
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.ArticlesFragmentApi26Impl
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.VideoArticleFragment
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.VideoArticleFragmentApi26Impl
import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeFragment
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.LeagueDashboardComposableFragment
import com.bradara.calmetra.uclfantasy.framework.ui.league.settings.LeagueSettingsFragment
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.LeagueStandingComposableFragment
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.MatchDetailComposeFragment
import com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam.OtherUserTeamFragment
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.ComposePointSummaryFragment
import com.bradara.calmetra.uclfantasy.framework.ui.potm.POTMFragment
import com.bradara.calmetra.uclfantasy.framework.ui.pre_tutorial.PreTutorialFragment
import com.bradara.calmetra.uclfantasy.framework.ui.rules.WebViewFragment
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.TransferSearchFilterFragment
import com.bradara.calmetra.uclfantasy.framework.ui.splash.SplashFragment
import com.bradara.calmetra.uclfantasy.framework.ui.stats.PlayerStatsFragment
import com.bradara.calmetra.uclfantasy.framework.ui.subs.SubstituteTeamFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData
import com.bradara.calmetra.uclfantasy.framework.ui.team.captain_selection.CaptainSelectionFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.eleven.Playing11Fragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.filter.CreatePlayerFilterFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.review.LateOnBoardingFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.showMessage
import com.bradara.calmetra.uclfantasy.framework.ui.team.save_team.SaveTeamFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.save_team_name.SaveTeamNameFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.squad.SquadSelectionFragment
import com.bradara.calmetra.uclfantasy.framework.ui.teamname.EditTeamNameFragment
import com.bradara.calmetra.uclfantasy.framework.ui.transfer.TransferTeamFragment
import com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.TransferHistoryFragment
import com.bradara.calmetra.uclfantasy.framework.ui.transfersummary.TransferSummaryFragment
import com.bradara.calmetra.uclfantasy.framework.ui.tutorial.TutorialFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * Its binding root hosts the offline banner, and its clFantasyRoot is the view that
 * NoInternetStatusCollector animates.
 */
@AndroidEntryPoint(BaseVBFragment::class)
class FantasyFragment : Hilt_FantasyFragment<UclfantasyFragmentFantasyBinding>(
    UclfantasyFragmentFantasyBinding::inflate
) {

    @Inject
    lateinit var dataStoreManager: PreferenceManager

    @Inject
    lateinit var gameState: GameState

    @Inject
    lateinit var maintenanceHelper: MaintenanceDataSource

    @Inject
    lateinit var store: Store

    /**
     * The two TeamManager instances are told apart only by qualifier. The manage one is cleared on
     * login with an existing team and on logout, and both are cleared in onDestroy.
     */
    @Inject
    @CreateTeamManager
    lateinit var teamManagerCreateFlow: TeamManager

    @Inject
    @ManageTeamManager
    lateinit var teamManagerManageFlow: TeamManager

    @Inject
    lateinit var track: Track

    private val fantasyViewModel by fantasyFragmentViewModels<FantasyViewModel>()

    private val sharedSponsorViewModel by fantasyFragmentViewModels<SharedSponsorViewModel>()

    private val authViewModel by fantasyFragmentViewModels<AuthViewModel>()

    private val deeplinkViewModel by fantasyFragmentViewModels<DeeplinkViewModel>()

    private val sharedNotificationViewModel by fantasyFragmentViewModels<SharedNotificationViewModel>()

    /**
     * Set in handleShowHideOfUclBottomBar and unregistered in onDestroyView. It is nullable so
     * that onDestroyView skips unregistering when no callback was built.
     */
    private var bottomBarFragmentLifecycleCallback: FragmentManager.FragmentLifecycleCallbacks? = null
    /**
     * Assigned in onCreate and read in onDestroy; as a lateinit it must be set before onDestroy
     * runs.
     */
    private lateinit var windowInsetsController: WindowInsetsControllerCompat

    /**
     * Each edge prefers a value passed by the host in arguments under data → insets →
     * statusBars.top or systemBars.bottom, and otherwise falls back to the window's own inset.
     * Bundle.getInt returns 0 for a missing key, so a statusBars bundle without "top" gives 0
     * rather than the fallback. Example: no arguments and a 63px status bar give top = 63; null
     * root insets give 0.
     */
    private fun getScreenInsets(): FantasyInset {
        val insets = ViewCompat.getRootWindowInsets(requireActivity().window.decorView)
        val statusBarInset = insets?.getInsets(WindowInsetsCompat.Type.statusBars())
        val systemInset = insets?.getInsets(WindowInsetsCompat.Type.navigationBars())
        val isGHhost = FantasyCalmeTraConstant.isGHHost()

        // Bottom uses the navigation bar inset only when isGHHost() is true or the device runs
        // Android 10 (Q) or later; otherwise it is 0 even if a bar is reported.
        return FantasyInset(
            top = arguments?.getBundle(KEY_GAMING_HUB_EXTRA_CONFIG_BUNDLE)
                ?.getBundle(KEY_GAMING_HUB_INSETS_CONFIG_BUNDLE)
                ?.getBundle(KEY_GAMING_HUB_INSETS_CONFIG_TOP_BUNDLE)
                ?.getInt(KEY_GAMING_HUB_TOP) ?: statusBarInset?.top ?: 0,
            bottom = arguments?.getBundle(KEY_GAMING_HUB_EXTRA_CONFIG_BUNDLE)
                ?.getBundle(KEY_GAMING_HUB_INSETS_CONFIG_BUNDLE)
                ?.getBundle(KEY_GAMING_HUB_INSETS_CONFIG_BOTTOM_BUNDLE)
                ?.getInt(KEY_GAMING_HUB_BOTTOM) ?: if (isGHhost || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) systemInset?.bottom
                ?: 0 else 0
        )
    }

    /**
     * Does nothing when store.isEot. If the user already has a team, it clears the manage flow and
     * opens HomeFragment. If the top screen is SaveTeamFragment, it asks authViewModel to create
     * the team automatically. Otherwise it opens TutorialFragment with from_pre_tutorial set.
     */
    private fun handleLoginSuccessEvent(event: AuthViewModel.AuthEvent.LoginSuccess) {
        if (!store.isEot) {
            val navFragment = getNavFragment()
            // The last fragment in the nested navigation manager is taken as the current screen.
            val currentFragment = navFragment.childFragmentManager.fragments.lastOrNull()

            val user = event.user

            if (user?.isTeamExists.toBoolean()) {
                teamManagerManageFlow.clear()
                fantasyNavigate(HomeFragment(), "HomeFragment")
            } else if (currentFragment is SaveTeamFragment) {
                authViewModel.emitAutoCreateTeam()
            } else if (!event.user?.isTeamExists.toBoolean()) {
                fantasyNavigate(
                    TutorialFragment().apply { arguments = bundleOf(KEY_FROM_PRE_TUTORIAL to true) },
                    "OnBoardingFragment"
                )
            } else if (FantasyCalmeTraConstant.isGHHost()) {
                if (currentFragment is TutorialFragment) {
                    fantasyNavigate(SquadSelectionFragment(), "SquadSelectionFragment")
                }
            }
        }
    }

    /**
     * Adds a hidden offline banner to the root, pushed down by the top inset so that it clears the
     * status bar. The banner is then driven from networkStatus while the view is at least STARTED.
     */
    private fun handleNetworkChanges(inset: FantasyInset) {
        val viewGroup = binding.root as ViewGroup

        // Retrieve the custom No Internet message
        val noInternetCustomMessage = fantasyViewModel.store
            .getTranslation("no_internet_connection_message") { "You are offline." }

        val backInternetCustomMessage = fantasyViewModel.store
            .getTranslation("internet_connection_back_message") { "You are back online" }

        // Inflate the layout with layout parameters matching the parent
        val noInternetView = UclfantasyLayoutNoInternetBinding.inflate(
            LayoutInflater.from(requireContext()),
            viewGroup,
            false
        ).apply {
            // Start with the offline message
            tvMessage.text = noInternetCustomMessage

            // In a ConstraintLayout the banner needs topToTop on the parent or it would have no
            // vertical constraint. Other parents get plain margin params with the same top margin.
            val layoutParams =
                if (viewGroup is ConstraintLayout) {
                    // Use ConstraintLayout params when in a ConstraintLayout
                    ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        topMargin = inset.top
                    }
                } else {
                    // Use MarginLayoutParams for other layouts
                    ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = inset.top
                    }
                }
            root.hide() // Hide the view initially

            // Remove the view if it already exists
            viewGroup.removeView(this.root)
            viewGroup.addView(this.root, layoutParams)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // drop(1) skips the first status collected, so no banner appears for the state
                // that already holds when collection starts. Because repeatOnLifecycle restarts
                // the block on every return to STARTED, the first value is dropped again each time
                // and a fresh collector with a zeroed counter is built.
                fantasyViewModel.networkStatus
                    .drop(1)
                    .collect(NoInternetStatusCollector(this@FantasyFragment, noInternetView, backInternetCustomMessage, noInternetCustomMessage))
            }
        }
    }

    /**
     * Registers the callback non-recursively, so only direct children of the navigation fragment
     * are checked and their nested fragments are not. With isGHHost() true the bar is always
     * hidden. Otherwise, for example, HomeFragment shows it and SquadSelectionFragment hides it.
     */
    private fun handleShowHideOfUclBottomBar() {
        bottomBarFragmentLifecycleCallback =
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(
                    fm: FragmentManager,
                    f: Fragment,
                    v: View,
                    savedInstanceState: Bundle?,
                ) {
                    super.onFragmentViewCreated(fm, f, v, savedInstanceState)
                    Logger.i("onFragmentViewCreated:${f.tag}")
                    var visibility = !FantasyCalmeTraConstant.isGHHost() &&
                            (
                                    // Launcher screens
                                    f is SplashFragment ||
                                            // onboarding screens - pre-tutorial
                                            f is PreTutorialFragment ||
                                            // onboarding screens - tutorial
                                            f is TutorialFragment ||
                                            // home - allow bottom bar
                                            f is HomeFragment ||
                                            // any screen not listed below
                                            (
                                                    f !is TransferTeamFragment &&
                                                            f !is TransferSearchFilterFragment &&
                                                            f !is LeagueSettingsFragment &&
                                                            f !is OtherUserTeamFragment &&
                                                            f !is SquadSelectionFragment &&
                                                            f !is Playing11Fragment &&
                                                            f !is LateOnBoardingFragment &&
                                                            f !is CaptainSelectionFragment &&
                                                            f !is SaveTeamNameFragment &&
                                                            f !is SaveTeamFragment &&
                                                            f !is EditTeamNameFragment &&
                                                            f !is WebViewFragment &&
                                                            f !is SubstituteTeamFragment &&
                                                            f !is TransferHistoryFragment &&
                                                            f !is ComposePointSummaryFragment &&
                                                            f !is MatchDetailComposeFragment &&
                                                            f !is POTMFragment &&
                                                            f !is PlayerStatsFragment &&
                                                            f !is CreatePlayerFilterFragment &&
                                                            f !is ArticlesFragment &&
                                                            f !is ArticleFragment &&
                                                            f !is VideoArticleFragment &&
                                                            f !is ArticlesFragmentApi26Impl &&
                                                            f !is ArticleFragmentApi26Impl &&
                                                            f !is VideoArticleFragmentApi26Impl &&
                                                            f !is LeagueDashboardComposableFragment &&
                                                            f !is LeagueStandingComposableFragment &&
                                                            f !is TransferSummaryFragment
                                            )
                            )
                // Runs on each child view creation, so the most recently created view decides
                // visibility; nothing here changes the bar when a view is destroyed.
                FantasyCalmeTra.showTabBar(visibility)
            }
        }
        bottomBarFragmentLifecycleCallback?.let {
            getNavFragment()
                .childFragmentManager
                .registerFragmentLifecycleCallbacks(it, false)
        }
    }

    /**
     * Skipped when store.isEot. Otherwise it clears the manage flow and restarts the game, unless
     * the top fragment carries the tag "SquadSelectionFragment", which is the tag string used with
     * fantasyNavigate rather than a type check.
     */
    private fun handleSuccessLogoutEvent() {
        if (!store.isEot) {
            teamManagerManageFlow.clear()
            val navFragment = getNavFragment()
            val currentFragment = navFragment.childFragmentManager.fragments.lastOrNull()
            if (currentFragment?.tag != "SquadSelectionFragment") {
                restartGame()
            }
        }
    }

    private fun initMobileAds() {
        // Each process needs its own WebView data directory
        try {
            // Application.getProcessName exists only from API 28 (P). The suffix is set only in a
            // process whose name differs from the package name, and it has to be applied before
            // that process creates any WebView.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val processName = Application.getProcessName()
                if (requireContext().packageName != processName) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
        } catch (e: Exception) {
            // Ads are initialized regardless
        } finally {
            // Sits in finally so that ads are initialized even when setDataDirectorySuffix throws,
            // for example because a WebView was already used in this process.
            MobileAds.initialize(requireContext()) {
                Logger.i("onViewCreated: ads initialized")
            }
        }
    }

    /**
     * Stores any parsed deeplink in this fragment's own arguments under deeplink_data and then
     * hands that same Bundle to SplashFragment. The splash therefore sees the host extras together
     * with the deeplink, and this fragment's arguments now hold the extra entry too. With null
     * arguments the splash gets none.
     */
    private fun navigateToSplash() {
        val splashFragment = SplashFragment()
        arguments?.let {
            parseDeeplink(it)?.let { deeplinkData ->
                it.putSerializable("deeplink_data", deeplinkData)
            }
        }
        splashFragment.arguments = arguments
        fantasyNavigate(splashFragment, "SplashFragment")
    }

    /**
     * The view model follows the hub's login and logout itself (startListeningCleanupEvents here,
     * startListeningLoginChanges on resume). One-shot auth events arrive through LiveData bound to
     * the view lifecycle.
     */
    private fun observeAuthChanges() {
        authViewModel.startListeningCleanupEvents()
        // Bound to viewLifecycleOwner, so events arrive only while the view is at least STARTED
        // and observation stops when the view is destroyed.
        authViewModel.authEvent.observe(viewLifecycleOwner) {
            onAuthEvent(this@FantasyFragment, it)
        }
    }

    private fun observerSponsorClickEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected without repeatOnLifecycle, so clicks are handled until the view is
            // destroyed, including while it is stopped. The sponsor opened is whatever sponsor
            // holds at click time, and a null sponsor ignores the click.
            sharedSponsorViewModel.sponsorClickEvent.collect {
                sharedSponsorViewModel.sponsor.value?.let { sponsor ->
                    binding.root.hideKeyboard()
                    // Sponsor links reuse WebViewFragment under the "RulesFragment" tag, and a
                    // missing sponsor name is passed as an empty string.
                    fantasyNavigate(
                        WebViewFragment(
                            sponsor.name ?: "",
                            sponsor.hyperLink
                        ),
                        "RulesFragment"
                    )
                }
            }
        }
    }

    /**
     * Collects only while STARTED, with a new DeeplinkPopupCollector built for each restart;
     * skipping handled events is left to that collector.
     */
    private fun popupToDesiredScreenBasedOnDeeplink() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                deeplinkViewModel.deeplinkPopupData.collect(
                    DeeplinkPopupCollector(
                        this@FantasyFragment
                    )
                )
            }
        }
    }

    /**
     * The write runs in the view's lifecycle scope, so it is cancelled along with that scope if
     * the view is destroyed first.
     */
    private fun saveScreenInset(inset: FantasyInset) {
        viewLifecycleOwner.lifecycleScope.launch {
            dataStoreManager.setInset(inset)
        }
    }

    /**
     * Runs from onCreate, so the deeplink view model holds the data before any view-level
     * collector starts. Arguments without a parsable deeplink leave it untouched.
     */
    private fun setDeeplinkIfExists() {
        arguments?.let {
            parseDeeplink(it)?.let { deeplinkData ->
                deeplinkViewModel.setDeeplinkData(deeplinkData)
            }
        }
    }

    /**
     * Keeps CurrentUser in step with the stored user for the fragment's whole lifetime.
     */
    private fun updateCurrentUser() {
        // Uses the fragment's own lifecycleScope rather than the view's, so the collection
        // survives view recreation and ends only when the fragment is destroyed.
        lifecycleScope.launch {
            prefManager.user.collect { CurrentUser.updateUser(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        updateCurrentUser()
        // Registered here and unregistered in onDestroy, which ties the network callback to the
        // fragment rather than to its view.
        fantasyViewModel.registerNetworkStatusCallback()
        requireActivity().adjustFontScale()
        fantasyViewModel.ingestDefaultTranslations("3.4.23")
        // Created here because onDestroy reads this lateinit controller.
        windowInsetsController = WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView)
        setDeeplinkIfExists()
    }

    override fun onDestroy() {
        // Clean up auth observation and monitoring
        authViewModel.stopListeningLoginChanges()
        authViewModel.stopListeningCleanupEvents()

        fantasyViewModel.unregisterNetworkStatusCallback()
        super.onDestroy()
        // Clearing both team managers means the create and manage flows start empty the next time
        // this fragment is created.
        teamManagerCreateFlow.clear()
        teamManagerManageFlow.clear()
        // The controller targets the activity window, which outlives this fragment, so the
        // navigation bar appearance is reset on exit.
        windowInsetsController.isAppearanceLightNavigationBars = false
        Logger.i("onDestroy: ")
    }

    /**
     * The callback is removed from the same nested fragment manager it was registered on in
     * handleShowHideOfUclBottomBar.
     */
    override fun onDestroyView() {
        // Clean up fragment lifecycle callbacks
        bottomBarFragmentLifecycleCallback?.let {
            getNavFragment()
                .childFragmentManager
                .unregisterFragmentLifecycleCallbacks(it)
        }
        super.onDestroyView()

        // Restore the tab bar and reset game state
        FantasyCalmeTra.showTabBar(true)
        authViewModel.stopListeningLoginChanges()
        authViewModel.stopListeningCleanupEvents()
        // store and gameState are set up again in onViewCreated, so their lifetime follows the
        // view.
        store.clear()
        gameState.clear()
    }

    /**
     * Login listening restarts on every resume, but only once the game is initialized, which
     * matches the guard in onAuthEvent.
     */
    override fun onResume() {
        super.onResume()
        val isGameInitialized = FantasyViewModel.isGameInitialized.value

        if (isGameInitialized) {
            Logger.i(TAG, "onResume: Re-establishing authentication monitoring")
            authViewModel.startListeningLoginChanges()
        }
    }

    override fun onStart() {
        super.onStart()
        // Fetches the sponsor on each start; observerSponsorClickEvent reads the resulting value
        // when a click arrives.
        sharedSponsorViewModel.fetchSponsor()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // store and gameState are set up first, before auth observation or navigation can act.
        // Insets are computed once and then both saved and used to place the offline banner.
        super.onViewCreated(view, savedInstanceState)
        store.init()
        gameState.init()
        sharedNotificationViewModel.init()

        // Start authentication monitoring in FantasyFragment
        observeAuthChanges()

        // Save Screen insets
        getScreenInsets().let {
            saveScreenInset(it)
            handleNetworkChanges(it)
        }

        initMobileAds()

        // Open the sponsor link when the sponsor is clicked
        observerSponsorClickEvent()

        // Handle the Show/Hide of UCL bottom bar
        handleShowHideOfUclBottomBar()

        // Pop back to the screen requested by a deeplink
        popupToDesiredScreenBasedOnDeeplink()

        // Navigate to splash screen
        if (!fantasyViewModel.isNavigatedToSplash) {
            // The flag lives on the view model, so a view recreated after the first navigation
            // does not push SplashFragment again.
            navigateToSplash()
            fantasyViewModel.isNavigatedToSplash = true
        }
    }

    companion object {
        const val TAG = "uclFantasyFragment"
        const val SAVED_FRAGMENT_TAG = "saved_fragment_tag"
        /**
         * These keys name the nested argument bundles that getScreenInsets reads: data → insets →
         * statusBars.top and data → insets → systemBars.bottom.
         */
        private const val KEY_GAMING_HUB_EXTRA_CONFIG_BUNDLE = "data"
        private const val KEY_GAMING_HUB_INSETS_CONFIG_BUNDLE = "insets"
        private const val KEY_GAMING_HUB_INSETS_CONFIG_TOP_BUNDLE = "statusBars"
        private const val KEY_GAMING_HUB_TOP = "top"
        private const val KEY_GAMING_HUB_INSETS_CONFIG_BOTTOM_BUNDLE = "systemBars"
        private const val KEY_GAMING_HUB_BOTTOM = "bottom"
        private const val KEY_FROM_PRE_TUTORIAL = "from_pre_tutorial"
        /**
         * Takes the fragment as a parameter because it lives in the companion. Before the game is
         * initialized it only reads peekContent for logging and does not call
         * getContentIfNotHandled, so the event stays unhandled.
         */
        private fun onAuthEvent(fantasyFragment: FantasyFragment, authEvent: Event<AuthViewModel.AuthEvent>?) {
            if (!FantasyViewModel.isGameInitialized.value) {
                Logger.i(
                    TAG,
                    "Game is not initialized yet, skipping auth event:${authEvent?.peekContent()?.javaClass}: This event should be gracefully handle by the InitializeGameDataUseCase itself"
                )
                return
            }

            // Every listed case calls resetLoginEvent after handling. Error messages fall back to
            // an empty string, and events that reach else are neither handled nor reset.
            authEvent?.getContentIfNotHandled()?.let { event ->
                when (event) {
                    is AuthViewModel.AuthEvent.LoginSuccess -> {
                        fantasyFragment.handleLoginSuccessEvent(event)
                        fantasyFragment.authViewModel.resetLoginEvent()
                    }

                    AuthViewModel.AuthEvent.LogoutSuccess -> {
                        fantasyFragment.handleSuccessLogoutEvent()
                        fantasyFragment.authViewModel.resetLoginEvent()
                    }

                    is AuthViewModel.AuthEvent.LoginError -> {
                        fantasyFragment.showMessage(MessageData.warning(event.error?.message ?: ""), fantasyFragment.inset)
                        fantasyFragment.authViewModel.resetLoginEvent()
                    }

                    is AuthViewModel.AuthEvent.LogoutError -> {
                        fantasyFragment.showMessage(MessageData.warning(event.error.message ?: ""), fantasyFragment.inset)
                        fantasyFragment.authViewModel.resetLoginEvent()
                    }

                    else -> {}
                }
            }
        }
    }
}
