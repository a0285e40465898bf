@file:JvmName("PlayerStatusTextKt")

package com.bradara.calmetra.uclfantasy.business.domain.player

import com.bradara.calmetra.uclfantasy.business.Store

/**
 * The translation key of the status's full text, the same keys as the status labels of the
 * player rows; none for an active or unknown player.
 */
fun PlayerStatusEnum.getPlayerStatusFullTextKeyCard(): String? = when (this) {
    PlayerStatusEnum.INJURED -> "injured"
    PlayerStatusEnum.SUSPENDED -> "suspended"
    PlayerStatusEnum.DOUBT_FULL -> "doubtful"
    PlayerStatusEnum.NOT_REGISTERED_IN_SQUAD -> "notRegistered"
    PlayerStatusEnum.ELIMINATED -> "eliminated"
    PlayerStatusEnum.UNAVAILABLE -> "unavailable"
    PlayerStatusEnum.STARTING_XI -> "startingXI"
    PlayerStatusEnum.BENCH -> "bench"
    PlayerStatusEnum.SENT_OFF -> "sentOff"
    PlayerStatusEnum.SUBBED_OUT -> "subbedOut"
    PlayerStatusEnum.CAUTIONED -> "cautioned"
    PlayerStatusEnum.ALREADY_PLAYER -> "alreadyPlayedWarning"
    PlayerStatusEnum.PO_QUALIFIED -> "pp_play_off_qualified"
    PlayerStatusEnum.ACTIVE, PlayerStatusEnum.UNKNOWN -> null
}

/** The status's full text in the user's language; empty for an active or unknown player. */
fun PlayerStatusEnum.getPlayerStatusFullText(store: Store): String =
    getPlayerStatusFullTextKeyCard()?.let { store.getTranslation(it) }.orEmpty()
