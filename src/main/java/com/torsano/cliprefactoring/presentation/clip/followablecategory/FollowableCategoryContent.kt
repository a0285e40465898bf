/*
 * Captures every argument of FollowableCategoryScreen when it is built, so the screen can later be
 * drawn with a bare call. All fields are read-only vals, so each invoke passes the same eleven
 * values in the same order. Drawing with different values needs a new instance. The constructor,
 * the fields and the call must stay matched to the screen's parameter list.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.cliprefactoring.presentation.clip.tabs.ClipActionTracker
import com.torsano.cliprefactoring.presentation.clip.tabs.ClipCategoryClickTracker
import com.torsano.cliprefactoring.presentation.clip.tabs.ClipInvokeAction
import com.torsano.cliprefactoring.presentation.clip.tabs.ClipSelectAction
import com.torsano.cliprefactoring.presentation.clip.tabs.OnCloseCallback
import com.torsano.cliprefactoring.presentation.model.FollowableCategoriesLimitsHolder
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.util.followablelayout.FollowableState

/**
 * Re-invokes [FollowableCategoryScreen] with the captured arguments
 */
class FollowableCategoryContent(
    private val category: StorytellerCategory,
    private val modifier: Modifier,
    private val limitsHolder: FollowableCategoriesLimitsHolder,
    private val theme: UiTheme.Theme,
    private val layoutState: FollowableState,
    private val settingsMap: HashMap<*, *>,

    private val onFollow: OnCloseCallback,
    private val onUnfollow: ClipInvokeAction,
    private val onFollowError: ClipSelectAction,
    private val onTabChanged: ClipActionTracker,
    private val onRetry: ClipCategoryClickTracker,
) {
    /**
     * Being composable, this may only be called from composition, and it is recomposed like any
     * other composable call site.
     */
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so changing the screen's parameter order means
        // changing this call in step. Each callback keeps the name it was given here, whatever
        // type it carries.
        FollowableCategoryScreen(
            category,
            modifier,
            limitsHolder,
            theme,
            layoutState,
            settingsMap,
            onFollow,
            onUnfollow,
            onFollowError,
            onTabChanged,
            onRetry
        )
    }
}
