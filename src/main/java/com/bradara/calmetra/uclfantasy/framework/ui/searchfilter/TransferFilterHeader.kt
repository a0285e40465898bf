/*
 * Holds one column header of the transfer filter, with its database column names, sort order,
 * width and selection and disabled flags.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter

import com.bradara.calmetra.uclfantasy.business.domain.config.TransferFilterColumn
import java.io.Serializable

/**
 * Equality covers every field, so the comparator's content check notices any change.
 */
data class TransferFilterHeader(
    val label: String,
    val dbColumnName: String,
    val dbColumnNameSortKeyPrimary: String?,
    val isSelected: Boolean = false,
    val order: Order,
    val width: Int,
    val disabled: Boolean = false,
    val transferFilterColumn: TransferFilterColumn
) : Serializable
