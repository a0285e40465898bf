package com.bradara.feature.homefeed.presentation.services

import kotlinx.coroutines.delay

/** Suspends for 100 ms per countdown tick. */
internal suspend fun countdownDelay(value: Long) { delay(100L) }
