/*
 * Lays out legend entries, each a title and description pair, as a two-column grid. Each even
 * index starts a Row that holds that entry and, if there is one, the next entry. Odd indices
 * produce nothing on their own because the row before them has already drawn them. Each
 * ComposeStringBuilder is resolved inside composition.
 */
package com.bradara.feature.simulator.compose.footer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.PolicyFootnote

@Composable
internal fun SimulatorLegendComponent(
    data: List<Pair<ComposeStringBuilder, ComposeStringBuilder>>,
) {
    Column {
        // For example, five entries give rows at indices 0, 2 and 4, holding entries (0,1), (2,3)
        // and (4) alone.
        data.forEachIndexed { index, item ->
            if (index % 2 == 0) { // create a new row for each two items
                Row(
                    modifier = Modifier.padding(
                        horizontal = UefaTheme.sizes.spacing.l,
                        vertical = UefaTheme.sizes.spacing.s,
                    )
                ) {
                    // Both footnotes get weight 1f, so a full row splits its width equally. A lone
                    // last entry takes all the width left after the spacer.
                    PolicyFootnote(
                        title = item.first.resolveComposable(),
                        description = item.second.resolveComposable(),
                        modifier = Modifier.weight(1f)
                    )
                    // The 40dp gap is added even when the row has no second entry.
                    Spacer(Modifier.width(40.dp))
                    // This check stops an out-of-bounds read when the list has an odd number of
                    // entries.
                    if (data.size > index + 1) { // If has a next item, add to the row
                        PolicyFootnote(
                            title = data[index + 1].first.resolveComposable(),
                            description = data[index + 1].second.resolveComposable(),
                            modifier = Modifier.weight(1f)
                        )
                    }
                }
            }
        }
    }
}
