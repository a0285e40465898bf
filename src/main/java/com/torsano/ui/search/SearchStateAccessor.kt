/*
 * Returns the fragment's lifecycleObserver as the current search state, which may be null.
 */
package com.torsano.ui.search

internal class SearchStateAccessor(private val fragment: SearchFragment) : () -> SearchState? {
    override fun invoke(): SearchState? = fragment.lifecycleObserver
}
