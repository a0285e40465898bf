/*
 * Acts as a tab row's indicator lambda: each call looks up its own tabIndex in the positions it is
 * given, builds a clipped, padded modifier from the theme sizes, and hands it with indicatorColor
 * to TabRowDefaults.b. The changed argument is never read.
 */
package com.bradara.feature.common.components.tabs

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.draw.ClipKt

import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Draws the indicator under the tab at [tabIndex], if that tab has a known position.
 */
class TabIndicatorLambda(
    @JvmField val tabIndex: Int,
    @JvmField val indicatorColor: Long
) : Function3<List<TabPosition>, Composer, Int, Unit> {
    override fun invoke(tabPositions: List<TabPosition>, composer: Composer, changed: Int) {
        // getOrNull means a negative index or one past the last tab skips drawing instead of
        // throwing. Each branch makes its own composer.q call with a different constant before the
        // shared composer.n call below.
        if (tabPositions.getOrNull(tabIndex) != null) {
            composer.q(-1476129087)
            // The theme is read twice through UefaTheme.sizes(composer): once for the xs corner
            // radius of the rounded clip and once for the xs spacing passed to PaddingKt.h.
            val indicatorModifier = PaddingKt.h(
                ClipKt.clip(
                    TabRowDefaults.c(tabPositions[tabIndex]),
                    RoundedCornerShapeKt.b(UefaTheme.sizes(composer).roundCorners.xs)
                ),
                UefaTheme.sizes(composer).spacing.xs,
                0f,
                2
            )
            // indicatorColor goes in unchanged as the packed Long the constructor received,
            // together with the modifier built above.
            TabRowDefaults.b(3, 48, 0, indicatorColor, composer, indicatorModifier)
        } else {
            composer.q(-1478570182)
        }
        composer.n()
    }
}
