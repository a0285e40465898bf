package com.bradara.feature.core.panenka.compose

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextIndent

// "System" styles use the shared systemFontFamily; "Competition" styles keep the default font family.
@Stable
class UefaTypography(
    sizes: UefaSizes, colors: UefaColors,
    val defaultValue: Int? = 0,
    val xl4SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.xl4,
        fontWeight = FontWeight.Bold,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xl4_110
    ),
    val xl4CompetitionBold: TextStyle = TextStyle(
        fontSize = sizes.font.xl4,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.xl4_110
    ),

    val xl3SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.xl3,
        fontWeight = FontWeight.Bold,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xl3_110
    ),
    xl3CompetitionBold: TextStyle = TextStyle(
        fontSize = sizes.font.xl3,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.xl3_110,
        textIndent = TextIndent.None
    ),

    xl2_130_System: TextStyle = TextStyle(
        fontSize = sizes.font.xl2,
        fontWeight = FontWeight.Normal,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xl2_130
    ),
    xl2_110_System: TextStyle = TextStyle(
        fontSize = sizes.font.xl2,
        fontWeight = FontWeight.Normal,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xl2_110
    ),
    val xl2_110_SystemSemi: TextStyle = TextStyle(
        fontSize = sizes.font.xl2,
        fontWeight = FontWeight.Medium,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xl2_110
    ),
    val xl2_130_SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.xl2,
        fontWeight = FontWeight.Bold,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xl2_130
    ),
    val xl2_110_SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.xl2,
        fontWeight = FontWeight.Bold,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xl2_110
    ),
    xl2_130_Competition: TextStyle = TextStyle(
        fontSize = sizes.font.xl2,
        fontWeight = FontWeight.Normal,
        lineHeight = sizes.lineHeight.xl2_130
    ),
    val xl2_110_CompetitionBold: TextStyle = TextStyle(
        fontSize = sizes.font.xl2,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.xl2_110
    ),
    val xl2_110_SystemSemiBold: TextStyle = TextStyle(
        fontSize = sizes.font.xl2,
        fontWeight = FontWeight.SemiBold,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xl2_110
    ),

    xl_150_System: TextStyle = TextStyle(
        fontSize = sizes.font.xl,
        fontWeight = FontWeight.Normal,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xl_150
    ),
    xl_130_System: TextStyle = TextStyle(
        fontSize = sizes.font.xl,
        fontWeight = FontWeight.Normal,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xl_130
    ),
    val xl_110_System: TextStyle = TextStyle(
        fontSize = sizes.font.xl,
        fontWeight = FontWeight.Normal,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xl_110
    ),
    xl_150_SystemSemi: TextStyle = TextStyle(
        fontSize = sizes.font.xl,
        fontWeight = FontWeight.Medium,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xl_150
    ),
    val xl_130_SystemSemi: TextStyle = TextStyle(
        fontSize = sizes.font.xl,
        fontWeight = FontWeight.Medium,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xl_130
    ),
    val xl_130_SystemSemiBold: TextStyle = TextStyle(
        fontSize = sizes.font.xl,
        fontWeight = FontWeight.SemiBold,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xl_130
    ),
    val xl_110_SystemSemi: TextStyle = TextStyle(
        fontSize = sizes.font.xl,
        fontWeight = FontWeight.Medium,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xl_110
    ),
    xl_150_SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.xl,
        fontWeight = FontWeight.Bold,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xl_150
    ),
    val xl_130_SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.xl,
        fontWeight = FontWeight.Bold,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xl_130
    ),
    val xl_110_SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.xl,
        fontWeight = FontWeight.Bold,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xl_110
    ),
    val xl_110_SystemSemiBold: TextStyle = TextStyle(
        fontSize = sizes.font.xl,
        fontWeight = FontWeight.SemiBold,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xl_110
    ),
    xl_150_CompetitionBold: TextStyle = TextStyle(
        fontSize = sizes.font.xl,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.xl_150
    ),
    val xl_130_CompetitionBold: TextStyle = TextStyle(
        fontSize = sizes.font.xl,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.xl_130
    ),
    xl_110_CompetitionBold: TextStyle = TextStyle(
        fontSize = sizes.font.xl,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.xl_110
    ),

    val l_150_System: TextStyle = TextStyle(
        fontSize = sizes.font.l,
        fontWeight = FontWeight.Normal,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.l_150
    ),
    val l_130_System: TextStyle = TextStyle(
        fontSize = sizes.font.l,
        fontWeight = FontWeight.Normal,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.l_130
    ),
    val l_110_System: TextStyle = TextStyle(
        fontSize = sizes.font.l,
        fontWeight = FontWeight.Normal,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.l_110
    ),
    val l_150_SystemSemi: TextStyle = TextStyle(
        fontSize = sizes.font.l,
        fontWeight = FontWeight.Medium,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.l_150
    ),
    val l_130_SystemSemi: TextStyle = TextStyle(
        fontSize = sizes.font.l,
        fontWeight = FontWeight.Medium,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.l_130
    ),
    val l_110_SystemSemi: TextStyle = TextStyle(
        fontSize = sizes.font.l,
        fontWeight = FontWeight.Medium,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.l_110
    ),
    val l_110_SystemSemiBold: TextStyle = TextStyle(
        fontSize = sizes.font.l,
        fontWeight = FontWeight.SemiBold,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.l_110
    ),
    val l_150_SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.l,
        fontWeight = FontWeight.Bold,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.l_150
    ),
    val l_130_SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.l,
        fontWeight = FontWeight.Bold,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.l_130
    ),
    val l_130_SystemSemiBold: TextStyle = TextStyle(
        fontSize = sizes.font.l,
        fontWeight = FontWeight.SemiBold,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.l_130
    ),
    val l_110_SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.l,
        fontWeight = FontWeight.Bold,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.l_110
    ),
    val l_150_CompetitionBold: TextStyle = TextStyle(
        fontSize = sizes.font.l,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.l_150
    ),
    val l_130_CompetitionBold: TextStyle = TextStyle(
        fontSize = sizes.font.l,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.l_130
    ),
    val l_130_CompetitionSemi: TextStyle = TextStyle(
        fontSize = sizes.font.l,
        fontWeight = FontWeight.Medium,
        lineHeight = sizes.lineHeight.l_130
    ),
    val l_110_CompetitionBold: TextStyle = TextStyle(
        fontSize = sizes.font.l,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.l_110
    ),

    val m_150_System: TextStyle = TextStyle(
        fontSize = sizes.font.m,
        fontWeight = FontWeight.Normal,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.m_150
    ),
    val m_130_System: TextStyle = TextStyle(
        fontSize = sizes.font.m,
        fontWeight = FontWeight.Normal,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.m_130
    ),
    val m_130_CompetitionRegular: TextStyle = TextStyle(
        fontSize = sizes.font.m,
        fontWeight = FontWeight.Normal,
        lineHeight = sizes.lineHeight.m_130
    ),
    val m_130_CompetitionSemi: TextStyle = TextStyle(
        fontSize = sizes.font.m,
        fontWeight = FontWeight.Medium,
        lineHeight = sizes.lineHeight.m_130
    ),
    val m_110_System: TextStyle = TextStyle(
        fontSize = sizes.font.m,
        fontWeight = FontWeight.Normal,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.m_110
    ),
    val m_150_SystemSemi: TextStyle = TextStyle(
        fontSize = sizes.font.m,
        fontWeight = FontWeight.Medium,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.m_150
    ),
    val m_130_SystemSemi: TextStyle = TextStyle(
        fontSize = sizes.font.m,
        fontWeight = FontWeight.Medium,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.m_130
    ),
    val m_130_SystemSemiBold: TextStyle = TextStyle(
        fontSize = sizes.font.m,
        fontWeight = FontWeight.SemiBold,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.m_130
    ),
    val m_110_SystemSemi: TextStyle = TextStyle(
        fontSize = sizes.font.m,
        fontWeight = FontWeight.Medium,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.m_110
    ),
    val m_110_SystemSemiBold: TextStyle = TextStyle(
        fontSize = sizes.font.m,
        fontWeight = FontWeight.SemiBold,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.m_110
    ),
    val m_150_SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.m,
        fontWeight = FontWeight.Bold,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.m_150
    ),
    val m_130_SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.m,
        fontWeight = FontWeight.Bold,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.m_130
    ),
    val m_110_SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.m,
        fontWeight = FontWeight.Bold,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.m_110
    ),
    val m_110_Competition: TextStyle = TextStyle(
        fontSize = sizes.font.m,
        fontWeight = FontWeight.Normal,
        lineHeight = sizes.lineHeight.m_110
    ),
    val m_110_CompetitionBold: TextStyle = TextStyle(
        fontSize = sizes.font.m,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.m_110
    ),

    val s_130_CompetitionSemiBold: TextStyle = TextStyle(
        fontSize = sizes.font.s,
        fontWeight = FontWeight.SemiBold,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.s_130
    ),
    val s_150_System: TextStyle = TextStyle(
        fontSize = sizes.font.s,
        fontWeight = FontWeight.Normal,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.s_150
    ),
    val s_130_System: TextStyle = TextStyle(
        fontSize = sizes.font.s,
        fontWeight = FontWeight.Normal,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.s_130
    ),
    val s_110_System: TextStyle = TextStyle(
        fontSize = sizes.font.s,
        fontWeight = FontWeight.Normal,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.s_110
    ),
    val s_150_SystemSemi: TextStyle = TextStyle(
        fontSize = sizes.font.s,
        fontWeight = FontWeight.Medium,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.s_150
    ),
    val s_130_SystemSemi: TextStyle = TextStyle(
        fontSize = sizes.font.s,
        fontWeight = FontWeight.Medium,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.s_130
    ),
    val s_150_SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.s,
        fontWeight = FontWeight.Bold,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.s_150
    ),
    val s_130_SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.s,
        fontWeight = FontWeight.Bold,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.s_130
    ),
    val s_110_SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.s,
        fontWeight = FontWeight.Bold,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.s_110
    ),
    val s_110_SystemSemi: TextStyle = TextStyle(
        fontSize = sizes.font.s,
        fontWeight = FontWeight.Medium,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.s_110
    ),
    val s_110_SystemSemiBold: TextStyle = TextStyle(
        fontSize = sizes.font.s,
        fontWeight = FontWeight.SemiBold,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.s_110
    ),

    val xs_110_System: TextStyle = TextStyle(
        fontSize = sizes.font.xs,
        fontWeight = FontWeight.Normal,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xs_110
    ),
    val xs_130_System: TextStyle = TextStyle(
        fontSize = sizes.font.xs,
        fontWeight = FontWeight.Normal,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xs_130
    ),
    val xs_150_System: TextStyle = TextStyle(
        fontSize = sizes.font.xs,
        fontWeight = FontWeight.Normal,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xs_150
    ),
    val xs_110_SystemSemi: TextStyle = TextStyle(
        fontSize = sizes.font.xs,
        fontWeight = FontWeight.Medium,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xs_110
    ),
    val xs_130_SystemSemi: TextStyle = TextStyle(
        fontSize = sizes.font.xs,
        fontWeight = FontWeight.Medium,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xs_130
    ),
    xs_150_SystemSemi: TextStyle = TextStyle(
        fontSize = sizes.font.xs,
        fontWeight = FontWeight.Medium,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xs_150
    ),
    val xs_110_SystemSemiBold: TextStyle = TextStyle(
        fontSize = sizes.font.xs,
        fontWeight = FontWeight.SemiBold,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xs_110
    ),
    val xs_110_SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.xs,
        fontWeight = FontWeight.Bold,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xs_110
    ),
    val xs_130_SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.xs,
        fontWeight = FontWeight.Bold,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xs_130
    ),
    xs_150_SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.xs,
        fontWeight = FontWeight.Bold,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xs_150
    ),
    val xs_130_SystemSemiBold: TextStyle = TextStyle(
        fontSize = sizes.font.xs,
        fontWeight = FontWeight.SemiBold,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xs_130
    ),

    val xs2_130_System: TextStyle = TextStyle(
        fontSize = sizes.font.xs2,
        fontWeight = FontWeight.Normal,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xs2_130
    ),
    xs2_130_SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.xs2,
        fontWeight = FontWeight.Bold,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xs2_130
    ),
    val xs2_130_SystemSemiBold: TextStyle = TextStyle(
        fontSize = sizes.font.xs2,
        fontWeight = FontWeight.SemiBold,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xs2_130
    ),
    val xs2_110_System: TextStyle = TextStyle(
        fontSize = sizes.font.xs2,
        fontWeight = FontWeight.Normal,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xs2_110
    ),
    val xs2_110_SystemSemi: TextStyle = TextStyle(
        fontSize = sizes.font.xs2,
        fontWeight = FontWeight.Medium,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xs2_110
    ),
    val xs2_110_SystemCondensed: TextStyle = TextStyle(
        fontSize = sizes.font.xs2,
        fontWeight = FontWeight.Medium,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xs2_110
    ),

    val xs3System: TextStyle = TextStyle(
        fontSize = sizes.font.xs3,
        fontWeight = FontWeight.Normal,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xs3_130
    ),
    val xs3_130_SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.xs3,
        fontWeight = FontWeight.Bold,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xs3_130
    ),
    val xs3_130_SystemSemi: TextStyle = TextStyle(
        fontSize = sizes.font.xs3,
        fontWeight = FontWeight.Medium,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xs3_130
    ),
    val xs3_130_Black: TextStyle = TextStyle(
        fontSize = sizes.font.xs3,
        fontWeight = FontWeight.Black,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.xs3_130
    ),

    navigationBar: TextStyle = TextStyle(
        fontSize = sizes.font.navigationBar,
        fontWeight = FontWeight.Medium,
        fontFamily = systemFontFamily,
        lineHeight = sizes.lineHeight.navigationBar
    ),

    val urlStyle: UrlStyle = UrlStyle(colors.brand.link)
)
