/*
 * Exposes the composition's theme params as this module's Params type.
 */
package com.bradara.calmetra.bracket.core.theme

import androidx.compose.runtime.Composable
import com.bradara.calmetra.ui.shared.theme.core.provider.LocalParams

/**
 * The cast throws ClassCastException when a different CoreParams is provided.
 */
@Composable
fun themeParams() = LocalParams.current as Params
