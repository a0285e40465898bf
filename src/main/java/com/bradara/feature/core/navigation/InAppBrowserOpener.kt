package com.bradara.feature.core.navigation

import com.bradara.ucl.ui.webview.InAppBrowserFragment

interface InAppBrowserOpener {
    fun createInAppBrowserFragment(
        url: String,
        showToolbar: Boolean,
        clearTopFragments: Boolean
    ): InAppBrowserFragment

    /**
     * Unlike createInAppBrowserFragment, this offers no showToolbar choice.
     */
    fun openInAppBrowser(url: String, clearTopFragments: Boolean)
}
