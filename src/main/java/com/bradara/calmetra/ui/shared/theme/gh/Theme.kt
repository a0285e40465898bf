package com.bradara.calmetra.ui.shared.theme.gh

import androidx.compose.ui.graphics.Color

import com.bradara.calmetra.ui.shared.theme.core.Colors
import com.bradara.calmetra.ui.shared.theme.core.Theme

/**
 * Typography, sizes and font family are left out, so Theme's defaults apply to them. Custom() is
 * set here, which is what lets customColors() below succeed for this theme.
 */
val theme: Theme = Theme(
    colors = Colors(
        base = Colors.Base(
            base = Color(0xFF005EB4),
            background = Color(0xFF002B60),
            background2 = Color(0xFF004096),
            background3 = Color(0xFF3C9AF0),
            primary = Color(0xFF1BC4DB),
            primary2 = Color(0xFF083D44),
            secondary = Color(0xFF0E6571),
            secondary2 = Color(0xFF148E9F),
            accent = Color(0xFFDB1B77),
            accent2 = Color(0xFF530A2D),
            information = Color(0xFF801046),
            positive = Color(0xFFAE155E),
            warning = Color(0xFF84B672),
            disabled = Color(0xFF2E4825),
            negative = Color(0xFF446A37),
            link = Color(0xFFE18441),
            button = Color(0xFF592D0E),
            buttonCompl = Color(0xFFA2531A),
            bottomBar = Color(0xFF00D9F7),
            tableTh = Color(0xFF082249),
            Color(0xFFFFFFFF),
            Color(0xFFE85199),
        ),
        neutral = Colors.Neutral.Dark(
            one = Color(0xFF010922),
        ),
        data = Colors.Data(
            good = Color(0xFF6EECFD),
            average = Color(0xFF1269EC),
            bad = Color(0xFF169AAD),
            grey = Color(0xFFDB1B77),
        ),
        shadowAndHighlight = Colors.Elevation(
            elevation0 = Color(0xFF031F38),
            highlight1 = Color(0xFF042848),
            highlight2 = Color(0xFF053158),
            highlight3 = Color(0xFF063A68),
        ),
        support = Colors.Support(
            one2 = Color(0xFF70ED5E),
            two2 = Color(0xFF47C6FD),
            three = Color(0xFFE87223),
            three2 = Color(0xFFFFB974),
            four2 = Color(0xFFFF8787),
            five1 = Color(0xFFFFDC7C),
            five2 = Color(0xFFFFE7A7),
        ),
        custom = Custom(),
        complementary = Color(0xFF053158),
    ),
)

/**
 * Precondition: custom must hold a gh Custom instance. Any other value, or none, makes the cast
 * throw instead of returning defaults.
 */
fun Colors.customColors(): Custom = this.custom as Custom
