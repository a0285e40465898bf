/*
 * Loads rail data once for the competitions in the ambient Params, then lays it out. Several
 * entries become a titled, horizontally scrolling row. A single entry is shown alone with 16dp
 * side padding. Nothing is drawn while the data is empty.
 */
package com.bradara.calmetra.ui.rail

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.LocalParams
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun Items(model: RailViewModel = viewModel()) {
    // The cast throws unless the ambient params are this package's Params.
    val params = LocalParams.current as Params
    // Keyed on Unit, so the fetch runs once per entry into composition, not on recomposition or
    // when the params change.
    LaunchedEffect(Unit) {
        model.getData(params.competitionIds)
    }
    val data = model.data
    if (data.isNotEmpty()) {
        Column(
            modifier = Modifier.padding(
                horizontal = if (data.size > 1) {
                    0.dp
                } else {
                    16.dp
                },
                vertical = 8.dp
            )
        ) {
            if (data.size > 1) {
                Text(
                    text = stringResource(id = R.string.gh_core_ui_rail_title),
                    modifier = Modifier.padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    ),
                    style = Theme.typography.LM
                )
                Row(
                    modifier = Modifier
                        .horizontalScroll(rememberScrollState())
                        .padding(
                            horizontal = 16.dp
                        ),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    data.forEachIndexed { index, it ->
                        Item(it, index, false, model)
                    }
                }
            } else {
                // This branch runs only with exactly one entry, so first() returns that entry.
                Item(data.first(), 0, true, model)
            }
        }
    }
}
