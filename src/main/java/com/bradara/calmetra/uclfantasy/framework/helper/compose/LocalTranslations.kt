package com.bradara.calmetra.uclfantasy.framework.helper.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The game's translations by key, as the screens' LocalProviders hand them down; empty outside
 * them, so every lookup falls back to its default.
 */
val LocalTranslations = staticCompositionLocalOf<Map<String, String>> { emptyMap() }

/**
 * The translation of [key], or [default] when there is none.
 */
@Composable
@ReadOnlyComposable
fun getTranslation(key: String, default: String): String = LocalTranslations.current[key] ?: default

/**
 * The translation whose key is this text, or [default] when there is none.
 */
@Composable
@ReadOnlyComposable
@JvmName("translationOf")
fun String.getTranslation(default: String): String = getTranslation(this, default)
