package com.bradara.feature.common.datamodels.general

import android.os.Parcelable

/**
 * A coach of a lineup as the screens show it. Parcelable so a coach can travel in a Bundle.
 */
interface CoachViewModel : Parcelable {
    fun id(): String

    fun name(): String

    fun roleDisplayName(): String

    /** The role, then the name. */
    fun nameAndRoleComposedText(): String

    fun imageUrl(): String?

    fun countryName(): String?

    fun countryCode(): String?
}
