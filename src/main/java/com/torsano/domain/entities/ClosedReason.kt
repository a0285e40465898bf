package com.torsano.domain.entities

import androidx.annotation.Keep

/**
 * Why a story or clip pager was closed, as sent to analytics. serializedValue is the constant's name.
 */
@Keep
enum class ClosedReason(val serializedValue: String) {
    CLOSE_BUTTON_TAPPED("CLOSE_BUTTON_TAPPED"),
    BACK_BUTTON_TAPPED("BACK_BUTTON_TAPPED"),
    NAV_BUTTON_TAPPED("NAV_BUTTON_TAPPED"),
    GESTURE("GESTURE"),
    PAGE_ACTION_BUTTON("PAGE_ACTION_BUTTON"),
}
