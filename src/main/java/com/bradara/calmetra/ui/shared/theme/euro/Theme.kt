package com.bradara.calmetra.ui.shared.theme.euro

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.bradara.calmetra.ui.shared.theme.core.Colors
import com.bradara.calmetra.ui.shared.theme.core.Sizes
import com.bradara.calmetra.ui.shared.theme.core.Theme
import com.bradara.calmetra.ui.shared.theme.core.Typography

/**
 * Both entries load the same bold font file, so text asked for at Normal or Bold weight renders
 * with the same glyphs.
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
 * The h1 line height of 1.1em at 36sp comes to about 39.6sp. The font family is passed both to h1
 * and to the theme as a whole, so the h1 style matches the other text drawn with the theme font.
 * With uppercase false, headings keep their source casing. The size ratios and the 12 corner
 * radius are plain values for this theme, not derived from anything. No custom colors are set
 * here.
 */
val theme: Theme = Theme(
    colors = Colors(
        base = Colors.Base(
            base = Color(0xFF143CDB),
            background = Color(0xFF186CFF),
            background2 = Color(0xFF002C92),
            background3 = Color(0xFF1F2369),
            primary = Color(0xFFFF0000),
            primary2 = Color(0xFFFF6666),
            secondary = Color(0xFFC80000),
            secondary2 = Color(0xFF8C0000),
            accent = Color(0xFF00BA5D),
            accent2 = Color(0xFF33C87D),
            information = Color(0xFF009951),
            positive = Color(0xFF007214),
            warning = Color(0xFFFFCB00),
            disabled = Color(0xFFFFE066),
            negative = Color(0xFFFAAA50),
            link = Color(0xFFEEEEEE),
            button = Color(0xFFFFFFFF),
            buttonCompl = Color(0xFF999999),
            bottomBar = Color(0xFFFFCB00),
            tableTh = Color(0xFF000036),
            Color(0xFFFFFFFF),
        ),
        neutral = Colors.Neutral.Dark(
            one = Color(0xFF000A32),
        ),
        data = Colors.Data(
            good = Color(0xFFFF3B3B),
            average = Color(0xFF204DFF),
            bad = Color(0xFF00D66B),
            grey = Color(0xFFFFCB50),
        ),
        shadowAndHighlight = Colors.Elevation(
            elevation0 = Color(0xFF000D40),
            highlight1 = Color(0xFF0D1E62),
            highlight2 = Color(0xFF132776),
            highlight3 = Color(0xFF213690),
        ),
        support = Colors.Support(
            one = Color(0xFF19C201),
            one1 = Color(0xFF0A9504),
            two = Color(0xFF009FE3),
            two1 = Color(0xFF205BC8),
            three = Color(0xFFFF9933),
            three1 = Color(0xFFDF6817),
            four = Color(0xFFFF3B3B),
            four1 = Color(0xFFCB333B),
            five = Color(0xFFFFCD44),
            five1 = Color(0xFFFFD970),
        ),
        complementary = Color(0xFF132776),
        instagramColors = Colors.InstagramColors(
            Color(0xFF0929C9),
            Color(0xFF001D8E),
        ),
    ),
    typography = Typography(
        h1 = TextStyle(
            fontSize = 36.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = fontFamily,
            lineHeight = 1.1.em,
        ),
        uppercase = false,
    ),
    sizes = Sizes(
        cornerRadius = 12,
        largeRatio = 0.113f,
        mediumRatio = 0.11f,
        smallRatio = 0.042f,
    ),
    fontFamily = fontFamily,
)
