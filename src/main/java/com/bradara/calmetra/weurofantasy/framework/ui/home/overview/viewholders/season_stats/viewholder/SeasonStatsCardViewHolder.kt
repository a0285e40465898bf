/*
 * Renders one season-stats card with a title, a nested list of at most five ranked rows and a
 * show-more button, and reports the card's impression. load stores the SeasonStats, attaches the
 * shared view pool and then builds the child rows. The row binder and the click handler later read
 * that stored seasonStats to pick a layout per category, so load must run before rows bind or
 * clicks arrive. A row whose orderPosition equals the previous row's shows "=" instead of a
 * number. Row clicks go to the holder's listener as player clicks, except on team-points cards.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.home.overview.viewholders.season_stats.viewholder

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bradara.calmetra.weurofantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.analytics.CardTrackConstant
import com.bradara.calmetra.weurofantasy.business.domain.analytics.getCardVariantFromString
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.getSkillBasedOnIndex
import com.bradara.calmetra.weurofantasy.business.domain.stats.PlayerInfo
import com.bradara.calmetra.weurofantasy.business.domain.stats.SeasonStats
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemStatsCarouselChildLayoutBinding
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemStatsCarouselParentLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.helper.recyclerview.DividerItemDecoration
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.weurofantasy.framework.ui.common.loadFlagUrl
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadProfilePictureCircularShape
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.impression.ViewImpressionProvider
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.CardImpressionTrackable
import com.bradara.calmetra.weurofantasy.framework.ui.home.overview.item_comparator.statsPlayerInfoItemComparator
import com.bradara.calmetra.weurofantasy.framework.ui.stats.CategoryEnum

class SeasonStatsCardViewHolder(
    private val binding: WeurofantasyItemStatsCarouselParentLayoutBinding,
    private val store: Store,
    private val matchDay: Int,
    private val viewPool: RecyclerView.RecycledViewPool,
    private val track: Track,
    private val screenParams: Bundle
) : BaseCardsViewHolder<SeasonStats>(binding.root, ViewImpressionProvider.Orientation.Horizontal),
    CardImpressionTrackable {
    /**
     * Set by load and null until then; while null, onCardImpression does nothing and rows fall
     * into the default category layout.
     */
    private var seasonStats: SeasonStats? = null

    private fun bindStatsChildItems(statsData: SeasonStats) {
        val dividerDrawable = context.getContextCompactDrawable(
            R.drawable.weurofantasy_divider_horizontal_16dp_padding_horizontal
        )
        dividerDrawable?.let {
            // Add the divider only once, rebinding must not stack decorations
            if (binding.rvStatsItemList.itemDecorationCount == 0) {
                binding.rvStatsItemList.addItemDecoration(DividerItemDecoration(dividerDrawable))
            }
        }
        // Reuses the child adapter from an earlier bind of this recycled holder and creates one
        // only the first time, so new rows diff against the previous list.
        val adapter = binding.rvStatsItemList.adapter as SimpleListAdapter<WeurofantasyItemStatsCarouselChildLayoutBinding, PlayerInfo>?
            ?: createAdapter().also {
                binding.rvStatsItemList.adapter = it
            }


        val statsPlayers = statsData.players

        // Every player after the first shows "=" when sharing the rank of the previous one
        val joined = mutableListOf<PlayerInfo>()
        // Example: positions 1, 2, 2, 4 give joined = [2, 2 with "=", 4], since only the second 2
        // matches its predecessor; the first player is skipped here and is never flagged.
        if (statsPlayers.isNotEmpty()) {
            var prev = statsPlayers.first()
            for (item in statsPlayers.drop(1)) {
                joined += item.copy(showEqualSymbol = prev.orderPosition == item.orderPosition)
                prev = item
            }
        }
        val list = joined.toMutableList()
        // Puts the first player back in front unflagged, so the list keeps its original order and
        // length before take(5) trims it to five rows.
        statsPlayers.firstOrNull()?.let { list.add(0, it) }
        adapter.submitList(list.take(5))
    }

    /**
     * Each row binds through the companion's bindAdapterRow with this holder, so rows read the
     * holder's seasonStats and listener as they are at bind time.
     */
    private fun createAdapter(): SimpleListAdapter<WeurofantasyItemStatsCarouselChildLayoutBinding, PlayerInfo> {
        return SimpleListAdapter(
            WeurofantasyItemStatsCarouselChildLayoutBinding::inflate,
            statsPlayerInfoItemComparator,
            { i: Int, rowBinding: WeurofantasyItemStatsCarouselChildLayoutBinding, data: PlayerInfo ->
                bindAdapterRow(this, i, rowBinding, data)
            }
        )
    }

    private fun handleShowMoreButton() = binding.run {
        btnShowMore.run {
            // The lambda passed to getTranslation returns the fixed English label from
            // getShowMoreText.
            text = store.getTranslation("showMore") { getShowMoreText() }
            setOnClickListener {
                onShowMoreClick(it)
            }
        }
    }

    private fun onShowMoreClick(view: View) {
        // A click does nothing when no listener is set.
        listener?.onStatsPage()
    }

    override fun load(data: SeasonStats) = binding.run {
        this@SeasonStatsCardViewHolder.seasonStats = data
        rvStatsItemList.setRecycledViewPool(viewPool)
        // A null translated card name shows "-".
        tvTitle.text = data.cardNameTransText ?: "-"
        bindStatsChildItems(data)
        handleShowMoreButton()
    }

    override fun onCardImpression() {
        seasonStats?.let {
            // The variant comes from the raw cardName, not the translated title shown in tvTitle.
            track.cardImpression(
                context,
                CardTrackConstant.CARD_SEASON_STATS,
                getCardVariantFromString(it.cardName).value,
                null,
                screenParams = screenParams
            )
        }
    }

    companion object {
        private fun bindAdapterRow(
            holder: SeasonStatsCardViewHolder,
            i: Int,
            itemBinding: WeurofantasyItemStatsCarouselChildLayoutBinding,
            item: PlayerInfo
        ) {
            // The category picks one of three layouts. Each branch sets the visibility of the team
            // image, team text and fixture group itself, because rows are reused across
            // categories.
            val category = holder.seasonStats?.categoryid
            when (category) {
                CategoryEnum.MOST_POINTS.categoryId -> {
                    loadProfilePictureCircularShape(itemBinding.ivImg, item.imageUrl)
                    loadFlagUrl(itemBinding.ivPlayerTeamImage, item.teamLogoUrl)
                    itemBinding.ivPlayerTeamImage.show()
                    itemBinding.txtPlayerTeam.show()
                    itemBinding.grpFixture.show()
                    // Keeps only the first space-separated word of the display name; a null name
                    // sets null text.
                    itemBinding.txtPlayerName.text = item.pDName?.split(" ")?.first()
                    itemBinding.txtPlayerHTeam.text = item.htCCode ?: "-"
                    itemBinding.tvVsLabel.text = "v"
                    itemBinding.txtPlayerATeam.text = item.aTCCode ?: "-"
                    // Bolds whichever fixture side matches the player's own cCode, checking the
                    // away code first; when neither matches, both stay regular.
                    when (item.cCode) {
                        item.aTCCode -> {
                            itemBinding.txtPlayerATeam.setTextAppearance(R.style.weurofantasy_FantasyTheme_Overview_Stats_TeamTextStyle_Bold)
                            itemBinding.txtPlayerHTeam.setTextAppearance(R.style.weurofantasy_FantasyTheme_Overview_Stats_TeamTextStyle)
                        }

                        item.htCCode -> {
                            itemBinding.txtPlayerATeam.setTextAppearance(R.style.weurofantasy_FantasyTheme_Overview_Stats_TeamTextStyle)
                            itemBinding.txtPlayerHTeam.setTextAppearance(R.style.weurofantasy_FantasyTheme_Overview_Stats_TeamTextStyle_Bold)
                        }

                        else -> {
                            itemBinding.txtPlayerATeam.setTextAppearance(R.style.weurofantasy_FantasyTheme_Overview_Stats_TeamTextStyle)
                            itemBinding.txtPlayerHTeam.setTextAppearance(R.style.weurofantasy_FantasyTheme_Overview_Stats_TeamTextStyle)
                        }
                    }
                }

                CategoryEnum.TOTAL_TEAM_POINT.categoryId -> {
                    // For team stats display team image in first container and team name in second container
                    loadFlagUrl(itemBinding.ivImg, item.teamLogoUrl)
                    itemBinding.txtPlayerName.text = item.tName
                    // These must be hidden here because a reused row may have shown them for a
                    // player category.
                    itemBinding.ivPlayerTeamImage.hide()
                    itemBinding.txtPlayerTeam.hide()
                    itemBinding.grpFixture.hide()
                }

                else -> {
                    loadProfilePictureCircularShape(itemBinding.ivImg, item.imageUrl)
                    loadFlagUrl(itemBinding.ivPlayerTeamImage, item.teamLogoUrl)
                    itemBinding.ivPlayerTeamImage.show()
                    itemBinding.txtPlayerTeam.show()
                    itemBinding.grpFixture.hide()
                    itemBinding.txtPlayerName.text = item.pDName?.split(" ")?.first()
                    // Example: tName "X" with skill 2 shows "X · " plus the short form from
                    // getSkillBasedOnIndex(2); a null skill or a null lookup shows "X · -".
                    itemBinding.txtPlayerTeam.text = "${item.tName} · ${
                        item.skill?.let { skill ->
                            getSkillBasedOnIndex(skill.toInt())?.short
                        } ?: "-"
                    }"
                }
            }

            // Tied rows show "="; otherwise the row shows its position, or "0" when the position
            // is null.
            itemBinding.tvRank.text = if (item.showEqualSymbol) "=" else item.orderPosition?.toString() ?: "0"
            itemBinding.txtPts.text = item.stats
            itemBinding.root.setBackgroundColor(holder.context.getContextCompactColor(R.color.weurofantasy_primary01))
            // Only the top row (index 0) uses the text01 rank colour; every other row uses text02.
            itemBinding.tvRank.setTextColor(holder.context.getContextCompactColor(if (i == 0) R.color.weurofantasy_text01 else R.color.weurofantasy_text02))
            itemBinding.root.setOnClickListener {
                onPlayerRowClick(holder, item, it)
            }
        }

        private fun getShowMoreText(): String {
            return "Show more"
        }

        private fun onPlayerRowClick(
            holder: SeasonStatsCardViewHolder,
            playerInfo: PlayerInfo,
            view: View
        ) {
            when (holder.seasonStats?.categoryid) {
                // Team-points rows ignore clicks; every other category forwards the player.
                CategoryEnum.TOTAL_TEAM_POINT.categoryId -> return
                else -> Unit
            }
            playerInfo.pId?.let {
                // The id goes through toInt before it becomes a string; a null pId or a null
                // listener drops the click.
                holder.listener?.onPlayerClick(it.toInt().toString(), holder.matchDay, 0, null, false, false)
            }
        }
    }
}
