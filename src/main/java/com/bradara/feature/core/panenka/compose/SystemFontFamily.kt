package com.bradara.feature.core.panenka.compose

import androidx.compose.ui.text.font.FontFamily

/**
 * The font family of the "System" text styles: the device's default font.
 */
val systemFontFamily: FontFamily = FontFamily.Default
