/*
 * Shows a clips data model as a Storyteller entry point in row form with a header, and gives it a
 * fixed size only when the model's visibleTiles is not limited.
 */
package com.torsano.ui.compose.components.lists.row

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import com.torsano.data.StorytellerClipsDataModel
import com.torsano.ui.common.applyIf
import com.torsano.ui.compose.components.lists.StorytellerEntryPoint
import com.torsano.ui.list.StorytellerListViewDelegate

@Composable
internal fun StorytellerClipsRow(
    modifier: Modifier,
    state: StorytellerRowState,
    dataModel: StorytellerClipsDataModel,
    delegate: StorytellerListViewDelegate,
    expanded: Boolean = true
) {
    // isGrid is false and showHeader is true here, and expanded defaults to true. When the size
    // applies, 90.dp + 15.dp sets both width and height to 105 dp.
    StorytellerEntryPoint(
        state = state,
        dataModel = dataModel,
        isGrid = false,
        expanded = expanded,
        delegate = delegate,
        showHeader = true,
        modifier = modifier.applyIf(!VisibleTiles(dataModel.visibleTiles).isLimited) { size(90.dp + 15.dp) }
    )
}
