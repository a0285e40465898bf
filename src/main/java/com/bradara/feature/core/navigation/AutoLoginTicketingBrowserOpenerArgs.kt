/*
 * Parcelable arguments for the ticketing browser. Only startUrl is required; clickableText
 * defaults to null and canInjectJs to true.
 */
package com.bradara.feature.core.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AutoLoginTicketingBrowserOpenerArgs(
    val startUrl: String,
    val clickableText: String? = null,
    val canInjectJs: Boolean = true
) : Parcelable
