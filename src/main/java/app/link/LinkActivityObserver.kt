/*
 * Reacts to observed values on the link screen, with the mode fixed at construction. Mode 0
 * ignores the value and finishes the activity with a slide-down exit animation. Any other mode
 * reads each value as a LinkUiState. Its progress and url then drive the progress bar, header, URL
 * text and web view.
 */
package app.link

import android.view.View
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager
import com.torsano.ui.common.setProgressTint
import com.torsano.ui.link.LinkActivity
import com.torsano.ui.link.LinkUiState
import com.bradara.euro2016.R

class LinkActivityObserver(private val activity: LinkActivity, private val mode: Int) : Observer<Any> {

    override fun onChanged(value: Any) {
        when (mode) {
            0 -> {
                activity.finish()
                activity.overridePendingTransition(-1, R.anim.storyteller_slide_down)
            }
            else -> {
                // The cast throws ClassCastException when a non-zero-mode observer receives
                // anything other than a LinkUiState.
                val model = value as LinkUiState
                val progress = model.progress
                val url = model.url

                activity.binding.apply {
                    // Progress of 0 or less starts a page: the bar is tinted with the controls
                    // color and the URL is shown and loaded. A positive value reports loading, so
                    // 40 shows the header, URL and bar at 40.
                    if (progress > 0) {
                        storytellerLinkProgressBar.progress = progress
                        headerView.visibility = View.VISIBLE
                        urlTextView.visibility = View.VISIBLE
                        storytellerLinkProgressBar.visibility = View.VISIBLE
                        // At 100 or more the bar hides and the web view appears inside a delayed
                        // transition on the root. The root's touch listener is also cleared.
                        if (progress >= 100) {
                            TransitionManager.beginDelayedTransition(rootView, null)
                            storytellerLinkProgressBar.visibility = View.INVISIBLE
                            webView.visibility = View.VISIBLE
                            rootView.setOnTouchListener(null)
                        }
                    } else {
                        storytellerLinkProgressBar.setProgressTint(activity.colorPack.controlsColor)
                        urlTextView.setText(url)
                        webView.loadUrl(url)
                    }
                }
            }
        }
    }
}
