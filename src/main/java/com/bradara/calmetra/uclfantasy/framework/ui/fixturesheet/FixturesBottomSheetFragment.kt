/*
 * Shows a bottom sheet of fixtures as match-day tabs over a ViewPager2 and hands a tapped match
 * and its live score back to the caller. onCreate sets the dialog style and ties live player point
 * polling to the fragment. onViewCreated tracks the screen, sets the title and builds the adapter,
 * which observes matchUiList; after each list is applied it sets tab titles once and calls
 * startTracking. The selected tab and scroll state live in the view model's pageState through
 * MatchesDefaultScrollHelper. onDestroyView detaches the mediator, tab listener, tracking and
 * scroll helper.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Match
import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.Score
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetFixturesLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.FragmentPollingHelper
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBBottomSheetDialogFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeDismiss
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeShow
import com.bradara.calmetra.uclfantasy.framework.ui.common.setTextAppearanceForTab
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.adapter.PopupFixturesViewPagerAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.matches.MatchesDefaultScrollHelper
import com.bradara.calmetra.uclfantasy.framework.ui.matches.TrackMatchDayScreenHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseVBBottomSheetDialogFragment::class)
class FixturesBottomSheetFragment :
	Hilt_FixturesBottomSheetFragment<UclfantasyBottomSheetFixturesLayoutBinding>(UclfantasyBottomSheetFixturesLayoutBinding::inflate) {
	
	@Inject
	lateinit var trackMatchDayScreenHelper: TrackMatchDayScreenHelper
	
	@Inject
	lateinit var store: Store
	
	@Inject
	lateinit var track: Track
	
	private val viewModel: FixtureViewModel by viewModels()
	private val fantasyViewModel: FantasyViewModel by fantasyFragmentViewModels()
	private var fragmentPollingHelper: FragmentPollingHelper? = null
	
	private var tabLayoutMediator: TabLayoutMediator? = null
	
	/**
	 * Becomes true once a non-empty title list has attached the mediator, so later list updates
	 * don't rebuild the tabs.
	 */
	private var isTabTitleSet = false
	
	/**
	 * Left null when show gets no clickCallback; a tap on a match then only dismisses the sheet.
	 */
	private var clickCallback: ((selectedIndex: Int, fixtureEntity: Match, score: Score?) -> Unit)? = null
	/**
	 * Invoked from onDismiss, so it runs however the sheet closes: the close button, a tap on a
	 * match or any other dismissal.
	 */
	private var dismissCallback: () -> Unit = {}
	
	/**
	 * Swaps between the selected and unselected text styles, and leaves the style unchanged on
	 * reselect.
	 */
	private val tabSelectListener = object : TabLayout.OnTabSelectedListener {
		override fun onTabSelected(tab: TabLayout.Tab?) {
			tab?.setTextAppearanceForTab(R.style.uclfantasy_FantasyTheme_FixturePopup_TabItem_TextStyle_Selected)
		}
		
		override fun onTabUnselected(tab: TabLayout.Tab?) {
			tab?.setTextAppearanceForTab(R.style.uclfantasy_FantasyTheme_FixturePopup_TabItem_TextStyle)
		}
		
		override fun onTabReselected(tab: TabLayout.Tab?) {}
	}
	
	private var matchesDefaultScrollHelper: MatchesDefaultScrollHelper? = null
	
	fun setClickCallback(clickCallback: (selectedIndex: Int, fixtureEntity: Match, score: Score?) -> Unit) {
		this.clickCallback = clickCallback
	}
	
	fun setDismissCallback(dismissCallback: () -> Unit = {}) {
		this.dismissCallback = dismissCallback
	}
	
	private fun getScreenBundle() =
		track.getScreenParams(TrackConstant.FANTASY_UPCOMING_FIXTURES_LAYER)
	
	private fun handleCloseClick() = binding.ivClose.setOnClickListener { safeDismiss() }
	
	/**
	 * The helper reads and writes the default-tab flag, the selected tab index and the scroll
	 * offset through the view model, so these values are held outside the view.
	 */
	private fun setMatchesDefaultScrollPosition() = doSafeBinding {
		// This class implements viewpager scrolling which is default
		matchesDefaultScrollHelper = MatchesDefaultScrollHelper(
			getMatchUiItemList = { viewModel.matchUiList.value.orEmpty() },
			getDefaultTabPosition = { viewModel.getDefaultMdId() },
			isDefaultTabPositionNavigated = { viewModel.isDefaultTabPositionNavigated },
			setIsDefaultTabPositionNavigated = { viewModel.isDefaultTabPositionNavigated = it },
			setUserSelectedTabPosition = { index -> viewModel.pageState.selectedTabIndex = index },
			getUserSelectedTabPosition = { viewModel.pageState.selectedTabIndex },
			defaultTabInitialScrollYCallback = { scrollY -> viewModel.pageState.setSelectedTabScrollY(scrollY = scrollY) },
			machViewType = MatchesDefaultScrollHelper.MatchViewType.POPUP,
		).apply {
			attachViewPager(vp2Fixtures)
		}
	}
	
	/**
	 * Only the first non-empty list builds the mediator. Any earlier mediator is detached first so
	 * two mediators never drive the same TabLayout. With autoRefresh false, the tabs are not
	 * rebuilt when the adapter's data changes.
	 */
	private fun setTabTitles(list: List<String>) = doSafeBinding {
		if (!isTabTitleSet && list.isNotEmpty()) {
			tablFixtures.addOnTabSelectedListener(tabSelectListener)
			tabLayoutMediator?.detach()
			tabLayoutMediator = TabLayoutMediator(
				tablFixtures,
				vp2Fixtures,
				false
			) { tab: TabLayout.Tab, position: Int ->
				val title = list[position]
				tab.text = title
			}.also { it.attach() }
			isTabTitleSet = true
		}
	}
	
	private fun setUpFixtureAdapterWithFragmentAdapter() = doSafeBinding {
		// The page adapter shares pageState with the scroll helper and reads the visible page from
		// vp2Fixtures.currentItem.
		val adapter = PopupFixturesViewPagerAdapter(
			store = viewModel.store,
			currentVisiblePosition = { vp2Fixtures.currentItem },
			pageState = viewModel.pageState,
		) { selectedIndex, matchUiState ->
			viewLifecycleOwner.lifecycleScope.launch {
				// Takes a single snapshot of the stored live points rather than collecting the
				// flow.
				val livePlayerPoint = viewModel.preferenceManager.livePlayerPoint.first()
				// Looks up the score by the match id as a string key. The score is null when there
				// are no live points or no entry for that match.
				val score =
					livePlayerPoint?.scores?.get(matchUiState.mId.toString())
				safeDismiss()
				clickCallback?.invoke(selectedIndex, matchUiState, score)
			}
		}
		vp2Fixtures.adapter = adapter
		
		// Runs after the adapter is set, so the helper attaches to a ViewPager2 that already has
		// its adapter.
		setMatchesDefaultScrollPosition()
		
		viewModel.matchUiList.observe(viewLifecycleOwner) {
			// Tabs and tracking are updated in the commit callback, so they see the list only
			// after the adapter has applied it.
			adapter.submitList(it) {
				val currentFixtureList = it!!
				doSafeBinding {
					setTabTitles(currentFixtureList.map { it.title })
					trackMatchDayScreenHelper.startTracking(
						tabLayout = binding.tablFixtures,
						mdIds = currentFixtureList.map { it.mdId })
				}
			}
		}
	}
	
	/**
	 * Returns 0.90 as the height ratio used by the base bottom sheet.
	 */
	override fun getHeightRatio(): Float {
		return 0.90f
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(
			STYLE_NORMAL,
			R.style.uclfantasy_FantasyTheme_MatchPopupDialogStyle
		)
		// Live player point polling runs only while store.isGameLive.value holds, and is tied to this
		// fragment.
		fragmentPollingHelper =
			FragmentPollingHelper(
				fragment = this,
				isPollingAllowed = {
					store.isGameLive.value
				},
				{
					// Called by the helper when polling may start; isPollingAllowed above gates
					// it.
					fantasyViewModel.startLivePlayerPointPolling()
				},
				{
					fantasyViewModel.stopLivePlayerPointPolling()
				})
	}
	
	/**
	 * Releases the view-bound listeners and helpers before super.onDestroyView, while binding is
	 * still reachable.
	 */
	override fun onDestroyView() {
		tabLayoutMediator?.detach()
		binding.tablFixtures.removeOnTabSelectedListener(tabSelectListener)
		trackMatchDayScreenHelper.stopTracking()
		matchesDefaultScrollHelper?.clear()
		super.onDestroyView()
	}
	
	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		// Runs after the base dismissal handling.
		dismissCallback()
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		track.trackScreen(activity = requireActivity(), screenParams = getScreenBundle())
		binding.txtFixtureTitle.text = viewModel.store.getTranslation("matches")
		handleCloseClick()
		setUpFixtureAdapterWithFragmentAdapter()
	}
	
	companion object {
		const val TAG = "FixturesBottomSheetFrag"
		/**
		 * Builds a new sheet, sets its callbacks before it is shown, and shows it under TAG.
		 */
		fun show(
			fragmentManager: FragmentManager,
			dismissCallback: () -> Unit = {},
			clickCallback: ((selectedIndex: Int, fixtureEntity: Match, score: Score?) -> Unit)? = null,
		) {
			
			val dialog = FixturesBottomSheetFragment().apply {
				// Only a non-null clickCallback is set; otherwise the field stays null.
				if (clickCallback != null) {
					setClickCallback(clickCallback)
				}
				setDismissCallback(dismissCallback)
			}
			dialog.safeShow(fragmentManager, TAG)
		}
	}
}
