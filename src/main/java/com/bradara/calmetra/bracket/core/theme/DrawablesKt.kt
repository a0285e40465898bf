/*
 * Casts the provided drawables to Drawables, throwing ClassCastException when another UIDrawables
 * implementation is provided.
 */
@file:JvmName("DrawablesKt")

package com.bradara.calmetra.bracket.core.theme

import androidx.compose.runtime.Composable
import com.bradara.calmetra.ui.shared.theme.core.provider.LocalResources

@Composable
fun themeDrawables(): Drawables = LocalResources.current.drawables as Drawables
