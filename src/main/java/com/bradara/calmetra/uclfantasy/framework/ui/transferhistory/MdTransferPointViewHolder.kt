/*
 * Fills one matchday card of the transfer history from an MDTransferUiModel. load first sets the
 * labels and the did-not-play state, then colours the deducted points by sign and sets up the
 * booster banner. It ends by showing either a single label or a nested list of player swaps. The
 * nested list shares one lazily built SimpleListAdapter per holder, and its rows are bound by a
 * companion function, so row binding holds no per-holder state.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transferhistory

import androidx.recyclerview.widget.RecyclerView
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemMdTransferSummaryInOutPlayerBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemMdTransferSummaryPointBinding
import com.bradara.calmetra.uclfantasy.framework.helper.recyclerview.DividerItemDecoration
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.px
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateMargin

class MdTransferPointViewHolder(
    private val binding: UclfantasyItemMdTransferSummaryPointBinding,
    private val store: Store
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Built on first access, which happens in init, so every later load reuses the same adapter
     * and its last submitted list.
     */
    private val adapter by lazy {
        createPlayerInOutAdapter()
    }

    init {
        binding.rvPlayersInOut.adapter = adapter
    }

    fun load(mDTransferUiModel: MDTransferUiModel) {
        binding.apply {
            tvMatchDayLabel.text = mDTransferUiModel.matchDayLabel
            tvDeductedLabel.text = mDTransferUiModel.deductedLabel
            // Joins the value and unit with a space, e.g. deducted -4 and ptsLabel "pts" give "-4
            // pts".
            tvDeductedPts.text = "${mDTransferUiModel.deducted} ${mDTransferUiModel.ptsLabel}"
            // The companion function is passed as the fallback to store.getTranslation for this
            // key; the same pattern is used for both booster texts.
            tvDidNotPlay.text = store.getTranslation(key = "tf_didNotPlay",
                fallback = ::getDidNotPlayText)
            /*
            * Handling a matchday the user didn't play.
            * */
            if (mDTransferUiModel.didNotPlayer){
                tvDidNotPlay.show()
                tvDeductedLabel.hide()
                tvDeductedPts.hide()
                viewDivider.hide()
                rvPlayersInOut.hide()
                llBody.hide()
            }else{
                tvDidNotPlay.hide()
                tvDeductedLabel.show()
                tvDeductedPts.show()
                viewDivider.show()
                rvPlayersInOut.show()
                llBody.show()
            }
            /*
            * Applying highlight color for deducted points.
            * */
            val textColor = if (mDTransferUiModel.deducted < 0) R.color.uclfantasy_support04 else R.color.uclfantasy_white
            // Only strictly negative values get the support04 colour; 0 and positive values stay
            // white, e.g. -4 is highlighted, 0 is not.
            binding.tvDeductedPts.setTextColor(root.context.getContextCompactColor(textColor))

            if (mDTransferUiModel.isBooster()) {
                ivBoosterPlayedIcon.show()
                viewBoosterIndicator.show()
                tvBoosterPlayedText.show()
                // The matchday label sits 8px from the top when the booster banner is visible and
                // 20px when it is hidden, and both branches set it. A recycled holder therefore
                // never keeps the other state's margin.
                tvMatchDayLabel.updateMargin(top = 8.px)
                // Wildcard is checked before limitless, so a model with both flags shows the
                // wildcard icon and text. With neither flag, this call leaves the icon and text
                // unchanged.
                when {
                    mDTransferUiModel.isWildCard -> {
                        ivBoosterPlayedIcon.loadImage(R.drawable.uclfantasy_ic_wildcard_played_trans_summary)
                        tvBoosterPlayedText.text = store.getTranslation(
                            key = "wildcard_played",
                            fallback = ::getWildcardPlayedText
                        )
                    }
                    mDTransferUiModel.isLimitless -> {
                        ivBoosterPlayedIcon.loadImage(R.drawable.uclfantasy_ic_limitless_played_trans_summary)
                        tvBoosterPlayedText.text = store.getTranslation(
                            key = "limitless_played",
                            fallback = ::getLimitlessPlayedText
                        )
                    }
                }
            } else {
                ivBoosterPlayedIcon.hide()
                viewBoosterIndicator.hide()
                tvBoosterPlayedText.hide()
                tvMatchDayLabel.updateMargin(top = 20.px)
            }
            // init already attached the adapter; this only re-attaches it if the RecyclerView's
            // adapter was cleared since.
            if (binding.rvPlayersInOut.adapter == null) {
                binding.rvPlayersInOut.adapter = adapter
            }
            // Holders are rebound many times, so the count check makes sure the divider is added
            // once rather than on every load. If the drawable lookup returns null, no divider is
            // added.
            if (binding.rvPlayersInOut.itemDecorationCount == 0) {
                root.context.getContextCompactDrawable(R.drawable.uclfantasy_divider_horizontal_10_white)
                    ?.let { dividerDrawable ->
                        binding.rvPlayersInOut.addItemDecoration(
                            DividerItemDecoration(dividerDrawable)
                        )
                    }
            }
            // Boosters and unlimited matchdays show a label instead of swap rows. Otherwise zero
            // transfers shows noTransferMadeLabel, and any other count shows the swap list.
            if (mDTransferUiModel.isBooster() || mDTransferUiModel.isUnlimited) {
                tvFreeAndUnlimited.show()
                rvPlayersInOut.hide()
                tvFreeAndUnlimited.text = mDTransferUiModel.freeAndUnlimitedLabel
            } else {
                if (mDTransferUiModel.transferMade == 0) {
                    tvFreeAndUnlimited.show()
                    rvPlayersInOut.hide()
                    tvFreeAndUnlimited.text = mDTransferUiModel.noTransferMadeLabel
                } else {
                    rvPlayersInOut.show()
                    tvFreeAndUnlimited.hide()
                    // The adapter diffs against its previous list using playerInOutComparator, so
                    // only changed swap rows are rebound.
                    adapter.submitList(mDTransferUiModel.playerInOut)
                }
            }
        }
    }
   companion object{
       private fun getWildcardPlayedText(): String {
           return "Wildcard played"
       }
       private fun getDidNotPlayText(): String {
           return "Didn't play"
       }
       private fun getLimitlessPlayedText(): String {
           return "Limitless played"
       }

       /**
        * Lives in the companion, so the adapter's inflate and bind functions capture no holder
        * instance.
        */
       private fun createPlayerInOutAdapter(): SimpleListAdapter<UclfantasyItemMdTransferSummaryInOutPlayerBinding, PlayerInOut> {
           return SimpleListAdapter(
               inflate = UclfantasyItemMdTransferSummaryInOutPlayerBinding::inflate,
               itemComparator = playerInOutComparator,
               onBind = ::bindPlayerInOutRow
           )
       }

       /**
        * Binds one swap row: the incoming and outgoing player names and a points text.
        */
       private fun bindPlayerInOutRow(
           index: Int,
           rowBinding: UclfantasyItemMdTransferSummaryInOutPlayerBinding,
           data: PlayerInOut
       ) {
           rowBinding.run {
               tvPlayerIn.text = data.playerIn.playerName
               ivPlayerOut.text = data.playerOut.playerName

               // Free swaps show freeLabel; others show the value and unit, e.g. -4 and "pts" give
               // "-4 pts".
               tvDeductedOrFreePts.text = if (data.isFree) {
                   data.freeLabel
               } else {
                   "${data.pointsDeducted} ${data.ptsLabel}"
               }
               /*
               * Applying highlight color for deducted points.
               * */
               val textColor =
                   if (data.pointsDeducted < 0) R.color.uclfantasy_support04 else R.color.uclfantasy_white
               rowBinding.tvDeductedOrFreePts.setTextColor(
                   root.context.getContextCompactColor(textColor)
               )
           }
       }
   }
}
