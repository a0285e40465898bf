/*
 * Shows one "other stat" row of a match detail screen: a stat name, an icon and two nested player
 * lists, one per team. Each of the two list adapters is built lazily by a companion factory and
 * attached in init, so both are in place before load runs. load casts the model to OtherStat and
 * submits the away and home players to their adapters. Each player row shows the name plus an
 * optional count and forwards clicks, with the player id, to the shared listener.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.viewholders

import android.view.View
import androidx.databinding.DataBindingUtil
import com.bradara.calmetra.uclfantasy.business.domain.matchdetails.Player
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemMatchStatsLayoutBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemMatchStatsPlayerNameEndBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemMatchStatsPlayerNameStartBinding
import com.bradara.calmetra.uclfantasy.framework.helper.views.setOnSingleClickListener
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.MatchStatsUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.StatsAdapterListener
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.detailPlayerModelComparator

class OtherMatchStatsViewHolder(
    root: View,
    listener: StatsAdapterListener
) : BaseViewHolder<MatchStatsUiModel>(root) {
    /**
     * bind returns a nullable binding, and every view access below goes through it with ?., so a
     * null binding leaves the views untouched.
     */
    private val binding: UclfantasyItemMatchStatsLayoutBinding? = DataBindingUtil.bind(root)
    private val hTeamPlayerAdapter by lazy { createHTeamPlayerAdapter(listener) }
    private val aTeamPlayerAdapter by lazy { createATeamPlayerAdapter(listener) }

    override fun load(data: MatchStatsUiModel) {
        // The unchecked cast throws for any other MatchStatsUiModel subtype, so this holder must
        // only receive OtherStat items.
        val statsData = data as MatchStatsUiModel.OtherStat
        binding?.tvStatsName?.text = statsData.statsName
        // A missing icon id falls back to 0.
        binding?.ivStatsIcon?.loadImage(statsData.iconId ?: 0)
        aTeamPlayerAdapter.submitList(statsData.awayPlayers)
        hTeamPlayerAdapter.submitList(statsData.homePlayers)
    }

    init {
        // Reading the lazy properties here creates both adapters once per view holder, and load
        // later reuses them.
        binding?.rvAteamPlayer?.adapter = aTeamPlayerAdapter
        binding?.rvHteamPlayer?.adapter = hTeamPlayerAdapter
    }

    private companion object {
        /**
         * Home rows inflate the NameEnd layout and away rows inflate the NameStart layout, and
         * both adapters share detailPlayerModelComparator.
         */
        fun createHTeamPlayerAdapter(
            listener: StatsAdapterListener
        ) = SimpleListAdapter(
            { inflater, parent, attachToParent ->
                UclfantasyItemMatchStatsPlayerNameEndBinding.inflate(inflater, parent, attachToParent)
            },
            detailPlayerModelComparator,
            { position: Int, rowBinding: UclfantasyItemMatchStatsPlayerNameEndBinding, player: Player ->
                bindHTeamPlayerRow(listener, position, rowBinding, player)
            }
        )

        fun createATeamPlayerAdapter(
            listener: StatsAdapterListener
        ) = SimpleListAdapter(
            { inflater, parent, attachToParent ->
                UclfantasyItemMatchStatsPlayerNameStartBinding.inflate(inflater, parent, attachToParent)
            },
            detailPlayerModelComparator,
            { position: Int, rowBinding: UclfantasyItemMatchStatsPlayerNameStartBinding, player: Player ->
                bindATeamPlayerRow(listener, position, rowBinding, player)
            }
        )

        fun bindHTeamPlayerRow(
            listener: StatsAdapterListener,
            position: Int,
            rowBinding: UclfantasyItemMatchStatsPlayerNameEndBinding,
            player: Player
        ) {
            rowBinding.tvPlayer.apply {
                // The count is shown only when it is above 1. For "Silva" with count 3 the text is
                // "Silva (3)", but with count 1 or null it is "Silva " with a trailing space.
                text = String.format("${player.playerName} %s", "(${player.count}".takeIf { (player.count ?: 0) > 1 }?.plus(")") ?: "")
                setOnSingleClickListener { view -> onHTeamPlayerClick(player, listener, view) }
            }
        }

        fun bindATeamPlayerRow(
            listener: StatsAdapterListener,
            position: Int,
            rowBinding: UclfantasyItemMatchStatsPlayerNameStartBinding,
            player: Player
        ) {
            rowBinding.tvPlayer.apply {
                // There is no space before the suffix here, so count 3 gives "Silva(3)".
                text = String.format("${player.playerName}%s", "(${player.count}".takeIf { (player.count ?: 0) > 1 }?.plus(")") ?: "")
                setOnSingleClickListener { view -> onATeamPlayerClick(player, listener, view) }
            }
        }

        private fun onHTeamPlayerClick(player: Player, listener: StatsAdapterListener, view: View?) {
            // A click on a player without an id is ignored.
            player.playerId?.let {
                listener.onPlayerClick(it)
            }
        }

        private fun onATeamPlayerClick(player: Player, listener: StatsAdapterListener, view: View?) {
            player.playerId?.let {
                listener.onPlayerClick(it)
            }
        }
    }
}
