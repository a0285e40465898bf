/*
 * Picks the colour and drawable resources that style a player row for its status, with a default
 * for any status not handled.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.team.adapter

import com.bradara.calmetra.weurofantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerStatusEnum

/**
 * The first value of the returned pair is a colour resource and the second a drawable resource, so
 * callers must read them in that order.
 */
internal fun getPlayerStatusIconAndAccent(pStatus: PlayerStatusEnum): Pair<Int, Int> {

    return when (pStatus) {
        // Five statuses share support04 (injured, eliminated, sent off, not registered, suspended)
        // and are told apart only by their icons.
        PlayerStatusEnum.INJURED -> Pair(
            R.color.weurofantasy_support04,
            R.drawable.weurofantasy_ic_player_row_injury
        )

        PlayerStatusEnum.ELIMINATED -> Pair(
            R.color.weurofantasy_support04,
            R.drawable.weurofantasy_ic_gaming_player_listing_eliminated
        )

        // Starting XI is the only status using support01; qualified and bench share support02.
        PlayerStatusEnum.STARTING_XI -> Pair(
            R.color.weurofantasy_support01,
            R.drawable.weurofantasy_ic_gaming_player_list_starting_xi
        )

        PlayerStatusEnum.PO_QUALIFIED -> Pair(
            R.color.weurofantasy_support02,
            R.drawable.weurofantasy_ic_qualified_icon
        )

        PlayerStatusEnum.SENT_OFF -> Pair(
            R.color.weurofantasy_support04,
            R.drawable.weurofantasy_ic_gaming_player_list_sent_off_red
        )

        PlayerStatusEnum.BENCH -> Pair(
            R.color.weurofantasy_support02,
            R.drawable.weurofantasy_ic_gaming_player_listing_bench
        )

        PlayerStatusEnum.NOT_REGISTERED_IN_SQUAD -> Pair(
            R.color.weurofantasy_support04,
            R.drawable.weurofantasy_ic_player_row_alert
        )

        PlayerStatusEnum.SUSPENDED -> Pair(
            R.color.weurofantasy_support04,
            R.drawable.weurofantasy_ic_gaming_player_listing_suspended
        )

        // Doubtful and already-player share support03 and differ only in icon.
        PlayerStatusEnum.DOUBT_FULL -> Pair(
            R.color.weurofantasy_support03,
            R.drawable.weurofantasy_ic_gaming_player_listing_doubtful
        )

        // Any status not listed here, including ones added later, falls through to white with the
        // information icon.
        PlayerStatusEnum.ALREADY_PLAYER -> Pair(
            R.color.weurofantasy_support03,
            R.drawable.weurofantasy_ic_gaming_player_listing_warning
        )

        else -> Pair(
            R.color.weurofantasy_white,
            R.drawable.weurofantasy_ic_player_row_information
        )
    }
}
