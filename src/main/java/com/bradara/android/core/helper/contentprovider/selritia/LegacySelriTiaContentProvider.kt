/*
 * Serves live blog info from the older repository by match id.
 */
package com.bradara.android.core.helper.contentprovider.selritia

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.selritia.SelriTiaRepository
import com.bradara.android.core.rest.selritia.model.selritia.SelriTiaInfo

class LegacySelriTiaContentProvider(private val repository: SelriTiaRepository) : SelriTiaContentProvider {

    override suspend fun loadSelriTiaInfo(type: String, match: MatchWrapper): SelriTiaInfo? {
        // The type argument is not passed on, so every type gets the same result for a given
        // match.
        return repository.loadSelriTiaInfo(match.id)
    }
}
