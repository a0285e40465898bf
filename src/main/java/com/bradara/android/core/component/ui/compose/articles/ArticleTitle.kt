/*
 * Draws an article title in the theme's bold xl style and text01 colour, tagged as a heading for
 * accessibility.
 */
package com.bradara.android.core.component.ui.compose.articles

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun ArticleTitle(modifier: Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier.semantics {
            // Marking it a heading lets screen readers navigate to it as one.
            this.heading()
        },
        color = UefaTheme.colors.neutral.text01,
        style = UefaTheme.typography.xl_130_SystemBold,
    )
}
