package com.bradara.calmetra.ui.shared.theme.uwcl

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight.Companion.Bold
import androidx.compose.ui.text.font.FontWeight.Companion.ExtraBold
import androidx.compose.ui.text.font.FontWeight.Companion.Light
import androidx.compose.ui.text.font.FontWeight.Companion.Normal
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.bradara.calmetra.ui.shared.theme.core.Colors
import com.bradara.calmetra.ui.shared.theme.core.Sizes
import com.bradara.calmetra.ui.shared.theme.core.Theme
import com.bradara.calmetra.ui.shared.theme.core.Typography
import com.bradara.calmetra.ui.shared.theme.core.R as ThemeR

/**
 * One family with four weights. A text style asking for a weight not listed here gets the nearest
 * weight Compose can match.
 */
private val fontFamily = FontFamily(
    Font(
        resId = ThemeR.font.champions_regular,
        weight = Normal
    ),
    Font(
        resId = ThemeR.font.champions_bold,
        weight = Bold
    ),
    Font(
        resId = ThemeR.font.champions_extra_bold,
        weight = ExtraBold
    ),
    Font(
        resId = ThemeR.font.champions_light,
        weight = Light
    )
)

/**
 * Shared UWCL theme. getTheme(28) returns it, and the bracket config copies it. Every colour has
 * alpha 0xFF, so all are fully opaque.
 */
val theme = Theme(
    colors = Colors(
        base = Colors.Base(
            primary01 = Color(0xFF0050A0),
            primary02 = Color(0xFF0072E4),
            primary03 = Color(0xFF003282),
            primary04 = Color(0xFF0F2373),
            primary05 = Color(0xFF3073D7),
            primary06 = Color(0xFF4E91F5),
            primary07 = Color(0xFF1255B9),
            primary08 = Color(0xFF002D91),
            primary09 = Color(0xFF08BEEA),
            primary10 = Color(0xFF32DFFF),
            primary11 = Color(0xFF1496C2),
            primary12 = Color(0xFF006490),
            secondary01 = Color(0xFFEE701C),
            secondary02 = Color(0xFFF28E4B),
            secondary03 = Color(0xFFC8590F),
            secondary04 = Color(0xFFC3E2F1),
            secondary05 = Color(0xFF91C3DF),
            secondary06 = Color(0xFF56A1D1),
            secondary07 = Color(0xFF28D5FF),
            secondary08 = Color(0xFF00113F),
            secondary09 = Color(0xFFFFFFFF)
        ),
        elevation = Colors.Elevation(
            elevation01 = Color(0xFF011755),
            elevation02 = Color(0xFF08236F),
            elevation03 = Color(0xFF1C3783),
            elevation04 = Color(0xFF2B4692)
        ),
        support = Colors.Support(
            support01 = Color(0xFF32A72C),
            support02 = Color(0xFF7CCB70),
            support03 = Color(0xFFAEF5A2),
            support04 = Color(0xFF0085E5),
            support05 = Color(0xFF35B5EC),
            support08 = Color(0xFFD68D45),
            support11 = Color(0xFFD96464)
        ),
        data = Colors.Data(
            dataGreen = Color(0xFF28D5FF),
            dataPurple = Color(0xFFF5751F),
            dataPink = Color(0xFF0863BE),
            dataWhite = Color(0xFFFFFFFF)
        ),
        instagram = Colors.InstagramColors(
            color01 = Color(0xFF1C8AF8),
            color02 = Color(0xFF003F7E)
        ),
        inverse = Color(0xFF08236F),
        neutral = Colors.Neutral.Dark(
            d425 = Color(0xFF111111)
        )
    ),
    typography = Typography(
        d600 = TextStyle(
            fontWeight = Bold,
            fontSize = 56.sp,
            fontFamily = fontFamily,
            lineHeight = 1.1.em
        )
    ),
    sizes = Sizes(
        headerLogoOffset = -9,
        headerLogoWidthFraction = 0.18f,
        headerLogoHeightFraction = 0.074f
    ),
    fontFamily = fontFamily
)
