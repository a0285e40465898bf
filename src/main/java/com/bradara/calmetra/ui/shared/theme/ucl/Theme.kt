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
 * Four weights are registered. A style asking for an unlisted weight, such as Medium or SemiBold,
 * is matched by Compose to the nearest of these four files. Add a Font entry if a weight must
 * render exactly.
 */
private val championsFontFamily: FontFamily = FontFamily(
    Font(R.font.champions_regular, FontWeight.Normal),
    Font(R.font.champions_bold, FontWeight.Bold),
    Font(R.font.champions_extra_bold, FontWeight.ExtraBold),
    Font(R.font.champions_light, FontWeight.Light),
)

/**
 * Headline line height is 1.1em of 56sp, which is 61.6sp. Elevation.dark has alpha 0x80, so it is
 * about 50% opaque (128/255) and shows what lies beneath it. Gradients option3 to option5 begin
 * and end on the same 0xFF0232FF stop, so keep both ends equal when editing them. The height
 * values are fractions, not dp.
 */
val Theme: Theme = Theme(
    colors = Colors(
        base = Colors.Base(
            primaryDark = Color(0xFF010056),
            primaryAlternative = Color(0xFF183688),
            complement1 = Color(0xFF14144D),
            complement2 = Color(0xFF000040),
            primaryLight = Color(0xFF0232FF),
            primaryLighter = Color(0xFF3C74FF),
            variant = Color(0xFF0000CD),
            primaryContent = Color(0xFF00009B),
            primaryLink = Color(0xFF00EEFF),
            secondary = Color(0xFF8CFFFF),
            blue = Color(0xFF00BCCD),
            restart = Color(0xFF008A9B),
            resync = Color(0xFFFFFFFF),
            white = Color(0xFFFFFFFF),
            gold = Color(0xFFCDCDCD),
            realColor = Color(0xFF9A00FF),
            ronaldoColor = Color(0xFFD18BFF),
            surface = Color(0xFF6800CD),
            background = Color(0xFF00EEFF),
            dark = Color(0xFF010132),
            loginASecond = Color(0xFFFFFFFF)
        ),
        neutral = Colors.Neutral.Dark(
            primary = Color(0xFF000041),
        ),
        data = Colors.Data(
            ucl = Color(0xFF00EEFF),
            uel = Color(0xFFFFFFFF),
            uecl = Color(0xFFFF51A2),
            cwc = Color(0xFF385DFF),
        ),
        elevation =  Colors.Elevation(
            light0 = Color(0xFF000040),
            light1 = Color(0xFF0A0A61),
            light2 = Color(0xFF151573),
            light3 = Color(0xFF17177A),
            dark = Color(0x8000004B)
        ),
        community =  Colors.Support(
            alert = Color(0xFF32A72C),
            connected = Color(0xFF7CCB70),
            follow = Color(0xFF0085E5),
            following = Color(0xFF35B5EC),
            message = Color(0xFFD68D45),
            referral = Color(0xFFD96464)
        ),
        platform = Colors.InstagramColors(Color(0xFF0D3AFF),Color(0xFF061DA5)),
        gradients = Colors.Gradients(
            default = listOf(Color(0xFF0232FF), Color(0xFF010056)),
            profile = listOf(Color(0xFF0232FF), Color(0xFFFFD300), Color(0xFF9A00FF)),
            option1 = listOf(Color(0xFFFF0045), Color(0xFF00F084), Color(0xFF0232FF)),
            option2 = listOf(Color(0xFFFF6D4F), Color(0xFF00EEFF), Color(0xFF0232FF)),
            option3 = listOf(Color(0xFF0232FF), Color(0xFF9A00FF), Color(0xFFFFD300), Color(0xFF0232FF)),
            option4 = listOf(Color(0xFF0232FF), Color(0xFF00F084), Color(0xFFFF0045), Color(0xFF0232FF)),
            option5 = listOf(Color(0xFF0232FF), Color(0xFF00EEFF), Color(0xFFFF6D4F), Color(0xFF0232FF))
        ),
        ad = Color(0xFF000040),
    ),
    typography = Typography(
        headline1 = TextStyle(
            fontSize = 56.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = championsFontFamily,
            lineHeight = 1.1.em,
        ),
        uppercase = false,
    ),
    height = Sizes(
        large = .26f,
        xxLarge = .074f
    ),
    fontFamily = championsFontFamily,
)
