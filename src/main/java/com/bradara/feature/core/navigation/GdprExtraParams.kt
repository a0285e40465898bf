/*
 * Parcelable holder for the optional deep-link key-value pairs passed to openGdpr.
 */
package com.bradara.feature.core.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GdprExtraParams(val deepLinkData: Map<String, String>?) : Parcelable
