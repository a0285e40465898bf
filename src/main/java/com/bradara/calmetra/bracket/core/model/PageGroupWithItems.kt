/*
 * Room result pairing a PageGroup with the PageItem rows whose group_id matches its id.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.Embedded
import androidx.room.Relation

data class PageGroupWithItems(
    @Embedded val group: PageGroup,
    @Relation(parentColumn = "id", entityColumn = "group_id") val items: List<PageItem>?
)
