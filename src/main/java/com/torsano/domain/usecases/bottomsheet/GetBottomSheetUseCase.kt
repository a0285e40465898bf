package com.torsano.domain.usecases.bottomsheet

import com.torsano.domain.bottomsheet.BottomSheetGateway

/** The instant sheet's access to the sheets, fetched by id through [repository]. */
class GetBottomSheetUseCase(val repository: BottomSheetGateway)
