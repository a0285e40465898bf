/*
 * Renders match days as carousel rows, tracks the selected one and reports selections through
 * clickCallback. submitList diffs new lists with matchDayItemComparator and, while auto-selection
 * is armed, posts a task on the attached RecyclerView that reports the list's current match day. A
 * tap changes the selection, re-binds the old and new rows so their indicators update, then calls
 * the callback. Each bind styles a row from its matchDayDetail, fixture state and the shared
 * gamePlayState.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.fixture.FixtureStates
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamestate.GamePlayState
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.getFixtureState
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.isLive
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemMtMatchDayCarouselDefaultBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.toColorStateList
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.model.MatchDayUiModel

/**
 * clickCallback receives an adapter position and the chosen item; it fires both on taps and on
 * auto-selection.
 */
class MatchDayCarouselAdapter(
    private val clickCallback: (Int, MatchDayUiModel) -> Unit
) : ListAdapter<MatchDayUiModel, MatchDayCarouselAdapter.MatchDayViewHolder>(
    matchDayItemComparator
) {
    /**
     * Matched to items by matchDay only, so a new instance for the same match day still shows as
     * selected; null lights no indicator.
     */
    private var _selectedMatchDay: MatchDayUiModel? = null
    /**
     * Read on every bind, so changing it only affects rows bound afterwards; point calculation in
     * progress overrides fixture-state styling.
     */
    var gamePlayState: GamePlayState? = null

    val selectedMatchDay
        get() = _selectedMatchDay

    /**
     * Held only while attached; when detached, submitList skips the auto-select post and nothing
     * is reported.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Starts true, and is set again after a null or empty list was submitted. It stays true until
     * a current match day is found and reported.
     */
    private var shouldAutoSelect = true

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    fun setSelectedMatchDayUiModel(matchDayUiModel: MatchDayUiModel) {
        // Re-binds the old row first so its indicator clears, then the new one; only the
        // payload-less onBindViewHolder is overridden, so each row is fully re-bound.
        notifyItemChanged(currentList.indexOfFirst { it.matchDay == _selectedMatchDay?.matchDay }, bundleOf())
        _selectedMatchDay = matchDayUiModel
        notifyItemChanged(currentList.indexOfFirst { it.matchDay == _selectedMatchDay?.matchDay },bundleOf())
    }

    override fun submitList(list: List<MatchDayUiModel>?) {
        // Taken before super.submitList, which swaps currentList only after its diff, so this is
        // the current match day of the list being replaced.
        val oldData = currentList.firstOrNull { it.isCurrentMatchDay }
        super.submitList(list)
        if (list.isNullOrEmpty()) {
            shouldAutoSelect = true
        }
        // The posted task reads the submitted list directly rather than currentList, which may not
        // be swapped yet.
        if (shouldAutoSelect) {
            recyclerView?.post(
                autoSelectMatchDay(list, oldData, this)
            )
        }
    }

    override fun onBindViewHolder(holder: MatchDayViewHolder, position: Int) {
        getItem(position)?.let { data ->
            holder.load(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MatchDayViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.uclfantasy_item_mt_match_day_carousel_default,
                parent,
                false
            )
        ).apply {
            // Decided once per holder: with exactly one item the row fills the parent's width,
            // otherwise it wraps. Reused holders keep this layout after the list size changes.
            if (currentList.size == 1) {
                root.layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
            } else {
                root.layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
            }
        }


    inner class MatchDayViewHolder(root: View) : BaseViewHolder<MatchDayUiModel>(root) {
        private val binding = DataBindingUtil.bind<UclfantasyItemMtMatchDayCarouselDefaultBinding>(root)

        override fun load(data: MatchDayUiModel) {
            binding?.apply {
                // Rows without detail are drawn at half opacity and ignore taps.
                viewMdCarouselIndicator.isSelected =
                    (_selectedMatchDay != null) && _selectedMatchDay?.matchDay == data.matchDay
                llMdCarouselData.alpha = if (data.matchDayDetail == null) 0.5f else 1f
                tvMatchDayLabel.text = data.matchDayLabel
                tvMatchDayDate.text = data.subTitle

                val matchDetail = data.matchDayDetail

                val matchDayDetail = matchDetail
                // Priority order: live and not calculating gets the live style and tint; any point
                // calculation wins over fixture state; then VIEWPOINT shows points, TRANSFER and
                // SUBSTITUTION show the date at full opacity, and anything else, including null
                // detail, shows a dimmed date.
                if (matchDayDetail != null && matchDayDetail.isLive() && gamePlayState != null && !gamePlayState!!.isPointCalculationInProgress) {
                    tvMatchDayDate.alpha = 1f
                    tvMatchDayDate.setTextAppearance(R.style.uclfantasy_FantasyTheme_MyTeam_MDCarousel_LivePtsTextStyle)
                    tvMatchDayDate.backgroundTintList = context.getContextCompactColor(
                        R.color.uclfantasy_support05
                    ).toColorStateList()
                } else if(gamePlayState!=null && gamePlayState!!.isPointCalculationInProgress){
                    tvMatchDayDate.alpha = 1f
                    tvMatchDayDate.setTextAppearance(R.style.uclfantasy_FantasyTheme_MyTeam_MDCarousel_PointsTextStyle)
                    tvMatchDayDate.backgroundTintList = context.getContextCompactColor(
                        android.R.color.transparent
                    ).toColorStateList()
                }
                else if(data.matchDayDetail?.getFixtureState()== FixtureStates.VIEWPOINT){
                    tvMatchDayDate.alpha = 1f
                    tvMatchDayDate.setTextAppearance(R.style.uclfantasy_FantasyTheme_MyTeam_MDCarousel_PointsTextStyle)
                    tvMatchDayDate.backgroundTintList = context.getContextCompactColor(
                        android.R.color.transparent
                    ).toColorStateList()

                } else if(data.matchDayDetail?.getFixtureState()== FixtureStates.TRANSFER){
                    tvMatchDayDate.alpha = 1f
                    tvMatchDayDate.setTextAppearance(R.style.uclfantasy_FantasyTheme_MyTeam_MDCarousel_MatchDayDateTextStyle)
                    tvMatchDayDate.backgroundTintList = context.getContextCompactColor(
                        android.R.color.transparent
                    ).toColorStateList()
                }else  if (data.matchDayDetail?.getFixtureState()== FixtureStates.SUBSTITUTION){
                    tvMatchDayDate.alpha = 1f
                    tvMatchDayDate.setTextAppearance(R.style.uclfantasy_FantasyTheme_MyTeam_MDCarousel_MatchDayDateTextStyle)
                    tvMatchDayDate.backgroundTintList = context.getContextCompactColor(
                        android.R.color.transparent
                    ).toColorStateList()
                }
                else {
                    tvMatchDayDate.alpha = 0.5f
                    tvMatchDayDate.setTextAppearance(R.style.uclfantasy_FantasyTheme_MyTeam_MDCarousel_MatchDayDateTextStyle)
                    tvMatchDayDate.backgroundTintList = context.getContextCompactColor(
                        android.R.color.transparent
                    ).toColorStateList()
                }

                // Set on each bind, so it captures this row's current data. Taps on rows without
                // detail or on the selected row are ignored, so the callback fires only on a real
                // change.
                root.setOnClickListener {
                    if (matchDetail == null) return@setOnClickListener
                    if (_selectedMatchDay?.matchDay == data.matchDay) return@setOnClickListener
                    setSelectedMatchDayUiModel(data)
                    clickCallback(bindingAdapterPosition, data)
                }
            }
        }
    }

    companion object {
        // Selects the current match day of the new list once it differs from the previous one
        private fun autoSelectMatchDay(
            list: List<MatchDayUiModel>?,
            oldData: MatchDayUiModel?,
            adapter: MatchDayCarouselAdapter
        ) = Runnable {
            // Example: the old list marked MD3 current and the new one marks MD4, so MD4 is
            // reported; if an equal MD3 is still current, nothing is reported and auto-selection
            // stays armed.
            val currentMatchDay = list?.firstOrNull { it.isCurrentMatchDay }
            if (currentMatchDay != null && oldData != currentMatchDay) {
                // Cleared before the callback, so later lists do not auto-select until a null or
                // empty list re-arms it. Position 0 is passed whatever the item's index, and
                // _selectedMatchDay is left unchanged.
                adapter.shouldAutoSelect = false
                adapter.clickCallback(
                    0,
                    currentMatchDay
                )
            }
        }
    }
}
