/*
 * Parcelable team identity, names, logo URLs and season data. Unlike TeamApiModel, displayName is
 * required here, while competition, logo, country and season fields may be null.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class TeamDetailArgs(
    public val teamId: String,
    public val displayName: String,
    public val competitionId: String?,
    public val internationalName: String,
    public val logoMedium: String?,
    public val logoBig: String?,
    public val logoSmall: String?,
    public val countryCode: String?,
    public val seasonYear: String?,
    public val phase: String?,
) : Parcelable
