/*
 * Renders a full-width outlined button that, on click, hands the current Context, the URL and the
 * button text to the caller's link handler.
 */
package com.bradara.feature.eidos.ui.components

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.bradara.android.core.component.ui.compose.buttons.OutlinePrimaryButton

@Composable
fun ArticleCTAButtonComponent(
    modifier: Modifier,
    text: String,
    url: String,
    onClickLink: (Context, link: String, title: String) -> Unit
) {
    // The Context is read during composition because the click lambda runs outside it, where
    // LocalContext cannot be read.
    val context = LocalContext.current

    OutlinePrimaryButton(
        modifier = modifier.fillMaxWidth(),
        text = text,
        onClick = {
            onClickLink(context, url, text)
        }
    )
}
