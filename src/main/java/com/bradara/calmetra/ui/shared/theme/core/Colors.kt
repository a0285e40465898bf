package com.bradara.calmetra.ui.shared.theme.core

import androidx.compose.ui.graphics.Color

/**
 * A theme's palette. Every group has defaults, so Colors() builds; a slot that a theme leaves
 * unset is Color.Unspecified (an empty list for gradients), and custom stays null until a game sets
 * its own Custom colors.
 */
data class Colors(
    val base: Base = Base(),
    val neutral: Neutral = Neutral.Dark(),
    val data: Data = Data(),
    val elevation: Elevation = Elevation(),
    val support: Support = Support(),
    val gradients: Gradients = Gradients(),
    val custom: Custom? = null,
    val instagramColors: InstagramColors = InstagramColors(),
    val header: Color = Color.Unspecified,
) {

    /**
     * Brand colors: four primary, secondary and tertiary levels, two accent groups of three, and
     * the interaction colors.
     */
    data class Base(
        val primary01: Color = Color.Unspecified,
        val primary02: Color = Color.Unspecified,
        val primary03: Color = Color.Unspecified,
        val primary04: Color = Color.Unspecified,
        val secondary01: Color = Color.Unspecified,
        val secondary02: Color = Color.Unspecified,
        val secondary03: Color = Color.Unspecified,
        val secondary04: Color = Color.Unspecified,
        val tertiary01: Color = Color.Unspecified,
        val tertiary02: Color = Color.Unspecified,
        val tertiary03: Color = Color.Unspecified,
        val tertiary04: Color = Color.Unspecified,
        val accent01: Color = Color.Unspecified,
        val accent02: Color = Color.Unspecified,
        val accent03: Color = Color.Unspecified,
        val accentAlt01: Color = Color.Unspecified,
        val accentAlt02: Color = Color.Unspecified,
        val accentAlt03: Color = Color.Unspecified,
        val interaction: Color = Color.Unspecified,
        val interactionCompl: Color = Color.Unspecified,
        val interactionHighContrast: Color = Color.Unspecified,
        val interactionInverse: Color = Color.Unspecified,
    )

    /**
     * Text and UI greys. A Dark palette has light text on dark surfaces, a Light one the reverse;
     * Theme.isDark tells them apart. text04 is the inverse text and text05 the text on interaction
     * colors.
     */
    sealed class Neutral {
        abstract val text01: Color
        abstract val text02: Color
        abstract val text03: Color
        abstract val text04: Color
        abstract val text05: Color
        abstract val ui00: Color
        abstract val ui01: Color
        abstract val ui02: Color
        abstract val ui03: Color
        abstract val ui04: Color
        abstract val ui05: Color
        abstract val ui06: Color

        data class Dark(
            override val text05: Color = Color(0xFF000000),
            override val text01: Color = Color(0xFFFFFFFF),
            override val text02: Color = Color(0xB3FFFFFF),
            override val text03: Color = Color(0x80FFFFFF),
            override val text04: Color = Color(0xFF000000),
            override val ui00: Color = Color(0xFF000000),
            override val ui01: Color = Color(0x1AFFFFFF),
            override val ui02: Color = Color(0x33FFFFFF),
            override val ui03: Color = Color(0x4DFFFFFF),
            override val ui04: Color = Color(0x80FFFFFF),
            override val ui05: Color = Color(0xB3FFFFFF),
            override val ui06: Color = Color(0xFFFFFFFF),
        ) : Neutral()

        data class Light(
            override val text05: Color = Color(0xFFFFFFFF),
            override val text01: Color = Color(0xFF000000),
            override val text02: Color = Color(0xB3000000),
            override val text03: Color = Color(0x80000000),
            override val text04: Color = Color(0xFFFFFFFF),
            override val ui00: Color = Color(0xFFFFFFFF),
            override val ui01: Color = Color(0x1A000000),
            override val ui02: Color = Color(0x33000000),
            override val ui03: Color = Color(0x4D000000),
            override val ui04: Color = Color(0x80000000),
            override val ui05: Color = Color(0xB3000000),
            override val ui06: Color = Color(0xFF000000),
        ) : Neutral()
    }

    data class Data(
        val data01: Color = Color.Unspecified,
        val data02: Color = Color.Unspecified,
        val data03: Color = Color.Unspecified,
        val data04: Color = Color.Unspecified,
    )

    /**
     * Surfaces from the background up. elevation01HighContrast is a see-through layer over content.
     */
    data class Elevation(
        val background: Color = Color.Unspecified,
        val elevation01: Color = Color.Unspecified,
        val elevation02: Color = Color.Unspecified,
        val elevation03: Color = Color.Unspecified,
        val elevation01HighContrast: Color = Color.Unspecified,
    )

    /**
     * Five support colors (green, blue, orange, red, yellow), each with an A and a B shade.
     */
    data class Support(
        val support01: Color = Color.Unspecified,
        val support01A: Color = Color.Unspecified,
        val support01B: Color = Color.Unspecified,
        val support02: Color = Color.Unspecified,
        val support02A: Color = Color.Unspecified,
        val support02B: Color = Color.Unspecified,
        val support03: Color = Color.Unspecified,
        val support03A: Color = Color.Unspecified,
        val support03B: Color = Color.Unspecified,
        val support04: Color = Color.Unspecified,
        val support04A: Color = Color.Unspecified,
        val support04B: Color = Color.Unspecified,
        val support05: Color = Color.Unspecified,
        val support05A: Color = Color.Unspecified,
        val support05B: Color = Color.Unspecified,
    )

    /**
     * Gradient stops; an empty list means the theme has no such gradient.
     */
    data class Gradients(
        val twoColor01: List<Color> = emptyList(),
        val threeColor01: List<Color> = emptyList(),
        val threeColor02: List<Color> = emptyList(),
        val threeColor03: List<Color> = emptyList(),
        val fourColor01: List<Color> = emptyList(),
        val fourColor02: List<Color> = emptyList(),
        val fourColor03: List<Color> = emptyList(),
    )

    /**
     * The two colors of the Instagram story background, top to bottom.
     */
    data class InstagramColors(
        val top: Color = Color.Unspecified,
        val bottom: Color = Color.Unspecified,
    )

    /**
     * A game's own colors; each game casts custom to its own type.
     */
    interface Custom
}
