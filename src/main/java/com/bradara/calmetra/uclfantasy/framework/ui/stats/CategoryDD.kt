/*
 * Holds one selectable category; its name is shown and its id marks the selection.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.stats

data class CategoryDD(
    val id: Int,
    val name: String,
    val categoryId: Int,
    val cardName: String
)
