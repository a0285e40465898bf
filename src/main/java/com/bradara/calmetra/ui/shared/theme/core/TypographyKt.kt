/*
 * Defines a private condensed font that is resolved by its system family name on the device.
 */
package com.bradara.calmetra.ui.shared.theme.core

import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

private val fontCondensed = FontFamily(Font(DeviceFontFamilyName("sans-serif-condensed")))
