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
 * Unlike the ucl theme, this one passes no support, gradients, sizes or splashTitleUppercase
 * arguments, and Elevation gets no elevation01HighContrast value. Those fields take whatever defaults the constructors declare,
 * so a screen reading them here gets different values than in ucl. Headline line height is 1.1em
 * of 44sp, which is 48.4sp. Because only the bold title file is loaded, Normal-weight text also
 * renders bold.
 */
val theme: Theme = Theme(
    colors = Colors(
        base = Colors.Base(
            primary01 = Color(0xFF00BE14),
            primary02 = Color(0xFF90EE9A),
            primary03 = Color(0xFF008B0F),
            primary04 = Color(0xFF005809),
            secondary01 = Color(0xFF009C10),
            secondary02 = Color(0xFF008B0F),
            secondary03 = Color(0xFF005809),
            secondary04 = Color(0xFF003606),
            tertiary01 = Color(0xFF00BE14),
            tertiary02 = Color(0xFF6E6E6E),
            tertiary03 = Color(0xFF292929),
            tertiary04 = Color(0xFF1C1C1C),
            accent01 = Color(0xFFFFFFFF),
            accent02 = Color(0xFFFFFFFF),
            accent03 = Color(0xFF919191),
            accentAlt01 = Color(0xFF00BE14),
            accentAlt02 = Color(0xFF90EE9A),
            accentAlt03 = Color(0xFF90EE9A),
            interaction = Color(0xFF00BE14),
            interactionCompl = Color(0xFF000000),
            interactionHighContrast = Color(0xFFFFFFFF),
        ),
        neutral = Colors.Neutral.Dark(
            text05 = Color(0xFF111111),
        ),
        data = Colors.Data(
            data01 = Color(0xFF00BE14),
            data02 = Color(0xFFFFFFFF),
            data03 = Color(0xFF9CFFA6),
            data04 = Color(0xFF8C8C8C),
        ),
        elevation = Colors.Elevation(
            background = Color(0xFF000000),
            elevation01 = Color(0xFF1C1C1E),
            elevation02 = Color(0xFF2C2C2E),
            elevation03 = Color(0xFF3A3A3C)
        ),
        instagramColors = Colors.InstagramColors(top = Color(0xFF009C10), bottom = Color(0xFF005809)),
        header = Color(0xFF000000)
    ),
    typography = Typography(
        splashTitle = TextStyle(
            fontSize = 44.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = europaFontFamily,
            lineHeight = 1.1.em,
        ),
    ),
    competitionFont = europaFontFamily
)
