/*
 * Room result pairing a page group with the PageItem rows whose group_id equals its id.
 */
package com.bradara.calmetra.predictor.core.model

import androidx.room.Embedded
import androidx.room.Relation

data class PageGroupWithItems(
    @Embedded val group: PageGroup,
    @Relation(parentColumn = "id", entityColumn = "group_id")
    val items: List<PageItem>?
)
