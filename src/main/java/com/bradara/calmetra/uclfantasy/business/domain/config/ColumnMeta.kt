/*
 * Describes one column by colId, transKey and visibility. Sorting and default selection are false
 * unless given.
 */
package com.bradara.calmetra.uclfantasy.business.domain.config

data class ColumnMeta(
    val colId: String,
    val transKey: String,
    val visible: Boolean,
    val sorting: Boolean = false,
    val isDefaultSelected: Boolean = false,
)
