package com.bradara.feature.hospitality.data.model

import com.squareup.moshi.JsonClass

/**
 * A hospitality sponsor as read by HospitalitySponsorDataModelJsonAdapter; only canHaveGuests may
 * be missing, and then it is false.
 */
@JsonClass(generateAdapter = true)
data class HospitalitySponsorDataModel(
    val id: String,
    val canHaveGuests: Boolean = false,
    val title: String,
    val trackingName: String,
    val logoUrl: String,
    val titleColor: Int,
    val backgroundColor: Int,
)
