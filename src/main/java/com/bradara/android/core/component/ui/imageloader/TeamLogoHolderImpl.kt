/*
 * A Parcelable TeamLogoHolder carrying logo URLs at three sizes plus country code, season year and
 * phase; @Parcelize generates the parcel code, and every field may be null.
 */
package com.bradara.android.core.component.ui.imageloader

import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.TeamLogoHolder
import kotlinx.parcelize.Parcelize

@Parcelize
data class TeamLogoHolderImpl(
    override val logoUrl: String?,
    override val mediumLogoUrl: String?,
    override val bigLogoUrl: String?,
    override val countryCode: String?,
    override val seasonYear: String?,
    override val phase: String?
) : Parcelable, TeamLogoHolder
