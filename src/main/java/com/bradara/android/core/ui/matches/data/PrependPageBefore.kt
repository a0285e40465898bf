package com.bradara.android.core.ui.matches.data

import com.bradara.feature.match.ui.match.data.DataPosition
import com.bradara.feature.match.ui.match.data.Item

internal suspend fun FixturesAndResultScreenDataContainer.prependPage(
    item: Item
) {
    // Page 0 is the first page, so nothing is fetched before it.
    if (item.pageIndex - 1 >= 0) {
        getPage(
            item.pageIndex - 1,
            position = DataPosition.PREPEND,
            today
        )
    }
}
