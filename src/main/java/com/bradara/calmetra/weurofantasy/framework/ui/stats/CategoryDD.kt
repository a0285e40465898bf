/*
 * One selectable category entry; the dialog shows name and compares id.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.stats

data class CategoryDD(
    val id: Int,
    val name: String,
    val categoryId: Int,
    val cardName: String
)
