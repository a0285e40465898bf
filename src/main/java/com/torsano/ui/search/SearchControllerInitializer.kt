/*
 * Builds the scope container for a search fragment from its scope. Clip searches get their source
 * from the empty data source and all other searches get theirs from the source manager, each with
 * the fragment's logger.
 */
package com.torsano.ui.search

import com.torsano.data.SearchScope
import com.torsano.ui.di.datasource.ScopeContainer

internal class SearchControllerInitializer(private val fragment: SearchFragment) :
    () -> ScopeContainer {
    override fun invoke(): ScopeContainer {
        val logger = fragment.logger
        val scopeLazy = fragment.scopeLazy
        val value = scopeLazy.value

        // Any scope that is not a SearchScope throws IllegalArgumentException.
        return if (value is SearchScope) {
            val searchScope = value
            val isClip = searchScope.isClip
            // Only an isClip equal to true takes the empty-source branch, and every other value
            // goes to the manager.
            if (isClip == true) {
                val emptyDS = fragment.emptyLazy.value.get()
                emptyDS.getSourceFor(searchScope, logger)
            } else {
                val managerValue = fragment.sourceLazy.value.get()
                managerValue.getSourceFor(searchScope, logger)
            }
        } else {
            throw IllegalArgumentException("Scope must be of type SearchScope")
        }
    }
}
