/*
 * Packs the captured values of four unrelated lambdas into one (Any?) -> Any? object. Each public
 * constructor writes its arguments into the shared untyped fields and fixes caseIndex at 0 to 3.
 * invoke casts those fields back and runs the matching body, with p1 as the single argument. Case
 * 0 fills a LazyListScope, cases 1 and 2 forward to the graph builders with p1 as a
 * NavGraphBuilder, and case 3 shows a prediction sheet for p1 as a MatchWithData.
 */
package com.bradara.feature.ticketing

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.match.presentation.matches.MatchesContentLambda
import com.bradara.feature.ticketing.ui.models.TicketingScreenUIModel
import com.bradara.feature.ticketing.viewmodel.TicketingViewModel
import com.bradara.calmetra.bracket.core.buildNavGraph
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel
import com.bradara.calmetra.bracket.core.viewmodel.TutorialViewModel
import com.bradara.calmetra.predictor.core.api.API
import com.bradara.calmetra.predictor.core.buildTabsGraph
import com.bradara.calmetra.predictor.core.db.DB
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.screens.BottomSheetDispatcher
import com.bradara.calmetra.predictor.core.screens.showPredictionSheet
import com.bradara.calmetra.predictor.core.util.TrackingData
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel as PredictorMainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the captured values of one of several lambdas and runs the one chosen by [caseIndex]:
 * the ticketing page list content, the bracket or predictor navigation graph, or a prediction sheet.
 */
