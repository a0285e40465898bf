package com.bradara.android.core.ui.base

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView

abstract class BaseSearchableListFragment : BaseRefreshableListFragment(),
        SearchView.OnQueryTextListener, View.OnFocusChangeListener {

    abstract fun getSearchView(): SearchView?

    /**
     * Disable SwipeRefresh while the search view has focus
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        swipeRefreshLayout?.isEnabled = !hasFocus
    }

    /**
     * Hide keyboard
     */
    override fun onPause() {
        super.onPause()

        val recyclerView = this.recyclerView

        // The keyboard is hidden through the list's window token, and only when the input method
        // is active.
        if (recyclerView != null && recyclerView!!.context != null) {
            (recyclerView!!.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let {
                if (it.isActive) {
                    it.hideSoftInputFromWindow(recyclerView.windowToken, 0)
                }
            }
        }
    }

    /**
     * We override onLoadingChanged() so that each time the list goes into "loading" state,
     * we clear the search query.
     */
    override fun onLoadingChanged() {
        val searchView = getSearchView()
        // Returns early when there is no search view or the query is already empty, so an empty
        // query is not set again.
        if (searchView == null || TextUtils.isEmpty(searchView.query)) {
            return
        }

        // Clear the searchView without submitting a new search
        searchView.setQuery("", false)
    }

    /**
     * Returning true tells SearchView the submit was handled, so its default action is skipped.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        // Don't need to do anything
        return true
    }
}
