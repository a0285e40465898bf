/*
 * Builds a styled AnnotatedString from a string resource with one format argument, setting the
 * inserted value in bold and the rest in the regular s_150 style.
 */
package com.bradara.android.core.component.ui.compose.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.bradara.feature.core.panenka.compose.UefaTheme
import kotlin.text.substringAfter
import kotlin.text.substringBefore

// Formats the string resource with the placeholder and highlights the placeholder part
@Composable
fun buildPlaceholderText(placeholder: String, textResId: Int): AnnotatedString {
    val regularSpanStyle = UefaTheme.typography.s_150_System.toSpanStyle()
    val boldSpanStyle = UefaTheme.typography.s_150_System.toSpanStyle().copy(fontWeight = FontWeight.Bold)
    val text = stringResource(id = textResId, placeholder)

    return buildAnnotatedString {
        withStyle(regularSpanStyle) {
            // The text is split at the first match of the placeholder. For example, "Delete %1$s?"
            // with "Photos" gives "Delete ", a bold "Photos", then "?". An empty placeholder
            // leaves nothing bold.
            append(text.substringBefore(placeholder))
        }
        withStyle(boldSpanStyle) {
            append(placeholder)
        }
        withStyle(regularSpanStyle) {
            append(text.substringAfter(placeholder, text))
        }
    }
}
