/*
 * Caches the loading spinner, no-connection layout and retry button from the fragment's view once
 * it is created. One shared click listener is attached to both the layout and the button, and only
 * when both are found. onDestroyView detaches those listeners and drops the references, so the
 * fragment holds no views between view lifecycles. Subclasses supply cancelAnimations.
 */
package com.bradara.android.core.ui.base

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.bradara.euro2016.R

abstract class BaseRefreshableFragment : BaseFragment() {
    private var visible = false
    private var loadingSpinner: ProgressBar? = null
    private var noConnectionLayout: LinearLayout? = null
    private var retryButton: ImageButton? = null

    /**
     * One listener instance, built with this fragment, is shared by the no-connection layout and
     * the retry button.
     */
    private val retryListener = EcSettingsStateUpdater(this)
    abstract fun cancelAnimations()
    /**
     * Listeners are cleared before the fields are nulled, so the outgoing views no longer refer to
     * retryListener, which holds this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (noConnectionLayout != null)
            noConnectionLayout!!.setOnClickListener(null)
        if (retryButton != null)
            retryButton!!.setOnClickListener(null)

        loadingSpinner = null
        noConnectionLayout = null
        retryButton = null
    }

    override fun onPause() {
        super.onPause()
        visible = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingSpinner = view.findViewById(R.id.loading_spinner)
        noConnectionLayout = view.findViewById(R.id.no_connection_layout)
        val noConnectionLabel = view.findViewById<TextView>(R.id.no_connection_label)
        retryButton = view.findViewById(R.id.no_connection_retry)
        if (noConnectionLayout != null && retryButton != null) {
            noConnectionLayout!!.setOnClickListener(retryListener)
            retryButton!!.setOnClickListener(retryListener)
        }
    }
}
