package com.bradara.calmetra.ui.shared.theme.core

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

private fun style(size: TextUnit, weight: FontWeight, lineHeight: TextUnit = 1.3.em) =
    TextStyle(fontSize = size, fontWeight = weight, lineHeight = lineHeight)

/**
 * The text styles of a theme. A name is the size (XS3 8sp up to XL4 48sp) and the weight (R
 * regular, M medium, B bold). The splash title is the one style that a competition theme sets;
 * splashTitleUppercase says whether the splash shows it in capitals.
 */
data class Typography(
    val XS3: TextStyle = style(8.sp, FontWeight.Normal),
    val XS2: TextStyle = style(10.sp, FontWeight.Normal),
    val XSR: TextStyle = style(12.sp, FontWeight.Normal),
    val XSM: TextStyle = style(12.sp, FontWeight.Medium),
    val XSB: TextStyle = style(12.sp, FontWeight.Bold),
    val SR: TextStyle = style(14.sp, FontWeight.Normal),
    val SM: TextStyle = style(14.sp, FontWeight.Medium),
    val SB: TextStyle = style(14.sp, FontWeight.Bold),
    val MR: TextStyle = style(16.sp, FontWeight.Normal),
    val MM: TextStyle = style(16.sp, FontWeight.Medium),
    val MB: TextStyle = style(16.sp, FontWeight.Bold),
    val LR: TextStyle = style(20.sp, FontWeight.Normal),
    val LM: TextStyle = style(20.sp, FontWeight.Medium),
    val LB: TextStyle = style(20.sp, FontWeight.Bold),
    val XLR: TextStyle = style(24.sp, FontWeight.Normal, 1.1.em),
    val XLM: TextStyle = style(24.sp, FontWeight.Medium, 1.1.em),
    val XLB: TextStyle = style(24.sp, FontWeight.Bold, 1.1.em),
    val XL2R: TextStyle = style(32.sp, FontWeight.Normal, 1.1.em),
    val XL2M: TextStyle = style(32.sp, FontWeight.Medium, 1.1.em),
    val XL2B: TextStyle = style(32.sp, FontWeight.Bold, 1.1.em),
    val XL3R: TextStyle = style(40.sp, FontWeight.Normal, 1.1.em),
    val XL3B: TextStyle = style(40.sp, FontWeight.Bold, 1.1.em),
    val XL4B: TextStyle = style(48.sp, FontWeight.Bold, 1.1.em),
    val headerTitle: TextStyle = style(16.sp, FontWeight.Bold),
    val headerTitleExpanded: TextStyle = style(24.sp, FontWeight.Bold, 1.1.em),
    val splashTitle: TextStyle = style(44.sp, FontWeight.Bold, 1.1.em),
    val splashTitleUppercase: Boolean = true,
)
