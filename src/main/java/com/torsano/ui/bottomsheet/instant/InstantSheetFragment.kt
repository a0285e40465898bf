package com.torsano.ui.bottomsheet.instant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.torsano.domain.entities.OpenedReason

/**
 * Hosts the instant sheet as Compose content. The sheet, opened reason and analytics context are
 * read from fragment arguments.
 */
internal class InstantSheetFragment : Fragment() {

    private val sheet: String? by argument()

    private val openedReason: OpenedReason by argument()

    private val analyticsContext: AnalyticsContext by argument()

    /**
     * Generated once per fragment instance on first access, so the lookup and the new container
     * use the same id.
     */
    private val containerId: Int by lazy {
        View.generateViewId()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Outside an AppCompatActivity, no container is added.
        if (activity !is AppCompatActivity) {
            return
        }
        val hostActivity = activity ?: return
        // Adds a full-size container to the activity's root view if it is not there yet
        val view = hostActivity.findViewById<View>(containerId)
        if (view == null) {
            FrameLayout(hostActivity).apply {
                id = containerId
                // MATCH_PARENT on both axes lets the container cover the whole decor root view.
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                (hostActivity.window.decorView.rootView as ViewGroup).addView(this)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        // A new ComposeView is built on every onCreateView; the container argument is not used.
        val root = ComposeView(context)
        root.setContent {
            SheetBody()
        }
        return root
    }
}
