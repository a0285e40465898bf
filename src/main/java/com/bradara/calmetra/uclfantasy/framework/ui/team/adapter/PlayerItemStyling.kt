/*
 * Maps a player status to a pair of Android resource ids for a list row, first a color resource
 * and then a drawable. Statuses fall into four color groups, and any status not listed falls back
 * to white with an information icon.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.adapter

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerStatusEnum

/**
 * Callers must read first as the color id and second as the drawable id. For example, INJURED
 * yields (support04, injury icon).
 */
fun getPlayerStatusIconAndAccent(pStatus: PlayerStatusEnum): Pair<Int, Int> {
    return when (pStatus) {
        PlayerStatusEnum.INJURED -> {
            Pair(R.color.uclfantasy_support04 ,R.drawable.uclfantasy_ic_player_row_injury)
        }

        PlayerStatusEnum.UNAVAILABLE -> {
            // Same color and drawable as SUSPENDED, so these two statuses look identical in a row.
            Pair(R.color.uclfantasy_support04 ,R.drawable.uclfantasy_ic_gaming_player_listing_suspended)
        }
        PlayerStatusEnum.NOT_REGISTERED_IN_SQUAD -> {
            Pair(R.color.uclfantasy_support04 ,R.drawable.uclfantasy_ic_player_row_alert)
        }
        PlayerStatusEnum.ELIMINATED -> {
            Pair(R.color.uclfantasy_support04 ,R.drawable.uclfantasy_ic_gaming_player_listing_eliminated)
        }
        PlayerStatusEnum.SUSPENDED -> {
            Pair(R.color.uclfantasy_support04 ,R.drawable.uclfantasy_ic_gaming_player_listing_suspended)
        }
        PlayerStatusEnum.SENT_OFF -> {
            Pair(R.color.uclfantasy_support04 ,R.drawable.uclfantasy_ic_gaming_player_list_sent_off_red)
        }
        PlayerStatusEnum.DOUBT_FULL -> {
            // DOUBT_FULL and ALREADY_PLAYER share support03 but differ by icon.
            Pair(R.color.uclfantasy_support03,R.drawable.uclfantasy_ic_gaming_player_listing_doubtful)
        }
        PlayerStatusEnum.ALREADY_PLAYER -> {
            Pair(R.color.uclfantasy_support03 ,R.drawable.uclfantasy_ic_gaming_player_listing_warning)
        }
        PlayerStatusEnum.BENCH -> {
            // BENCH and PO_QUALIFIED share support02 but differ by icon.
            Pair(R.color.uclfantasy_support02 ,R.drawable.uclfantasy_ic_gaming_player_listing_bench)
        }
        PlayerStatusEnum.PO_QUALIFIED -> {
            Pair(R.color.uclfantasy_support02,R.drawable.uclfantasy_ic_qualified_icon)
        }
        PlayerStatusEnum.STARTING_XI -> {
            Pair(R.color.uclfantasy_support01 ,R.drawable.uclfantasy_ic_gaming_player_list_starting_xi)
        }
        else -> {
            Pair(R.color.uclfantasy_white ,R.drawable.uclfantasy_ic_player_row_information)
        }
    }
}
