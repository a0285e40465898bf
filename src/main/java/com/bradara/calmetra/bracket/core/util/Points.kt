package com.bradara.calmetra.bracket.core.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import com.bradara.calmetra.bracket.core.R

/**
 * A points value as shown in the game: "12 pts", or just "12" when the caller shows the unit
 * itself.
 */
@Composable
fun Int.pts(includePoint: Boolean = true): String =
    if (includePoint) "$this ${pluralStringResource(R.plurals.gh_bracket_points_block_pts, this)}" else "$this"
