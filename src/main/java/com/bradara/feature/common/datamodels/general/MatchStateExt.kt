/*
 * Checks on a legacy match's state: each compares the phase or status with fixed constants, so any
 * other value, null included, gives false. Only isBreak accepts two phases.
 */
package com.bradara.feature.common.datamodels.general

import com.bradara.feature.match.ui.data.legacy.MatchDataModel
import com.bradara.feature.match.ui.data.legacy.MatchPhaseModel
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel

/** Half-time or the break before extra time. */
fun MatchDataModel.isBreak(): Boolean =
    phase == MatchPhaseModel.HALF_TIME_BREAK || phase == MatchPhaseModel.EXTRA_TIME_BREAK

fun MatchDataModel.isAbandoned(): Boolean = status == MatchStatusModel.ABANDONED

fun MatchDataModel.isCancelled(): Boolean = status == MatchStatusModel.CANCELED

fun MatchDataModel.isSuspended(): Boolean = status == MatchStatusModel.SUSPENDED
