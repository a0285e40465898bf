/*
 * Fetches a type's page groups from the API, upserts each group and its items into the database,
 * then deletes stored rows the response lacks; error responses go to the inherited error state.
 */
package com.bradara.calmetra.predictor.core.viewmodel

import com.bradara.calmetra.bracket.core.viewmodel.ErrorViewModel
import com.bradara.calmetra.predictor.core.api.API
import com.bradara.calmetra.predictor.core.api.Resource
import com.bradara.calmetra.predictor.core.db.DB
import com.bradara.calmetra.predictor.core.model.PageGroup

class TutorialViewModel: ErrorViewModel() {
    private val requested = mutableMapOf<PageGroup.Type, Boolean>()

    suspend fun request(
        db: DB,
        api: API,
        type: PageGroup.Type = PageGroup.Type.APP_TUTORIAL
    ) {
        // A type counts as requested only after a non-error response, so a failed call can be
        // retried.
        if (requested[type] == true) { return }

        val response = api.page(type)

        if (response is Resource.Error) {
            newError(response.message ?: "Error")
            return
        }

        requested[type] = true
        clearError()

        (response as? Resource.Success)?.data?.items?.let {
            it.forEach { group ->
                group.type = type
                db.pages().upsert(group)

                group.items.forEach { item ->
                    item.groupId = group.id
                    db.pageItems().upsert(item)
                }

                // Remove stored items of this group that the response no longer contains
                db.pageItems().clearOther(group.id, group.items.map { it.id })
            }
            // Groups of this type whose ids are absent from the response are removed after their
            // items sync.
            db.pages().clearOther(type, it.map { it.id })
        }
    }
}
