/*
 * Fixed brand colours that gameConfig passes into its colour set.
 */
package com.bradara.calmetra.weuroquiz

import androidx.compose.ui.graphics.Color

val PS5SponsorColor = Color(0xFF00439C)
val AppBarColor = Color(0xFF000FAA)
