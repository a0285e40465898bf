/*
 * Shows the player-of-the-match screen: a collapsing app bar above one RecyclerView, whose
 * ConcatAdapter stacks a sponsor row, a row of match-day chips, a nested list of player cards and
 * a banner ad. POTMViewModel's LiveData drive the screen. Chip match days rebuild the chip row,
 * player lists fill the nested list, and an error flag swaps the list and ad for a retry row.
 * Picking a chip asks the view model to fetch that match day's players, and tapping a card opens
 * match detail. The app bar's expanded state is kept in the view model across view recreation.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.potm

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.business.domain.potm.POTMPlayer
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemBannerAdsBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNonStickySponsorBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPotmCardBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutFragmentPotmBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutPotmChipsBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutRetryBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyRvLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.helper.ads.AdViewHelper
import com.bradara.calmetra.uclfantasy.framework.ui.SharedSponsorViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SingleItemAdapterNew
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SingleItemViewHolderAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.createSingleItemAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.toOverviewCardAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPx
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.common.isExpanded
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadProfilePicture
import com.bradara.calmetra.uclfantasy.framework.ui.common.setViewHeight
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateMargin
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.getContextThemeWrapper
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.BannerAdsViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.POTMPlayerComparator
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.bindSponsor
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.MatchDetailComposeFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseVBFragment::class)
class POTMFragment :
    Hilt_POTMFragment<UclfantasyLayoutFragmentPotmBinding>(UclfantasyLayoutFragmentPotmBinding::inflate) {

    private val viewModel: POTMViewModel by viewModels()
    private val sharedSponsorViewModel: SharedSponsorViewModel by fantasyFragmentViewModels()
    /**
     * Built in onViewCreated and later edited by onRetryStateChanged to swap rows in and out, so
     * it holds the adapter list currently on screen.
     */
    private var concatAdapter: ConcatAdapter? = null
    /**
     * Set by createGoogleAdAdapter, which has to run before concatAdapter is built so the ad row
     * can be included.
     */
    private var googleAdsAdapter: SingleItemViewHolderAdapter<Card>? = null

    @Inject
    lateinit var store: Store

    @Inject
    lateinit var adViewHelper: AdViewHelper

    @Inject
    lateinit var track: Track

    /**
     * These lazy adapters belong to the fragment instance rather than the view, so a recreated
     * view reuses the same adapter objects.
     */
    private val chipsAdapter by lazy {
        createChipsAdapter()
    }

    private val playerGridAdapter by lazy {
        createPlayerGridAdapter()
    }

    /**
     * Binds one player card; a missing country code shows "-", and the score reads home then away,
     * e.g. 2 - 1.
     */
    private val playersAdapter =
        SimpleListAdapter(UclfantasyItemPotmCardBinding::inflate, POTMPlayerComparator, onBind = { _, rowBinding, data: POTMPlayer ->
            rowBinding.ivPlayerImage.loadProfilePicture(data.playerImageUrl)
            rowBinding.tvName.text = data.pDName
            rowBinding.tvSkill.text = data.skillDesc
            rowBinding.txtPlayerHTeam.text = data.htCCode ?: "-"
            rowBinding.txtTeamScore.text = "${data.htScore} - ${data.atScore}"
            rowBinding.txtPlayerATeam.text = data.atCCode ?: "-"
            if (data.tId == data.htId) {
                // The player's team is the home team here, so the home code gets the bold style.
                // Both sides are restyled in each branch because a recycled row keeps whatever
                // style it was given last.
                rowBinding.txtPlayerHTeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_Overview_PlayerOfTheMatchPage_VsMatchTextStyle_Bold)
                rowBinding.txtPlayerATeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_Overview_PlayerOfTheMatchPage_VsMatchTextStyle)
            } else {
                rowBinding.txtPlayerHTeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_Overview_PlayerOfTheMatchPage_VsMatchTextStyle)
                rowBinding.txtPlayerATeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_Overview_PlayerOfTheMatchPage_VsMatchTextStyle_Bold)
            }
            rowBinding.root.setOnClickListener { onPlayerClick(data, it) }
        })

    private val sponsorAdapter by lazy {
        createSponsorAdapter()
    }

    private val retryAdapter by lazy {
        createRetryAdapter()
    }

    override fun applyInset(inset: FantasyInset) {
        super.applyInset(inset)
        // Pushes the toolbar down by the top inset so it clears the status bar area.
        binding.toolbar.updateMargin(top = inset.top)
    }

    override fun onDestroyView() {
        // Captures the expansion state while the view still exists so handleAppBar can restore it
        // when the view is recreated.
        viewModel.isAppBarExpanded = binding.appBar.isExpanded
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume; back presses call fantasyPopup and report the event as
        // handled.
        handleBackPress(this) {
            handleBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        handleAppBar()
        setUpToolbar()
        createGoogleAdAdapter()
        // Adapter order is the on-screen order from top to bottom: sponsor, chips, players, ad.
        concatAdapter = ConcatAdapter(
            sponsorAdapter,
            chipsAdapter,
            playerGridAdapter,
            googleAdsAdapter
        )
        binding.rvPotmList.adapter = concatAdapter

        // The three observers are tied to viewLifecycleOwner, so they stop when the view is
        // destroyed and are attached again on recreation.
        bindChipData()
        setUpData()
        handleRetryLayout()
    }

    private fun addChips(
        chipGroup: ChipGroup,
        chipList: List<String>,
        selectedChip: String,
        function: (title: String) -> Unit
    ) {
        // Any exception is only printed, which can leave the chip row partly built.
        try {
            chipGroup.removeAllViews()
            var count = 0
            chipList.forEach { value ->
                count++
                val chip = Chip(
                    requireContext().getContextThemeWrapper(),
                    null,
                    R.attr.uclfantasy_potm_chip_style
                ).apply {
                    // The 1-based position is used by onChipClick to work out how far to scroll.
                    tag = count
                    layoutParams = ChipGroup.LayoutParams(
                        ChipGroup.LayoutParams.WRAP_CONTENT,
                        getPx(52)
                    )
                    text = value
                    setBackgroundColor(chipGroup.context.getContextCompactColor(android.R.color.transparent))
                    chipStrokeWidth = getPx(1).toFloat()
                    chipStrokeColor = ContextCompat.getColorStateList(
                        chipGroup.context,
                        R.color.uclfantasy_potm_chip_stroke_color
                    )
                    // Only a chip whose label equals the selected label starts checked; if no
                    // label matches, none is checked and the posted loop clicks nothing, so no
                    // fetch is started.
                    isChecked = selectedChip == value
                    setOnClickListener {
                        onChipClick(this, chipGroup, function, it)
                    }
                }
                chipGroup.addView(chip)
            }
            // Re-trigger the checked chip so its match day gets loaded and scrolled into view
            chipGroup.post {
                for (j in 0 until chipGroup.childCount) {
                    with(chipGroup.children.elementAt(j) as Chip) {
                        if (isChecked) {
                            callOnClick()
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun onChipClick(
        it: Chip,
        chipGroup: ChipGroup,
        function: (title: String) -> Unit,
        v: View
    ) {
        // Treats every chip as the clicked chip's width. For example, width 200, tag 3 and a 1080
        // px screen give 600 − 540 = 60 px of scroll.
        val chipWidth = it.measuredWidth
        // Scroll so the clicked chip ends up near the middle of the screen
        val position =
            chipWidth * ((v.tag) as Int) - Resources.getSystem().displayMetrics.widthPixels / 2
        (chipGroup.parent as? HorizontalScrollView)?.smoothScrollTo(
            position, 0
        )
        // After checking the clicked chip, the label is read back from the group. If no chip is
        // found, the text becomes "null", which matches no label, so onChipSelected fetches
        // nothing.
        it.isChecked = true
        val checkedChip = chipGroup.findViewById<Chip>(chipGroup.checkedChipId)
        function.invoke(checkedChip?.text.toString())
    }

    private fun bindChipData() {
        viewModel.chipMatchDays.observe(viewLifecycleOwner) {
            updateChips(it)
        }
    }

    private fun updateChips(data: List<ChipMDUiModel>?) {
        // Assigning data rebinds the single chip row, which rebuilds every chip from the new list.
        chipsAdapter.data = data
    }

    private fun createChipsAdapter() =
        createSingleItemAdapter(
            UclfantasyLayoutPotmChipsBinding::inflate,
            ::bindChipsRow,
        )

    private fun bindChipsRow(rowBinding: UclfantasyLayoutPotmChipsBinding, list: List<ChipMDUiModel>?) {
        rowBinding.chipGroupPotmMdChips.removeAllViews()
        val chipsArray = list?.map { it.label }
        addChips(
            rowBinding.chipGroupPotmMdChips,
            chipsArray ?: emptyList(),
            list?.find { it.mdId == viewModel.selectedMdId }?.label ?: "",
            { value -> onChipSelected(list, value) }
        )
    }

    private fun onChipSelected(list: List<ChipMDUiModel>?, selectedChipLabel: String) {
        // Maps the label back to a match day id; with duplicate labels the first entry wins.
        val data = list?.find { it.label == selectedChipLabel }
        data?.let { item -> viewModel.fetchPOTMPlayers(item.mdId) }
    }

    private fun createGoogleAdAdapter() {
        // The ad row is inflated once, with attachToRoot false, and wrapped as a single-card
        // adapter; a null ad unit id is passed on as an empty string.
        googleAdsAdapter = UclfantasyItemBannerAdsBinding
            .inflate(layoutInflater, binding.root as ViewGroup, false).let {
                BannerAdsViewHolder(
                    it, adViewHelper
                ).toOverviewCardAdapter()
            }.apply {
                data = Card.AdBanner(store.adUnitId ?: "")
            }
    }

    private fun handleAppBar() {
        binding.appBar.setExpanded(viewModel.isAppBarExpanded)
    }

    private fun handleRetryLayout() {
        viewModel.potmPlayerListError.observe(viewLifecycleOwner) {
            onRetryStateChanged(it)
        }
    }

    /**
     * True removes the player list and ad and appends the retry row below the chips. False
     * reverses this, adding the list before the ad so their order is kept.
     */
    private fun onRetryStateChanged(state: Boolean) {
        Logger.i("handleRetryLayout: $state")
        if (state) {
            concatAdapter?.removeAdapter(playerGridAdapter)
            googleAdsAdapter?.let { concatAdapter?.removeAdapter(it) }
            concatAdapter?.addAdapter(retryAdapter)
        } else {
            concatAdapter?.removeAdapter(retryAdapter)
            concatAdapter?.addAdapter(playerGridAdapter)
            googleAdsAdapter?.let { concatAdapter?.addAdapter(it) }
        }
    }

    private fun createPlayerGridAdapter() =
        createSingleItemAdapter(
            UclfantasyRvLayoutBinding::inflate,
            ::bindPlayerGridList,
            ::setUpPlayerGrid
        )

    /**
     * The row binding is not needed; the list goes to the nested adapter, which diffs items with
     * POTMPlayerComparator.
     */
    private fun bindPlayerGridList(binding: UclfantasyRvLayoutBinding, list: List<POTMPlayer>?) {
        playersAdapter.submitList(list)
    }

    /**
     * Runs when the row is set up. It uses a one-column grid with nested scrolling off, so the
     * outer RecyclerView does the scrolling, and sets 6-unit side padding while keeping the
     * existing vertical padding.
     */
    private fun setUpPlayerGrid(rowBinding: UclfantasyRvLayoutBinding) {
        rowBinding.rv.adapter = playersAdapter
        rowBinding.rv.isNestedScrollingEnabled = false
        rowBinding.rv.setPadding(getPx(6), rowBinding.rv.paddingTop, getPx(6), rowBinding.rv.paddingBottom)
        rowBinding.rv.layoutManager = GridLayoutManager(requireContext(), 1)
    }

    private fun onPlayerClick(player: POTMPlayer, view: View) {
        // Opens match detail for the currently selected match day and the tapped player's match
        // id.
        fantasyNavigate(MatchDetailComposeFragment.newInstance(viewModel.selectedMdId, player.mId.toString(), null), "MatchDetailComposeFragment")
    }

    /**
     * Binds from the sponsor LiveData's value at bind time without observing it, so a later
     * sponsor change only shows after the row is bound again.
     */
    private fun createSponsorAdapter(): SingleItemAdapterNew<*, *> =
        createSingleItemAdapter<UclfantasyItemNonStickySponsorBinding, Unit>(
            UclfantasyItemNonStickySponsorBinding::inflate,
            { rowBinding, _ ->
                rowBinding.bindSponsor(
                    sharedSponsorViewModel.sponsor.value,
                    track,
                    bundleOf(),
                    ::onSponsorClick
                )
            },
        ).apply { data = null }

    private fun onSponsorClick(it: String) {
        sharedSponsorViewModel.sponsorClick(it)
    }

    private fun createRetryAdapter() =
        createSingleItemAdapter<UclfantasyLayoutRetryBinding, Unit>(
            UclfantasyLayoutRetryBinding::inflate,
            { rowBinding, _ ->
                rowBinding.llRetryRoot.setBackgroundColor(
                    rowBinding.root.context.getContextCompactColor(android.R.color.transparent)
                )
                // Fixed height so the retry message fills the space below the chips; texts come
                // from the store's translations.
                rowBinding.llRetryRoot.setViewHeight(getPx(270))
                rowBinding.tvMessage.text = viewModel.store.getTranslation("somethingWrong")
                rowBinding.btnRetry.text = viewModel.store.getTranslation("retry")
                rowBinding.btnRetry.setOnClickListener { onRetryClick() }
            },
        ).apply { data = null }

    private fun onRetryClick() {
        // Only asks the view model to reload. The retry row goes away when potmPlayerListError
        // emits false.
        viewModel.refreshPOTM()
    }

    private fun setUpData() {
        viewModel.potmPlayerList.observe(viewLifecycleOwner) {
            updatePlayers(it)
        }
    }

    private fun updatePlayers(list: List<POTMPlayer>?) {
        // A null list is passed through to the grid row as is.
        playerGridAdapter.data = list
    }

    private fun setUpToolbar() {
        doSafeBinding {
            ivOvHeaderBackground.loadImage(R.drawable.uclfantasy_bg_appbar_common_header)
            collapsingToolbar.title = store.getTranslation("playerOfTheMatch")
            // The navigation icon sends the press through the activity's back handling.
            binding.toolbar.setNavigationOnClickListener { view ->
                onNavigationClick(view)
            }
        }
    }

    private fun onNavigationClick(view: View) {
        requireActivity().onBackPressed()
    }

    private fun handleBackPressed(): Boolean {
        fantasyPopup()
        // Always true, which marks every back press as consumed here.
        return true
    }

    companion object {
        const val TAG = "POTMFragment"
        /**
         * Puts the starting match day id in the fragment's arguments under "pt_cal_md_id".
         */
        fun newInstance(selectedMdId: Int): POTMFragment {
            val args = bundleOf("pt_cal_md_id" to selectedMdId)
            val fragment = POTMFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
