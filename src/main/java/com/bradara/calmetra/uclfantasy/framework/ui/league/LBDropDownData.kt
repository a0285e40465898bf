/*
 * Serializable value for one drop-down option, carrying ids, labels, an option type, a nullable
 * tracking key and four flags that default to false when omitted.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league

import java.io.Serializable

data class LBDropDownData(
    val id: String = "",
    val label: String = "",
    val mdId: Int,
    val phId: Int,
    val mdLabel: String,
    val optType: Int,
    val isPhase: Boolean = false,
    val isMd: Boolean = false,
    val isOverall: Boolean = false,
    val isChildItem: Boolean = false,
    val matchDayTrackingKey: String?
) : Serializable
