/*
 * Decides what a back press does on the clip list. A top-level route offers the press to the
 * embedded host listener, and a category route pops the back stack. When neither consumes the
 * press, closeClipAndTrack closes the clip.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import android.app.Activity

import androidx.navigation.NavHostController

import com.torsano.cliprefactoring.presentation.model.ClipScreenState
import com.torsano.ui.common.orFalse
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState

class BackHandlerAction(
    private val route: ClipListRoute,
    private val embeddedState: StorytellerEmbeddedClipsState?,
    private val activity: Activity,
    private val screenState: ClipScreenState,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // A null categoryId means the top-level list; any category route falls to the else branch.
        when (route.categoryId) {
            null -> {
                // The host listener may consume the back press at the top level
                when (embeddedState?.listener?.onTopLevelBackPressed().orFalse()) {
                    false -> closeClipAndTrack(activity = activity, screenState)
                    true -> Unit
                }
            }
            else -> {
                // popBackStack returns false when no entry was popped, so the clip closes instead.
                when (navController.popBackStack()) {
                    false -> closeClipAndTrack(activity = activity, screenState)
                    else -> Unit
                }
            }
        }
    }
}
