/*
 * Carries one sponsor's display data as a Parcelable; all fields default to empty strings, except
 * nullable sponsorCode, which defaults to null.
 */
package com.bradara.calmetra.quizcore.core.business.domain.model.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Sponsor(
    val imageUrl: String = "",
    val introText: String = "",
    val introTextColor: String = "",
    val hyperLink: String = "",
    val backgroundColor: String = "",
    val name: String? = "",
    val mainSponsor: String = "",
    val sponsorCode: String? = null,
) : Parcelable
