/*
 * Sealed base for list entries, each carrying its date and page index.
 */
package com.bradara.feature.match.ui.match.data

import java.util.Date

sealed class Item(
    open val date: Date,
    open val pageIndex: Int,
)
