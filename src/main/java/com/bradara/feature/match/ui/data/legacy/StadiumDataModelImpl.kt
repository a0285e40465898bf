package com.bradara.feature.match.ui.data.legacy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A match's stadium with its localized name and city; key is the city's id. */
@Parcelize
data class StadiumDataModelImpl(
    val id: String,
    val name: String,
    val city: String,
    val key: String,
    val stadiumImageUrl: String?,
    val latitude: Double?,
    val longitude: Double?,
) : Parcelable
