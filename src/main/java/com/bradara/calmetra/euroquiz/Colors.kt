/*
 * Opaque brand colors (alpha FF) that gameConfig reads into its Colors block.
 */
package com.bradara.calmetra.euroquiz

import androidx.compose.ui.graphics.Color

internal val PS5SponsorColor = Color(0xFF00439C)
internal val AppBarColor = Color(0xFF000FAA)
