/*
 * Provides composable content for the multi-match selritia fragment, chosen by mode. Mode 0
 * applies the fragment's theme around a new instance in mode 1. Any other mode renders
 * MultiMatchSelritiaScreen from the fragment's screen arguments and its primary and secondary
 * resources. Both branches first pass two values derived from changed to composer.A; when it
 * returns false, they call composer.l and emit nothing.
 */
package app.selritia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.c
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.eidos.selritia.multimatch.MultiMatchSelritiaScreen
import com.bradara.ucl.ui.multimatchliveblog.MultiMatchSelritiaFragment

class MultiMatchSelritiaContent(private val fragment: MultiMatchSelritiaFragment, private val mode: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            // Wraps the selritia screen (mode 1) in the fragment's theme.
            0 -> if (composer.A(changed and 1, (changed and 3) != 2)) {
                provideTheme(
                    fragment.themeProvider.themeComposable(),
                    c(-1536005798, composer, MultiMatchSelritiaContent(fragment, 1)),
                    composer,
                    48
                )
            } else {
                composer.l()
            }
            else -> if (composer.A(changed and 1, (changed and 3) != 2)) {
                val arguments = fragment.screenArgs
                // Both resources rely on uiResources being a CoreUiResources; any other type makes
                // the cast throw ClassCastException.
                val primaryResource = (fragment.uiResources.uiResources as CoreUiResources).primaryResource
                MultiMatchSelritiaScreen(
                    arguments,
                    null,
                    primaryResource,
                    (fragment.uiResources.uiResources as CoreUiResources).secondaryResource,
                    composer,
                    0
                )
            } else {
                composer.l()
            }
        }
    }
}
