/*
 * Groups column settings into three lists: latestMd, previousMd and phase.
 */
package com.bradara.calmetra.uclfantasy.business.domain.config

data class ColumnListInfo(
    val latestMd: List<ColumnMeta>,
    val previousMd: List<ColumnMeta>,
    val phase: List<ColumnMeta>
)
