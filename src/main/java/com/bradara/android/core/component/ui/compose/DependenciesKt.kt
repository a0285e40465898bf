/*
 * Shares one Dependencies instance with a composable subtree through a composition local. Content
 * that reads LocalDependencies must run inside ProvideDependencies.
 */
@file:JvmName("DependenciesKt")

package com.bradara.android.core.component.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * The default value throws, so reading this outside ProvideDependencies fails at runtime with
 * "Dependencies not ready".
 */
val LocalDependencies: ProvidableCompositionLocal<Dependencies> =
    compositionLocalOf { error("Dependencies not ready") }

@Composable
fun ProvideDependencies(
    dependencies: Dependencies,
    component: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalDependencies provides dependencies) {
        component()
    }
}
