/*
 * Shows a ranked season-stats list for one chosen category, with a banner ad after the rows,
 * inside a collapsing app bar whose title opens a category picker. One ConcatAdapter on
 * rvStatsList holds the stats adapter first and then the ad adapter, and the stats adapter is
 * refilled whenever viewModel.playersStat emits. viewModel.selectedCategory drives three things:
 * the app bar titles, screen tracking, and how each row is bound. The enter transition is
 * postponed in onViewCreated and started again only once a submitted list has been laid out. The
 * app bar's expanded state is saved to the view model when the view is destroyed and restored on
 * setup.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.stats

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.getSkillBasedOnIndex
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.business.domain.stats.PlayerInfo
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemBannerAdsBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemStatsCarouselChildLayoutBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentStatsBinding
import com.bradara.calmetra.uclfantasy.framework.di.qualifier.ManageTeamManager
import com.bradara.calmetra.uclfantasy.framework.helper.ads.AdViewHelper
import com.bradara.calmetra.uclfantasy.framework.helper.recyclerview.DividerItemDecoration
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPx
import com.bradara.calmetra.uclfantasy.framework.ui.common.getViewBounds
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.isExpanded
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadProfilePictureCircularShape
import com.bradara.calmetra.uclfantasy.framework.ui.common.post
import com.bradara.calmetra.uclfantasy.framework.ui.common.setEndDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.toOverviewCardAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.item_comparator.StatsPlayerInfoItemComparator
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.BannerAdsViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.PlayerProfileBottomSheetDialogNew
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseVBFragment::class)
internal class PlayerStatsFragment : Hilt_PlayerStatsFragment<UclfantasyFragmentStatsBinding>(
    UclfantasyFragmentStatsBinding::inflate
) {

    /**
     * Scoped to the fragment rather than its view, so isAppBarExpanded and the selected category
     * outlive onDestroyView and reach the next onViewCreated.
     */
    private val viewModel: StatsViewModel by viewModels()

    /**
     * Created in initConcatAdapter; the adapter setup methods add to it through safe calls, so
     * they add nothing if they run before it exists.
     */
    private var concatAdapter: ConcatAdapter? = null

    @Inject
    lateinit var adViewHelper: AdViewHelper

    @ManageTeamManager
    @Inject
    lateinit var teamManager: TeamManager

    @Inject
    lateinit var track: Track

    @Inject
    lateinit var store: Store

    override fun onResume() {
        super.onResume()
        // Registered on every resume; a back press shows fantasyPopup through resumePopup, which
        // always returns true.
        handleBackPress {
            resumePopup()
        }
    }

    override fun applyInset(inset: FantasyInset) {
        super.applyInset(inset)
        val appBar = binding.appBar
        // Adds the top inset to the app bar's existing top padding so its content sits below the
        // system bar; the other three sides keep their current padding.
        appBar.setPadding(
            appBar.paddingLeft,
            inset.top + appBar.paddingTop,
            appBar.paddingRight,
            appBar.paddingBottom
        )
    }

    override fun onDestroyView() {
        // Read before super.onDestroyView while binding is still usable; setUpAppBar applies it
        // again when the view is recreated.
        viewModel.isAppBarExpanded = binding.appBar.isExpanded()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is one of two observers on selectedCategory. This one sends screen tracking, and
        // the one in setUpAppBar sets the titles.
        viewModel.selectedCategory.observe(viewLifecycleOwner) {
            onCategoryChanged(it)
        }
        postponeEnterTransition()
        setUpAppBar()
        // Must run before the two adapter setups below, which add to concatAdapter. The stats
        // adapter is added before the ad adapter, so the banner comes after the rows.
        initConcatAdapter()
        setUpStatsPlayerViewAdapter()
        setUpAdBannerAdapter()
        setUpCategoryDialog()
    }

    private fun setUpAdBannerAdapter() {
        // Inflated against the root so it gets layout params, but with attachToRoot false, because
        // the RecyclerView attaches the row itself.
        BannerAdsViewHolder(
            UclfantasyItemBannerAdsBinding.inflate(layoutInflater, binding.root as ViewGroup, false),
            adViewHelper
        ).toOverviewCardAdapter().apply {
            // An empty string is used when the store has no ad unit id.
            data = Card.AdBanner(store.adUnitId ?: "")
        }.also {
            concatAdapter?.addAdapter(it)
        }
    }

    private fun initConcatAdapter() {
        concatAdapter = ConcatAdapter()
        binding.rvStatsList.adapter = concatAdapter
    }

    private fun setUpAppBar() {
        binding.appBar.setExpanded(viewModel.isAppBarExpanded)
        viewModel.selectedCategory.observe(viewLifecycleOwner) {
            bindAppBarTitles(it)
        }
        binding.iBtnBackButton.setOnClickListener {
            onBackClicked(it)
        }
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun bindAppBarTitles(dd: CategoryDD?) {
        binding.collapsedTitle.text = dd?.name
        binding.expandedTitle.text = dd?.name
    }

    private fun setUpCategoryDialog() {
        binding.expandedTitle.setOnClickListener {
            onExpandedTitleClicked(it)
        }
        binding.collapsedTitle.setOnClickListener {
            onCollapsedTitleClicked(it)
        }
    }

    private fun onExpandedTitleClicked(view: View?) {
        // Both titles get the up arrow, so whichever title is visible in the current app bar state
        // matches the open dialog.
        binding.expandedTitle.setEndDrawable(R.drawable.uclfantasy_ic_fantasy_dropdown_arrow_up)
        binding.collapsedTitle.setEndDrawable(R.drawable.uclfantasy_ic_fantasy_dropdown_arrow_up)
        // The position lambda puts the dialog at the tapped title's top relative to the root, plus
        // getPx(26). The trailing lambda sets both titles back to the plain dropdown arrow.
        CategoryListDialog.show({ (binding.root as ViewGroup).getViewBounds(view!!).top + getPx(26) },
            childFragmentManager) {
            resetArrowsUp()
        }
    }

    private fun onCollapsedTitleClicked(view: View?) {
        binding.expandedTitle.setEndDrawable(R.drawable.uclfantasy_ic_fantasy_dropdown_arrow_up)
        binding.collapsedTitle.setEndDrawable(R.drawable.uclfantasy_ic_fantasy_dropdown_arrow_up)
        // Same anchoring as the expanded title, measured from the collapsed title that was tapped.
        CategoryListDialog.show({ (binding.root as ViewGroup).getViewBounds(view!!).top + getPx(26) },
            childFragmentManager) {
            resetArrowsDown()
        }
    }

    private fun resetArrowsDown() {
        binding.expandedTitle.setEndDrawable(R.drawable.uclfantasy_ic_fantasy_dropdown_arrow)
        binding.collapsedTitle.setEndDrawable(R.drawable.uclfantasy_ic_fantasy_dropdown_arrow)
    }

    private fun resetArrowsUp() {
        binding.expandedTitle.setEndDrawable(R.drawable.uclfantasy_ic_fantasy_dropdown_arrow)
        binding.collapsedTitle.setEndDrawable(R.drawable.uclfantasy_ic_fantasy_dropdown_arrow)
    }

    private fun setUpStatsPlayerViewAdapter() {
        // The divider is added only when the drawable resolves; otherwise rows are drawn without
        // separators.
        requireContext().getContextCompactDrawable(
            R.drawable.uclfantasy_divider_horizontal_16dp_padding_horizontal
        )?.let {
            binding.rvStatsList.addItemDecoration(DividerItemDecoration(it))
        }
        // The comparator lets submitted lists be compared against the current rows, and each
        // visible row is filled by bindStatsRow.
        SimpleListAdapter(
            UclfantasyItemStatsCarouselChildLayoutBinding::inflate,
            StatsPlayerInfoItemComparator,
            { i, rowBinding, data ->
                bindStatsRow(i, rowBinding, data)
            }
        ).also {
            concatAdapter?.addAdapter(it)
        }.let { adapter ->
            viewModel.playersStat.observe(viewLifecycleOwner) { list ->
                submitPlayers(adapter, list)
            }
        }
    }

    private fun submitPlayers(
        adapter: SimpleListAdapter<UclfantasyItemStatsCarouselChildLayoutBinding, PlayerInfo>,
        list: List<PlayerInfo>?
    ) {
        // Each emission of playersStat replaces the whole row list of the stats adapter.
        adapter.submitList(list)
        viewLifecycleOwner.lifecycleScope.launch {
            // wait until the list has been laid out before scrolling to the top
            binding.rvStatsList.post()
            // Brings a newly submitted category back to its first rank instead of keeping the old
            // scroll offset.
            binding.rvStatsList.scrollToPosition(0)
            // Waiting for the next pre-draw makes the postponed transition start only after the
            // new rows are in place.
            binding.root.doOnPreDraw {
                startPostponedEnterTransition()
            }
        }
    }

    private fun bindStatsRow(
        i: Int,
        rowBinding: UclfantasyItemStatsCarouselChildLayoutBinding,
        data: PlayerInfo
    ) {
        // Read at bind time, so a row rebinds with whatever category is selected when it is bound.
        val categoryId = viewModel.selectedCategory.value?.categoryId
        when (categoryId) {
            CategoryEnum.MOST_POINTS.categoryId -> {
                rowBinding.ivImg.loadProfilePictureCircularShape(data.imageUrl)
                rowBinding.ivPlayerTeamImage.loadImage(data.teamLogoUrl)
                rowBinding.ivPlayerTeamImage.show()
                rowBinding.txtPlayerTeam.hide()
                rowBinding.grpFixture.show()
                // Shows only the first word of the display name, so "Alpha Beta" becomes "Alpha";
                // a null name leaves the text null.
                rowBinding.txtPlayerName.text = data.pDName?.split(" ")?.first()
                rowBinding.txtPlayerHTeam.text = data.htCCode ?: "-"
                rowBinding.tvVsLabel.text = "v"
                rowBinding.txtPlayerATeam.text = data.aTCCode ?: "-"
                // Bolds the team code equal to the player's cCode. The away code is checked first,
                // so when both codes match, the away side is bolded. Every branch sets both styles
                // because recycled rows may still carry a bold style from an earlier bind.
                when (data.cCode) {
                    data.aTCCode -> {
                        rowBinding.txtPlayerATeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_Overview_Stats_TeamTextStyle_Bold)
                        rowBinding.txtPlayerHTeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_Overview_Stats_TeamTextStyle)
                    }
                    data.htCCode -> {
                        rowBinding.txtPlayerATeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_Overview_Stats_TeamTextStyle)
                        rowBinding.txtPlayerHTeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_Overview_Stats_TeamTextStyle_Bold)
                    }
                    else -> {
                        rowBinding.txtPlayerATeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_Overview_Stats_TeamTextStyle)
                        rowBinding.txtPlayerHTeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_Overview_Stats_TeamTextStyle)
                    }
                }

            }
            // Team rows show the team logo in the main image and hide the secondary logo, the team
            // text and the fixture.
            CategoryEnum.TOTAL_TEAM_POINT.categoryId -> {
                rowBinding.ivImg.loadImage(data.teamLogoUrl)
                rowBinding.txtPlayerName.text = data.tName
                rowBinding.ivPlayerTeamImage.hide()
                rowBinding.txtPlayerTeam.hide()
                rowBinding.grpFixture.hide()
            }
            else -> {
                rowBinding.ivImg.loadProfilePictureCircularShape(data.imageUrl)
                rowBinding.ivPlayerTeamImage.loadImage(data.teamLogoUrl)
                rowBinding.ivPlayerTeamImage.show()
                rowBinding.txtPlayerTeam.show()
                rowBinding.grpFixture.hide()
                rowBinding.txtPlayerName.text = data.pDName?.split(" ")?.first()
                // Shows the team name and the short skill label. A skill of 2.7 is truncated to
                // index 2 before lookup, and a null skill or label shows "-".
                rowBinding.txtPlayerTeam.text = String.format(
                    "%s · %s",
                    data.tName,
                    data.skill?.toInt()?.getSkillBasedOnIndex()?.short ?: "-"
                )
            }
        }
        // Tied entries show "=" instead of a number, and a missing orderPosition shows "0".
        rowBinding.tvRank.text = if (data.showEqualSymbol) "=" else (data.orderPosition?.toString() ?: "0")
        rowBinding.txtPts.text = data.stats
        // When i is 0 the row is highlighted with a colored background, 16 bottom padding and the
        // stronger rank color; other rows get a transparent background, 8 padding and text02.
        // Every row sets all three values because rows are recycled.
        rowBinding.root.setBackgroundColor(
            requireContext().getContextCompactColor(if (i == 0) R.color.uclfantasy_secondary01 else android.R.color.transparent))
        rowBinding.root.updatePadding(
            bottom = getPx(if (i == 0) 16 else 8)
        )
        rowBinding.tvRank.setTextColor(
            requireContext().getContextCompactColor(if (i == 0) R.color.uclfantasy_text01 else R.color.uclfantasy_text02))
        rowBinding.root.setOnClickListener {
            // Passes the categoryId captured when the row was bound, not the category selected at
            // click time.
            openPlayerProfile(categoryId, data, it)
        }
    }

    private fun openPlayerProfile(categoryId: Int?, info: PlayerInfo, view: View) {
        // May be null; it is passed to the sheet as it is.
        val matchDayId = store.constraints?.matchdayId
        // team rows open no profile
        if (categoryId != CategoryEnum.TOTAL_TEAM_POINT.categoryId) {
            // When pId is null, no profile sheet is shown.
            val playerId = info.pId?.toString()
            playerId?.also {
                PlayerProfileBottomSheetDialogNew.show(
                    it,
                    childFragmentManager,
                    lifecycle,
                    mdDayId = matchDayId,
                )
            }

        }
    }

    private fun onCategoryChanged(dd: CategoryDD?) {
        dd?.also {
            // Looks up the tracking entry by the category's cardName. A missing config or entry
            // gives a null apiPath, and the screen is still tracked with it; a null category sends
            // nothing.
            val apiPath = store.config?.seasonStatsTracking?.get(dd.cardName)?.apiPath
            track.trackScreen(
                requireActivity(),
                track.getScreenParams(
                    TrackConstant.FANTASY_SEASON_STATS, apiPath,
                ),
            )
        }
    }

    private fun resumePopup(): Boolean {
        fantasyPopup()
        return true
    }

    companion object {
        const val TAG = "PlayerStatsFragment"

        /**
         * Takes no arguments; the fragment gets its category and data from StatsViewModel.
         */
        fun newInstance() = PlayerStatsFragment()
    }
}
