/*
 * Binds one match-day row of a transfer summary: a header with the match-day label and deducted
 * points, an optional booster banner, and then either a nested list of player-in/player-out swaps
 * or a single status text. The holder owns a lazily built nested adapter, attaches it in init and
 * attaches it again in load if it is missing. Views that load toggles are shown in one branch and
 * hidden in the other, so state from a recycled row is overwritten on the next bind. Point values
 * below zero are coloured with the support colour, and zero or above with white.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transferpointsummary

import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemMdTransferSummaryInOutPlayerBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemMdTransferSummaryPointBinding
import com.bradara.calmetra.uclfantasy.framework.helper.recyclerview.DividerItemDecoration
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPx
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateMargin
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter

class MdTransferPointViewHolder(
    private val binding: UclfantasyItemMdTransferSummaryPointBinding,
    private val store: Store
): RecyclerView.ViewHolder(binding.root) {
    /**
     * Built once per holder and reused on every bind. For example, an item with pointsDeducted -4,
     * isFree false and ptsLabel "pts" shows "-4 pts" in the support colour.
     */
    private val adapter  by lazy {
        SimpleListAdapter(
            UclfantasyItemMdTransferSummaryInOutPlayerBinding::inflate,
            playerInOutComparator,
            { _, itemBinding, item ->
                itemBinding.apply {
                    tvPlayerIn.text = item.playerIn.playerName
                    ivPlayerOut.text = item.playerOut.playerName
                    // isFree is checked first, so a free transfer shows freeLabel whatever
                    // pointsDeducted holds.
                    tvDeductedOrFreePts.text = if (item.isFree) item.freeLabel else "${item.pointsDeducted} ${item.ptsLabel}"
                    val colorRes = if (item.pointsDeducted < 0) {
                        R.color.uclfantasy_support04
                    } else {
                        R.color.uclfantasy_white
                    }
                    tvDeductedOrFreePts.setTextColor(getContextCompactColor(root.context,colorRes))
                }
            })
    }

    init {
        binding.rvPlayersInOut.adapter = adapter
    }
    fun load(mDTransferUiModel: MDTransferUiModel) {
        binding.tvMatchDayLabel.text = mDTransferUiModel.matchDayLabel
        binding.tvDeductedLabel.text = mDTransferUiModel.deductedLabel
        binding.tvDeductedPts.text = mDTransferUiModel.deducted.toString() +  " " + mDTransferUiModel.ptsLabel

        // The lambda provides the text used when the store returns no translation.
        binding.tvDidNotPlay.text = store.getTranslation("tf_didNotPlay"){"Didn't play"}

        // A match day the team didn't play collapses the deduction header, divider, body and
        // nested list down to the single "didn't play" text.
        if (mDTransferUiModel.didNotPlayer) {
            binding.tvDidNotPlay.show()
            binding.tvDeductedLabel.hide()
            binding.tvDeductedPts.hide()
            binding.viewDivider.hide()
            binding.rvPlayersInOut.hide()
            binding.llBody.hide()
        } else {
            binding.tvDidNotPlay.hide()
            binding.tvDeductedLabel.show()
            binding.tvDeductedPts.show()
            binding.viewDivider.show()
            binding.rvPlayersInOut.show()
            binding.llBody.show()
        }

        // The sign alone picks the colour: -8 gives the support colour, while 0 or 4 give white.
        val colorRes = if (mDTransferUiModel.deducted < 0) {
            R.color.uclfantasy_support04
        } else {
            R.color.uclfantasy_white
        }
        binding.tvDeductedPts.setTextColor(getContextCompactColor(binding.root.context,colorRes))

        // With a booster the match-day label moves up to an 8 top margin to make room for the
        // banner; without one it uses 20. Wildcard is checked before limitless.
        if(mDTransferUiModel.isBooster()) {
            binding.ivBoosterPlayedIcon.show()
            binding.viewBoosterIndicator.show()
            binding.tvBoosterPlayedText.show()
            binding.tvMatchDayLabel.updateMargin(top = getPx(8))
           if (mDTransferUiModel.isWildCard) {
               binding.ivBoosterPlayedIcon.load(R.drawable.uclfantasy_ic_wildcard_played_trans_summary)
               binding.tvBoosterPlayedText.text = store.getTranslation("wildcard_played"){"Wildcard played"}
           } else if(mDTransferUiModel.isLimitless) {
               binding.ivBoosterPlayedIcon.load(R.drawable.uclfantasy_ic_limitless_played_trans_summary)
               binding.tvBoosterPlayedText.text = store.getTranslation("limitless_played"){"Limitless played"}
           }
        } else {
            binding.ivBoosterPlayedIcon.hide()
            binding.viewBoosterIndicator.hide()
            binding.tvBoosterPlayedText.hide()
            binding.tvMatchDayLabel.updateMargin(top = getPx(20))
        }
        // Attaches the adapter again only if the list has been detached from it, so an existing
        // adapter is never replaced.
        if (binding.rvPlayersInOut.adapter == null) {
            binding.rvPlayersInOut.adapter = adapter
        }
        // Without this count check, each rebind would stack another divider on the list. If the
        // drawable resolves to null, no divider is added.
        if (binding.rvPlayersInOut.itemDecorationCount == 0) {
            getContextCompactDrawable(binding.root.context, R.drawable.uclfantasy_divider_horizontal_10_white)?.let {
                val dividerDecoration = DividerItemDecoration(it)
                binding.rvPlayersInOut.addItemDecoration(dividerDecoration)
            }
        }
        // The cases are checked in order: booster or unlimited, then zero transfers, then the swap
        // list. submitList runs only in the last branch, so a hidden list keeps its previous
        // items.
        if (mDTransferUiModel.isBooster() || mDTransferUiModel.isUnlimited) {
            binding.tvFreeAndUnlimited.show()
            binding.rvPlayersInOut.hide()
            binding.tvFreeAndUnlimited.text = mDTransferUiModel.freeAndUnlimitedLabel
        } else if(mDTransferUiModel.transferMade == 0) {
            binding.tvFreeAndUnlimited.show()
            binding.rvPlayersInOut.hide()
            binding.tvFreeAndUnlimited.text = mDTransferUiModel.noTransferMadeLabel
        } else {
            binding.rvPlayersInOut.show()
            binding.tvFreeAndUnlimited.hide()
            adapter.submitList(mDTransferUiModel.playerInOut)
        }
    }

}
