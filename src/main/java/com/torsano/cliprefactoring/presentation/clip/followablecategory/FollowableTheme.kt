@file:JvmName("FollowableThemeKt")

package com.torsano.cliprefactoring.presentation.clip.followablecategory

import com.torsano.domain.entities.theme.builders.UiTheme

/**
 * The theme's accent colour: its primary colour, the tint the player and its lists use. A null
 * theme throws; no fallback colour is used.
 */
fun getAccentColor(theme: UiTheme.Theme): Int = theme.colors.primary
