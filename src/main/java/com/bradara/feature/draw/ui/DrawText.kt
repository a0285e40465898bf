/*
 * Plain label variant of DrawTextType, holding the complete text to display.
 */
package com.bradara.feature.draw.ui

import com.bradara.feature.common.components.ComposeStringBuilder

data class DrawText(
    val displayText: ComposeStringBuilder
) : DrawTextType()
