/*
 * Fills an overview card for total points and global rank, taking labels from store translations
 * with English fallbacks. The points block ends with either a top-percentage or an average line,
 * and the rank block shows a trend icon and the rank change unless the trend is neutral.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.TrendEnum
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvFinalFantasy11Binding
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.scaleTo
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.getDrawableResId
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder

class TotalPointGlobalRankViewHolder(
    private val binding: UclfantasyLayoutOvFinalFantasy11Binding,
    private val store: Store
) : BaseCardsViewHolder<Card>(binding.root) {
    /**
     * The cast throws for any other Card subtype; after it, data is smart-cast, so the card's
     * fields can be read directly.
     */
    override fun load(data: Card) = with(binding) {
        data as Card.TotalPointAndGlobalRankCard
        txtTitle.text=data.title
        inclTotPtsOverview.txtFirst.text =
            store.getTranslation("ov_card_tot_pts") { "Total pts" }

        inclTotPtsOverview.txtSecond.text = data.totalPts

        // The bound is inclusive: top = 30 still shows the top-percentage text, and anything above
        // 30 switches to the average line.
        if (data.top <= 30) {
            inclTotPtsOverview.txtThird.text =
                store.getTranslation("ov_card_top_pct") { "Top {value}%" }
                    .replace("{value}", data.top.scaleTo())
        } else {
            inclTotPtsOverview.txtThird.text =
                store.getTranslation("ov_card_avg_pts") { "Avg: {value}" }
                    .replace("{value}", data.averagePts.scaleTo())
        }
        inclLeagueOverview.txtFirst.text = store.getTranslation("ov_card_global_rank") { "Global rank" }
        inclLeagueOverview.txtSecond.text = data.globalRank

        // Every trend other than NEUTRAL takes the else arm, which must show the icon again
        // because an earlier load on the same views may have hidden it.
        when (data.globalRankTrend) {
            TrendEnum.NEUTRAL -> {
                inclLeagueOverview.ivTrend.hide()
                inclLeagueOverview.txtThird.text = "-"
            }
            else -> {
                inclLeagueOverview.ivTrend.show()
                inclLeagueOverview.ivTrend.loadImage(data.globalRankTrend.getDrawableResId())
                inclLeagueOverview.txtThird.text = data.rankFluctuation.toString()
            }
        }
    }

    companion object {
        /**
         * Inflates with attachToParent false, so parent only supplies layout parameters and the
         * caller adds the root view itself.
         */
        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): UclfantasyLayoutOvFinalFantasy11Binding =
            UclfantasyLayoutOvFinalFantasy11Binding.inflate(layoutInflater, parent, false)
    }
}
