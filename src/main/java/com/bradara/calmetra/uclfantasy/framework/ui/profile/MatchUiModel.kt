/*
 * Carries a Fixture together with the hT and aT name and image source strings used to display a
 * match.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile

import com.bradara.calmetra.uclfantasy.business.domain.player.profile.Fixture

data class MatchUiModel(
    val hTName: String,
    val hTImgSrc: String,
    val aTName: String,
    val aTImgSrc: String,
    val fixture: Fixture,
)
