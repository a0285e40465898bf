/*
 * Shares the Dagger bundle with composables through a composition local. Reading daggerLocal
 * without an enclosing provideDagger throws IllegalStateException from the default factory.
 */
@file:JvmName("DaggerKt")

package com.bradara.feature.draw.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf

val daggerLocal = compositionLocalOf<Dagger?> { throw IllegalStateException() }

@Composable
fun provideDagger(dagger: Dagger, component: @Composable () -> Unit) = CompositionLocalProvider(
    daggerLocal provides dagger
) {
    component()
}
