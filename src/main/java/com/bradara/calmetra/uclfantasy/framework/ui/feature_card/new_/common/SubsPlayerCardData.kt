/*
 * Holds a substitution card's type together with its player, which may be null.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common

import com.bradara.calmetra.uclfantasy.business.interactor.feature_card.FCPlayer

data class SubsPlayerCardData(
    val type: SubstitutionPlayerCardType,
    val playerDetail: FCPlayer?,
    )
