package com.bradara.calmetra.ui.shared.theme.weuro

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.bradara.calmetra.ui.shared.theme.core.Colors
import com.bradara.calmetra.ui.shared.theme.core.Theme
import com.bradara.calmetra.ui.shared.theme.core.Typography

/**
 * Only four weights are declared. A request for an unlisted weight such as Medium resolves to the
 * nearest listed face, so a new weight needs its own font file here.
 */
private val fontFamily = FontFamily(
    Font(R.font.pf_beau_sans_pro_regular, weight = FontWeight.Normal),
    Font(R.font.pf_beau_sans_pro_bold, weight = FontWeight.Bold),
    Font(R.font.pf_beau_sans_pro_semi_bold, weight = FontWeight.SemiBold),
    Font(R.font.pf_beau_sans_pro_light, weight = FontWeight.Light),
)

/**
 * Unlike the UEL theme, this one overrides the neutral palette with only grey50 and sets allCaps
 * to false. A 1em line height on 44sp makes each title line exactly 44sp. The title style and the
 * theme get the same family, so both resolve identical faces.
 */
val Theme: Theme = Theme(
    colors = Colors(
        base = Colors.Base(
            primary = Color(0xFF3B2359),
            primaryLight = Color(0xFF553888),
            primaryDark = Color(0xFF331E4C),
            primaryBright = Color(0xFF211431),
            finalsStart = Color(0xFFF2365A),
            finalsCenter = Color(0xFFF94665),
            finalsEnd = Color(0xFFD91D41),
            gradientStart = Color(0xFF3D0E17),
            gradientEnd = Color(0xFFFF9E33),
            cardPrimary = Color(0xFFFFAF4E),
            cardSecondary = Color(0xFFB46D1F),
            onPrimary = Color(0xFF904800),
            onSurface = Color(0xFF00CEF0),
            onSurfaceVariant = Color(0xFF52D8F7),
            sunGlowStart = Color(0xFF009FB9),
            sunGlowCenter = Color(0xFFFFFFFF),
            sunGlowEnd = Color(0xFFFFFFFF),
            playoffGlowStart = Color(0xFFFFFFFF),
            playoffGlowEnd = Color(0xFFFF9E33),
            brightShadow = Color(0xFF211431),
            mediumShadow = Color(0xFFFFFFFF)
        ),
        neutral = Colors.Neutral.Dark(
            grey50 = Color(0xD9000000),
        ),
        data = Colors.Data(
            gold = Color(0xFFFFAF4E),
            goldMuted = Color(0xFFF2365A),
            succeeded = Color(0xFF00CEF0),
            missed = Color(0xFF694C9C),
        ),
        elevation = Colors.Elevation(
            zero = Color(0xFF211431),
            one = Color(0xFF331E4C),
            two = Color(0xFF3B2359),
            three = Color(0xFF553888),
        ),
        extra = Color(0xFF211431),
        instagramColors = Colors.InstagramColors(
            primary = Color(0xFF553888),
            secondary = Color(0xFF3B2359)
        )
    ),
    typography = Typography(
        title = TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.Bold,
            fontSize = 44.sp,
            lineHeight = 1.em
        ),
        allCaps = false
    ),
    fontFamily = fontFamily
)
