/*
 * Navigates to a clip list route for a collection, clip and category; with categoryId always set,
 * BackHandlerAction pops the stack on that destination instead of taking the top-level path.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.navigation.NavHostController

class ClipListNavigator(
    private val navController: NavHostController
) : (String, String, String) -> Unit
{
    override fun invoke(
        collectionId: String,
        clipId: String,
        categoryId: String
    ) {
        navController.navigate(
            ClipListRoute(
                collectionId = collectionId,
                clipId = clipId,
                categoryId = categoryId
            )
        )
    }
}
