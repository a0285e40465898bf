/*
 * Adds nullable x and y pitch positions to a lineup player.
 */
package com.bradara.feature.common.datamodels.lineup

import android.os.Parcelable

interface FieldPlayerDataModel : LineUpPlayerDataModel, Parcelable {

    fun xPosition(): Int?

    fun yPosition(): Int?

}
