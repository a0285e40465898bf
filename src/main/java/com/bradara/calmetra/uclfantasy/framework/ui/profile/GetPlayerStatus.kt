/*
 * Maps a player's PlayerStatusEnum value to a PlayerStatusStyle badge: a drawable, a label
 * translated through the Store by a fixed key, and icon, text and background color resources. Most
 * statuses share text04 for icon and text and differ only in drawable, key and background. The
 * Store is used only for label lookups. getPlayerStatusIconForListing stands apart and uses none
 * of this.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerStatusEnum

/**
 * Builds the badge style for a player's status. It returns null for ACTIVE and UNKNOWN (no badge),
 * so callers must handle a missing badge. The when has no else branch, so a new PlayerStatusEnum value will not
 * compile until it gets a case here.
 */
fun getPlayerStatusStyle(
    player: Player,
    store: Store,
): PlayerStatusStyle? {
    // The when is an expression, so every call builds a fresh style object and nothing is cached
    // between calls. Only player.playerStatus decides the branch.
    return when (player.playerStatus) {
        // This background, support04, is shared with ELIMINATED, SENT_OFF, INJURED, SUSPENDED,
        // SUBBED_OUT and UNAVAILABLE, so changing that resource restyles all seven badges.
        PlayerStatusEnum.NOT_REGISTERED_IN_SQUAD -> {
            PlayerStatusStyle(
                icon = R.drawable.uclfantasy_ic_player_exclamation,
                label = store.getTranslation("notRegistered"),
                iconColorResId = R.color.uclfantasy_text04,
                textColorResId = R.color.uclfantasy_text04,
                bgColorResId = R.color.uclfantasy_support04,
            )
        }

        PlayerStatusEnum.ELIMINATED -> {
            PlayerStatusStyle(
                icon = R.drawable.uclfantasy_ic_gaming_eliminated,
                label = store.getTranslation("eliminated"),
                iconColorResId = R.color.uclfantasy_text04,
                textColorResId = R.color.uclfantasy_text04,
                bgColorResId = R.color.uclfantasy_support04,
            )
        }
        // STARTING_XI is the only status on support01.
        PlayerStatusEnum.STARTING_XI -> {
            PlayerStatusStyle(
                icon = R.drawable.uclfantasy_ic_gaming_team,
                label = store.getTranslation("startingXI"),
                iconColorResId = R.color.uclfantasy_text04,
                textColorResId = R.color.uclfantasy_text04,
                bgColorResId = R.color.uclfantasy_support01,
            )
        }
        // BENCH is the only status on plain support02; PO_QUALIFIED uses the separate
        // support02_on_light resource.
        PlayerStatusEnum.BENCH -> {
            PlayerStatusStyle(
                icon = R.drawable.uclfantasy_ic_gaming_bench,
                label = store.getTranslation("bench"),
                iconColorResId = R.color.uclfantasy_text04,
                textColorResId = R.color.uclfantasy_text04,
                bgColorResId = R.color.uclfantasy_support02,
            )
        }
        PlayerStatusEnum.SENT_OFF -> {
            PlayerStatusStyle(
                icon = R.drawable.uclfantasy_ic_gaming_sent_off,
                label = store.getTranslation("sentOff"),
                iconColorResId = R.color.uclfantasy_text04,
                textColorResId = R.color.uclfantasy_text04,
                bgColorResId = R.color.uclfantasy_support04
            )
        }
        PlayerStatusEnum.INJURED -> {
            PlayerStatusStyle(
                icon = R.drawable.uclfantasy_ic_gaming_injury,
                label = store.getTranslation("injured"),
                iconColorResId = R.color.uclfantasy_text04,
                textColorResId = R.color.uclfantasy_text04,
                bgColorResId = R.color.uclfantasy_support04,
            )
        }
        // The suspended drawable is also used by PO_QUALIFIED and UNAVAILABLE, so replacing it
        // changes three badges.
        PlayerStatusEnum.SUSPENDED -> {
            PlayerStatusStyle(
                icon = R.drawable.uclfantasy_ic_gaming_suspended,
                label = store.getTranslation("suspended"),
                iconColorResId = R.color.uclfantasy_text04,
                textColorResId = R.color.uclfantasy_text04,
                bgColorResId = R.color.uclfantasy_support04,
            )
        }
        // DOUBT_FULL and ALREADY_PLAYER share the warning drawable and the support03 background,
        // so on screen they differ only by label. This branch looks up the key doubtful.
        PlayerStatusEnum.DOUBT_FULL -> {
            PlayerStatusStyle(
                icon = R.drawable.uclfantasy_ic_gaming_warning,
                label = store.getTranslation("doubtful"),
                iconColorResId = R.color.uclfantasy_text04,
                textColorResId = R.color.uclfantasy_text04,
                bgColorResId = R.color.uclfantasy_support03,
            )
        }

        // The label key alreadyPlayedWarning does not follow the enum name. Renaming it in the
        // translations needs the same change here.
        PlayerStatusEnum.ALREADY_PLAYER -> {
            PlayerStatusStyle(
                icon = R.drawable.uclfantasy_ic_gaming_warning,
                label = store.getTranslation("alreadyPlayedWarning"),
                iconColorResId = R.color.uclfantasy_text04,
                textColorResId = R.color.uclfantasy_text04,
                bgColorResId = R.color.uclfantasy_support03,
            )
        }
        PlayerStatusEnum.SUBBED_OUT -> {
            PlayerStatusStyle(
                icon = R.drawable.uclfantasy_ic_sub_off_icon,
                label = store.getTranslation("subbedOut"),
                iconColorResId = R.color.uclfantasy_text04,
                textColorResId = R.color.uclfantasy_text04,
                bgColorResId = R.color.uclfantasy_support04
            )
        }
        // This is the only branch that uses text05 for icon and text and support05 for the
        // background, and the only one with the cautioned drawable.
        PlayerStatusEnum.CAUTIONED -> {
            PlayerStatusStyle(
                icon = R.drawable.uclfantasy_cautioned,
                label = store.getTranslation("cautioned"),
                iconColorResId = R.color.uclfantasy_text05,
                textColorResId = R.color.uclfantasy_text05,
                bgColorResId = R.color.uclfantasy_support05,
            )
        }

        // The label key here is pp_play_off_qualified, unlike the plain camel-case keys of the
        // other branches.
        PlayerStatusEnum.PO_QUALIFIED -> {
            PlayerStatusStyle(
                icon = R.drawable.uclfantasy_ic_gaming_suspended,
                label = store.getTranslation("pp_play_off_qualified"),
                iconColorResId = R.color.uclfantasy_text04,
                textColorResId = R.color.uclfantasy_text04,
                bgColorResId = R.color.uclfantasy_support02_on_light,
            )
        }

        // This is the only branch that passes getTranslation a lambda returning "Unavailable"
        // along with the key; every other branch passes the key alone.
        PlayerStatusEnum.UNAVAILABLE -> {
            PlayerStatusStyle(
                icon = R.drawable.uclfantasy_ic_gaming_suspended,
                label = store.getTranslation("unavailable") { "Unavailable" },
                iconColorResId = R.color.uclfantasy_text04,
                textColorResId = R.color.uclfantasy_text04,
                bgColorResId = R.color.uclfantasy_support04,
            )
        }

        PlayerStatusEnum.ACTIVE, PlayerStatusEnum.UNKNOWN -> null
    }
}

/**
 * Takes no arguments and returns -1 on every call, so its result never depends on a player or
 * status.
 */
fun getPlayerStatusIconForListing(): Int = -1
