package com.torsano.domain.bottomsheet.entities

import com.torsano.ui.bottomsheet.SheetHeight

/**
 * Represents the properties that drive the custom bottom sheet.
 *
 * @property url The url shown in the sheet
 * @property id The id tied to this url, if any.
 * @property title The title tied to this url, if any.
 *
 */
data class BottomSheetModel(
    val url: String,
    val id: String?,
    val title: String?,
    /** Height for this sheet. */
    val sheetHeight: SheetHeight,
)
