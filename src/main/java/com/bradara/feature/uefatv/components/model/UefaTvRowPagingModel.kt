/*
 * Paging cursor: the last seen marker, which may be null, and whether more data remains.
 */
package com.bradara.feature.uefatv.components.model

data class UefaTvRowPagingModel(
    val lastSeen: String?,
    val moreDataAvailable: Boolean
)