class TicketingLambdaDispatcher private constructor(
    private val caseIndex: Int,
    private val onItemClick: Any?,
    private val onOpenLink: Any?,
    private val model: Any?,
    private val dependency: Any?,
    private val handler: Any?,
    private val viewModel: Any?,
    private val extra: Any?,
    private val label: Any?,
    private val trackingConfig: Any?
) : (Any?) -> Any? {

    constructor(
        model: TicketingScreenUIModel,
        dependency: CoreUiResources,
        onItemClick: (Any?) -> Any?,
        handler: (Any?, Any?) -> Any?,
        onOpenLink: (Any?) -> Any?,
        viewModel: TicketingViewModel,
        extra: Context,
        label: String,
        trackingConfig: TrackingConfig,
    ) : this(0, onItemClick, onOpenLink, model, dependency, handler, viewModel, extra, label, trackingConfig)

    /**
     * Case 1 stores its arguments in fields named for their case-0 role; for example, the
     * NavHostController goes into dependency and the TutorialViewModel into handler. invoke reads
     * them back from those same fields.
     */
    constructor(
        dependency: NavHostController,
        model: MainViewModel,
        handler: TutorialViewModel,
        viewModel: () -> Any?,
        extra: () -> Any?,
        label: () -> Any?,
        onItemClick: (Any?) -> Any?,
        onOpenLink: (Any?) -> Any?,
        trackingConfig: (Any?) -> Any?,
    ) : this(1, onItemClick, onOpenLink, model, dependency, handler, viewModel, extra, label, trackingConfig)

    /**
     * Case 2 stores the NavHostController in viewModel and the predictor view model in model. The
     * field each argument lands in is set by the order of the private call, not by the parameter
     * order.
     */
    constructor(
        model: PredictorMainViewModel,
        dependency: () -> Any?,
        viewModel: NavHostController,
        onItemClick: (Any?) -> Any?,
        handler: (Any?, Any?) -> Any?,
        extra: (Any?, Any?) -> Any?,
        label: () -> Any?,
        onOpenLink: (Any?) -> Any?,
        trackingConfig: (Any?) -> Any?,
    ) : this(2, onItemClick, onOpenLink, model, dependency, handler, viewModel, extra, label, trackingConfig)

    /**
     * Case 3 holds the bottom-sheet dispatcher, state, data sources and coroutine scope, ready for
     * the match passed later to invoke.
     */
    constructor(
        model: BottomSheetDispatcher,
        dependency: State<*>,
        onItemClick: MutableIntState,
        onOpenLink: API,
        handler: DB,
        viewModel: PredictorMainViewModel,
        label: String,
        extra: CoroutineScope,
        trackingConfig: TrackingData,
    ) : this(3, onItemClick, onOpenLink, model, dependency, handler, viewModel, extra, label, trackingConfig)

    /**
     * The casts to function types are unchecked, so a wrong type only shows up when that function
     * is called. A wrong class type, such as a p1 that is not a LazyListScope, throws at once.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                
                    val screenUIModel = model as TicketingScreenUIModel
                    val resources = dependency as CoreUiResources
                    val onMatchClick = onItemClick as (Any?) -> Any?
                    val onYourTeamClick = handler as (Any?, Any?) -> Any?
                    val onArticleClick = onOpenLink as (Any?) -> Any?
                    val viewModel = viewModel as TicketingViewModel
                    
                    val context = extra as Context
                    val ctaLabel = label as String
                    val trackingConfig = trackingConfig as TrackingConfig

                    // Items are added in the fixed field order b, e, d, g, f, c, h, i, and each is
                    // added only when its field is non-null. For example, a model with only c and
                    // h set yields two items: the good-to-know carousel, then the buy-official
                    // card.
                    val lazyListScope = p1 as LazyListScope

                    screenUIModel.b?.let {
                        // Each item lambda builds a new helper object on every composition and
                        // invokes it with the item's LazyItemScope receiver.
                        lazyListScope.item { TicketingComposableLambda(1, resources, it, onMatchClick).invoke(this) }
                    }

                    screenUIModel.e?.let {
                        lazyListScope.item { TicketingItemDispatcher(2, it, onYourTeamClick).invoke(this, null, null) }
                    }

                    // The carousel item reads d and c from screenUIModel with !!, so these checks
                    // are what stop that !! from throwing.
                    if (screenUIModel.d != null) {
                        lazyListScope.item { TicketingArticleCarouselItem(screenUIModel, onArticleClick, viewModel, 0).invoke(this) }
                    }

                    screenUIModel.g?.let {
                        lazyListScope.item { MatchesContentLambda(context, resources, viewModel, ctaLabel, trackingConfig, it).invoke(this) }
                    }

                    screenUIModel.f?.let {
                        lazyListScope.item { TicketingItemDispatcher(0, it, viewModel).invoke(this, null, null) }
                    }

                    if (screenUIModel.c != null) {
                        lazyListScope.item { TicketingArticleCarouselItem(screenUIModel, onArticleClick, viewModel, 1).invoke(this) }
                    }

                    screenUIModel.h?.let {
                        lazyListScope.item { BuyOfficialTicketsItem(it, resources, context, viewModel).invoke(this) }
                    }

                    screenUIModel.i?.let {
                        lazyListScope.item { TicketingComposableLambda(0, screenUIModel, it, viewModel).invoke(this) }
                    }

                    return Unit
                }
            1 -> return buildNavGraph(
                    model as MainViewModel,
                    dependency as NavHostController,
                    handler as TutorialViewModel,
                    onItemClick as (Any?) -> Any?,
                    viewModel as () -> Any?,
                    extra as () -> Any?,
                    label as () -> Any?,
                    onOpenLink as (Any?) -> Any?,
                    trackingConfig as (Any?) -> Any?,
                    p1 as NavGraphBuilder,
                )
            // Any caseIndex above 2, which only the case-3 constructor sets, falls through to the
            // showPredictionSheet branch below.
            2 -> return buildTabsGraph(
                    model as PredictorMainViewModel,
                    dependency as () -> Any?,
                    viewModel as NavHostController,
                    onItemClick as (Any?) -> Any?,
                    handler as (Any?, Any?) -> Any?,
                    extra as (Any?, Any?) -> Any?,
                    label as () -> Any?,
                    onOpenLink as (Any?) -> Any?,
                    trackingConfig as (Any?) -> Any?,
                    p1 as NavGraphBuilder,
                )
            else -> return showPredictionSheet(
                    model as BottomSheetDispatcher,
                    dependency as State<*>,
                    onItemClick as MutableIntState,
                    onOpenLink as API,
                    handler as DB,
                    viewModel as PredictorMainViewModel,
                    label as String,
                    extra as CoroutineScope,
                    trackingConfig as TrackingData,
                    p1 as MatchWithData,
                )
        }
    }
}
