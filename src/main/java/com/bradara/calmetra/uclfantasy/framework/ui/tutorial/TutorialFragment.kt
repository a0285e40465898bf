/*
 * Shows an onboarding tutorial as a swipeable pager of title, description and image pages fed by
 * the view model's tutorialItems flow, with arrow buttons, a tab indicator, a sponsor banner and
 * login, guest and play buttons. onViewCreated wires these in a fixed order: banner observer,
 * toolbar, adapter and page callback, button handlers, login observer, then loader observer. Each
 * page selection writes a tracking bundle into screenParams. Screen tracking reads it through
 * currentScreenParams, and the banner observer rebinds from it, so each page change also rebinds
 * the banner. The page callback is registered with the adapter and removed in onDestroyView, and
 * the back-press handler is installed from onResume.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.tutorial

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import coil3.request.error
import coil3.request.placeholder
import com.google.android.material.tabs.TabLayoutMediator
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.business.domain.TutorialItem
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTra
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraAuthManager
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentTutorialLayoutBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemOnBoardingLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.SharedSponsorViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.auth.AuthViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.px
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.shouldShowNoInternetPopup
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleRecyclerViewAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateMargin
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.bindSponsor
import com.bradara.calmetra.uclfantasy.framework.ui.team.BottomPopupMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseVBFragment::class)
class TutorialFragment : Hilt_TutorialFragment<UclfantasyFragmentTutorialLayoutBinding>(UclfantasyFragmentTutorialLayoutBinding::inflate) {

    @Inject
    lateinit var preferenceManager: PreferenceManager

    /**
     * Set from the "isFromPreTutorialFragment" argument in onViewCreated and read by setUpToolbar
     * to pick the back arrow over the hamburger icon.
     */
    private var isFromPreTutorialFragment = false

    @Inject
    lateinit var store: Store

    @Inject
    lateinit var bottomPopupMessage: BottomPopupMessage

    @Inject
    lateinit var track: Track

    internal val viewModel: TutorialViewModel by viewModels()
    internal val authViewModel by fantasyFragmentViewModels<AuthViewModel>()
    private val sharedSponsorViewModel by fantasyFragmentViewModels<SharedSponsorViewModel>()
    internal val fantasyViewModel by fantasyFragmentViewModels<FantasyViewModel>()
    /**
     * Starts as an empty bundle, so currentScreenParams and the banner observer already have a
     * value before any page is selected.
     */
    private var screenParams = MutableLiveData<Bundle>(
        bundleOf()
    )
    /**
     * The login button branches on this value: 1, 2 or 3 go to navigateAfterCheck, and any other
     * value, including the initial 0, starts authViewModel.login().
     */
    internal var getUserLoginState = mutableStateOf(0)

    private fun bindLoader() = binding.run {
        // The loader overlay follows every showLoader emission while the view is alive.
        authViewModel.showLoader.observe(viewLifecycleOwner) { visibility ->
            Logger.i("bindLoader: $visibility")
            inclLoader.root.isVisible = visibility
        }
    }

    /**
     * Each arrow moves one page with a smooth scroll, and ViewPager2 clamps the index to the
     * adapter's range. Pressing left on the first page or right on the last page leaves the page
     * unchanged.
     */
    private fun handleArrowClicks() = binding.run {
        iBtnLeftArrow.apply {
            setOnClickListener {
                vp2OnBoarding.setCurrentItem(vp2OnBoarding.currentItem - 1, true)
            }
        }
        iBtnRightArrow.apply {
            setOnClickListener {
                vp2OnBoarding.setCurrentItem(vp2OnBoarding.currentItem + 1, true)
            }
        }
    }

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Arrows and tabs show only when there are at least two pages. With zero or one page,
            // or no adapter (counted as 0), all three are hidden.
            val adapterPositionToShowArrow = 1
            binding.run {
                if ((vp2OnBoarding.adapter?.itemCount ?: 0) > adapterPositionToShowArrow) {
                    iBtnLeftArrow.show()
                    iBtnRightArrow.show()
                    tbOnBoarding.show()
                    // Any position above 0 gives the left arrow full opacity and the right arrow
                    // 0.25. For example, on page 2 of 3 the left arrow is 1f and the right arrow
                    // is 0.25f, while page 0 reverses the two values.
                    when {
                        position > 0 -> {
                            iBtnLeftArrow.alpha = 1f
                            iBtnRightArrow.alpha = 0.25f
                        }

                        else -> {
                            iBtnLeftArrow.alpha = 0.25f
                            iBtnRightArrow.alpha = 1f
                        }
                    }
                } else {
                    iBtnLeftArrow.hide()
                    iBtnRightArrow.hide()
                    tbOnBoarding.hide()
                }
            }
            // Position 0 maps to the first screen, 1 to the second, and every later position to
            // the third. Setting the value synchronously triggers the banner observer, and
            // trackScreen then reads this same bundle.
            screenParams.value = when (position) {
                0 -> track.getScreenParams(TrackConstant.TUTORIAL_FIRST_SCREEN)
                1 -> track.getScreenParams(TrackConstant.TUTORIAL_SECOND_SCREEN)
                else -> track.getScreenParams(TrackConstant.TUTORIAL_THIRD_SCREEN)
            }
            track.trackScreen(requireActivity(), currentScreenParams)
        }
    }

    private fun handleButtonClick() {
        // Button labels come from store translations, looked up by key.
        binding.btnLoginToPlay.text = store.getTranslation("loginToPlay")

        binding.btnTryAsGuest.text = store.getTranslation("tryAsGuest")
        binding.btnPlayFantasy.text = store.getTranslation("playFantasy")

        binding.btnTryAsGuest.setOnClickListener {
            // The view lifecycle scope cancels these actions if the view is destroyed mid-call.
            viewLifecycleOwner.lifecycleScope.launch {
                tryAsGuest()
            }
        }

        binding.btnLoginToPlay.setOnClickListener {
          // When the no-internet popup applies, the click ends here, with no tracking and no
          // login.
          if(bottomPopupMessage.shouldShowNoInternetPopup(fantasyViewModel)) return@setOnClickListener

            arguments?.getBoolean("from_pre_tutorial", false)
            // The event is sent before the state branch, so every click that passes the
            // connectivity check is tracked with the current page's params.
            track.event(
                "Visit 1 - Login and Play",
                EventName.LoginAndPlay,
                false,
                currentScreenParams
            )
            when (getUserLoginState.value) {
                1,
                2,
                3,
                -> {

                    // Uses the fragment's lifecycleScope, not the view's, so navigateAfterCheck is
                    // tied to the fragment's lifetime.
                    lifecycleScope.launch {
                        navigateAfterCheck()
                    }
                }

                else -> {
                    authViewModel.login()
                }
            }

        }
        binding.btnPlayFantasy.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                playNowForLoggedInUser()
            }
        }
    }

    private fun handleButtonTextBaseOnState() {
        // Only reached from setUpAdapter when the config's newOnboardFlowAndroid is true. It runs
        // in the fragment's lifecycleScope.
        lifecycleScope.launch {
            buttonTextStateRoutine()
        }
    }

    private fun loadPS5Banner() {
        doSafeBinding {
            // Rebinds the banner on every screenParams change, using the sponsor value current at
            // that moment. Because screenParams already holds the empty bundle, the first bind
            // happens as soon as the view's lifecycle starts. A click forwards the sponsor URL to
            // sharedSponsorViewModel.
            screenParams.observe(viewLifecycleOwner) {
                binding.inlSponsorBanner.bindSponsor(
                    sharedSponsorViewModel.sponsor.value,
                    track,
                    currentScreenParams
                ) { sponsorUrl ->
                    sharedSponsorViewModel.sponsorClick(sponsorUrl)
                }
            }
        }
    }

    private fun observeFantasyLogin() {
        authViewModel.isLoggedIn().observe(viewLifecycleOwner) { isLoggedIn ->
            val finalInsetValue = if (FantasyCalmeTraConstant.isGHHost()) {
                inset?.bottom ?: 0
            } else {
                0
            }
            // For every login-state emission, the login and guest buttons are shown and the play
            // button is hidden.
            if (!FantasyCalmeTraConstant.isGHHost() && isLoggedIn) {
                binding.btnLoginToPlay.show()
                binding.btnTryAsGuest.show()
                binding.btnPlayFantasy.hide()
                binding.llBtns.updatePadding(bottom = 16.px + finalInsetValue)
            } else {
                binding.btnLoginToPlay.show()
                binding.btnTryAsGuest.show()
                binding.btnPlayFantasy.hide()
                binding.llBtns.updatePadding(bottom = 16.px + finalInsetValue)
            }
        }
    }

    private fun setUpAdapter() {
        // Each page binds title, subHeading1 and the image, and the placeholder drawable covers
        // both loading and a failed load.
        val adapter = SimpleRecyclerViewAdapter<UclfantasyItemOnBoardingLayoutBinding, TutorialItem>(UclfantasyItemOnBoardingLayoutBinding::inflate) { _, viewBinding, item ->
            viewBinding.tvOnBoardTitle.text = item.title
            viewBinding.tvOnBoardDesc.text = item.subHeading1
            viewBinding.ivTutorialImg.loadImage(item.imageUri) {
                placeholder(R.drawable.uclfantasy_ic_tutorial_placeholder_resized)
                error(R.drawable.uclfantasy_ic_tutorial_placeholder_resized)
            }
        }
        binding.vp2OnBoarding.adapter = adapter
        binding.vp2OnBoarding.registerOnPageChangeCallback(onPageChangeCallback)

        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission replaces the whole list and redraws every page. Collection stops when
            // the view lifecycle scope is cancelled.
            viewModel.tutorialItems.collect { items ->
                adapter.setData(items)
                adapter.notifyDataSetChanged()
            }
        }

        // TabLayoutMediator.attach throws if the pager has no adapter, so this must run after the
        // adapter is assigned above. Tabs are made non-clickable, which leaves swipes and the
        // arrows as the only ways to change pages.
        TabLayoutMediator(
            binding.tbOnBoarding,
            binding.vp2OnBoarding
        ) { tab, _ ->
            tab.view.isClickable = false
        }.attach()
        handleArrowClicks()
        if (store.config?.newOnboardFlowAndroid == true) {
            handleButtonTextBaseOnState()
        }
    }

    private fun setUpToolbar() {
        binding.inclToolbar.ivOvHeaderBackground.loadImage(R.drawable.uclfantasy_bg_appbar_common_header)
        viewLifecycleOwner.lifecycleScope.launch {
            binding.inclToolbar.toolbar.title = store.getTranslation("fantasyfootball")
        }
        binding.inclToolbar.iBtnMoreMenu.hide()
        // Non-host builds get no navigation icon. On a host, arrivals from the pre-tutorial screen
        // get a back arrow that calls fantasyPopup, and all others get a hamburger that opens the
        // menu.
        when {
            !FantasyCalmeTraConstant.isGHHost() -> {
                binding.inclToolbar.toolbar.navigationIcon = null
            }
            this.isFromPreTutorialFragment -> {
                binding.inclToolbar.toolbar.setNavigationIcon(R.drawable.uclfantasy_ic_back_arrow)
                binding.inclToolbar.toolbar.setNavigationOnClickListener {
                    fantasyPopup()
                }
            }
            else -> {
                binding.inclToolbar.toolbar.setNavigationIcon(R.drawable.uclfantasy_ic_hamburger)
                binding.inclToolbar.toolbar.setNavigationOnClickListener {
                    FantasyCalmeTra.openMenu()
                }
            }
        }
    }

    override fun applyInset(inset: FantasyInset) {
        // After the base class handles the inset, the top inset is applied as the toolbar's
        // margin.
        super.applyInset(inset)
        binding.inclToolbar.toolbar.updateMargin(inset.top)
    }

    /**
     * Never null: it falls back to an empty bundle if screenParams holds no value.
     */
    val currentScreenParams: Bundle
        get() = screenParams.value ?: bundleOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be read before setUpToolbar, whose navigation branch depends on it. A missing
        // argument or missing arguments bundle gives false.
        this.isFromPreTutorialFragment =
            arguments?.getBoolean("isFromPreTutorialFragment") ?: false
        loadPS5Banner()
        setUpToolbar()
        setUpAdapter()
        handleButtonClick()
        observeFantasyLogin()
        bindLoader()
    }

    override fun onDestroyView() {
        // Unregistered before super.onDestroyView so the binding is still reachable, and so the
        // callback cannot touch a destroyed view.
        binding.vp2OnBoarding.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Installed again on every resume. A logged-in user gets fantasyPopup("SplashFragment",
        // true), anyone else gets the plain fantasyPopup(), and the handler returns true in both
        // branches.
        handleBackPress {
            if(FantasyCalmeTraAuthManager.isLoggedIn()){
                fantasyPopup("SplashFragment", true)
            } else {
                fantasyPopup()
            }
            true
        }
    }

    companion object {
        const val TAG = "OnBoardingFragment"
    }
}
