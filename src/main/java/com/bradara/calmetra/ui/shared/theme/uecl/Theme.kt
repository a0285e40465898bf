package com.bradara.calmetra.ui.shared.theme.uecl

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

// The same title font is registered for both regular and bold weights.
private val europaFontFamily: FontFamily = FontFamily(
    Font(R.font.europa_title_web_bold, FontWeight.Normal),
    Font(R.font.europa_title_web_bold, FontWeight.Bold),
)

/**
 * Unlike the ucl theme, this one passes no community, gradients, height or uppercase arguments,
 * and Elevation gets no dark value. Those fields take whatever defaults the constructors declare,
 * so a screen reading them here gets different values than in ucl. Headline line height is 1.1em
 * of 44sp, which is 48.4sp. Because only the bold title file is loaded, Normal-weight text also
 * renders bold.
 */
val Theme: Theme = Theme(
    colors = Colors(
        base = Colors.Base(
            primaryDark = Color(0xFF00BE14),
            primaryAlternative = Color(0xFF90EE9A),
            complement1 = Color(0xFF008B0F),
            complement2 = Color(0xFF005809),
            primaryLight = Color(0xFF009C10),
            primaryLighter = Color(0xFF008B0F),
            variant = Color(0xFF005809),
            primaryContent = Color(0xFF003606),
            primaryLink = Color(0xFF00BE14),
            secondary = Color(0xFF6E6E6E),
            blue = Color(0xFF292929),
            restart = Color(0xFF1C1C1C),
            resync = Color(0xFFFFFFFF),
            white = Color(0xFFFFFFFF),
            gold = Color(0xFF919191),
            realColor = Color(0xFF00BE14),
            ronaldoColor = Color(0xFF90EE9A),
            surface = Color(0xFF90EE9A),
            background = Color(0xFF00BE14),
            dark = Color(0xFF000000),
            loginASecond = Color(0xFFFFFFFF),
        ),
        neutral = Colors.Neutral.Dark(
            primary = Color(0xFF111111),
        ),
        data = Colors.Data(
            ucl = Color(0xFF00BE14),
            uel = Color(0xFFFFFFFF),
            uecl = Color(0xFF9CFFA6),
            cwc = Color(0xFF8C8C8C),
        ),
        elevation = Colors.Elevation(
            light0 = Color(0xFF000000),
            light1 = Color(0xFF1C1C1E),
            light2 = Color(0xFF2C2C2E),
            light3 = Color(0xFF3A3A3C)
        ),
        platform = Colors.InstagramColors(Color(0xFF009C10), Color(0xFF005809)),
        ad = Color(0xFF000000)
    ),
    typography = Typography(
        headline1 = TextStyle(
            fontSize = 44.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = europaFontFamily,
            lineHeight = 1.1.em,
        ),
    ),
    fontFamily = europaFontFamily
)
