/*
 * Shows a pre-tutorial onboarding screen: a ViewPager2 of tutorial pages fed by the view model's
 * flow, with buttons to log in or continue to the tutorial. Selecting a page writes analytics
 * screen params into screenParams. The sponsor banner rebinds on each change, and the login event
 * reads the latest value. Auth state drives the loader and whether the buttons show, plus their
 * bottom padding. The page callback is registered in setUpAdapter and unregistered in
 * onDestroyView.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.pre_tutorial

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.business.domain.TutorialItem
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTra
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentPreTutorialLayoutBinding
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
import com.bradara.calmetra.uclfantasy.framework.ui.common.px
import com.bradara.calmetra.uclfantasy.framework.ui.common.shouldShowNoInternetPopup
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateMargin
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.bindSponsor
import com.bradara.calmetra.uclfantasy.framework.ui.team.BottomPopupMessage
import com.bradara.calmetra.uclfantasy.framework.ui.tutorial.TutorialFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseVBFragment::class)
class PreTutorialFragment :
    Hilt_PreTutorialFragment<UclfantasyFragmentPreTutorialLayoutBinding>(
        UclfantasyFragmentPreTutorialLayoutBinding::inflate
    ) {

    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var track: Track

    @Inject
    lateinit var store: Store

    private val viewModel: PreTutorialViewModel by viewModels()
    private val authViewModel: AuthViewModel by fantasyFragmentViewModels()
    private val sharedSponsorViewModel: SharedSponsorViewModel by fantasyFragmentViewModels()
    private val fantasyViewModel: FantasyViewModel by fantasyFragmentViewModels()

    @Inject
    lateinit var bottomPopupMessage: BottomPopupMessage

    /**
     * Seeded with an empty bundle, so the banner observer in loadPS5Banner gets a value as soon as
     * the view starts, before any page is selected.
     */
    private val screenParams: MutableLiveData<Bundle> = MutableLiveData(bundleOf())
    /**
     * Falls back to an empty bundle when the LiveData holds null, so tracking calls never receive
     * null params.
     */
    val currentScreenParams: Bundle get() = screenParams.value ?: bundleOf()

    companion object {
        const val TAG = "PreOnBoardingFragment"
    }

    override fun applyInset(inset: FantasyInset) {
        super.applyInset(inset)
        // Only the toolbar takes the top inset; the bottom inset is applied separately in
        // updateLoginButtons.
        binding.inclToolbar.toolbar.updateMargin(inset.top)
    }

    override fun onDestroyView() {
        // Pairs with registerOnPageChangeCallback in setUpAdapter; the callback is a fragment
        // field that outlives the view, so it must be detached from the old pager.
        binding.vp2OnBoarding.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume; back always leads to goToSplash instead of the default back
        // behaviour.
        handleBackPress {
            goToSplash()
            true
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The banner observer is attached before setUpAdapter registers the page callback, so
        // later page selections trigger a banner rebind.
        loadPS5Banner()
        setUpToolbar()
        setUpAdapter()
        handleButtonClick()
        observeFantasyLogin()
        bindLoader()
    }

    private fun bindLoader() {
        authViewModel.showLoader.observe(viewLifecycleOwner) {
            Logger.i("bindLoader: $it")
            // Loader visibility mirrors authViewModel.showLoader; GONE, not INVISIBLE, so it takes
            // no layout space when hidden.
            binding.inclLoader.root.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun handleButtonClick() {
        binding.btnLogin.text =
            store.getTranslation("welcomeOnboardBtn1")
        binding.btnContinueToGame.text =
            store.getTranslation("welcomeOnboardBtn2")

        binding.btnContinueToGame.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                // TutorialFragment receives isFromPreTutorialFragment=true and is navigated to
                // under the "OnBoardingFragment" tag.
                fantasyNavigate(TutorialFragment().apply {
                    arguments =
                        bundleOf("isFromPreTutorialFragment" to true)
                }, "OnBoardingFragment")
            }
        }

        binding.btnLogin.setOnClickListener {
            fantasyViewModel.run {
                // Nothing is tracked and login is not started when the no-internet popup is shown;
                // the event carries the params of the page currently selected.
                if (!bottomPopupMessage.shouldShowNoInternetPopup(this)) {
                    track.event(
                        "Visit 1 - Login and Play", EventName.LoginAndPlay,
                        screenParams = currentScreenParams
                    )
                    authViewModel.login()
                }
            }
        }
    }

    private fun loadPS5Banner() = doSafeBinding {
        screenParams.observe(viewLifecycleOwner) {
            // The sponsor is read once per params change, not observed, so a new sponsor value
            // alone does not rebind the banner until the page changes.
            binding.inlSponsorBanner.bindSponsor(
                sharedSponsorViewModel.sponsor.value,
                track,
                currentScreenParams
            ) { sponsorId ->
                sharedSponsorViewModel.sponsorClick(sponsorId)
            }
        }
    }

    private fun observeFantasyLogin() {
        // Every login-state emission reruns updateLoginButtons, so the buttons follow auth changes
        // while the view is alive.
        authViewModel.isLoggedIn().observe(viewLifecycleOwner) {
            updateLoginButtons(it)
        }
    }

    private fun updateLoginButtons(isLoggedIn: Boolean) {

        // only the gaming hub host adds the bottom inset to the buttons' padding
        val margin = if (FantasyCalmeTraConstant.isGHHost()) inset?.bottom ?: 0 else 0

        // True only when logged in and not on the gaming hub host. Logged-out users, and any user
        // on the gaming hub host, keep both buttons.
        val constrains = isLoggedIn && !FantasyCalmeTraConstant.isGHHost()
        if (!constrains) {
            binding.btnLogin.show()
            binding.btnContinueToGame.show()
            // Bottom padding is 16.px plus the inset margin while the buttons show.
            binding.llBtns.setPadding(
                binding.llBtns.paddingLeft,
                binding.llBtns.paddingTop,
                binding.llBtns.paddingRight,
                16.px + margin
            )
        } else {
            binding.btnLogin.hide()
            binding.btnContinueToGame.hide()
            // With the buttons hidden, the row keeps a larger 38.px bottom padding plus the inset
            // margin.
            binding.llBtns.setPadding(
                binding.llBtns.paddingLeft,
                binding.llBtns.paddingTop,
                binding.llBtns.paddingRight,
                38.px + margin
            )
        }
    }

    private val onPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Position 0 and 1 map to the first and second screens; any other position,
                // including a fourth page, reports the third screen.
                screenParams.value = when (position) {
                    0 -> track.getScreenParams(TrackConstant.TUTORIAL_FIRST_SCREEN)
                    1 -> track.getScreenParams(TrackConstant.TUTORIAL_SECOND_SCREEN)
                    else -> track.getScreenParams(TrackConstant.TUTORIAL_THIRD_SCREEN)
                }
                // Runs after screenParams is set, so the screen is tracked with the newly selected
                // page's params.
                track.trackScreen(requireActivity(), currentScreenParams)
            }
        }

    private fun setUpToolbar() {
        binding.inclToolbar.run {
            //apply header bg
            ivOvHeaderBackground.loadImage(R.drawable.uclfantasy_bg_appbar_common_header)
            //apply title
            viewLifecycleOwner.lifecycleScope.launch {
                binding.inclToolbar.toolbar.title =
                    store.getTranslation("fantasyfootball")
            }
        }

        binding.inclToolbar.iBtnMoreMenu.hide()

        // Off the gaming hub host the toolbar has no navigation icon; on it, a hamburger icon
        // opens the host menu through FantasyCalmeTra.
        if (!FantasyCalmeTraConstant.isGHHost()) {
            binding.inclToolbar.toolbar.navigationIcon = null
        } else {
            binding.inclToolbar.toolbar.setNavigationIcon(R.drawable.uclfantasy_ic_hamburger)
            binding.inclToolbar.toolbar.setNavigationOnClickListener {
                FantasyCalmeTra.openMenu()
            }
        }
    }

    private fun setUpAdapter() {
        // Each page row is filled by bindTutorialItem; the position argument is ignored.
        val adapter = SimpleRecyclerViewAdapter<UclfantasyItemOnBoardingLayoutBinding, TutorialItem>(
            UclfantasyItemOnBoardingLayoutBinding::inflate
        ) { _, rowBinding, boardingItem ->
            bindTutorialItem(rowBinding, boardingItem)
        }

        binding.vp2OnBoarding.adapter = adapter
        binding.vp2OnBoarding.registerOnPageChangeCallback(onPageChangeCallback)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collected in the view lifecycle scope; each emission replaces the adapter's whole
            // data set.
            viewModel.tutorialItems.collect { adapter.setData(it) }
        }

        handleArrowClicks()
    }

    private fun handleArrowClicks() {
    }

    private fun goToSplash() {

        fantasyPopup("SplashFragment", true)
    }

    private fun bindTutorialItem(
        rowBinding: UclfantasyItemOnBoardingLayoutBinding,
        boardingItem: TutorialItem
    ) {
        rowBinding.run {
            tvOnBoardTitle.text = boardingItem.title
            tvOnBoardDesc.text = boardingItem.subHeading1

            // The same placeholder drawable is shown while the image loads and if loading fails,
            // so a page never shows an empty image slot.
            ivTutorialImg.loadImage(boardingItem.imageUri) {
                applyImagePlaceholder()
            }

        }
    }

    private fun ImageRequest.Builder.applyImagePlaceholder() {
        placeholder(R.drawable.uclfantasy_ic_tutorial_placeholder_resized)
        error(R.drawable.uclfantasy_ic_tutorial_placeholder_resized)
    }
}
