/*
 * Groups three nullable descriptors (round, closest draw and draw definition) into one Parcelable.
 * Every field defaults to null, so a bare instance carries none of them.
 */
package com.bradara.feature.core.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DrawDetailFragmentParams(
    val round: Round? = null,
    val closestDraw: ClosestDraw? = null,
    val drawDefinition: DrawDefinition? = null
) : Parcelable {
    /**
     * Each nested class is itself Parcelable, so the outer class can write it into a Parcel.
     */
    @Parcelize
    data class Round(
        val roundId: String,
        val season: String,
        val competitionId: String
    ) : Parcelable
    @Parcelize
    data class ClosestDraw(
        val season: String,
        val competitionId: String
    ) : Parcelable
    @Parcelize
    data class DrawDefinition(
        val drawId: String
    ) : Parcelable

    /**
     * Left empty so that extension functions can be attached to the type.
     */
    companion object
}
