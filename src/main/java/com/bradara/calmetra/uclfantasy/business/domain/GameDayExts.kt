package com.bradara.calmetra.uclfantasy.business.domain

import com.bradara.calmetra.uclfantasy.business.domain.fixture.FixtureStates
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay

/**
 * The id of the match day in play (live, or open for substitutions between its game days), or
 * null when none is; the first such in feed order.
 */
fun GameDay?.getCurrentMatchDayId(): String? =
    this?.mdDetails?.entries?.firstOrNull {
        it.value.mds == FixtureStates.LIVE.value || it.value.mds == FixtureStates.SUBSTITUTION.value
    }?.key
