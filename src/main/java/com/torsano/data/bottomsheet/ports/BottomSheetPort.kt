package com.torsano.data.bottomsheet.ports

import com.torsano.remote.bottomsheet.BottomSheetsDto

/** Where a sheet is loaded from: the sheet as the API sends it, or null when it sends none. */
internal interface BottomSheetPort {
    suspend fun loadBottomSheet(bottomSheetId: String): BottomSheetsDto?
}
