package com.torsano.ui.list

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.torsano.domain.entities.StorytellerError
import com.torsano.ui.compose.StorytellerTileType
import com.torsano.ui.search.SearchInput

/**
 * A stories or clips list for hosts that use Android views: it hosts the list's composable in a
 * ComposeView and forwards the list's events to [delegate].
 */
@Keep
abstract class StorytellerListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Configuration for the list view.
     */
    abstract var configuration: StorytellerListConfiguration?

    /**
     * The host's listener. Events arrive only while one is set.
     */
    var delegate: StorytellerListViewDelegate? = null

    /**
     * Handed to the list's composable; forwards each event to [delegate].
     */
    internal val internalDelegate: StorytellerListViewDelegate = object : StorytellerListViewDelegate {
        override fun onDataLoadStarted() {
            delegate?.onDataLoadStarted()
        }

        override fun onDataLoadComplete(success: Boolean, error: StorytellerError?, dataCount: Int) {
            delegate?.onDataLoadComplete(success, error, dataCount)
        }

        override fun onTileTapped(tileType: StorytellerTileType) {
            delegate?.onTileTapped(tileType)
        }

        override fun onPlayerDismissed() {
            delegate?.onPlayerDismissed()
        }
    }

    /**
     * The search input the list's composable reads.
     */
    val searchInputState: MutableState<SearchInput?> = mutableStateOf(null)

    /**
     * Whether a grid scrolls by itself; a grid inside a scrolling parent stays unscrollable.
     */
    val isScrollable: MutableState<Boolean> = mutableStateOf(false)

    internal val composeView: ComposeView = ComposeView(context)

    /**
     * The scope of the lifecycle that the view is attached under; read it only while attached.
     */
    internal val lifecycleScope: LifecycleCoroutineScope
        get() = findViewTreeLifecycleOwner()!!.lifecycleScope

    init {
        composeView.setContent { Content() }
        addView(composeView)
    }

    @Composable
    abstract fun Content()

    /**
     * Loads the list's data again.
     */
    abstract fun reloadData()
}
