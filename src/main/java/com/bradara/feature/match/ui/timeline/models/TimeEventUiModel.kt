/*
 * Timeline time label that holds only a string resource id, not resolved text.
 */
package com.bradara.feature.match.ui.timeline.models

import androidx.annotation.StringRes

data class TimeEventUiModel(
    @StringRes val timeStringResId: Int,
) : EventUiModel()
