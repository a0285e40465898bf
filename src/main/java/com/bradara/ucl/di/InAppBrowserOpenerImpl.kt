package com.bradara.ucl.di

import com.bradara.feature.core.navigation.InAppBrowserOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.ucl.ui.webview.InAppBrowserFragment
import com.bradara.ucl.ui.webview.InAppBrowserFragmentBuilder
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
public class InAppBrowserOpenerImpl @Inject constructor(
    private val navigator: Navigator,
) : InAppBrowserOpener {
    /**
     * Never shows the title and URL row.
     */
    public override fun openInAppBrowser(url: String, showActions: Boolean) {
        navigator.attachFragment(createInAppBrowserFragment(url, false, showActions))
    }

    public override fun createInAppBrowserFragment(
        url: String,
        showTitleAndUrl: Boolean,
        showActions: Boolean,
    ): InAppBrowserFragment {
        // The two flags are written into the builder's arguments under SHOW_TITLE_AND_URL and
        // SHOW_ACTIONS, so the fragment must read them with those exact keys.
        val arguments = InAppBrowserFragmentBuilder(url).arguments
        arguments.putBoolean("SHOW_TITLE_AND_URL", showTitleAndUrl)
        arguments.putBoolean("SHOW_ACTIONS", showActions)
        val fragment = InAppBrowserFragment()
        fragment.arguments = arguments
        return fragment
    }
}
