/*
 * Builds this package's theme as one top-level value, created once on first use and read by
 * whatever imports it. A private font family, registered from a single bold font resource, feeds
 * both the splash title style and the competition font, so the two always share glyphs. The other
 * arguments are literal ARGB colors grouped by role, splash typography and splash layout sizes.
 * Nothing here is computed at runtime or depends on call order.
 */
package com.bradara.calmetra.ui.shared.theme.euro

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.bradara.calmetra.ui.shared.theme.core.Colors
import com.bradara.calmetra.ui.shared.theme.core.Sizes
import com.bradara.calmetra.ui.shared.theme.core.Theme
import com.bradara.calmetra.ui.shared.theme.core.Typography

/**
 * Both entries point at the same bold resource. Text that asks for Normal weight, as the splash
 * title does, therefore still draws with the bold face, and Bold requests need no synthetic
 * emboldening. Compose matches any other requested weight to one of these two entries, and both
 * resolve to the same file. The family is private, so it leaves this file only through splashTitle
 * and competitionFont.
 */
private val fontFamily = FontFamily(
    Font(
        resId = R.font.uefa_euro_bold,
        weight = FontWeight.Bold,
        style = FontStyle.Normal,
    ),
    Font(
        resId = R.font.uefa_euro_bold,
        weight = FontWeight.Normal,
        style = FontStyle.Normal,
    ),
)

/**
 * The splashTitle line height of 1.1em at 36sp comes to about 39.6sp. The font family is passed both to splashTitle
 * and to the theme as a whole, so the splash title matches the other text drawn with the theme font.
 * With splashTitleUppercase false, headings keep their source casing. The splash biases and the 12dp title
 * spacing are plain values for this theme, not derived from anything. No custom colors are set
 * here.
 */
val theme: Theme = Theme(
    colors = Colors(
        base = Colors.Base(
            primary01 = Color(0xFF143CDB),
            primary02 = Color(0xFF186CFF),
            primary03 = Color(0xFF002C92),
            primary04 = Color(0xFF1F2369),
            secondary01 = Color(0xFFFF0000),
            secondary02 = Color(0xFFFF6666),
            secondary03 = Color(0xFFC80000),
            secondary04 = Color(0xFF8C0000),
            tertiary01 = Color(0xFF00BA5D),
            tertiary02 = Color(0xFF33C87D),
            tertiary03 = Color(0xFF009951),
            tertiary04 = Color(0xFF007214),
            accent01 = Color(0xFFFFCB00),
            accent02 = Color(0xFFFFE066),
            accent03 = Color(0xFFFAAA50),
            accentAlt01 = Color(0xFFEEEEEE),
            accentAlt02 = Color(0xFFFFFFFF),
            accentAlt03 = Color(0xFF999999),
            interaction = Color(0xFFFFCB00),
            interactionCompl = Color(0xFF000036),
            interactionHighContrast = Color(0xFFFFFFFF),
        ),
        neutral = Colors.Neutral.Dark(
            text05 = Color(0xFF000A32),
        ),
        data = Colors.Data(
            data01 = Color(0xFFFF3B3B),
            data02 = Color(0xFF204DFF),
            data03 = Color(0xFF00D66B),
            data04 = Color(0xFFFFCB50),
        ),
        elevation = Colors.Elevation(
            background = Color(0xFF000D40),
            elevation01 = Color(0xFF0D1E62),
            elevation02 = Color(0xFF132776),
            elevation03 = Color(0xFF213690),
        ),
        support = Colors.Support(
            support01 = Color(0xFF19C201),
            support01A = Color(0xFF0A9504),
            support02 = Color(0xFF009FE3),
            support02A = Color(0xFF205BC8),
            support03 = Color(0xFFFF9933),
            support03A = Color(0xFFDF6817),
            support04 = Color(0xFFFF3B3B),
            support04A = Color(0xFFCB333B),
            support05 = Color(0xFFFFCD44),
            support05A = Color(0xFFFFD970),
        ),
        header = Color(0xFF132776),
        instagramColors = Colors.InstagramColors(
            top = Color(0xFF0929C9),
            bottom = Color(0xFF001D8E),
        ),
    ),
    typography = Typography(
        splashTitle = TextStyle(
            fontSize = 36.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = fontFamily,
            lineHeight = 1.1.em,
        ),
        splashTitleUppercase = false,
    ),
    sizes = Sizes(
        splashLogoTitleSpacing = 12.dp,
        splashTopBias = 0.113f,
        splashBottomBias = 0.11f,
        splashSponsorTopBias = 0.042f,
    ),
    competitionFont = fontFamily,
)
