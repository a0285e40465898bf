/*
 * Renders the player-ranking filter sheet through three nested composable layers chosen by kind.
 * Kind 1 provides the fragment's dependencies around a kind-2 instance. Kind 2 remembers a
 * competition theme and provides it around a kind-0 instance. Kind 0 shows
 * PlayerRankingFilterScreen with the fragment's view model, state and callback, and each inner
 * layer is built with the same fragment as its parent.
 */
package com.bradara.ucl.ui.playerranking

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.c
import com.bradara.android.core.component.ui.compose.ProvideDependencies
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.getThemeForCompetition
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.playerranking.subscreens.filter.PlayerRankingFilterScreen

// Composable content of the filter sheet; composer and change flags are passed explicitly.
class FilterSheetContentLambda(
    private val fragment: PlayerRankingFilterBottomSheetDialogFragment,
    private val kind: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Skips the whole group when shouldExecute returns false. Its first argument is false only
     * when the low two bits of changed equal 2, so changed 2 gives false while changed 0 or 1
     * gives true.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            0 -> {
                val viewModel = fragment.viewModel
                val state = fragment.state
                // Two remembered slots are read in a fixed order, dismiss then close, and each is
                // rebuilt when the fragment instance differs from the last composition or the slot
                // is still empty.
                val dismissChanged = composer.changedInstance(fragment)
                var onDismiss = composer.rememberedValue()
                if (dismissChanged || onDismiss == Composer.Empty) {
                    onDismiss = fragment::dismissAllowingStateLoss
                    composer.updateRememberedValue(onDismiss)
                }
                val closeChanged = composer.changedInstance(fragment)
                var onClose = composer.rememberedValue()
                if (closeChanged || onClose == Composer.Empty) {
                    onClose = fragment::dismissAllowingStateLoss
                    composer.updateRememberedValue(onClose)
                }
                PlayerRankingFilterScreen(
                    viewModel,
                    state,
                    null,
                    onDismiss as () -> Unit,
                    fragment.callback,
                    onClose as () -> Unit,
                    composer,
                    72
                )
            }

            1 -> ProvideDependencies(
                fragment.dependencies,
                c(-1175295433, composer, FilterSheetContentLambda(fragment, 2)),
                composer,
                56
            )

            else -> {
                // The theme is computed only while the slot is empty, so later compositions reuse
                // it without reading competitionCode again.
                var theme = composer.rememberedValue()
                if (theme == Composer.Empty) {
                    theme = getThemeForCompetition(
                        fragment.dependencies.themeProvider,
                        fragment.competitionCode
                    )
                    composer.updateRememberedValue(theme)
                }
                provideTheme(
                    theme as Theme,
                    c(467625001, composer, FilterSheetContentLambda(fragment, 0)),
                    composer,
                    48
                )
            }
        }
    }
}
