/*
 * Draws the app bar inside a collapsing toolbar scope as a three-argument lambda that takes the
 * scope, a Composer and an Int. Both variants hand the same toolbar state and back action to
 * ScrollableAppBar. Variant 0 builds its text from the player_ranking_title string with the title
 * inserted and leading whitespace removed, while variant 1 uses the title as given.
 */
package com.bradara.feature.playerranking

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.StringResources_androidKt
import com.bradara.feature.common.components.appbar.ScrollableAppBarKt
import com.bradara.feature.core.hilt.CoreUiResources
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope

// Toolbar body of the collapsing scaffold; variant 0 formats the title from the competition name.
class PlayerRankingToolbarContent : Function3<Any?, Any?, Any?, Any?> {
    val variant: Int
    val resources: CoreUiResources
    val toolbarState: CollapsingToolbarScaffoldState
    val title: String
    val onBack: Function0<*>

    /**
     * This constructor takes resources before title and sets variant 1. The last constructor takes
     * title first and sets variant 0, so argument order picks the look.
     */
    constructor(
        resources: CoreUiResources,
        toolbarState: CollapsingToolbarScaffoldState,
        title: String,
        onBack: Function0<*>
    ) {
        variant = 1
        this.resources = resources
        this.toolbarState = toolbarState
        this.title = title
        this.onBack = onBack
    }

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (variant) {
            0 -> {
                val collapsingToolbarScope = o as CollapsingToolbarScope
                val composer = o1 as Composer
                val intValue = o2 as Int
                val stringResource: String = StringResources_androidKt.b(
                    com.bradara.euro2016.R.string.player_ranking_title, arrayOf<Any>(title), composer
                )
                // Removes only leading whitespace, like trimStart. For example, "  Ranking "
                // becomes "Ranking ", and a string that is empty or all whitespace becomes an
                // empty string.
                val length = stringResource.length
                var i2 = 0
                var trimmed: CharSequence
                while (true) {
                    if (i2 >= length) {
                        trimmed = ""
                        break
                    } else if (!stringResource[i2].isWhitespace()) {
                        trimmed = stringResource.subSequence(i2, stringResource.length)
                        break
                    } else {
                        i2++
                    }
                }
                val obj = trimmed.toString()
                // Variant 0 passes true and the playerRankingHeaderBackground icon. Variant 1 passes false, the
                // default toolbar icon and the raw title.
                val playerRankingHeaderBackground: Int? = resources.getPlayerRankingHeaderBackground()
                ScrollableAppBarKt.ScrollableAppBar(
                    collapsingToolbarScope, toolbarState, obj, playerRankingHeaderBackground, true, null, null, onBack, null,
                    composer, (intValue and 14) or 24576, 176
                )
                return Unit
            }
            else -> {
                val collapsingToolbarScope = o as CollapsingToolbarScope
                val composer = o1 as Composer
                val intValue = o2 as Int
                // Both branches pass toolbarState and onBack unchanged. Only the text, the icon,
                // the boolean and the trailing Ints differ.
                val icon: Int? = resources.getDefaultToolbarIcon()
                ScrollableAppBarKt.ScrollableAppBar(
                    collapsingToolbarScope, toolbarState, title, icon, false, null, null, onBack, null,
                    composer, intValue and 14, 184
                )
                return Unit
            }
        }
    }

    constructor(
        title: String,
        resources: CoreUiResources,
        toolbarState: CollapsingToolbarScaffoldState,
        onBack: Function0<*>
    ) {
        variant = 0
        this.title = title
        this.resources = resources
        this.toolbarState = toolbarState
        this.onBack = onBack
    }
}
