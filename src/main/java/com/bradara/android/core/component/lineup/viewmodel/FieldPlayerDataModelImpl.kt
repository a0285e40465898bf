/*
 * Wraps a lineup player with optional pitch coordinates so it can be placed on a tactical field
 * view. Every player call is forwarded to the wrapped player, and only the x and y positions are
 * stored here.
 */
package com.bradara.android.core.component.lineup.viewmodel

import com.bradara.feature.common.datamodels.lineup.FieldPlayerDataModel
import com.bradara.feature.common.datamodels.lineup.LineUpPlayerDataModel
import kotlinx.parcelize.Parcelize

@Parcelize
class FieldPlayerDataModelImpl(
    val player: LineUpPlayerDataModel,
    private val xPosition: Int?,
    private val yPosition: Int?
) : FieldPlayerDataModel {

    // Parcelize allows no delegation of a Parcelable interface, so each call is handed on here.
    override fun id(): String = player.id()

    override fun matchId(): String = player.matchId()

    override fun shortName(): String = player.shortName()

    override fun composedShortName(): CharSequence = player.composedShortName()

    override fun jerseyNumber(): Int = player.jerseyNumber()

    override fun jerseyColor(): String = player.jerseyColor()

    override fun imageUrl(): String? = player.imageUrl()

    override fun isCaptain(): Boolean = player.isCaptain()

    /**
     * Either coordinate may be null, and a null one makes LineupDataModelImpl report that no
     * tactical lineup is available.
     */
    override fun xPosition(): Int? = xPosition

    override fun yPosition(): Int? = yPosition

    companion object
}
