/*
 * Helpers for the rail UI: one builds a string key from a collection of integers, and the other
 * picks a competition Theme from a nullable numeric id.
 */
package com.bradara.calmetra.ui.rail

import androidx.compose.runtime.Composable
import com.bradara.calmetra.ui.shared.theme.core.Theme
import com.bradara.calmetra.ui.shared.theme.euro.theme as euroTheme
import com.bradara.calmetra.ui.shared.theme.uecl.theme as ueclTheme
import com.bradara.calmetra.ui.shared.theme.uel.theme as uelTheme
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme
import com.bradara.calmetra.ui.shared.theme.uwcl.theme as uwclTheme
import com.bradara.calmetra.ui.shared.theme.weuro.theme as weuroTheme

/**
 * Joins the values in iteration order, so listOf(3, 7) gives "GamingRail_3_7" and an empty
 * collection gives "GamingRail_". The same values in another order give a different key.
 */
@Composable
internal fun Collection<Int>.asViewModelKey(): String = "GamingRail_${joinToString("_")}"

// Maps a competition theme id to its theme; unknown or missing ids fall back to UCL.
internal fun getTheme(
    themeId: Int?
): Theme = when (themeId) {
    1 -> uclTheme
    14 -> uelTheme
    2019 -> ueclTheme
    28 -> uwclTheme
    18 -> weuroTheme
    3 -> euroTheme
    else -> uclTheme
}
