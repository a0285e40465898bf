/*
 * Defines this package's theme and a helper that reads its extra colors back out. Unlike the euro
 * theme it supplies only colors: the base palette also sets interactionInverse, and colors.custom
 * carries a Custom instance with all defaults. customColors then recovers that instance with a
 * cast, so it works only on Colors whose custom slot holds this package's Custom.
 */
package com.bradara.calmetra.ui.shared.theme.gh

import androidx.compose.ui.graphics.Color

import com.bradara.calmetra.ui.shared.theme.core.Colors
import com.bradara.calmetra.ui.shared.theme.core.Theme

/**
 * Only some support slots are given, mostly the B variants. The others take whatever
 * Colors.Support uses when they are omitted.
 */
val theme: Theme = Theme(
    colors = Colors(
        base = Colors.Base(
            primary01 = Color(0xFF005EB4),
            primary02 = Color(0xFF002B60),
            primary03 = Color(0xFF004096),
            primary04 = Color(0xFF3C9AF0),
            secondary01 = Color(0xFF1BC4DB),
            secondary02 = Color(0xFF083D44),
            secondary03 = Color(0xFF0E6571),
            secondary04 = Color(0xFF148E9F),
            tertiary01 = Color(0xFFDB1B77),
            tertiary02 = Color(0xFF530A2D),
            tertiary03 = Color(0xFF801046),
            tertiary04 = Color(0xFFAE155E),
            accent01 = Color(0xFF84B672),
            accent02 = Color(0xFF2E4825),
            accent03 = Color(0xFF446A37),
            accentAlt01 = Color(0xFFE18441),
            accentAlt02 = Color(0xFF592D0E),
            accentAlt03 = Color(0xFFA2531A),
            interaction = Color(0xFF00D9F7),
            interactionCompl = Color(0xFF082249),
            interactionHighContrast = Color(0xFFFFFFFF),
            interactionInverse = Color(0xFFE85199),
        ),
        neutral = Colors.Neutral.Dark(
            text05 = Color(0xFF010922),
        ),
        data = Colors.Data(
            data01 = Color(0xFF6EECFD),
            data02 = Color(0xFF1269EC),
            data03 = Color(0xFF169AAD),
            data04 = Color(0xFFDB1B77),
        ),
        elevation = Colors.Elevation(
            background = Color(0xFF031F38),
            elevation01 = Color(0xFF042848),
            elevation02 = Color(0xFF053158),
            elevation03 = Color(0xFF063A68),
        ),
        support = Colors.Support(
            support01B = Color(0xFF70ED5E),
            support02B = Color(0xFF47C6FD),
            support03 = Color(0xFFE87223),
            support03B = Color(0xFFFFB974),
            support04B = Color(0xFFFF8787),
            support05A = Color(0xFFFFDC7C),
            support05B = Color(0xFFFFE7A7),
        ),
        custom = Custom(),
        header = Color(0xFF053158),
    ),
)

/**
 * This casts rather than converts. Any other Colors.Custom implementation, or a null slot, throws
 * at the call, so call it only on colors from this package's theme.
 */
fun Colors.customColors(): Custom = this.custom as Custom
