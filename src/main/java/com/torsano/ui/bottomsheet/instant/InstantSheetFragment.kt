package com.torsano.ui.bottomsheet.instant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.torsano.domain.entities.OpenedReason

/**
 * Hosts the instant sheet as Compose content. The sheet, opened reason and analytics context are
 * read from fragment arguments.
 */
internal class InstantSheetFragment : Fragment() {

    val sheetId: String by lazy { requireArguments().getString("ARG_SHEET_ID").orEmpty() }

    // Throws when openedReason is absent, and requireArguments throws when the arguments bundle
    // is missing.
    val openedReason: OpenedReason by lazy {
        BundleCompat.getSerializable(requireArguments(), "openedReason", OpenedReason::class.java)!!
    }

    // Null when the argument is missing or not a HashMap; entry types are not checked.
    @Suppress("UNCHECKED_CAST")
    val analyticsContext: HashMap<String?, String?>? by lazy {
        BundleCompat.getSerializable(requireArguments(), "ARG_ANALYTICS_CONTEXT", HashMap::class.java)
            as? HashMap<String?, String?>
    }

    /**
     * Resolved once per fragment instance on first access, so the lookup and the new container
     * use the same id. A restored fragment keeps the container id it was added with.
     */
    val instantSheetId: Int by lazy {
        if (id != 0) id else View.generateViewId()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Outside an AppCompatActivity, no container is added.
        if (activity !is AppCompatActivity) {
            return
        }
        val hostActivity = activity ?: return
        // Adds a full-size container to the activity's root view if it is not there yet
        val view = hostActivity.findViewById<View>(instantSheetId)
        if (view == null) {
            FrameLayout(hostActivity).apply {
                id = instantSheetId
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
            // A dismiss removes this fragment and its host view.
            InstantSheet(
                sheetId = sheetId,
                openedReason = openedReason,
                analyticsContext = analyticsContext,
                dismissFragment = DismissFragmentReference(this),
            )
        }
        return root
    }

    companion object {
        /**
         * Adds the sheet over [activity]: the fragment goes into the full-size container that its
         * onCreate puts on the decor root under instantSheetId.
         */
        fun show(
            activity: AppCompatActivity,
            sheetId: String,
            openedReason: OpenedReason,
            analyticsContext: HashMap<String, String>?,
        ) {
            val fragment = InstantSheetFragment().apply {
                arguments = bundleOf(
                    "ARG_SHEET_ID" to sheetId,
                    "openedReason" to openedReason,
                    "ARG_ANALYTICS_CONTEXT" to analyticsContext,
                )
            }
            activity.supportFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .add(fragment.instantSheetId, fragment)
                .commit()
        }
    }
}
