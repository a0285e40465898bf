/*
 * Builds the weuro package's Theme in the same shape as the uel one, with R left unimported so it
 * resolves to this package's own R class rather than the core module's. Many slots repeat base
 * values: background, header and interactionCompl equal primary04; elevation01, elevation02 and
 * elevation03 equal primary03, primary01 and primary02; the Instagram top and bottom equal
 * primary02 and primary01; interaction equals tertiary01; data01, data02 and data03 equal
 * tertiary02, secondary01 and accent01. The single neutral override text05 has alpha byte 0xD9,
 * that is 217/255, about 85% opacity over black.
 */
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
 * Four separate resources cover Normal, Bold, SemiBold and Light, so each of those weights gets
 * its own face. A weight that is not listed, such as Medium, is resolved by Compose to the closest
 * listed entry. The splash title requests Bold and therefore uses the second entry.
 */
private val fontFamily = FontFamily(
    Font(R.font.pf_beau_sans_pro_regular, weight = FontWeight.Normal),
    Font(R.font.pf_beau_sans_pro_bold, weight = FontWeight.Bold),
    Font(R.font.pf_beau_sans_pro_semi_bold, weight = FontWeight.SemiBold),
    Font(R.font.pf_beau_sans_pro_light, weight = FontWeight.Light),
)

/**
 * Unlike the UEL theme, this one overrides the neutral palette with only text05 and sets
 * splashTitleUppercase to false. A 1em line height on 44sp makes each title line exactly 44sp. The title style and the
 * theme get the same family, so both resolve identical faces.
 */
val theme: Theme = Theme(
    colors = Colors(
        base = Colors.Base(
            primary01 = Color(0xFF3B2359),
            primary02 = Color(0xFF553888),
            primary03 = Color(0xFF331E4C),
            primary04 = Color(0xFF211431),
            secondary01 = Color(0xFFF2365A),
            secondary02 = Color(0xFFF94665),
            secondary03 = Color(0xFFD91D41),
            secondary04 = Color(0xFF3D0E17),
            tertiary01 = Color(0xFFFF9E33),
            tertiary02 = Color(0xFFFFAF4E),
            tertiary03 = Color(0xFFB46D1F),
            tertiary04 = Color(0xFF904800),
            accent01 = Color(0xFF00CEF0),
            accent02 = Color(0xFF52D8F7),
            accent03 = Color(0xFF009FB9),
            accentAlt01 = Color(0xFFFFFFFF),
            accentAlt02 = Color(0xFFFFFFFF),
            accentAlt03 = Color(0xFFFFFFFF),
            interaction = Color(0xFFFF9E33),
            interactionCompl = Color(0xFF211431),
            interactionHighContrast = Color(0xFFFFFFFF)
        ),
        neutral = Colors.Neutral.Dark(
            text05 = Color(0xD9000000),
        ),
        data = Colors.Data(
            data01 = Color(0xFFFFAF4E),
            data02 = Color(0xFFF2365A),
            data03 = Color(0xFF00CEF0),
            data04 = Color(0xFF694C9C),
        ),
        elevation = Colors.Elevation(
            background = Color(0xFF211431),
            elevation01 = Color(0xFF331E4C),
            elevation02 = Color(0xFF3B2359),
            elevation03 = Color(0xFF553888),
        ),
        header = Color(0xFF211431),
        instagramColors = Colors.InstagramColors(
            top = Color(0xFF553888),
            bottom = Color(0xFF3B2359)
        )
    ),
    typography = Typography(
        splashTitle = TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.Bold,
            fontSize = 44.sp,
            lineHeight = 1.em
        ),
        splashTitleUppercase = false
    ),
    competitionFont = fontFamily
)
