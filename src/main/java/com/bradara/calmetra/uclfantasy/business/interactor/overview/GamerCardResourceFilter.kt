/*
 * Tells whether a gamer-card resource has left the Loading state; it is true for every other
 * Resource subtype.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.overview

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.GamerCard
import com.bradara.calmetra.uclfantasy.business.utils.Resource

fun Resource<GamerCard>.isNotLoading(): Boolean = this !is Resource.Loading
