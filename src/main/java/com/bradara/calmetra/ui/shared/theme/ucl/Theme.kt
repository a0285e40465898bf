/*
 * Builds the single ucl Theme value by passing literal ARGB colors, one splash headline style, two
 * splash position fractions and a custom font family into the core Theme, Colors, Typography and
 * Sizes constructors. As a top-level val, it is created once on first access and is then only
 * read. Colors.Neutral.Dark gets just text05, so every other neutral field takes that
 * constructor's defaults. Several slots repeat one literal: header, elevation background and
 * primary04 are all 0xFF000040, and interaction, tertiary01 and data01 are all 0xFF00EEFF.
 * Changing one of these shades therefore means editing each slot that carries it.
 */
package com.bradara.calmetra.ui.shared.theme.ucl

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.bradara.calmetra.ui.shared.theme.core.Colors
import com.bradara.calmetra.ui.shared.theme.core.R
import com.bradara.calmetra.ui.shared.theme.core.Sizes
import com.bradara.calmetra.ui.shared.theme.core.Theme
import com.bradara.calmetra.ui.shared.theme.core.Typography

/**
 * Maps four champions font files to the Normal, Bold, ExtraBold and Light weights, and Compose
 * picks the file whose registered weight matches the FontWeight a TextStyle asks for. splashTitle
 * asks for Bold, so it renders with champions_bold. Asking for a weight with no file of its own,
 * such as Medium, does not fail; Compose's font matching falls back to a nearby registered weight
 * instead. This family serves as both the splash headline font and the theme's competitionFont, so
 * adding, removing or swapping an entry here changes text in both places.
 */
private val championsFontFamily: FontFamily = FontFamily(
    Font(R.font.champions_regular, FontWeight.Normal),
    Font(R.font.champions_bold, FontWeight.Bold),
    Font(R.font.champions_extra_bold, FontWeight.ExtraBold),
    Font(R.font.champions_light, FontWeight.Light),
)

/**
 * Headline line height is 1.1em of 56sp, which is 61.6sp. elevation01HighContrast has alpha 0x80, so it is
 * about 50% opaque (128/255) and shows what lies beneath it. Gradients fourColor01 to fourColor03 begin
 * and end on the same 0xFF0232FF stop, so keep both ends equal when editing them. The height
 * values are fractions, not dp.
 */
val theme: Theme = Theme(
    colors = Colors(
        base = Colors.Base(
            primary01 = Color(0xFF010056),
            primary02 = Color(0xFF183688),
            primary03 = Color(0xFF14144D),
            primary04 = Color(0xFF000040),
            secondary01 = Color(0xFF0232FF),
            secondary02 = Color(0xFF3C74FF),
            secondary03 = Color(0xFF0000CD),
            secondary04 = Color(0xFF00009B),
            tertiary01 = Color(0xFF00EEFF),
            tertiary02 = Color(0xFF8CFFFF),
            tertiary03 = Color(0xFF00BCCD),
            tertiary04 = Color(0xFF008A9B),
            accent01 = Color(0xFFFFFFFF),
            accent02 = Color(0xFFFFFFFF),
            accent03 = Color(0xFFCDCDCD),
            accentAlt01 = Color(0xFF9A00FF),
            accentAlt02 = Color(0xFFD18BFF),
            accentAlt03 = Color(0xFF6800CD),
            interaction = Color(0xFF00EEFF),
            interactionCompl = Color(0xFF010132),
            interactionHighContrast = Color(0xFFFFFFFF)
        ),
        neutral = Colors.Neutral.Dark(
            text05 = Color(0xFF000041),
        ),
        data = Colors.Data(
            data01 = Color(0xFF00EEFF),
            data02 = Color(0xFFFFFFFF),
            data03 = Color(0xFFFF51A2),
            data04 = Color(0xFF385DFF),
        ),
        elevation =  Colors.Elevation(
            background = Color(0xFF000040),
            elevation01 = Color(0xFF0A0A61),
            elevation02 = Color(0xFF151573),
            elevation03 = Color(0xFF17177A),
            elevation01HighContrast = Color(0x8000004B)
        ),
        support =  Colors.Support(
            support01 = Color(0xFF32A72C),
            support01A = Color(0xFF7CCB70),
            support02 = Color(0xFF0085E5),
            support02A = Color(0xFF35B5EC),
            support03A = Color(0xFFD68D45),
            support04A = Color(0xFFD96464)
        ),
        instagramColors = Colors.InstagramColors(top = Color(0xFF0D3AFF),bottom = Color(0xFF061DA5)),
        gradients = Colors.Gradients(
            twoColor01 = listOf(Color(0xFF0232FF), Color(0xFF010056)),
            threeColor01 = listOf(Color(0xFF0232FF), Color(0xFFFFD300), Color(0xFF9A00FF)),
            threeColor02 = listOf(Color(0xFFFF0045), Color(0xFF00F084), Color(0xFF0232FF)),
            threeColor03 = listOf(Color(0xFFFF6D4F), Color(0xFF00EEFF), Color(0xFF0232FF)),
            fourColor01 = listOf(Color(0xFF0232FF), Color(0xFF9A00FF), Color(0xFFFFD300), Color(0xFF0232FF)),
            fourColor02 = listOf(Color(0xFF0232FF), Color(0xFF00F084), Color(0xFFFF0045), Color(0xFF0232FF)),
            fourColor03 = listOf(Color(0xFF0232FF), Color(0xFF00EEFF), Color(0xFFFF6D4F), Color(0xFF0232FF))
        ),
        header = Color(0xFF000040),
    ),
    typography = Typography(
        splashTitle = TextStyle(
            fontSize = 56.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = championsFontFamily,
            lineHeight = 1.1.em,
        ),
        splashTitleUppercase = false,
    ),
    sizes = Sizes(
        splashTopBias = .26f,
        splashSponsorTopBias = .074f
    ),
    competitionFont = championsFontFamily,
)
