/*
 * Removes, in place, highlight posts whose media rights are missing or not AVAILABLE; other items
 * stay and a null list is skipped.
 */
package com.bradara.android.core.helper

import com.bradara.features.eidos.api.models.EditorialPost
import com.bradara.features.mas.model.MediaAccessRights
import com.bradara.features.mas.model.Status

object EditorialPostsHighlightVideosHelper {

    fun removeUnavailableHighlights(items: MutableList<Any>?, mediaRights: Map<String?, MediaAccessRights?>) {
        items?.apply {
            val unavailableItems = filterIsInstance<EditorialPost>().mapNotNull { editorialPost ->
                val rights = mediaRights[editorialPost.contentId]
                if (editorialPost.isHighlight && (rights == null || rights.status !== Status.AVAILABLE)) {
                    editorialPost
                } else {
                    null
                }
            }
            // Matches are gathered first and removed afterwards, so the list is not changed
            // mid-iteration.
            removeAll(unavailableItems)
        }
    }
}
