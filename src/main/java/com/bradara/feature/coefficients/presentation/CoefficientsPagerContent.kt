/*
 * Renders one page of a coefficients pager. It casts the success payload to the screen state and
 * takes the tab key for the page index from availableTabs. When tabStates holds state for that
 * key, it passes that state and six view-model callbacks to CoefficientsPagingContent; a page
 * whose tab has no state gets no content. The callbacks are method references bound to the current
 * view model and kept in the composer between passes.
 */
package com.bradara.feature.coefficients.presentation

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavController
import com.bradara.feature.coefficients.presentation.model.CoefficientsScreenState
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.utils.UIState
import kotlin.reflect.KFunction

class CoefficientsPagerContent(
    val success: UIState.Success,
    val navController: NavController,
    val scrollState: ScrollState,
    val pagerPage: MutableIntState,
    val uiResources: CoreUiResources,
    val viewModel: CoefficientsScreenViewModel
) : Function4<PagerScope, Int, Composer, Int, Unit> {

    override fun invoke(
        pagerScope: PagerScope,
        page: Int,
        composer: Composer,
        p4: Int
    ) {
        // Throws ClassCastException when the success payload is not a CoefficientsScreenState.
        val state = success.data as CoefficientsScreenState
        val tabState = state.tabStates[state.availableTabs[page]]
        // The two branches call composer.q with different keys, and composer.n() runs after either
        // of them.
        if (tabState == null) {
            composer.q(477476482)
        } else {
            composer.q(477476483)
            val resourceId = uiResources.getEmptyGoal()
            val empty = Composer.Companion.a

            // Each view-model callback is remembered until the view model instance changes.
            val typeChanged = composer.I(viewModel)
            // This pattern repeats six times. A new bound reference is stored through composer.B
            // when composer.I(viewModel) is true or composer.G() returns the Composer.Companion.a
            // sentinel; otherwise the stored reference is reused. It is then cast back to a
            // function type.
            var typeRef = composer.G()
            if (typeChanged || typeRef == empty) {
                typeRef = viewModel::onSelectionTypeChanged
                composer.B(typeRef)
            }
            val onTypeChanged = (typeRef as KFunction<*>) as (String) -> Unit

            val seasonChanged = composer.I(viewModel)
            var seasonRef = composer.G()
            if (seasonChanged || seasonRef == empty) {
                seasonRef = viewModel::onSelectionSeasonChanged
                composer.B(seasonRef)
            }
            val onSeasonChanged = (seasonRef as KFunction<*>) as (String) -> Unit

            val removeChanged = composer.I(viewModel)
            var removeRef = composer.G()
            if (removeChanged || removeRef == empty) {
                removeRef = viewModel::onRemoveAssociationFromFilter
                composer.B(removeRef)
            }
            val onAssociationRemoved = (removeRef as KFunction<*>) as (String) -> Unit

            val rankingsChanged = composer.I(viewModel)
            var rankingsRef = composer.G()
            if (rankingsChanged || rankingsRef == empty) {
                rankingsRef = viewModel::onViewFullRankingsClick
                composer.B(rankingsRef)
            }
            val onViewFullRankingsClick = (rankingsRef as KFunction<*>) as () -> Unit

            val learnMoreChanged = composer.I(viewModel)
            var learnMoreRef = composer.G()
            if (learnMoreChanged || learnMoreRef == empty) {
                learnMoreRef = viewModel::learnMore
                composer.B(learnMoreRef)
            }
            val learnMore = (learnMoreRef as KFunction<*>) as () -> Unit

            val expandChanged = composer.I(viewModel)
            var expandRef = composer.G()
            if (expandChanged || expandRef == empty) {
                expandRef = viewModel::onItemExpand
                composer.B(expandRef)
            }
            val onItemExpand = (expandRef as KFunction<*>) as (Boolean) -> Unit

            // Receives the full screen state as well as this page's tab state, and the shared
            // pager page holder rather than the page index.
            CoefficientsPagingContent(
                navController,
                scrollState,
                state,
                pagerPage,
                tabState,
                resourceId,
                onTypeChanged,
                onSeasonChanged,
                onAssociationRemoved,
                onViewFullRankingsClick,
                learnMore,
                onItemExpand,
                composer,
                3072
            )
        }
        composer.n()
    }
}
