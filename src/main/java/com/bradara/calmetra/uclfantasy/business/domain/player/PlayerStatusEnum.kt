package com.bradara.calmetra.uclfantasy.business.domain.player

/**
 * A player's availability as the players feed sends it in `pStatus`. [trackText] names the status
 * in analytics events.
 */
enum class PlayerStatusEnum(val statusCode: String, val trackText: String) {
    ACTIVE("0", "Active"),
    INJURED("1", "Injured"),
    SUSPENDED("2", "Suspended"),
    DOUBT_FULL("3", "Doubtful"),
    NOT_REGISTERED_IN_SQUAD("4", "Not registered"),
    ELIMINATED("5", "Eliminated"),
    UNAVAILABLE("6", "Unavailable"),
    STARTING_XI("7", "Starting XI"),
    BENCH("8", "Bench"),
    SENT_OFF("9", "Sent off"),
    SUBBED_OUT("10", "Subbed out"),
    CAUTIONED("11", "Cautioned"),
    ALREADY_PLAYER("12", "Already played"),
    PO_QUALIFIED("13", "Play-off qualified"),
    UNKNOWN("", "Unknown")
}

/**
 * The status a feed code names; a missing or unknown code is [PlayerStatusEnum.UNKNOWN].
 */
fun toPlayerStatusEnum(statusCode: String?): PlayerStatusEnum =
    PlayerStatusEnum.entries.firstOrNull { it != PlayerStatusEnum.UNKNOWN && it.statusCode == statusCode }
        ?: PlayerStatusEnum.UNKNOWN

@JvmName("statusEnumOf")
fun String?.toPlayerStatusEnum(): PlayerStatusEnum = toPlayerStatusEnum(this)

/**
 * Statuses under which a player can't be picked.
 */
val INVALID_PLAYER_STATUS: List<PlayerStatusEnum> = listOf(
    PlayerStatusEnum.NOT_REGISTERED_IN_SQUAD,
    PlayerStatusEnum.ELIMINATED,
    PlayerStatusEnum.UNAVAILABLE
)

/**
 * Whether a player's club still plays in the tournament: through the play-offs, or not known.
 */
enum class PlayerQStatusEnum(val statusCode: String?) {
    PO_QUALIFIED("1"),
    UNKNOWN(null)
}

fun String?.toPlayerQStatusEnum(): PlayerQStatusEnum =
    PlayerQStatusEnum.entries.firstOrNull { it.statusCode != null && it.statusCode == this }
        ?: PlayerQStatusEnum.UNKNOWN
