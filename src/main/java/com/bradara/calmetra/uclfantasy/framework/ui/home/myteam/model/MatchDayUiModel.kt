/*
 * Holds one match day's display data: its label, subtitle, fixture, number and whether it is
 * current; matchDayDetail may be null, while fixture is always present.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.model

import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.MatchDayDetail

import java.io.Serializable

data class MatchDayUiModel(
    val matchDayLabel: String,
    val subTitle: String,
    val matchDayDetail: MatchDayDetail?,
    val fixture: Fixture,
    val matchDay: Int,
    val isCurrentMatchDay: Boolean
) : Serializable
