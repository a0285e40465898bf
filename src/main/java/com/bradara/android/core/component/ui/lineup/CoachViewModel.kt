/*
 * Read-only coach details for lineup UI; being Parcelable, implementations can be written to a
 * Parcel.
 */
package com.bradara.android.core.component.ui.lineup

import android.os.Parcelable

interface CoachViewModel : Parcelable {
    fun name(): String
    fun imageUrl(): String

    val position: String
    val nationality: String
    val teamName: String
    val birthPlace: String
    val shortName: String
}
