/*
 * Renders the inherited clips data model as a Compose grid. It keeps one grid state for the view's
 * lifetime, so rendering and reloads act on the same state. Until a data model is set, it shows an
 * empty full-size box.
 */
package com.torsano.ui.list

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.ui.compose.components.lists.grid.StorytellerClipsGrid
import com.torsano.ui.compose.components.lists.grid.StorytellerGridState
import kotlinx.coroutines.launch

/**
 * Creates a new instance of the clips grid view.
 *
 */
@Keep
open class StorytellerClipsGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): StorytellerClipsView(context, attrs, defStyle) {

    /**
     * Created once per view and passed to every composition, so each recomposition and reloadData
     * share this one object.
     */
    private val state = StorytellerGridState()

    @Composable
    override fun Content() {
        // The grid also receives the scroll flag and the current search settings as values read
        // from Compose state.
        dataModel.value?.let { dataModelValue ->
            StorytellerClipsGrid(
                modifier = Modifier.fillMaxSize(),
                state = state,
                dataModel = dataModelValue,
                enabled = isScrollable.value,
                delegate = internalDelegate,
                searchSettings = searchInputState.value
            )
        } ?: run{
            Box(modifier = Modifier.fillMaxSize())
        }
    }

    /**
     * Posts to the compose view's message queue, then runs the state's reload inside a coroutine
     * in the lifecycle scope.
     */
    override fun reloadData() {
        composeView.post {
            lifecycleScope.launch {
                state.reloadData()
            }
        }
    }
}
