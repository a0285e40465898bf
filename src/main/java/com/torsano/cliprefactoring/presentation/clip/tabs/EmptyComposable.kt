/*
 * Composable lambda that emits no UI, for slots where a lambda is required.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.Composable

internal val EmptyComposable: @Composable () -> Unit = {}
