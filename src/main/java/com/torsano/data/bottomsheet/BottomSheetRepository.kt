package com.torsano.data.bottomsheet

import com.torsano.data.bottomsheet.ports.BottomSheetPort
import com.torsano.data.platform.BaseLogger
import com.torsano.domain.bottomsheet.BottomSheetGateway
import com.torsano.domain.bottomsheet.entities.BottomSheetModel
import javax.inject.Inject

/**
 * Sheets fetched by id from [port]. A sheet that is not sent, has no url, or fails to load gives
 * null (the instant sheet shows its error sheet then); a failure is logged.
 */
internal class BottomSheetRepository @Inject constructor(
    private val port: BottomSheetPort,
    private val logger: BaseLogger,
) : BottomSheetGateway {

    override suspend fun fetch(sheetId: String): BottomSheetModel? {
        val dto = try {
            port.loadBottomSheet(sheetId)
        } catch (e: Exception) {
            logger.error("Error fetching bottom sheet $sheetId", "Storyteller", e)
            return null
        }
        return dto?.toModel()
    }
}
