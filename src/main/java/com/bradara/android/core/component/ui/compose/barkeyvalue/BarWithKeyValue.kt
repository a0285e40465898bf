/*
 * Draws a row of fading bars above a row of key-value data, after checking that both lists hold
 * the same number of entries.
 */
package com.bradara.android.core.component.ui.compose.barkeyvalue

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.animations.FadeBars
import com.bradara.android.core.component.ui.compose.bars.BarItem
import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueData
import com.bradara.android.core.component.ui.compose.datarow.DataRow
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun BarWithKeyValue(barWithKeyValueData: BarWithKeyValueData) {
    val barItems: ArrayList<BarItem> = barWithKeyValueData.listBarItems
    val keyValueData: ArrayList<KeyValueData> = barWithKeyValueData.listKeyValueData

    // Lists of unequal size throw IllegalArgumentException before anything is composed; three bars
    // with two entries fail, while two empty lists pass.
    if (!(barItems.size == keyValueData.size)) {
        throw IllegalArgumentException("BarWithKeyValueData must contain list of bar items with same size as the list of key value data.")
    }

    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        FadeBars(dataList = barItems)
        // Padding on an empty Spacer makes a gap of twice the medium spacing, one on each side.
        Spacer(Modifier.padding(UefaTheme.sizes.spacing.m))
        DataRow(keyValueData)
    }
}
