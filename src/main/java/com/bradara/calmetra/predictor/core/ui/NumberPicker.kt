package com.bradara.calmetra.predictor.core.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Scrollable number picker in the range 0-9.
 *
 * Whenever the focused number changes, [onValueChange] is called with the current value.
 *
 * @param value the current value in the range 0-9.
 * @param size the size of the values shown.
 * @param onValueChange callback when the picker is scrolled.
 */
@Composable
fun NumberPicker(
    value: Int,
    size: Int = 56,
    onValueChange: (Int) -> Unit,
) {
    // Row index k as first visible item centres number k, because the leading spacer shifts
    // numbers down one row.
    val state = rememberLazyListState(value)
    // Set to -1 when value changes. While a programmatic scroll is pending, it holds the target
    // number.
    val itemToFocus = remember(value) { mutableIntStateOf(-1) }
    val focusedItem = remember { derivedStateOf { state.computeFocusedIndex(size) } }

    LaunchedEffect(value) {
        if (!state.isScrollInProgress) {
            // Record the target so numbers passed during the animation don't reach onValueChange.
            itemToFocus.intValue = value
            state.animateScrollToItem(value)
        }
    }
    LaunchedEffect(focusedItem.value) {
        // Report only when no programmatic scroll is pending or its target has been reached.
        if (itemToFocus.intValue < 0 || itemToFocus.intValue == focusedItem.value) {
            itemToFocus.intValue = -1
            onValueChange(focusedItem.value)
        }
    }
    LaunchedEffect(state.isScrollInProgress) {
        // When the list stops scrolling, animate to correct item so that the item is in center and
        // focused
        if (!state.isScrollInProgress && state.firstVisibleItemScrollOffset != 0) {
            // Settles a partly scrolled list back to offset zero, so the focused number sits in
            // the middle row.
            state.animateScrollToItem(focusedItem.value)
        }
    }

    // Three rows tall: the focused number with one neighbour above and below.
    LazyColumn(modifier = Modifier.height((size * 3).dp), state = state) {
        addNumberItems(size, focusedItem)
    }
}

private fun LazyListState.computeFocusedIndex(size: Int): Int {
    // Focus moves to the next item once the scroll offset passes half the item height
    val itemHeight = this.layoutInfo.visibleItemsInfo.firstOrNull()?.size ?: 0
    val firstItemWithHeight =
        if (this.firstVisibleItemScrollOffset > itemHeight / 2f) 1
        else 0
    // First visible index 3 with offset 0 gives 3, the number shown in the middle row.
    return this.firstVisibleItemIndex + firstItemWithHeight
}

private fun LazyListScope.addNumberItems(size: Int, focusedItem: State<Int>) {
    // Add leading spacer, so that the first item can be in middle
    item { LeadingSpacer(size) }

    // Numbers 0-9 sit at list indices 1-10.
    items(10) { item ->
        NumberItem(size, focusedItem, item)
    }

    // Add trailing spacer, so that the last item can be in middle
    item { TrailingSpacer(size) }
}

@Composable
private fun LazyItemScope.LeadingSpacer(size: Int) {
    Box(Modifier.size(size.dp))
}

@Composable
private fun LazyItemScope.TrailingSpacer(size: Int) {
    Box(Modifier.size(size.dp))
}

@Composable
private fun LazyItemScope.NumberItem(size: Int, focusedItem: State<Int>, item: Int) {
    Box(
        modifier =
            Modifier.size(size.dp).alpha(if (item == focusedItem.value) 1f else 0.4f),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = item.toString(), style = Theme.typography.XL2B)
    }
}
