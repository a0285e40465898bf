package com.bradara.calmetra.quizcore.overview.business.domain.model

/**
 * The state of a quiz card as the API codes it (card_state).
 */
enum class GameCardStateEnum(val state: Int) {
    LIVE(1),
    COMING_SOON(2),
    WINNER(3),
}

/**
 * An unknown or missing code shows the card as live.
 */
fun getGameCardState(state: Int?): GameCardStateEnum =
    GameCardStateEnum.entries.firstOrNull { it.state == state } ?: GameCardStateEnum.LIVE
