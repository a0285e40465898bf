/*
 * Implements BottomSheetPort by fetching a bottom sheet by id from BottomSheetApiService and
 * returning the response's getOrDefault result with null as the default.
 */
package com.torsano.remote.bottomsheet

import com.torsano.data.bottomsheet.ports.BottomSheetPort
import com.torsano.remote.common.getOrDefault

internal class BottomSheetRepositoryImpl(
    private val apiService: BottomSheetApiService
) : BottomSheetPort {

    override suspend fun loadBottomSheet(bottomSheetId: String): BottomSheetsDto? {
        val response = apiService.getBottomSheet(bottomSheetId)
        return response.getOrDefault(null)
    }
}
