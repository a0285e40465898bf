/*
 * Creates an in-app browser Fragment for a URL, or opens the browser directly.
 */
package com.bradara.feature.core.navigation

import androidx.fragment.app.Fragment

interface InAppBrowserOpener {
    fun createInAppBrowserFragment(
        url: String,
        showToolbar: Boolean,
        clearTopFragments: Boolean
    ): Fragment // the app's InAppBrowserFragment

    /**
     * Unlike the factory, this takes no toolbar choice.
     */
    fun openInAppBrowser(url: String, clearTopFragments: Boolean)
}
