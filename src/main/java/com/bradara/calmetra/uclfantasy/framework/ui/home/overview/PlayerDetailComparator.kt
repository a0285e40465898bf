package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

import androidx.recyclerview.widget.DiffUtil
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.PlayerDetail

/**
 * Player rows of the overview cards: the same row while the player id is unchanged; any other
 * change (points, status) rebinds it.
 */
fun getPlayerDetailComparator(): DiffUtil.ItemCallback<PlayerDetail> =
    object : DiffUtil.ItemCallback<PlayerDetail>() {
        override fun areItemsTheSame(oldItem: PlayerDetail, newItem: PlayerDetail): Boolean =
            oldItem.playerid == newItem.playerid

        override fun areContentsTheSame(oldItem: PlayerDetail, newItem: PlayerDetail): Boolean =
            oldItem == newItem
    }
