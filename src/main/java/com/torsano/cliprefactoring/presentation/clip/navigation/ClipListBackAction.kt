/*
 * Handles back from the clip list: it records the refresh flag on the starting route's entry, then
 * pops the navigation back stack and, when nothing can be popped, closes the clip screen through
 * closeClipAndTrack.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import android.app.Activity
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.torsano.cliprefactoring.presentation.model.ClipScreenState

class ClipListBackAction(
    private val navController: NavHostController,
    private val route: ClipListRoute,
    private val activity: Activity,
    private val model: ClipScreenState,
) : (Boolean) -> Unit {
    override fun invoke(refresh: Boolean) {
        with(navController) {
            // getBackStackEntry throws when this route is not on the back stack.
            getBackStackEntry(route)
                .savedStateHandle["refresh"] = refresh
            // 1) Refresh requested: from a category entry, pop back to the starting route
            if (refresh) {
                // With refresh set, nothing is popped unless the current entry has a category; the
                // early return skips the default pop in both cases.
                if (currentBackStackEntry?.toRoute<ClipListRoute>()?.categoryId != null) {
                    if (!popBackStack(
                            route = route,
                            inclusive = false
                        )
                    ) closeClipAndTrack(
                        activity = activity,
                        screenState = model
                    )
                }
                return
            }

            // 2) Default back/pop: if nothing to pop -> close list & track
            if (!popBackStack()) closeClipAndTrack(
                activity = activity,
                screenState = model
            )
        }
    }
}
