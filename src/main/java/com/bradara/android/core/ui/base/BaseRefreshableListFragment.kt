/*
 * Base for list screens that switch among three states: a centred loading spinner, the
 * swipe-refreshable list, and a no-connection area that hosts a Compose error panel with a retry
 * action. showLoading, showContent and showError toggle view visibility and the isLoading flag.
 * showLoading guards on that flag, so repeated calls do nothing until showContent, showError or
 * onPause reset it. onResume picks the initial state from the list's item count. The fragment
 * registers itself as the swipe refresh listener and, when the parent is an AppBarLayoutProvider,
 * as an app bar offset listener, unregistering in onPause and onDestroyView.
 */
package com.bradara.android.core.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.bradara.android.core.util.Animator
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.utils.ConnectionUtils

@Suppress("TooManyFunctions")
abstract class BaseRefreshableListFragment : BaseListFragment(),
    SwipeRefreshLayout.OnRefreshListener, AppBarLayout.OnOffsetChangedListener {


    protected var swipeRefreshLayout: SwipeRefreshLayout? = null
    protected var loadingSpinner: ProgressBar? = null

    /**
     * Hook fired by showLoading when it switches into loading and by every onRefresh; subclasses
     * override it to react to the change.
     */
    open fun onLoadingChanged() {}

    protected var noConnectionLayout: LinearLayout? = null

    /**
     * Supplies the theme for the Compose error panel; while it is null, the panel composes
     * nothing.
     */
    var themeProvider2: ThemeProvider? = null

    /**
     * True from showLoading until showContent, showError or onPause clears it.
     */
    protected var isLoading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Both layouts are searched for the same ids in onViewCreated; any id a layout lacks
        // leaves the matching nullable field null.
        val layout = if (hasToolbar) R.layout.fragment_refreshable_list_base else R.layout.fragment_refreshable_list_base_no_toolbar
        return inflater.inflate(layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewStub = view.findViewById<ViewStub>(R.id.stub_toolbar)
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)
        loadingSpinner = view.findViewById(R.id.loading_spinner)
        noConnectionLayout = view.findViewById(R.id.no_connection_layout)
        // Pulling the list down calls onRefresh on this fragment.
        swipeRefreshLayout?.setOnRefreshListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        swipeRefreshLayout?.setOnRefreshListener(null)
        swipeRefreshLayout = null
        loadingSpinner = null
        noConnectionLayout = null
    }

    fun showLoading() {
        // A second call while already loading neither re-hides views nor fires onLoadingChanged
        // again.
        if (!isLoading) {
            isLoading = true
            noConnectionLayout?.visibility = View.GONE
            swipeRefreshLayout?.visibility = View.GONE
            loadingSpinner?.visibility = View.VISIBLE

            onLoadingChanged()
        }
    }

    fun showContent() {
        // Stops any running fade before visibility changes, so an in-flight animation does not
        // keep acting on views that are being switched.
        cancelAnimations()

        // During a pull-to-refresh the list is already visible, so only the indicator is stopped;
        // otherwise the first matching branch below picks the transition.
        if (swipeRefreshLayout != null && swipeRefreshLayout!!.isRefreshing) {
            swipeRefreshLayout!!.isRefreshing = false
        } else {
            if (loadingSpinner != null && loadingSpinner!!.visibility == View.VISIBLE &&
                swipeRefreshLayout != null && swipeRefreshLayout!!.visibility == View.GONE
            ) {
                // The spinner is shown and the list hidden, so Animator.crossFadeViews hands over
                // from one to the other.
                Animator.crossFadeViews(loadingSpinner, swipeRefreshLayout)
            } else if (loadingSpinner != null && loadingSpinner!!.visibility == View.VISIBLE) {
                // The spinner is visible and the list is not GONE, so the spinner is simply hidden
                // and the list is set to full opacity.
                loadingSpinner!!.visibility = View.GONE
                swipeRefreshLayout?.alpha = 1f
            } else if (swipeRefreshLayout != null && swipeRefreshLayout!!.visibility == View.GONE) {
                // The list is hidden and there is no spinner, so the list is revealed at full
                // opacity.
                swipeRefreshLayout!!.visibility = View.VISIBLE
                swipeRefreshLayout!!.alpha = 1f
            }
        }

        // Whichever branch ran, any error panel is hidden, and the flag is cleared so the next
        // showLoading takes effect.
        if (noConnectionLayout != null && noConnectionLayout!!.visibility == View.VISIBLE) {
            noConnectionLayout!!.visibility = View.GONE
        }
        isLoading = false
    }

    fun showError() {
        cancelAnimations()

        // As in showContent, an error during a pull refresh only stops the indicator and leaves
        // the current list in place without an error panel.
        if (swipeRefreshLayout != null && swipeRefreshLayout!!.isRefreshing) {
            swipeRefreshLayout!!.isRefreshing = false
        } else {
            // When ConnectionUtils reports a connection, the panel says no info is available;
            // otherwise it reports that there is no network connection.
            val message = if (ConnectionUtils.isConnected(activity))
                ComposeStringBuilder(R.string.core_lib_no_info_available)
            else
                ComposeStringBuilder(R.string.core_lib_no_network_connection)

            noConnectionLayout?.run {
                visibility = View.VISIBLE
                // requireViewById throws if the layout lacks this ComposeView, whereas the older
                // button and label below are optional and are hidden when present.
                val composeView: ComposeView = requireViewById(R.id.no_connection_apperror_composerView)
                val noConnectionButton = findViewById<ImageButton>(R.id.no_connection_retry)
                val noConnectionMessage = findViewById<TextView>(R.id.no_connection_label)

                noConnectionButton?.visibility = View.GONE
                noConnectionMessage?.visibility = View.GONE

                composeView.visibility = View.VISIBLE

                // The error's action button is the retry: it shows the spinner and then calls
                // onRefresh.
                val errorData = PkAppErrorData(
                    message,
                    null,
                    action = PkAppErrorData.Action(ComposeStringBuilder(R.string.core_lib_retry), null) {
                        showLoading()
                        onRefresh()
                    }
                )
                // Each showError call replaces the panel's previous content; with a null
                // themeProvider2 nothing is drawn.
                composeView.setContent {
                    themeProvider2?.let { provider ->
                        provideTheme(provider.theme) {
                            PkAppError(data = errorData)
                        }
                    }
                }
            }
            // Only the spinner is hidden here; the list's visibility is left as it was.
            loadingSpinner?.visibility = View.GONE

        }
        isLoading = false
    }

    /**
     * Cancel all animations on swipeRefreshLayout, loadingSpinner and noConnectionLayout
     */
    fun cancelAnimations() {
        swipeRefreshLayout?.run { animate().cancel() }
        loadingSpinner?.run { animate().cancel() }
        noConnectionLayout?.run { animate().cancel() }
    }

    /**
     * On refresh, notify that the loading state changed. No visual effects here.
     */
    override fun onRefresh() {
        // The indicator started by the swipe gesture is stopped later by showContent or showError,
        // which both check isRefreshing first.
        onLoadingChanged()
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        // Swipe refresh is enabled only while the app bar is fully expanded at offset 0; any
        // collapse, for example offset -48, disables it.
        swipeRefreshLayout?.isEnabled = offset == 0
    }

    override fun onResume() {
        super.onResume()

        // Added here and removed in onPause, so the listener is attached only while the fragment
        // is resumed.
        recyclerView?.addOnScrollListener(onRecyclerViewScrollListener)

        recyclerView?.run {
            if (layoutManager is LinearLayoutManager) {
                // An empty list, for example itemCount 0 on first display, triggers showLoading; a
                // populated list still hidden behind the spinner is cross-faded in. Layout
                // managers that are not LinearLayoutManager skip this check.
                if ((recyclerView?.layoutManager as LinearLayoutManager).itemCount < 1) {
                    showLoading()
                } else if (loadingSpinner?.visibility == View.VISIBLE && swipeRefreshLayout?.visibility == View.GONE) {
                    Animator.crossFadeViews(loadingSpinner, swipeRefreshLayout!!)
                }
            }
        }

        (parentFragment as? AppBarLayoutProvider)?.getAppBarLayout()?.addOnOffsetChangedListener(this)
    }

    override fun onPause() {
        super.onPause()

        recyclerView?.removeOnScrollListener(onRecyclerViewScrollListener)

        // Resetting the flag lets showLoading run again after the fragment resumes, even if a load
        // never finished.
        isLoading = false

        (parentFragment as? AppBarLayoutProvider)?.getAppBarLayout()?.removeOnOffsetChangedListener(this)
    }

    private val onRecyclerViewScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
        }
    }

}
