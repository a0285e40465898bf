/*
 * Holds either the measure policy for one all-matches page (caseIndex 1) or a restart body that
 * recomposes AllMatchesPager (caseIndex 0); which one depends on the constructor used. The measure
 * path subcomposes HomeFeedComposableLambda content and then AllMatchesCardContent, measuring both
 * with unbounded height. It sizes the layout from the first result and hands the second to the
 * placement block.
 */
package com.bradara.feature.match.presentation.allmatches

import androidx.compose.foundation.text.selection.CapturedListLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import com.google.accompanist.pager.PagerState
import com.bradara.feature.homefeed.ui.HomeFeedComposableLambda

/** Measure policy of the all-matches pager and its restart lambda; caseIndex selects which one runs. */
class AllMatchesLayoutLambda : Function2<Any?, Any?, Any?> {
    val caseIndex: Int
    val pagerState: PagerState

    // Page index, or the changed flags in the restart case.
    val page: Int
    val pages: List<*>
    val onItemClick: Function1<*, *>

    /**
     * Builds caseIndex 1, the measure policy that AllMatchesComposeLambda case 0 creates with the
     * current page.
     */
    constructor(pagerState: PagerState, page: Int, pages: List<*>, onItemClick: Function1<*, *>) {
        caseIndex = 1
        this.pagerState = pagerState
        this.page = page
        this.pages = pages
        this.onItemClick = onItemClick
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                // page holds the caller's changed flags in this case. Or-ing in 1 sets bit 1
                // before updateChangedFlags; for example, 0x30 becomes 0x31.
                val changed = updateChangedFlags(page or 1)
                AllMatchesPager(pagerState, pages, onItemClick, composer, changed)
                return Unit
            }
            else -> {
                val scope = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints
                val pagerState = this.pagerState
                val pageCount = pagerState.f()
                val pages = this.pages
                val onItemClick = this.onItemClick
                val pageContent = HomeFeedComposableLambda(6, pages, pagerState, onItemClick)
                // The slot key is the Int from f(), and the content is built from the pages list,
                // pagerState and callback. Lifting maxHeight to Int.MAX_VALUE lets each child
                // report its natural height, while minHeight and the width bounds stay as given.
                val measuredPages = scope.subcompose(pageCount, ComposableLambdaImpl(1112148295, pageContent, true))
                    .map { it.measure(constraints.copy(maxHeight = Int.MAX_VALUE)) }
                val page = this.page
                // A string key such as "3real" for page 3 keeps this slot apart from the Int-keyed
                // slot above.
                val realSlotId = "${page}real"
                val cardContent = AllMatchesCardContent(onItemClick, pages, page)
                val measuredCards = scope.subcompose(realSlotId, ComposableLambdaImpl(-916726864, cardContent, true))
                    .map { it.measure(constraints.copy(maxHeight = Int.MAX_VALUE)) }
                // The layout height comes from the first page-content placeable, or 0 when that
                // subcompose returned nothing. The width is always constraints.maxWidth.
                val placeable = measuredPages.firstOrNull()
                val height = placeable?.height ?: 0
                // Only measuredCards reach the placement block. The page content measured above
                // sets the height but is not placed here.
                return scope.layout(
                    constraints.maxWidth,
                    height,
                    placementBlock = CapturedListLambda(measuredCards, 2) as Placeable.PlacementScope.() -> Unit
                )
            }
        }
    }

    /**
     * Builds caseIndex 0. Its parameter order, with page last, is what tells it apart from the
     * other constructor, and here page carries changed flags.
     */
    constructor(pagerState: PagerState, pages: List<*>, onItemClick: Function1<*, *>, page: Int) {
        caseIndex = 0
        this.pagerState = pagerState
        this.pages = pages
        this.onItemClick = onItemClick
        this.page = page
    }
}
