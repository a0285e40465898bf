package com.bradara.calmetra.core.library

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun GhRemoteTranslationsProvider(
    @RawRes rawResId: Int,
    key: String,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    val ghRcI18nContextWrapper = context as? GhRcI18nContextWrapper
    // An enclosing wrapper for the same key is reused so nesting doesn't wrap twice; remember
    // keeps one wrapper across recompositions while its inputs stay the same.
    val newContext = if (ghRcI18nContextWrapper != null && ghRcI18nContextWrapper.key == key) {
        context
    } else {
        remember(context, rawResId, key) {
            GhRcI18nContextWrapper(context, rawResId, key)
        }
    }

    CompositionLocalProvider(LocalContext provides newContext, content = content)
}
