/*
 * Defines one complete Theme value for the uwcl package. It holds a fixed palette of base,
 * elevation, support, data and gradient colors, a dark neutral text color, a splash title style,
 * splash layout sizes and the competition font family. Everything is built once when the file
 * initializes and is exposed as a single public val. getTheme returns this value for id 28. The
 * bracket config reads it and builds a copy with its own overrides.
 */
package com.bradara.calmetra.ui.shared.theme.uwcl

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight.Companion.Bold
import androidx.compose.ui.text.font.FontWeight.Companion.ExtraBold
import androidx.compose.ui.text.font.FontWeight.Companion.Light
import androidx.compose.ui.text.font.FontWeight.Companion.Normal
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.bradara.calmetra.ui.shared.theme.core.Colors
import com.bradara.calmetra.ui.shared.theme.core.Sizes
import com.bradara.calmetra.ui.shared.theme.core.Theme
import com.bradara.calmetra.ui.shared.theme.core.Typography
import com.bradara.calmetra.ui.shared.theme.core.R as ThemeR

/**
 * Four font resources from the shared theme module are each registered under their own weight.
 * Text asking for Normal, Bold, ExtraBold or Light therefore gets the matching file, and other
 * weights are resolved by Compose's weight matching. The same family feeds both splashTitle and
 * competitionFont, so changing it affects both.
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
 * Colors are 0xAARRGGBB literals, and all of them are fully opaque. header repeats the elevation01
 * value, and data01 repeats interaction. The splash title uses Bold at 56.sp with lineHeight
 * 1.1.em, which gives about 61.6sp of line height. splashLogoTitleSpacing is the only negative
 * size, at -9dp, while the two top biases are fractions.
 */
val theme = Theme(
    colors = Colors(
        base = Colors.Base(
            primary01 = Color(0xFF0050A0),
            primary02 = Color(0xFF0072E4),
            primary03 = Color(0xFF003282),
            primary04 = Color(0xFF0F2373),
            secondary01 = Color(0xFF3073D7),
            secondary02 = Color(0xFF4E91F5),
            secondary03 = Color(0xFF1255B9),
            secondary04 = Color(0xFF002D91),
            tertiary01 = Color(0xFF08BEEA),
            tertiary02 = Color(0xFF32DFFF),
            tertiary03 = Color(0xFF1496C2),
            tertiary04 = Color(0xFF006490),
            accent01 = Color(0xFFEE701C),
            accent02 = Color(0xFFF28E4B),
            accent03 = Color(0xFFC8590F),
            accentAlt01 = Color(0xFFC3E2F1),
            accentAlt02 = Color(0xFF91C3DF),
            accentAlt03 = Color(0xFF56A1D1),
            interaction = Color(0xFF28D5FF),
            interactionCompl = Color(0xFF00113F),
            interactionHighContrast = Color(0xFFFFFFFF)
        ),
        elevation = Colors.Elevation(
            background = Color(0xFF011755),
            elevation01 = Color(0xFF08236F),
            elevation02 = Color(0xFF1C3783),
            elevation03 = Color(0xFF2B4692)
        ),
        support = Colors.Support(
            support01 = Color(0xFF32A72C),
            support01A = Color(0xFF7CCB70),
            support01B = Color(0xFFAEF5A2),
            support02 = Color(0xFF0085E5),
            support02A = Color(0xFF35B5EC),
            support03A = Color(0xFFD68D45),
            support04A = Color(0xFFD96464)
        ),
        data = Colors.Data(
            data01 = Color(0xFF28D5FF),
            data02 = Color(0xFFF5751F),
            data03 = Color(0xFF0863BE),
            data04 = Color(0xFFFFFFFF)
        ),
        instagramColors = Colors.InstagramColors(
            top = Color(0xFF1C8AF8),
            bottom = Color(0xFF003F7E)
        ),
        header = Color(0xFF08236F),
        neutral = Colors.Neutral.Dark(
            text05 = Color(0xFF111111)
        )
    ),
    typography = Typography(
        splashTitle = TextStyle(
            fontWeight = Bold,
            fontSize = 56.sp,
            fontFamily = fontFamily,
            lineHeight = 1.1.em
        )
    ),
    sizes = Sizes(
        splashLogoTitleSpacing = (-9).dp,
        splashTopBias = 0.18f,
        splashSponsorTopBias = 0.074f
    ),
    competitionFont = fontFamily
)
