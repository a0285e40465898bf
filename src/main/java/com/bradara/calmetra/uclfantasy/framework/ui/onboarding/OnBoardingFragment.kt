/*
 * Shows a swipeable onboarding tutorial with arrow buttons and tab dots, and offers buttons that
 * either start a login or route the user into team creation. onViewCreated wires the sponsor
 * banner, toolbar, pager, buttons, login observer and loader overlay. trackConstant is shared
 * state: the page callback rewrites it on each page change, and every tracking call reads it so
 * events are tagged with the visible page. Login state decides which buttons are visible and how
 * much bottom padding the button row gets. The page callback is registered in setUpAdapter and
 * must be unregistered in onDestroyView.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import coil3.request.crossfade
import coil3.request.error
import coil3.request.placeholder
import com.google.android.material.tabs.TabLayoutMediator
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.OnBoardingItem
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTra
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentOnBoardingLayoutBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemOnBoardingLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.SharedSponsorViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.auth.AuthViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleRecyclerViewAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPx
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.shouldShowNoInternetPopup
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateMargin
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.loadPS5
import com.bradara.calmetra.uclfantasy.framework.ui.team.BottomPopupMessage
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamPageNameEnum
import com.bradara.calmetra.uclfantasy.framework.ui.team.eleven.Playing11Fragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.squad.SquadSelectionFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseVBFragment::class)
class OnBoardingFragment : Hilt_OnBoardingFragment<UclfantasyFragmentOnBoardingLayoutBinding>(
    UclfantasyFragmentOnBoardingLayoutBinding::inflate
) {

    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var track: Track

    @Inject
    lateinit var bottomPopupMessage: BottomPopupMessage

    internal val viewModel: OnBoardingViewModel by viewModels()

    private val authViewModel: AuthViewModel by fantasyFragmentViewModels()
    private val sharedSponsorViewModel: SharedSponsorViewModel by fantasyFragmentViewModels()
    internal val fantasyViewModel: FantasyViewModel by fantasyFragmentViewModels<FantasyViewModel>()
    /**
     * Starts at the first tutorial screen and is replaced by onPageSelected; the banner and every
     * button event read whatever value it holds at that moment.
     */
    internal var trackConstant = TrackConstant.TUTORIAL_FIRST_SCREEN


    override fun onResume() {
        super.onResume()
        // Re-registered on each resume; back opens the "SplashFragment" popup, and returning true
        // marks the press as handled.
        handleBackPress {
            fantasyPopup("SplashFragment", true)
            true
        }
    }

    /**
     * Held in a field so the same instance can be passed to unregisterOnPageChangeCallback in
     * onDestroyView.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // The left arrow shows on every page except the first.
            binding.iBtnLeftArrow.visibility = if (position > 0) View.VISIBLE else View.GONE
            // The right arrow hides on the last page: with 3 items, position 2 gives 2 < 2, so it
            // is GONE. With no adapter the count is 0, the bound is -1, and the arrow stays
            // hidden.
            binding.iBtnRightArrow.visibility =
                if (position < (binding.vp2OnBoarding.adapter?.itemCount ?: 0) - 1) View.VISIBLE else View.GONE
            // Position 2 and anything beyond it all map to the third screen constant.
            trackConstant = when (position) {
                0 -> TrackConstant.TUTORIAL_FIRST_SCREEN
                1 -> TrackConstant.TUTORIAL_SECOND_SCREEN
                else -> TrackConstant.TUTORIAL_THIRD_SCREEN
            }
            track.trackScreen(requireActivity(), track.getScreenParams(trackConstant))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before setUpAdapter, so the banner gets the initial first-screen constant.
        loadPS5Banner()
        setUpToolbar()
        setUpAdapter()
        handleButtonClick()
        observeFantasyLogin()
        bindLoader()
    }

    private fun bindLoader() {
        // Observed with viewLifecycleOwner so the overlay stops updating once the view is
        // destroyed.
        authViewModel.showLoader.observe(viewLifecycleOwner) { state ->
            Logger.i("bindLoader: $state")
            binding.inclLoader.root.visibility = if (state) View.VISIBLE else View.GONE
        }
    }

    private fun handleArrowClicks() {
        // The arrows step one page with animation and do no range check themselves; they are
        // hidden at the ends by onPageSelected.
        binding.iBtnLeftArrow.setOnClickListener {
            binding.vp2OnBoarding.setCurrentItem(binding.vp2OnBoarding.currentItem - 1, true)
        }
        binding.iBtnRightArrow.setOnClickListener {
            binding.vp2OnBoarding.setCurrentItem(binding.vp2OnBoarding.currentItem + 1, true)
        }
    }

    private fun handleButtonClick() {
        binding.btnLoginToPlay.text = viewModel.store.getTranslation("loginToPlay")
        binding.btnTryAsGuest.text = viewModel.store.getTranslation("tryAsGuest")
        binding.btnPlayFantasy.text = viewModel.store.getTranslation("playFantasy")
        // Runs in a coroutine because first() suspends while it reads the stored preference flows.
        binding.btnTryAsGuest.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                track.event(
                    "Visit 1 - Try as Guest",
                    EventName.TryAsGuest,
                    screenParams = track.getScreenParams(trackConstant)
                )
                val squadInfo = fantasyViewModel.preferenceManager.userTeamInfo.first()
                val userTeamInfo =  fantasyViewModel.preferenceManager.userTeamInfo.first()
                // True when any player's benchPosition differs from originalBenchPosition; null
                // info or a null team list counts as false because of == true.
                val isCaptainSelected = userTeamInfo?.team?.any { team -> team.benchPosition != team.originalBenchPosition } == true
                val createTeamPageEnum = viewModel.preferenceManager.createTeamPageEnum.first()
                FantasyCalmeTra.showTabBar(false)
                // A changed lineup or a saved PLAYING_II page leads to Playing11Fragment only when
                // the squad has exactly 15 players. For example, 15 players navigates to squad
                // selection and then the playing eleven, while 14 players goes to squad selection
                // only.
                if (isCaptainSelected
                    || createTeamPageEnum == CreateTeamPageNameEnum.PLAYING_II
                ) {
                    if(squadInfo?.team?.size == 15) {
                        fantasyNavigate(SquadSelectionFragment(), "SquadSelectionFragment")
                        fantasyNavigate(Playing11Fragment(), "Playing11Fragment")
                    }
                    else {
                        fantasyNavigate(SquadSelectionFragment(), "SquadSelectionFragment")
                    }
                } else {
                    fantasyNavigate(SquadSelectionFragment(), "SquadSelectionFragment")
                }
            }
        }
        binding.btnLoginToPlay.setOnClickListener {
            // When the no-internet check returns true, the click ends here, with no tracking and
            // no login.
            if (bottomPopupMessage.shouldShowNoInternetPopup(fantasyViewModel)) return@setOnClickListener
            track.event(
                "Visit 1 - Login and Play",
                EventName.LoginAndPlay,
                screenParams = track.getScreenParams(trackConstant)
            )
            // The outcome comes back through the isLoggedIn observer and the showLoader overlay,
            // not through this call.
            authViewModel.login()
        }
        binding.btnPlayFantasy.setOnClickListener {
            // Uses the same routing as the guest button, but reads userTeamInfo once and uses it
            // for both the lineup check and the 15-player check.
            viewLifecycleOwner.lifecycleScope.launch {
                track.event("Play now",                         EventName.PlayNowForLoggedInUserWithoutTeam,
                    screenParams = track.getScreenParams(trackConstant))
                val userTeamInfo =  fantasyViewModel.preferenceManager.userTeamInfo.first()
                val isCaptainSelected = userTeamInfo?.team?.any { team -> team.benchPosition != team.originalBenchPosition } == true
                val createTeamPageEnum = viewModel.preferenceManager.createTeamPageEnum.first()
                FantasyCalmeTra.showTabBar(false)
                if (isCaptainSelected
                    || createTeamPageEnum == CreateTeamPageNameEnum.PLAYING_II
                ) {
                    if(userTeamInfo?.team?.size == 15) {
                        fantasyNavigate(SquadSelectionFragment(), "SquadSelectionFragment")
                        fantasyNavigate(Playing11Fragment(), "Playing11Fragment")
                    }
                    else {
                        fantasyNavigate(SquadSelectionFragment(), "SquadSelectionFragment")
                    }
                } else {
                    fantasyNavigate(SquadSelectionFragment(), "SquadSelectionFragment")
                }
            }

        }
    }

    private fun loadPS5Banner() {
        // The banner gets the trackConstant value current at this call, and later page changes do
        // not reach it.
        doSafeBinding {
            binding.inlSponsorBanner.loadPS5(
                sharedSponsorViewModel,
                track,
                trackConstant
            )
        }
    }

    private fun observeFantasyLogin() {
        // On a UCL host with a logged-in user, only the play button shows and the bottom padding
        // is getPx(38) plus the bottom inset. Otherwise, the login and guest buttons show with
        // getPx(16) plus the inset. Before any inset is known, 0 is added.
        authViewModel.isLoggedIn().observe(viewLifecycleOwner) { isLoggedIn ->
            if (FantasyCalmeTraConstant.isUCLHost() && isLoggedIn) {
                binding.btnLoginToPlay.hide()
                binding.btnTryAsGuest.hide()
                binding.btnPlayFantasy.show()

                binding.llBtns.setPadding(
                    binding.llBtns.paddingLeft,
                    binding.llBtns.paddingTop,
                    binding.llBtns.paddingRight,
                    getPx(38) + (inset?.bottom ?: 0)
                )
            } else {
                binding.btnLoginToPlay.show()
                binding.btnTryAsGuest.show()
                binding.btnPlayFantasy.hide()
                binding.llBtns.setPadding(
                    binding.llBtns.paddingLeft,
                    binding.llBtns.paddingTop,
                    binding.llBtns.paddingRight,
                    getPx(16) + (inset?.bottom ?: 0)
                )
            }
        }
    }

    private fun setUpAdapter() {
        // Each page binds its title, description and image; the football placeholder is shown
        // while the image loads and again if loading fails.
        val adapter =
            SimpleRecyclerViewAdapter<UclfantasyItemOnBoardingLayoutBinding, OnBoardingItem>(UclfantasyItemOnBoardingLayoutBinding::inflate) { _, binding, data ->

                binding.tvOnBoardTitle.text = data.title
                binding.tvOnBoardDesc.text = data.desc
                binding.ivTutorialImg.loadImage(data.imageUri) {
                    crossfade(true)
                    placeholder(R.drawable.uclfantasy_ic_fantasy_football_place_holder)
                    error(R.drawable.uclfantasy_ic_fantasy_football_place_holder)
                }
            }

        binding.vp2OnBoarding.adapter = adapter
        binding.vp2OnBoarding.registerOnPageChangeCallback(onPageChangeCallback)
        // Each emission replaces the adapter's whole list for as long as the view lives. Arrow
        // visibility is recalculated only on the next page selection.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.tutorialItems.collect {
                adapter.setData(it)
            }
        }

        // The mediator is created with autoRefresh set to true. Tabs are made non-clickable, so
        // the dots only show position, and pages change by swiping or by the arrows.
        TabLayoutMediator(
            binding.tbOnBoarding,
            binding.vp2OnBoarding,
            true
        ) { tab, _ ->
            tab.view.isClickable = false
        }.attach()

        // Wired after the adapter is set, because the arrow clicks read the pager's currentItem.
        handleArrowClicks()
    }

    private fun setUpToolbar() {
        viewLifecycleOwner.lifecycleScope.launch {
            binding.inclToolbar.toolbar.title = viewModel.store.getTranslation("fantasyfootball")
        }

        // The more-menu button is always hidden on this screen.
        binding.inclToolbar.iBtnMoreMenu.hide()

        // A UCL host gets no navigation icon. Any other host gets a hamburger icon that opens the
        // menu.
        if (FantasyCalmeTraConstant.isUCLHost()) {
            binding.inclToolbar.toolbar.navigationIcon = null
        } else {
            binding.inclToolbar.toolbar.setNavigationIcon(R.drawable.uclfantasy_ic_hamburger)
            binding.inclToolbar.toolbar.setNavigationOnClickListener {
                FantasyCalmeTra.openMenu()
            }
        }
    }

    override fun applyInset(inset: FantasyInset) {
        super.applyInset(inset)
        // Only the top inset is applied here; the bottom inset is added to the button row padding
        // in observeFantasyLogin.
        binding.inclToolbar.toolbar.updateMargin(top = inset.top)
    }

    companion object {
        const val TAG = "OnBoardingFragment"
    }

    override fun onDestroyView() {
        // Unregistered before super.onDestroyView, while the binding is still reachable, so the
        // callback does not outlive the view it updates.
        binding.vp2OnBoarding.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onDestroyView()
    }
}
