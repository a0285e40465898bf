/*
 * Turns a navigation request into a navigator call, reusing the current collection and ignoring
 * requests for the category already shown.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListNavigator

internal class ClipNavigationHandler(
    private val clipKey: ClipKey,
    private val navigator: ClipListNavigator
) : (String, String) -> Unit {
    override fun invoke(navCategoryId: String, navClipId: String) {
        // A request for the same category does nothing.
        if (clipKey.categoryId != navCategoryId) {
            navigator.invoke(
                collectionId = clipKey.collection,
                clipId = navClipId,
                categoryId = navCategoryId
            )
        }
    }
}
