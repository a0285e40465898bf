/*
 * A Parcelable tie-breaker rule identified by ruleId, whose name defaults to null and whose
 * enabled flag defaults to false.
 */
package com.bradara.feature.common.datamodels.general

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class TieBreakerRule(
    val ruleId: Int,
    val ruleName: String? = null,
    val enabled: Boolean = false
): Parcelable
