/*
 * Gives Compose code a ContextWrapper through composition; reading it with no provider set throws.
 */
package com.bradara.feature.eventcompanion.utils

import android.content.ContextWrapper
import androidx.compose.runtime.compositionLocalOf

val contextWrapperLocal =
    compositionLocalOf<ContextWrapper> { error("compositionLocal providing ContextWrapper provider is not set") }
