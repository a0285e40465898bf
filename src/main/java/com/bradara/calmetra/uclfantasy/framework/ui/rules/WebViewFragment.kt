/*
 * Shows a web page in a WebView under a toolbar with a back arrow and a title. The title comes
 * from the fragment arguments, and the page URL is read by WebViewViewModel from the same
 * arguments through its SavedStateHandle. onViewCreated sets up screen tracking for rule pages,
 * then the toolbar, then the WebView, which starts loading at once. MyWebViewClient hides the
 * progress bar when a page finishes and opens links in this same WebView.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.rules

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentWebviewBinding
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseVBFragment::class)
class WebViewFragment :
    Hilt_WebViewFragment<UclfantasyFragmentWebviewBinding>(UclfantasyFragmentWebviewBinding::inflate) {

    @Inject
    lateinit var store: Store
    private val webViewViewModel: WebViewViewModel by viewModels()
    @Inject
    lateinit var track: Track

    /**
     * Replaces only the top padding with the inset's top value, so applying insets again does not
     * add to it; the other paddings are kept.
     */
    override fun applyInset(inset: FantasyInset) {
        super.applyInset(inset)
        doSafeBinding {
            val toolbar = binding.inclToolbar.toolbar
            toolbar.setPadding(
                toolbar.paddingLeft,
                inset.top,
                toolbar.paddingRight,
                toolbar.paddingBottom
            )
        }
    }

    override fun onDestroyView() {
        // Swaps in a plain client so that later page callbacks no longer reach MyWebViewClient,
        // whose onPageFinished touches binding.
        binding.webview.webViewClient = WebViewClient()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Registered again on each resume; the handler shows fantasyPopup and returns true.
        handleBackPress {
            fantasyPopup()
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle or a missing flag counts as false, so only fragments built by
        // newRulePageInstance send the RULES screen.
        if (arguments?.getBoolean(EXTRA_IS_RULES, false) == true) {
            track.trackScreen(requireActivity(), track.getScreenParams(TrackConstant.RULES))
        }
        setUpToolbar()
        initWebView()
    }

    private fun initWebView() = doSafeBinding {
        webview.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = MyWebViewClient()
            // With no URL, as with newInstance, nothing loads and the progress bar stays visible,
            // since only onPageFinished hides it.
            webViewViewModel.url?.let {
                loadUrl(it)
            }
        }
    }

    private fun setUpToolbar() = doSafeBinding {
        inclToolbar.apply {
            toolbar.title = arguments?.getString(EXTRA_TITLE)
            imgBtnToolbarMenu.hide()
            toolbar.setNavigationIcon(R.drawable.uclfantasy_ic_back_arrow)
            // The arrow goes through the activity's back handling, the same path as a system back
            // press.
            toolbar.setNavigationOnClickListener(::onToolbarBackClick)
        }
    }

    private fun onToolbarBackClick(v: View?) {
        requireActivity().onBackPressed()
    }

    inner class MyWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Nothing shown here makes the bar visible again, so later page loads show no
            // progress.
            binding.progressBar.visibility = View.GONE
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Each link is loaded again in this WebView.
            view.loadUrl(url)
            return false
        }
    }

    companion object {
        const val TAG = "RulesFragment"
        const val EXTRA_TITLE = "extra_title"
        const val EXTRA_URL = "extra_url"
        const val EXTRA_IS_RULES = "extra_is_rules"

        /**
         * Lets callers write WebViewFragment(title, url); without EXTRA_IS_RULES no screen is
         * tracked.
         */
        operator fun invoke(title: String, url: String) = WebViewFragment().apply {
            arguments = bundleOf(EXTRA_TITLE to title, EXTRA_URL to url)
        }

        /**
         * Without arguments the toolbar has no title and no page loads.
         */
        fun newInstance() = WebViewFragment()

        fun newRulePageInstance(title: String, url: String) = WebViewFragment().apply {
            arguments = bundleOf(EXTRA_TITLE to title, EXTRA_URL to url, EXTRA_IS_RULES to true)
        }
    }
}
