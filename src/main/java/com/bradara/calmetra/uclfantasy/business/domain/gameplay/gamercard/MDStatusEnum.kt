package com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard

/**
 * What the gamer card's matchday status card shows, from its isFixturePtCard flag: the matchday's
 * fixtures (the number of match days) or the points scored in it.
 */
enum class MDStatusEnum(val value: Int) {
    FIXTURE(0),
    POINTS(1)
}
