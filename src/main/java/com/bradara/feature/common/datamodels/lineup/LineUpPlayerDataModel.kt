/*
 * Declares the Parcelable lineup player; bench lists use it directly, while FieldPlayerDataModel
 * adds pitch positions.
 */
package com.bradara.feature.common.datamodels.lineup

import android.os.Parcelable

interface LineUpPlayerDataModel : Parcelable {

    fun id(): String

    fun matchId(): String

    fun shortName(): String

    fun composedShortName(): CharSequence

    fun jerseyNumber(): Int

    fun jerseyColor(): String

    fun imageUrl(): String?

    fun isCaptain(): Boolean

}
