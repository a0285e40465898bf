/*
 * Builds the single Theme value for the uel package: a full base, data and elevation palette, a
 * header colour, top and bottom Instagram colours, and a typography that sets only the splash
 * title style. The private font family is shared by that title style and by competitionFont, so
 * both draw from the same font resource, which comes from the core module's R class imported here.
 * Several slots reuse one value; for example primary01, tertiary01, accentAlt01, interaction and
 * data01 are all identical, and background and header are equal.
 */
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
 * Both weights point at the same resource, so Normal and Bold text render the same glyphs.
 * Compose's weight matching sends any other requested weight, such as SemiBold or Light, to the
 * nearest of these two entries, which is again that one file. Because a Bold entry exists, the
 * splash title's explicit Bold picks that entry directly and does not change the face that is
 * drawn.
 */
private val fontFamily = FontFamily(
    Font(R.font.europa_title_web_bold, weight = FontWeight.Normal),
    Font(R.font.europa_title_web_bold, weight = FontWeight.Bold)
)

/**
 * Neutral colours and splashTitleUppercase are not passed, so they keep the constructor defaults. A 1.1em line
 * height on 44sp gives 48.4sp per line. The Instagram colours are positional and bind in the
 * constructor's parameter order.
 */
val theme: Theme = Theme(
    colors = Colors(
        base = Colors.Base(
            primary01 = Color(0xFFFF6900),
            primary02 = Color(0xFFFF8733),
            primary03 = Color(0xFFFFA566),
            primary04 = Color(0xFFFFE1CC),
            secondary01 = Color(0xFFBB4D00),
            secondary02 = Color(0xFF993F00),
            secondary03 = Color(0xFF552300),
            secondary04 = Color(0xFF220E00),
            tertiary01 = Color(0xFFFF6900),
            tertiary02 = Color(0xFF6E6E6E),
            tertiary03 = Color(0xFF292929),
            tertiary04 = Color(0xFF1C1C1C),
            accent01 = Color(0xFFFFFFFF),
            accent02 = Color(0xFFFFFFFF),
            accent03 = Color(0xFF919191),
            accentAlt01 = Color(0xFFFF6900),
            accentAlt02 = Color(0xFFFFA566),
            accentAlt03 = Color(0xFFFFA566),
            interaction = Color(0xFFFF6900),
            interactionCompl = Color(0xFF000000),
            interactionHighContrast = Color(0xFFFFFFFF),
        ),
        data = Colors.Data(
            data01 = Color(0xFFFF6900),
            data02 = Color(0xFFFFFFFF),
            data03 = Color(0xFFFFA566),
            data04 = Color(0xFF8C8C8C)
        ),
        elevation = Colors.Elevation(
            background = Color(0xFF000000),
            elevation01 = Color(0xFF1C1C1E),
            elevation02 = Color(0xFF2C2C2E),
            elevation03 = Color(0xFF3A3A3C)
        ),
        header = Color(0xFF000000),
        instagramColors = Colors.InstagramColors(
            top = Color(0xFFBB4D00), bottom = Color(0xFF993F00)
        )
    ),
    typography = Typography(
        splashTitle = TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.Bold,
            fontSize = 44.sp,
            lineHeight = 1.1.em
        )
    ),
    competitionFont = fontFamily
)
