/*
 * Declares a Parcelable coach entry; only id, name and role are guaranteed non-null, the rest may
 * be absent.
 */
package com.bradara.feature.common.datamodels.lineup

import android.os.Parcelable

interface CoachViewModelkk : Parcelable {

    fun id(): String

    fun name(): String

    fun roleDisplayName(): String

    fun imageUrl(): String?

    fun countryName(): String?

    fun countryCode(): String?

    fun nameAndRoleComposedText(): String?

}
