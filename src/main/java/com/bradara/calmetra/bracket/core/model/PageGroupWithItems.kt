package com.bradara.calmetra.bracket.core.model

import androidx.room.Embedded
import androidx.room.Relation

data class PageGroupWithItems(
    @Embedded val group: PageGroup,
    @Relation val items: List<PageItem>?
)
