/*
 * Serializable value for one leaderboard drop-down option; isPhase, isMd and isOverall stay false
 * unless passed as true.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

import java.io.Serializable

data class LBDropDownData(val mdId: Int, val phId:Int, val mdLabel: String,
                          val optType: Int, val isPhase: Boolean = false,
                          val isMd: Boolean = false,
                          val isOverall: Boolean = false
): Serializable
