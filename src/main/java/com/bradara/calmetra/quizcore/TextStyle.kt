/*
 * Maps each TextStyleType to a Compose TextStyle with a fixed weight, size, line height, color
 * and, in some cases, alignment. Callers pick a style by enum value and get a new TextStyle on
 * each call. Three cases take colors from Theme.colors and so follow the current theme; the rest
 * use fixed colors.
 */
package com.bradara.calmetra.quizcore

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * The when is an expression over the enum with no else branch, so a new TextStyleType entry fails
 * to compile until it gets a case here. Weights are given as numbers: the MEDIUM cases and DEFAULT
 * use 600, REGULAR uses 400 and BOLD uses 700.
 */
@Composable
fun getTextStyle(textStyleType: TextStyleType): TextStyle {
    return when (textStyleType) {
        // Line height is set per style as a multiple of font size. Here 30 sp over 20 sp gives
        // 1.5, while L_MEDIUM_20 below uses 22 sp, about 1.1.
        TextStyleType.L_BOLD_20 -> TextStyle(
            fontWeight = FontWeight(700),
            fontSize = 20.sp,
            lineHeight = 30.sp,
            color = Color.White,
            textAlign = TextAlign.Center,
        )
        TextStyleType.L_MEDIUM_20 -> TextStyle(
            fontWeight = FontWeight(600),
            fontSize = 20.sp,
            lineHeight = 22.sp,
            color = Theme.colors.neutral.text01

        )
        TextStyleType.XL_MEDIUM_24 -> TextStyle(
            fontWeight = FontWeight(600),
            fontSize = 24.sp,
            lineHeight = 31.2.sp,
            color = Color.White,
        )
        TextStyleType.XL_MEDIUM_32 -> TextStyle(
            fontWeight = FontWeight(600),
            fontSize = 32.sp,
            lineHeight = 35.2.sp,
            color = Color.White,
            textAlign = TextAlign.Center,
        )
        // 0xB2FFFFFF is ARGB white with alpha 0xB2, about 70 percent opacity. The 20.8 sp line
        // height is 16 × 1.3.
        TextStyleType.M_REGULAR_16 -> TextStyle(
            fontWeight = FontWeight(400),
            fontSize = 16.sp,
            lineHeight = 20.8.sp,
            color = Color(0xB2FFFFFF)

        )
        TextStyleType.M_MEDIUM_16 -> TextStyle(
            fontWeight = FontWeight(600),
            fontSize = 16.sp,
            lineHeight = 24.sp,
            color = Color(0xFF00004B),
            textAlign = TextAlign.Center
        )
        TextStyleType.M_BOLD_16 -> TextStyle(
            fontWeight = FontWeight(700),
            fontSize = 16.sp,
            lineHeight = 24.sp,
            color = Color.White,
        )
        TextStyleType.S_REGULAR_14 -> TextStyle(
            fontWeight = FontWeight(400),
            fontSize = 14.sp,
            lineHeight = 19.6.sp,
            color = Color.White,
        )
        TextStyleType.S_MEDIUM_14 -> TextStyle(
            fontWeight = FontWeight(600),
            fontSize = 14.sp,
            lineHeight = 21.sp,
            color = Color.White,
        )
        TextStyleType.S_BOLD_14 -> TextStyle(
            fontWeight = FontWeight(700),
            fontSize = 14.sp,
            lineHeight = 21.sp,
            color = Color.White,
            textAlign = TextAlign.Right,
        )
        // S_BOLD_8 and GLOBAL_IOS_SYSTEM_10 set no lineHeight, so it stays TextUnit.Unspecified in
        // these two styles.
        TextStyleType.S_BOLD_8 -> TextStyle(
            fontWeight = FontWeight(700),
            fontSize = 8.sp,
            color = Color.White,
            textAlign = TextAlign.Center,
        )
        TextStyleType.XS_REGULAR_12 -> TextStyle(
            fontWeight = FontWeight(400),
            fontSize = 12.sp,
            lineHeight = 15.6.sp,
            color = Theme.colors.neutral.text02,
            textAlign = TextAlign.Center
        )
        TextStyleType.XS_BOLD_12 -> TextStyle(
            fontWeight = FontWeight(700),
            fontSize = 12.sp,
            lineHeight = 15.6.sp,
            color = Color.White,
        )
        TextStyleType.GLOBAL_IOS_SYSTEM_10 -> TextStyle(
            fontWeight = FontWeight(400),
            fontSize = 10.sp,
            color = Color.White,
            textAlign = TextAlign.Right)

        TextStyleType.MIXED_STYLES -> TextStyle(
            fontWeight = FontWeight(700),
            fontSize = 16.sp,
            lineHeight = 20.8.sp,
            color = Theme.colors.base.interaction,
            textAlign = TextAlign.Center

        )
        // DEFAULT has the same weight, size, line height and alignment as M_MEDIUM_16, but white
        // text instead of 0xFF00004B.
        TextStyleType.DEFAULT -> TextStyle(
            fontWeight = FontWeight(600),
            fontSize = 16.sp,
            lineHeight = 24.sp,
            color = Color.White,
            textAlign = TextAlign.Center
        )
    }
}
