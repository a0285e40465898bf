/*
 * Preferred foot values, labelled by reusing the match-event body-part strings for right and left.
 */
package com.bradara.feature.common.datamodels.player

import androidx.annotation.StringRes

import com.bradara.euro2016.R

enum class PreferredFoot(@StringRes val value: Int) {
    RIGHT(R.string.core_lib_match_event_body_part_right),
    LEFT(R.string.core_lib_match_event_body_part_left)
}
