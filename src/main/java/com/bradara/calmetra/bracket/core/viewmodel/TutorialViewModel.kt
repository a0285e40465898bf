/*
 * Fetches page groups of one type from the API and mirrors them, with their items, into the
 * database. Failures go through the inherited error state. The type is marked requested on
 * success, so later calls for it skip the network entirely. Each group is tagged with the
 * requested type and each item with its group's id before upserting.
 */
package com.bradara.calmetra.bracket.core.viewmodel

import com.bradara.calmetra.bracket.core.api.API
import com.bradara.calmetra.bracket.core.api.Resource
import com.bradara.calmetra.bracket.core.db.DB
import com.bradara.calmetra.bracket.core.model.PageGroup

class TutorialViewModel : ErrorViewModel() {
    private val requested = mutableMapOf<PageGroup.Type, Boolean>()

    suspend fun request(db: DB, api: API, type: PageGroup.Type = PageGroup.Type.APP_TUTORIAL) {
        // A failed request never sets the flag, so the next call for that type tries again.
        if (requested[type] == true) return
        when (val response = api.page(type)) {
            is Resource.Success -> {
                requested[type] = true
                clearError()
                response.data?.items?.let { groups ->
                    groups.forEach { group ->
                        group.type = type
                        db.pages().upsert(group)
                        group.items.forEach { item ->
                            item.groupId = group.id
                            db.pageItems().upsert(item)
                        }
                        // Drop stored items of this group that the response no longer lists
                        db.pageItems().clearOther(group.id, group.items.map { it.id })
                    }
                    // Drop stored groups of this type that the response no longer lists
                    db.pages().clearOther(type, groups.map { it.id })
                } ?: return
            }

            is Resource.Error -> newError(response.message ?: "Error")
        }
    }
}
