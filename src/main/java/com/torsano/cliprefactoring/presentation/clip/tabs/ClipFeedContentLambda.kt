/*
 * Packages a ClipTabsUi.feedHeader call as a Function2<Composer, Int, Unit>, holding the title,
 * feed and flags that call needs.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel

import kotlin.Unit
import kotlin.jvm.functions.Function2

class ClipFeedContentLambda(
    val title: String,
    val feed: ClipFeedModel,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is ignored. changedFlags has its lowest bit set before
        // RecomposeScopeImplKt.a sees it, so 4 becomes 5.
        ClipTabsUi.feedHeader(title, feed, composer, RecomposeScopeImplKt.a(changedFlags or 1))
    }
}
