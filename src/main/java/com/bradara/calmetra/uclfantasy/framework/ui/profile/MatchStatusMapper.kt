package com.bradara.calmetra.uclfantasy.framework.ui.profile

import com.bradara.calmetra.uclfantasy.business.domain.fixture.MatchStatusEnum

/** The match status for a feed code (0 upcoming, 1 locked, 2 finished), or null for any other. */
fun Int?.toMatchStatus(): MatchStatusEnum? = MatchStatusEnum.entries.firstOrNull { it.value == this }
