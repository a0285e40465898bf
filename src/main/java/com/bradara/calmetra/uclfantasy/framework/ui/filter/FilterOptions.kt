/*
 * Describes one set of player filter choices as an immutable value. It is built through copy edits
 * and marked Serializable so it can be serialized as a whole.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.filter

import com.bradara.calmetra.uclfantasy.business.domain.PlayerStatus
import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.business.domain.constraint.PriceFilter
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.Skill
import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.SpinnerItem
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.TransferFilterHeader
import java.io.Serializable

/**
 * A default instance means nothing is selected. The newValue, affordable and orderBy fields are
 * not read by FilterManager's checks, so they never enable the reset button.
 */
data class FilterOptions(
    val sortBy: SpinnerItem<String>? = null,
    val skill: List<Skill> = emptyList(),
    val price: SpinnerItem<PriceFilter>? = null,
    val clubs: List<Team> = emptyList(),
    val recommendation: SpinnerItem<String>? = null,
    val playerStatus: List<PlayerStatus>? = null,
    val newValueMax: Float? = null,
    val newValueMin: Float? = null,
    val affordableMin: Float? = null,
    val affordableMax: Float? = null,
    val isAffordableEnabled: Boolean = false,
    val orderBy: List<TransferFilterHeader>? = null
) : Serializable
