package com.torsano.remote.bottomsheet

import com.torsano.domain.bottomsheet.entities.BottomSheetModel
import com.torsano.ui.bottomsheet.SheetHeight
import kotlinx.serialization.Serializable

/** A sheet as the API sends it. Every key may be absent. */
@Serializable
data class BottomSheetsDto(
    val id: String? = null,
    val url: String? = null,
    val title: String? = null,
    val sheetHeight: Int? = null,
) {
    /** The sheet to show, or null without a url; a missing or unknown height opens it FULL. */
    fun toModel(): BottomSheetModel? =
        url?.takeIf { it.isNotBlank() }?.let {
            BottomSheetModel(
                url = it,
                id = id,
                title = title,
                sheetHeight = SheetHeight.fromValue(sheetHeight) ?: SheetHeight.FULL,
            )
        }
}
