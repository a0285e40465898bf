/*
 * Hosts the home screen: a bottom navigation bar whose items come from HomeViewModel and whose
 * selection picks which child screen HomeFragmentManagerHelper shows. A tap updates the view
 * model's selectedTab, the selectedTab observer navigates by tag, and the helper's onNavigated
 * callback maps that tag back to a menu id to keep the bar in sync. onViewCreated wires every
 * observer in order, adds an activity lifecycle observer that onDestroyView removes, and postpones
 * the enter transition until setup ends. Back presses, one-time team-saved and logout events, the
 * auth loader and the notification popup flow are all handled here.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentHomeBinding
import com.bradara.calmetra.uclfantasy.framework.di.qualifier.ManageTeamManager
import com.bradara.calmetra.uclfantasy.framework.helper.fragment.HomeFragmentManagerHelper
import com.bradara.calmetra.uclfantasy.framework.ui.DeeplinkViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.SharedNotificationViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.auth.AuthViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPx
import com.bradara.calmetra.uclfantasy.framework.ui.common.safePost
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.MyTeamFragment
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.OverviewFragment
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.LeagueHomeFragment
import com.bradara.calmetra.uclfantasy.framework.ui.matches.MatchesFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.BottomPopupMessage
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData
import com.bradara.calmetra.uclfantasy.framework.ui.team.showMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseVBFragment::class)
class HomeFragment : Hilt_HomeFragment<UclfantasyFragmentHomeBinding>(
    UclfantasyFragmentHomeBinding::inflate
) {


    companion object {
        const val TAG = "HomeFragment"
        fun newInstance(): HomeFragment = HomeFragment()
    }


    /**
     * track, store and bottomPopupMessage stay non-private because NotificationPopupCollector
     * reads them through its fragment reference.
     */
    @Inject
    lateinit var track: Track

    @Inject
    lateinit var store: Store

    @Inject
    lateinit var fragmentManagerHelper: HomeFragmentManagerHelper

    @Inject
    @ManageTeamManager
    lateinit var teamManager: TeamManager

    @Inject
    lateinit var bottomPopupMessage: BottomPopupMessage

    @Inject
    lateinit var preferenceManager: PreferenceManager

    /**
     * viewModels() scopes HomeViewModel to this fragment, so the selected tab and menu items live
     * exactly as long as it does.
     */
    private val viewModel: HomeViewModel by viewModels()
    private val deeplinkViewModel: DeeplinkViewModel by fantasyFragmentViewModels()
    /**
     * Internal so that NotificationPopupCollector can read channels and report the popup as shown.
     */
    internal val sharedNotificationViewModel: SharedNotificationViewModel by fantasyFragmentViewModels()

    @Inject
    lateinit var notificationSettingChangedListener: NotificationSettingChangedListener


    /**
     * Ends the enter transition postponed in onViewCreated, and runs near the end of that setup
     * once the observers are registered.
     */
    private fun startMyPostponedEnterTransition() {
        doSafeBinding {
            viewLifecycleOwner.lifecycleScope.launch {
                postponeEnterTransition()
                startPostponedEnterTransition()
            }
        }
    }

    /**
     * Does nothing without an active deeplink. Setting selectedItemId fires the listener from
     * handleBottomMenuItemSelection, so onViewCreated must install that listener before this runs,
     * or the deeplink tab would never reach the view model.
     */
    private fun setHomeTabBasedOnDeeplink() {
        doSafeBinding {
            viewLifecycleOwner.lifecycleScope.launch {
                if (deeplinkViewModel.activeDeeplink != null) {
                    val targetTabId = deeplinkViewModel.extractHomeTabId()
                    binding.bnvHome.selectedItemId = targetTabId
                }
            }
        }
    }


    private val authViewModel: AuthViewModel by fantasyFragmentViewModels()


    /**
     * Shows the loader overlay while AuthViewModel reports work in progress and hides it
     * otherwise.
     */
    private fun bindAuthLoader() {
        authViewModel.showLoader.observe(viewLifecycleOwner) { showLoader ->
            binding.inclLoader.root.isVisible = showLoader
        }
    }


    @SuppressLint("NonConstantResourceId")
    private fun bindBottomMenuItems() = doSafeBinding {
        // Each emission rebuilds the whole menu. Clearing first stops ids from the previous list
        // being added twice. Item order follows list index, and a null list leaves the menu empty.
        viewModel.bottomMenuItems.observe(viewLifecycleOwner) { items ->
            val menu = bnvHome.menu
            menu.clear() // Remove all previous menu items

            items?.forEachIndexed { index, menuItem ->
                menu.add(
                    Menu.NONE,
                    menuItem.id,
                    index,
                    menuItem.label
                )
            }
            // Icons go on in a second pass, and each item is looked up by the id it was added
            // with.
            items?.forEach {
                bnvHome.menu.findItem(it.id).icon = requireContext().getDrawable(it.iconResId)
            }

        }
    }

    /**
     * The view model is told only when the tapped id differs from the current tab's tabId, or when
     * no tab is set yet. Reselecting the same tab therefore does not navigate again, and an id
     * that menuIdToHomeTab cannot map leaves the state unchanged. Example: on Overview, tapping
     * Matches calls setSelectTab(Matches), and bindHomeTabChange then calls navigateToMatches.
     */
    private fun handleBottomMenuItemSelection() = doSafeBinding {
        bnvHome.setOnItemSelectedListener {
            val currentSelectedTabId = viewModel.selectedTab.value?.tabId
            val selectedMenuItemId = it.itemId

            if (currentSelectedTabId == null || selectedMenuItemId != currentSelectedTabId) {
                val tab = menuIdToHomeTab(selectedMenuItemId, null)
                if (tab != null) {
                    viewModel.setSelectTab(tab)
                }
            }

            true
        }
    }

    /**
     * selectedTab alone decides which child screen is shown. Matches is matched by equality and
     * passes no bundle, while the other three tabs forward their data bundle to the child.
     */
    private fun bindHomeTabChange() {
        viewModel.selectedTab.observe(viewLifecycleOwner) { tab ->
            when (tab) {
                is HomeTab.Overview -> navigateToOverview(tab)
                is HomeTab.MyTeam -> navigateToMyTeam(tab)
                HomeTab.Matches -> navigateToMatches()
                is HomeTab.Leagues -> navigateToLeagues(tab)
            }
        }
    }

    // Extends the bottom navigation's bottom padding by the bottom inset.
    override fun applyInset(inset: FantasyInset) {
        super.applyInset(inset)
        binding.bnvHome.updatePadding(bottom = inset.bottom + binding.bnvHome.paddingBottom)
    }

    /**
     * Each navigate call uses a tag that must match the strings in updateBottomMenuSelection, and
     * for Overview also the tag given to clearFragments; renaming one without the others breaks
     * menu syncing.
     */
    private fun navigateToLeagues(tab: HomeTab.Leagues) = fragmentManagerHelper.navigateTo(
        tag = "LeagueHomeFragment",
        bundle = tab.data, getFragment = { LeagueHomeFragment() },
        onNavigated = {
            updateBottomMenuSelection(it)
        }
    )

    private fun navigateToMatches() = fragmentManagerHelper.navigateTo(
        tag = "HomeMatchesFragment",
        getFragment = { MatchesFragment() },
        onNavigated = {
            updateBottomMenuSelection(it)
        }
    )

    private fun navigateToMyTeam(tab: HomeTab.MyTeam) = fragmentManagerHelper.navigateTo(
        tag = "MyTeamFragment",
        bundle = tab.data, getFragment = { MyTeamFragment() },
        onNavigated = {
            updateBottomMenuSelection(it)
        }
    )

    private fun navigateToOverview(tab: HomeTab.Overview) = fragmentManagerHelper.navigateTo(
        tag = "OverviewFragment",
        bundle = tab.data, getFragment = { OverviewFragment() },
        onNavigated = {
            updateBottomMenuSelection(it)
        }
    )

    /**
     * Turns the navigated tag back into a menu id, and unknown or null tags leave the selection
     * alone. The post delays the update to a later message. When the id equals the current tab's
     * tabId, the selection listener skips setSelectTab, so syncing does not trigger navigation
     * again.
     */
    private fun updateBottomMenuSelection(fragmentName: String?) = doSafeBinding {
        val menuId = when (fragmentName) {
            "OverviewFragment" -> R.id.overview
            "LeagueHomeFragment" -> R.id.leagues
            "HomeMatchesFragment" -> R.id.matches
            "MyTeamFragment" -> R.id.team
            else -> null
        }
        bnvHome.safePost { menuId?.let { bnvHome.selectedItemId = it } }
    }

    /**
     * Observes the activity rather than this fragment. Only onResume does work: it asks the shared
     * notification view model to react if notification permission changed while the app was away.
     */
    private val activityLifeCycleListener = object : DefaultLifecycleObserver{
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            sharedNotificationViewModel.handleChannelStateIfNotificationPermissionChanged()
        }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with addObserver in onViewCreated, so each view instance registers exactly one
        // activity observer and it does not outlive the view.
        requireActivity().lifecycle.removeObserver(activityLifeCycleListener)
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume. A press on any tab other than Overview goes back to
        // Overview, which in turn drives navigation through the selection listener. A press while
        // already on Overview goes to fantasyPopup with "SplashFragment".
        doSafeBinding {
            handleBackPress {
                val selectedBottomNavItems = bnvHome.selectedItemId
                if (selectedBottomNavItems != R.id.overview) {
                    bnvHome.selectedItemId = R.id.overview
                } else {
                    fantasyPopup("SplashFragment", true)
                }
                true
            }
        }
    }

    private fun bindBottomNavMenuVisibility() = doSafeBinding {
        viewModel.bottomNavMenuVisible.observe(viewLifecycleOwner) {
            // A null value counts as hidden, and the divider always follows the bar.
            bnvHome.isVisible = it == true
            viewDivider.isVisible = it == true
        }
    }

    private fun updateUclRelatedUiComponent() = doSafeBinding {
        // Both views start visible only on the GH host. Later emissions of bottomNavMenuVisible
        // can override this.
        viewDivider.isVisible = FantasyCalmeTraConstant.isGHHost()
        bnvHome.isVisible = FantasyCalmeTraConstant.isGHHost()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        doSafeBinding {
            // super runs first so the base class finishes its own view setup before the observers
            // and listeners below are attached.
            super.onViewCreated(view, savedInstanceState)
            requireActivity().lifecycle.addObserver(activityLifeCycleListener)
            postponeEnterTransition()
            bindHomeTabChange()
            updateUclRelatedUiComponent()
            bindBottomMenuItems()
            handleBottomMenuItemSelection()
            bindBottomNavMenuVisibility()
            setHomeTabBasedOnDeeplink()
            observeShowTeamSavedIfNeeded()
            observeShouldShowNotificationPopup()
            startMyPostponedEnterTransition()
            bindAuthLoader()
            clearOtherFragmentsInstanceWhenUserLoggedOutDuringEot()
        }
    }

    private fun autoEnableNotificationForTeamCreated() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs at most once per stored flag. It continues only when the visited flag is
            // exactly false, so null or true exit. The flag is written only after channels are
            // enabled for a user whose isTeamExists is 1, so users without a team are checked
            // again next time.
            val isFragmentVisited = preferenceManager.getHomeScreenVisited().first()
            if (isFragmentVisited != false) return@launch
            val user = preferenceManager.user.first()
            if (user?.isTeamExists == 1) {
                sharedNotificationViewModel.autoEnableNotificationChannel()
                preferenceManager.setHomeScreenVisited(true)
            }
        }
    }

    private fun observeShowTeamSavedIfNeeded() {
        viewModel.teamSavedEvent.observe(viewLifecycleOwner) { event ->
            if (event != null) {
                // Each event is shown once. The message sits 48 px (via getPx) above the bottom
                // inset, or gets no inset when inset is null, hides after 1000 ms, and only then
                // tries to enable notifications. A null event tries that straight away, and an
                // already handled event does nothing.
                event.getContentIfNotHandled()?.let { team ->
                    showMessage(
                        messageData = MessageData.success(team),
                        inset = inset?.let { inset?.copy(
                            bottom = (inset?.bottom ?: 0) + getPx(48)
                        ) },
                        autoHideDelay = 1000L,
                        onHide = {
                            autoEnableNotificationForTeamCreated()
                        }
                    )
                }
            } else {
                autoEnableNotificationForTeamCreated()
            }
        }
    }

    private fun observeShouldShowNotificationPopup() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The flow is collected only while the view is at least STARTED. Collection is
            // cancelled on stop and restarted on start, and each value goes to
            // NotificationPopupCollector.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                sharedNotificationViewModel.shouldShowNotificationPopup
                    .collect(NotificationPopupCollector(this@HomeFragment))
            }
        }
    }
    private fun clearOtherFragmentsInstanceWhenUserLoggedOutDuringEot() {
        viewModel.clearOtherFragmentInstanceExceptOverview.observe(viewLifecycleOwner) {
            // remove all fragment instances except the overview from the back stack at once
            it.getContentIfNotHandled()?.let {
                fragmentManagerHelper.clearFragments("OverviewFragment")
            }
        }
    }


}
