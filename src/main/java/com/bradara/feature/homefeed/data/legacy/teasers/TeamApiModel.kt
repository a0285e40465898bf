/*
 * Immutable Parcelable team record that Moshi reads and writes through TeamApiModelJsonAdapter;
 * only id and internationalName are non-null, so every other field may be absent or null in the
 * payload.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.api.competition.models.team.TeamTranslations
import com.bradara.feature.common.datamodels.general.Confederation
import com.bradara.feature.common.datamodels.general.Gender
import kotlinx.parcelize.Parcelize

/**
 * generateAdapter asks Moshi's code generator for an adapter, and Parcelize derives Parcel writing
 * and reading from the constructor properties.
 */
@JsonClass(generateAdapter = true)
@Parcelize
public data class TeamApiModel(
    public val id: String,
    public val translations: TeamTranslations?,
    public val displayName: String?,
    public val internationalName: String,
    public val countryCode: String?,
    public val isPlaceholder: Boolean?,
    public val logoUrl: String?,
    public val mediumLogoUrl: String?,
    public val bigLogoUrl: String?,
    public val competitionId: String?,
    public val gender: Gender?,
    public val confederationType: Confederation?,
    public val seasonYear: String?,
    public val phase: String?,
) : Parcelable
