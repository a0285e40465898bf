/*
 * Lays out a list of key/value items side by side in one full-width row. Each item gets its own
 * column with an equal share of the width, xs spacing between columns, and top alignment.
 */
package com.bradara.android.core.component.ui.compose.datarow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueData
import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueItem
import com.bradara.feature.core.panenka.compose.UefaTheme
import java.util.ArrayList

@Composable
fun DataRow(
    listKeyValueData: ArrayList<KeyValueData>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.xs),
        verticalAlignment = Alignment.Top
    ) {
        // Each column has weight 1 with fill, so n items each get (row width − (n−1)·xs)/n. For
        // example, three items in 300dp with an 8dp xs get about 94.7dp each. An empty list draws
        // an empty row.
        listKeyValueData.forEach { keyValueData ->
            Column(
                modifier = Modifier.weight(1f, true),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                KeyValueItem(data = keyValueData)
            }
        }
    }
}
