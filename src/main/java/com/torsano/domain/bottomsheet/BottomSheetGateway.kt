package com.torsano.domain.bottomsheet

import com.torsano.domain.bottomsheet.entities.BottomSheetModel

/** Fetches one sheet by its id: null when there is no such sheet or it can't be fetched. */
interface BottomSheetGateway {
    suspend fun fetch(sheetId: String): BottomSheetModel?
}
