/*
 * Bars and key-value entries for BarWithKeyValue, which throws unless both lists match in size.
 */
package com.bradara.android.core.component.ui.compose.barkeyvalue

import com.bradara.android.core.component.ui.compose.bars.BarItem
import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueData

data class BarWithKeyValueData(
    val listBarItems: ArrayList<BarItem>,
    val listKeyValueData: ArrayList<KeyValueData>,
)
