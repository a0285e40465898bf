/*
 * Binds one horizontal stats card: a title, up to five ranked rows in a nested list, and a "show
 * more" button. load stores the SeasonStats, then builds or reuses the nested SimpleListAdapter
 * and submits rows whose tied ranks are marked. Each row is drawn by onPlayerRowBind in one of
 * three layouts, chosen by the card's category id. Row taps, the button and impressions go through
 * the listener and track, and all of them read the seasonStats field that the latest load set.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.season_stats.viewholder

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.analytics.CardTrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.analytics.getCardVariantFromString
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.getSkillBasedOnIndex
import com.bradara.calmetra.uclfantasy.business.domain.stats.PlayerInfo
import com.bradara.calmetra.uclfantasy.business.domain.stats.SeasonStats
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemStatsCarouselChildLayoutBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemStatsCarouselParentLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.helper.recyclerview.DividerItemDecoration
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadProfilePictureCircularShape
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.impression.ViewImpressionProvider
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.CardImpressionTrackable
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.item_comparator.StatsPlayerInfoItemComparator
import com.bradara.calmetra.uclfantasy.framework.ui.stats.CategoryEnum

class SeasonStatsCardViewHolder(
    private val binding: UclfantasyItemStatsCarouselParentLayoutBinding,
    private val store: Store,
    private val matchDay: Int,
    private val viewPool: RecyclerView.RecycledViewPool,
    private val track: Track,
    private val screenParams: Bundle,
) : BaseCardsViewHolder<SeasonStats>(binding.root, ViewImpressionProvider.Orientation.Horizontal),
    CardImpressionTrackable {

    /**
     * Holds the data from the last load; row binding, row taps and impression tracking read the
     * category id and card name from it.
     */
    private var seasonStats: SeasonStats? = null

    override fun load(data: SeasonStats) {
        this.seasonStats = data

        // Nested lists share the parent's pool, so cards reuse child row views instead of
        // inflating their own.
        binding.rvStatsItemList.setRecycledViewPool(viewPool)
        // Falls back to "-" when the card has no translated name.
        binding.tvTitle.text = data.cardNameTransText?: "-"
        bindStatsChildItems(data)
        handleShowMoreButton()
    }

    private fun bindStatsChildItems(stats: SeasonStats) {
        val lineList = getContextCompactDrawable(
            context,
            R.drawable.uclfantasy_divider_horizontal_16dp_padding_horizontal
        )
        // The holder is rebound many times; the count check stops a divider decoration being added
        // on every bind, which would stack the dividers.
        lineList?.takeIf { binding.rvStatsItemList.itemDecorationCount == 0 }?.let { drawable ->
            binding.rvStatsItemList.addItemDecoration(DividerItemDecoration(drawable))
        }

        // The adapter is created once per holder and reused on rebinds; the cast assumes any
        // adapter already set came from createAdapter.
        val adapter = if (binding.rvStatsItemList.adapter == null) {
            createAdapter().also { binding.rvStatsItemList.adapter = it }
        } else {
            binding.rvStatsItemList.adapter as SimpleListAdapter<UclfantasyItemStatsCarouselChildLayoutBinding, PlayerInfo>
        }

        // Every player after the first is flagged when sharing the previous player's rank
        val processedList = stats.players.zipWithNext { current, next ->
            next.copy(showEqualSymbol = current.orderPosition == next.orderPosition)
        }.toMutableList()

        // The first player is never produced by zipWithNext, so it is put back in front unchanged.
        // Example: ranks 1, 1, 2 become rows 1, "=", 2. An empty list submits nothing, and a
        // single player gives one row.
        stats.players.firstOrNull()?.let { firstItem ->
            processedList.add(0, firstItem)
        }

        // Only the first five rows are shown, whatever the list length.
        adapter.submitList(processedList.take(5))
    }

    private fun createAdapter() = SimpleListAdapter(
        UclfantasyItemStatsCarouselChildLayoutBinding::inflate,
        StatsPlayerInfoItemComparator,
        ::onPlayerRowBind
    )

    private fun onPlayerRowBind(
        position: Int,
        binding: UclfantasyItemStatsCarouselChildLayoutBinding,
        data: PlayerInfo,
    ) {
        binding.apply {
            val categoryId = seasonStats?.categoryid
            // Anything other than the most-points and total-team-points categories, including a
            // null id before any load, gets the player layout.
            val isPlayerCategory = categoryId != CategoryEnum.MOST_POINTS.categoryId &&
                categoryId != CategoryEnum.TOTAL_TEAM_POINT.categoryId

            if (isPlayerCategory) {
                ivImg.loadProfilePictureCircularShape(data.imageUrl)
                ivPlayerTeamImage.loadImage(data.teamLogoUrl)
                ivPlayerTeamImage.show()
                txtPlayerTeam.show()
                grpFixture.hide()
                // Drops the first word of the name. Example: "A  B C" trims and splits on runs of
                // whitespace to [A, B, C] and shows "B C"; a one-word name is shown whole.
                txtPlayerName.text =
                    data.pDName?.trim()?.split("\\s+".toRegex())?.let { parts ->
                        when {
                            parts.size > 1 -> parts.drop(1).joinToString(" ")
                            else -> parts.firstOrNull()
                        }
                    }
                // Shows team name and the short skill label; the skill value is truncated to an
                // Int index, and "-" is shown when skill is null or gives no label.
                txtPlayerTeam.text = "%s · %s".format(
                    data.tName,
                    data.skill?.let { it.toInt().getSkillBasedOnIndex()?.short } ?: "-"
                )

            } else if (categoryId == CategoryEnum.TOTAL_TEAM_POINT.categoryId) {
                // Team rows show the team logo in the main image and hide the team subtitle and
                // the fixture.
                ivImg.loadImage(data.teamLogoUrl)
                txtPlayerName.text = data.tName
                ivPlayerTeamImage.hide()
                txtPlayerTeam.hide()
                grpFixture.hide()
            } else {
                ivImg.loadProfilePictureCircularShape(data.imageUrl)
                ivPlayerTeamImage.loadImage(data.teamLogoUrl)
                ivPlayerTeamImage.show()
                txtPlayerTeam.show()
                grpFixture.show()
                // In this layout the first word of the name is shown, unlike the player layout.
                txtPlayerName.text = data.pDName?.split(" ")?.first()
                txtPlayerHTeam.text = data.htCCode ?: "-";
                tvVsLabel.text = "v"
                txtPlayerATeam.text = data.aTCCode ?: "-"

                // Bolds the fixture side whose code matches cCode, and neither side when there is
                // no match; both views are styled in every case so a recycled row keeps no stale
                // bold.
                if (data.cCode == data.aTCCode) {
                    txtPlayerATeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_Overview_Stats_TeamTextStyle_Bold)
                    txtPlayerHTeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_Overview_Stats_TeamTextStyle)
                } else if (data.cCode == data.htCCode) {
                    txtPlayerATeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_Overview_Stats_TeamTextStyle)
                    txtPlayerHTeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_Overview_Stats_TeamTextStyle_Bold)
                } else {
                    txtPlayerATeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_Overview_Stats_TeamTextStyle)
                    txtPlayerHTeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_Overview_Stats_TeamTextStyle)
                }
            }

            // Tied rows show "=" instead of a number; a missing position shows "0".
            tvRank.text = if (data.showEqualSymbol) {
                "="
            } else {
                data.orderPosition?.toString() ?: "0"
            }
            txtPts.text = data.stats
            // The top row's rank uses the primary text colour and all other rows the secondary
            // colour.
            tvRank.setTextColor(
                getContextCompactColor(
                    context,
                    if (position == 0) R.color.uclfantasy_text01 else R.color.uclfantasy_text02
                )
            )

            root.setOnClickListener { openPlayerRow(data, it) }
        }
    }

    private fun handleShowMoreButton() {
        binding.btnShowMore.apply {
            text = showMoreText()
            setOnClickListener { showMoreClick(it) }
        }
    }

    /**
     * "Show more" is passed as the lambda fallback for the showMore translation key.
     */
    private fun showMoreText(): String = store.getTranslation("showMore") { "Show more" }

    private fun openPlayerRow(data: PlayerInfo, v: View) {
        // Team-points rows do nothing when tapped; other rows need a pId, which is truncated to an
        // Int before it is passed on with the match day.
        if (seasonStats?.categoryid != CategoryEnum.TOTAL_TEAM_POINT.categoryId) {
            data.pId?.let {
                listener?.onPlayerClick(
                    it.toInt().toString(), matchDay, 0, null, false
                )
            }
        }
    }

    private fun showMoreClick(v: View) {
        listener?.onStatsPage()
    }

    /**
     * Does nothing until load has run; otherwise it reports the season-stats card with the variant
     * taken from the card name.
     */
    override fun onCardImpression() {
        seasonStats?.apply {
            track.cardImpression(
                context,
                CardTrackConstant.CARD_SEASON_STATS,
                getCardVariantFromString(cardName).value, null, screenParams = screenParams
            )
        }
    }
}
