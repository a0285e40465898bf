/*
 * Data-class list item carrying a plain caveat message text.
 */
package com.bradara.feature.match.ui.match.data

import java.util.Date

data class CaveatMessageItem constructor(
    override val date: Date,
    override val pageIndex: Int,
    val messageInfo: String,
) : Item(date, pageIndex)
