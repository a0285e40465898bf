/*
 * Shows the search state's suggestions as a lazily built vertical list, one SearchSuggestionItem
 * per entry, each given the current search text and the caller's event callback. Each row keeps
 * its own focus flag in remembered state and builds its modifier from that flag, so only the
 * focused row gets a border.
 */
package com.torsano.ui.compose.search.suggestion

import androidx.compose.foundation.border
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.common.applyIf
import com.torsano.ui.compose.search.SearchAction
import com.torsano.ui.compose.search.SearchUiState

@Composable
internal fun SuggestionsList(
    searchUiState: SearchUiState,
    theme: UiTheme.Theme,
    searchEventCallback: (SearchAction) -> Unit,
) {
    LazyColumn {
        items(searchUiState.suggestions) { sugg ->
            val focused = remember {
                mutableStateOf(false)
            }
            // Focused items get a border whose colour follows the theme's dark/light mode
            val mod = Modifier
                .animateItem()
                .onFocusChanged {
                    // Writing the flag recomposes the row, so the applyIf condition below reads
                    // the new focus value.
                    focused.value = it.isFocused
                }.applyIf(focused.value) {
                    border(2.dp, color = Color(if (theme.isDark) theme.colors.primaryText.primary else theme.colors.secondaryText.primary), shape = RectangleShape)
                }

            SearchSuggestionItem(
                modifier = mod,
                theme = theme,
                suggestion = sugg.toString(),
                eventCallback = searchEventCallback,
                query = searchUiState.searchText
            )
        }
    }
}
