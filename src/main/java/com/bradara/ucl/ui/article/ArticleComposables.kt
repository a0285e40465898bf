/*
 * Supplies composable content for the article screens as a single function object, picking a
 * branch by kind. Kinds 0 and 1 show the article detail screen from a fragment or a dialog
 * fragment, kind 2 hands off to the debug selector's own content, and any other kind shows target
 * as text. Branches 0, 1 and the text branch first check the changed flags: when the check fails
 * they call skipToGroupEnd instead of emitting content.
 */
package com.bradara.ucl.ui.article

import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import com.bradara.feature.eidos.article.ArticleDetailScreen

/**
 * Composable content of the article screens; [kind] selects which one [target] belongs to.
 */
class ArticleComposables(val target: Any, val kind: Int) : (Composer, Int) -> Unit {

    /**
     * The Int argument is discarded and kind is always 2, so this constructor only builds the
     * debug selector branch.
     */
    constructor(fragment: ArticleSelectorDebugFragment, ignoredKind: Int) : this(fragment as Any, 2)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val fragment = target as ArticleDetailFragment
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    val model = fragment.viewModel
                    val params = fragment.params
                    val navigator = fragment.navigator
                    // The back action is remembered, so the same callback instance is reused
                    // across recompositions. It is rebuilt only when the navigator differs from
                    // the last composition or nothing has been stored yet (Composer.Empty).
                    val navigatorChanged = composer.changed(navigator)
                    var goBack = composer.rememberedValue()
                    if (navigatorChanged || goBack === Composer.Empty) {
                        goBack = navigator::popBackStack
                        composer.updateRememberedValue(goBack)
                    }
                    ArticleDetailScreen(model, params, goBack as () -> Unit, null, null, null, composer, 72, 56)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val fragment = target as ArticleDetailDialogFragment
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    val model = fragment.viewModel
                    val params = fragment.params
                    val fragmentChanged = composer.changed(fragment)
                    var goBack = composer.rememberedValue()
                    // This is keyed on the fragment rather than a navigator, so a new
                    // DismissDialogAction is created only when the fragment instance changes.
                    if (fragmentChanged || goBack === Composer.Empty) {
                        goBack = DismissDialogAction(fragment)
                        composer.updateRememberedValue(goBack)
                    }
                    ArticleDetailScreen(model, params, goBack as () -> Unit, null, null, null, composer, 72, 56)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val fragment = target as ArticleSelectorDebugFragment
                // The incoming changed flags are not forwarded; the content always receives
                // updateChangedFlags(1).
                fragment.Content(composer, updateChangedFlags(1))
            }
            else -> {
                // Every kind other than 0, 1 and 2 lands here, so target must be a String for
                // these kinds or the cast throws.
                val text = target as String
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    TextKt.b(text, null, Color.e, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        384, 0, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
