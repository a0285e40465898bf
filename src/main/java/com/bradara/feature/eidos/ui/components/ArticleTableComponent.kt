/*
 * Shows an HTML string in a web view with JavaScript enabled, inside a box with extra-small bottom
 * padding from the theme.
 */
package com.bradara.feature.eidos.ui.components

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.accompanist.web.WebContent
import com.google.accompanist.web.WebView
import com.google.accompanist.web.WebViewState
import com.bradara.feature.core.panenka.compose.UefaTheme

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun ArticleTable(
    styledHtml: String,
) {
    // The state is remembered once with no key, so it keeps whatever HTML it was first built with.
    val webViewState = remember {
        WebViewState(WebContent.Data(styledHtml))
    }
    // Reassigning content on every recomposition makes the remembered state show a new styledHtml
    // without creating a new state.
    webViewState.content = WebContent.Data(data = styledHtml)

    Box(
        modifier = Modifier.padding(bottom = UefaTheme.sizes.spacing.xs),
        contentAlignment = Alignment.TopStart,
    ) {
        WebView(
            state = webViewState,
            onCreated = { it.settings.javaScriptEnabled = true },
        )
    }
}
