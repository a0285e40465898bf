/*
 * Hublot card resources, a nullable-valued countdown StateFlow and an optional match-day number.
 */
package com.bradara.feature.homefeed.ui.models

import kotlinx.coroutines.flow.StateFlow

data class HublotCardModel(
    val backgroundRes: Int,
    val watchRes: Int,
    val countdownFlow: StateFlow<HublotCountdownData?>,
    val matchDaySequenceNumber:Int?
)
