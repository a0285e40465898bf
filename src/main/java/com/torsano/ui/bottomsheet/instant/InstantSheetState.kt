package com.torsano.ui.bottomsheet.instant

import com.torsano.domain.bottomsheet.entities.BottomSheetModel

/**
 * What the instant sheet shows: a loader while its sheet is fetched, the error sheet when none was
 * found, or the fetched sheet.
 */
internal sealed class InstantSheetState {
    object Loading : InstantSheetState()

    object Empty : InstantSheetState()

    data class Success(val model: BottomSheetModel) : InstantSheetState()
}
