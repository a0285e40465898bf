/*
 * Draws a round status badge whose fill, border, icon and tint are picked from theme colors by a
 * StatusType. Border width and icon size scale with the requested size. StatusGroup and StatusKo
 * turn two booleans into a StatusType, and StatusKo picks the Alt variants when the theme's
 * altSelected flag is set. StatusPreview shows the default badge inside LocalProviders built from
 * a ThemeConfig.
 */
package com.bradara.calmetra.bracket.core.ui

import androidx.annotation.RestrictTo
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.bradara.calmetra.bracket.core.LocalProviders
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.theme.custom
import com.bradara.calmetra.bracket.core.theme.themeParams
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun Status(size: Dp = DEFAULT_SIZE.dp, color: Color = Color.Unspecified, type: StatusType = StatusType.Correct) {
    val support = Theme.colors.support
    val backgroundColor = when {
        type.isCorrect() -> support.support01
        else -> support.support04
    }
    val statusFill = when {
        type.isStatus() -> backgroundColor
        else -> Theme.colors.base.interactionHighContrast
    }
    // True only for the two SolidAlt types, and it is checked before every other case in both the
    // fill and the tint choices.
    val borderAltColor = type in arrayOf(
        StatusType.CorrectSolidAlt,
        StatusType.WrongSolidAlt
    )
    // Marks the four Simple types so that they skip the caller-color branch of fillColor.
    val altValues = type in arrayOf(
        StatusType.CorrectSimple,
        StatusType.WrongSimple,
        StatusType.CorrectSimpleAlt,
        StatusType.WrongSimpleAlt
    )
    // Only the two SimpleAlt types swap interactionHighContrast for interactionCompl in the border
    // and the tint.
    val altBackground = type in arrayOf(
        StatusType.CorrectSimpleAlt,
        StatusType.WrongSimpleAlt
    )
    // Branches are tried in order, so a SolidAlt type gets the interaction fill even if isSolid()
    // is true. The color parameter is used only in the third branch, which falls back to black at
    // 30% alpha when it is unspecified.
    val fillColor = when {
        borderAltColor -> Theme.colors.base.interaction
        type.isSolid() -> statusFill
        !type.isStatus() && !altValues -> color.takeIf { it.isSpecified } ?: Color.Black.copy(alpha = 0.3f)
        else -> Color.Transparent
    }
    // Border width and icon size scale relative to the default size
    val scale = size / DEFAULT_SIZE
    // scale is also the border width: size 48.dp gives scale 2.dp, a 2dp border and a 24dp or 20dp
    // icon. The default 24.dp gives 1dp, 12dp and 10dp.
    Box(
        modifier = Modifier
            .size(size)
            .background(fillColor, CircleShape)
            .border(
                scale,
                when {
                    // Solid types get a transparent border. Other status types reuse the support
                    // color that also tints their icon.
                    type.isSolid() -> Color.Transparent
                    type.isStatus() -> backgroundColor
                    else -> {
                        val base = Theme.colors.base
                        base.interactionCompl.takeIf { altBackground } ?: base.interactionHighContrast
                    }
                },
                CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(
                id = when {
                    // Any type where isCorrect() is false gets the lost drawable and the smaller
                    // WRONG_SIZE.
                    type.isCorrect() -> R.drawable.gh_bracket_ic_status_won
                    else -> R.drawable.gh_bracket_ic_status_lost
                }
            ),
            contentDescription = null,
            modifier = Modifier.size((if (type.isCorrect()) CORRECT_SIZE else WRONG_SIZE) * scale),
            tint = when {
                // A SolidAlt type uses interactionCompl. Otherwise a status-only type uses its
                // support color, and a solid-only type uses the custom color. The last branch
                // matches the border's SimpleAlt choice.
                borderAltColor -> Theme.colors.base.interactionCompl
                type.isStatus() && !type.isSolid() -> backgroundColor
                type.isSolid() && !type.isStatus() -> {
                    val colors = Theme.colors
                    // A specified custom bracketStatus color overrides the base interaction tint.
                    colors.custom().bracketStatus.takeIf { it.isSpecified } ?: colors.base.interaction
                }
                else -> {
                    val base = Theme.colors.base
                    base.interactionCompl.takeIf { altBackground } ?: base.interactionHighContrast
                }
            }
        )
    }
}

@Composable
fun StatusGroup(correct: Boolean, simple: Boolean) = Status(
    type = when {
        // Maps the two flags onto four types with no Alt variants. The non-simple wrong case uses
        // WrongTinted, not a solid type.
        !simple && correct
        -> StatusType.CorrectSolidTinted

        !simple && !correct -> StatusType.WrongTinted
        simple && correct -> StatusType.CorrectSimple
        else -> StatusType.WrongSimple
    }
)


@Composable
fun StatusKo(correct: Boolean, simple: Boolean) = Status(
    type = when {
        // Each branch picks its Alt type when themeParams().altSelected is true. Otherwise the
        // simple cases use the plain Correct and Wrong types.
        !simple && correct
        -> if (themeParams().altSelected) StatusType.CorrectSolidAlt else StatusType.CorrectSolid

        !simple && !correct
        -> if (themeParams().altSelected) StatusType.WrongSolidAlt else StatusType.WrongSolid

        simple && correct -> if (themeParams().altSelected) StatusType.CorrectSimpleAlt else StatusType.Correct
        else -> if (themeParams().altSelected) StatusType.WrongSimpleAlt else StatusType.Wrong
    }
)

@RestrictTo
@Composable
fun StatusPreview(
    config: ThemeConfig
) {
    LocalProviders(config, null, false) {
        Status()
    }
}

/**
 * Sizes are in dp at scale 1, and the icon sizes are multiplied by size / DEFAULT_SIZE.
 */
private const val DEFAULT_SIZE = 24
private const val CORRECT_SIZE = 12
private const val WRONG_SIZE = 10
