/*
 * Renders a more-menu section subtitle as bold, full-width, muted text. Its accessibility
 * description is the text followed by a localized heading word.
 */
package com.bradara.feature.menu.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun SubtitleMoreMenu(
    modifier: Modifier,
    text: String,
) {
    val accessibilityHeadingDescription = stringResource(R.string.accessibility_role_heading)
    // The block is remembered on both the text and the localized word, so a new lambda is built
    // only when either changes. For text "Scores", the description is "Scores", a space, then the
    // heading word.
    val semanticsLabel = remember(text, accessibilityHeadingDescription) {
        { semantics: SemanticsPropertyReceiver ->
            semantics.contentDescription = "$text $accessibilityHeadingDescription"
            Unit
        }
    }

    val semanticModifier = modifier.semantics(mergeDescendants = false, semanticsLabel)

    // Top padding is a fixed 20 dp, while bottom padding follows the theme's xs spacing.
    Text(
        text = text,
        color = UefaTheme.colors.neutral.text03,
        style = UefaTheme.typography.l_130_SystemBold,
        modifier = semanticModifier
            .fillMaxWidth(1f)
            .padding(
                top = 20.dp,
                bottom = UefaTheme.sizes.spacing.xs,
            ),
    )
}
