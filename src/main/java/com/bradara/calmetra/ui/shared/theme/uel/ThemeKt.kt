package com.bradara.calmetra.ui.shared.theme.uel

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.bradara.calmetra.ui.shared.theme.core.Colors
import com.bradara.calmetra.ui.shared.theme.core.R
import com.bradara.calmetra.ui.shared.theme.core.Theme
import com.bradara.calmetra.ui.shared.theme.core.Typography

/**
 * Both weights point at the same bold file, so text asked for at Normal weight still renders bold.
 * Other weights fall back to the nearest of these two faces.
 */
private val fontFamily = FontFamily(
    Font(R.font.europa_title_web_bold, weight = FontWeight.Normal),
    Font(R.font.europa_title_web_bold, weight = FontWeight.Bold)
)

/**
 * Neutral colours and allCaps are not passed, so they keep the constructor defaults. A 1.1em line
 * height on 44sp gives 48.4sp per line. The Instagram colours are positional and bind in the
 * constructor's parameter order.
 */
val Theme: Theme = Theme(
    colors = Colors(
        base = Colors.Base(
            primary = Color(0xFFFF6900),
            primaryLight = Color(0xFFFF8733),
            primaryDark = Color(0xFFFFA566),
            primaryBright = Color(0xFFFFE1CC),
            finalsStart = Color(0xFFBB4D00),
            finalsCenter = Color(0xFF993F00),
            finalsEnd = Color(0xFF552300),
            gradientStart = Color(0xFF220E00),
            gradientEnd = Color(0xFFFF6900),
            cardPrimary = Color(0xFF6E6E6E),
            cardSecondary = Color(0xFF292929),
            onPrimary = Color(0xFF1C1C1C),
            onSurface = Color(0xFFFFFFFF),
            onSurfaceVariant = Color(0xFFFFFFFF),
            sunGlowStart = Color(0xFF919191),
            sunGlowCenter = Color(0xFFFF6900),
            sunGlowEnd = Color(0xFFFFA566),
            playoffGlowStart = Color(0xFFFFA566),
            playoffGlowEnd = Color(0xFFFF6900),
            brightShadow = Color(0xFF000000),
            mediumShadow = Color(0xFFFFFFFF),
        ),
        data = Colors.Data(
            gold = Color(0xFFFF6900),
            goldMuted = Color(0xFFFFFFFF),
            succeeded = Color(0xFFFFA566),
            missed = Color(0xFF8C8C8C)
        ),
        elevation = Colors.Elevation(
            zero = Color(0xFF000000),
            one = Color(0xFF1C1C1E),
            two = Color(0xFF2C2C2E),
            three = Color(0xFF3A3A3C)
        ),
        extra = Color(0xFF000000),
        instagramColors = Colors.InstagramColors(
            Color(0xFFBB4D00), Color(0xFF993F00)
        )
    ),
    typography = Typography(
        title = TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.Bold,
            fontSize = 44.sp,
            lineHeight = 1.1.em
        )
    ),
    fontFamily = fontFamily
)
