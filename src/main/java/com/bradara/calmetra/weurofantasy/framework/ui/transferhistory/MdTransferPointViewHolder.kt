/*
 * Binds one match day's transfer summary into a list row: the match-day and deduction labels, a
 * booster banner, and then either a nested list of player swaps or a single explanatory label. The
 * holder owns a SimpleListAdapter for the nested RecyclerView, attached in init, and load pushes
 * each MDTransferUiModel into the views. Because RecyclerView reuses holders, load sets each
 * toggled view to shown or hidden on every call. A stateless binder in the companion formats each
 * PlayerInOut row.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.transferhistory

import androidx.recyclerview.widget.RecyclerView
import com.bradara.calmetra.weurofantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemMdTransferSummaryInOutPlayerBinding
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemMdTransferSummaryPointBinding
import com.bradara.calmetra.uclfantasy.framework.helper.recyclerview.DividerItemDecoration
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPx
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateMargin
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter

class MdTransferPointViewHolder(
    private val binding: WeurofantasyItemMdTransferSummaryPointBinding,
    private val store: Store
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Built once per holder on first access, which happens in init, so a holder keeps the same
     * adapter across rebinds.
     */
    private val adapter: SimpleListAdapter<WeurofantasyItemMdTransferSummaryInOutPlayerBinding, PlayerInOut> by lazy {
        createAdapter()
    }

    init {
        binding.rvPlayersInOut.adapter = adapter
    }

    /**
     * Must run on every bind, and later blocks can override visibility set by earlier ones, so the
     * order of the blocks decides what ends up visible.
     */
    fun load(mDTransferUiModel: MDTransferUiModel) {
        binding.tvMatchDayLabel.text = mDTransferUiModel.matchDayLabel
        binding.tvDeductedLabel.text = mDTransferUiModel.deductedLabel
        binding.tvDeductedPts.text = "${mDTransferUiModel.deducted} ${mDTransferUiModel.ptsLabel}"
        binding.tvDidNotPlay.text = store.getTranslation("tf_didNotPlay") { didNotPlayed }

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

        // Negative deductions get the support04 colour, while zero or positive values stay white;
        // for example, deducted = -4 shows "-4" plus ptsLabel in support04.
        val deductedColorId = if (mDTransferUiModel.deducted < 0) {
            R.color.weurofantasy_support04
        } else {
            R.color.weurofantasy_white
        }
        binding.tvDeductedPts.setTextColor(
            binding.root.context.getContextCompactColor(
                deductedColorId
            )
        )

        // When the booster row is shown, the match-day label takes a smaller top margin, getPx(8)
        // instead of getPx(20). Wildcard is checked before limitless, so a model flagged as both
        // gets the wildcard icon and text.
        if (mDTransferUiModel.isBooster) {
            binding.ivBoosterPlayedIcon.show()
            binding.viewBoosterIndicator.show()
            binding.tvBoosterPlayedText.show()
            binding.tvMatchDayLabel.updateMargin(top = getPx(8))

            if (mDTransferUiModel.isWildCard) {
                binding.ivBoosterPlayedIcon.loadImage(R.drawable.weurofantasy_ic_wildcard_played_trans_summary)
                binding.tvBoosterPlayedText.text = store.getTranslation("wildcard_played") { wildCardPlayed }
            } else if (mDTransferUiModel.isLimitless) {
                binding.ivBoosterPlayedIcon.loadImage(R.drawable.weurofantasy_ic_limitless_played_trans_summary)
                binding.tvBoosterPlayedText.text = store.getTranslation("limitless_played") { limitlessPlayed }
            }
        } else {
            binding.ivBoosterPlayedIcon.hide()
            binding.viewBoosterIndicator.hide()
            binding.tvBoosterPlayedText.hide()
            binding.tvMatchDayLabel.updateMargin(top = getPx(20))
        }

        if (binding.rvPlayersInOut.adapter == null) {
            binding.rvPlayersInOut.adapter = adapter
        }

        // The divider is added only when none exists, because a recycled holder passes through
        // load many times and each call would otherwise stack another decoration.
        if (binding.rvPlayersInOut.itemDecorationCount == 0) {
            val drawable = binding.root.context.getContextCompactDrawable(R.drawable.weurofantasy_divider_horizontal_10_white)
            // If the drawable cannot be resolved, the nested list is left without dividers.
            if (drawable != null) {
                binding.rvPlayersInOut.addItemDecoration(DividerItemDecoration(drawable))
            }
        }

        // Boosted or unlimited match days replace the swap list with freeAndUnlimitedLabel.
        // Otherwise, zero transfers show noTransferMadeLabel, and any other count submits
        // playerInOut to the nested adapter.
        if (mDTransferUiModel.isBooster || mDTransferUiModel.isUnlimited) {
            binding.tvFreeAndUnlimited.show()
            binding.rvPlayersInOut.hide()
            binding.tvFreeAndUnlimited.text = mDTransferUiModel.freeAndUnlimitedLabel
        } else {
            if (mDTransferUiModel.transferMade == 0) {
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

    companion object {
        private val didNotPlayed
            get() = "Didn't play"

        private val wildCardPlayed
            get() = "Wildcard played"

        private val limitlessPlayed
            get() = "Limitless played"

        /**
         * Kept in the companion so the binder captures no holder state; it reads only the row
         * binding and its PlayerInOut, and rows are diffed by playerInOutComparator.
         */
        private fun createAdapter(): SimpleListAdapter<WeurofantasyItemMdTransferSummaryInOutPlayerBinding, PlayerInOut> {
            return SimpleListAdapter(
                WeurofantasyItemMdTransferSummaryInOutPlayerBinding::inflate,
                playerInOutComparator,
                binder = { i, binding, data ->
                    binding.tvPlayerIn.text = data.playerIn.playerName
                    binding.ivPlayerOut.text = data.playerOut.playerName
                    binding.tvDeductedOrFreePts.text = if (data.isFree) {
                        // Free swaps show freeLabel in place of the points text, but the colour
                        // below still follows pointsDeducted, so a free swap with 0 points is
                        // white.
                        data.freeLabel
                    } else {
                        "${data.pointsDeducted} ${data.ptsLabel}"
                    }
                    val ptsColor = if (data.pointsDeducted < 0) {
                        R.color.weurofantasy_support04
                    } else {
                        R.color.weurofantasy_white
                    }
                    binding.tvDeductedOrFreePts.setTextColor(
                        binding.root.context.getContextCompactColor(ptsColor)
                    )
                }
            )
        }
    }
}
