/*
 * Wraps the match day id so it can be passed as a Parcelable screen argument.
 */
package com.bradara.feature.eidos.selritia.multimatch

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MultiMatchSelriTiaArgs(
    val matchDayId: String
) : Parcelable
