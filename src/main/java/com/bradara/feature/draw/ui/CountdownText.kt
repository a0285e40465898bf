/*
 * Countdown variant of DrawTextType, carrying only the prefix text.
 */
package com.bradara.feature.draw.ui

import com.bradara.feature.common.components.ComposeStringBuilder

data class CountdownText(
    val preText: ComposeStringBuilder
) : DrawTextType()
