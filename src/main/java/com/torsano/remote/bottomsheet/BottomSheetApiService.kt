package com.torsano.remote.bottomsheet

import com.torsano.remote.common.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Path

/** The sheets of the API: one sheet by its id. */
internal interface BottomSheetApiService {
    @GET("/api/app/sheets/{sheetId}")
    suspend fun getBottomSheet(@Path("sheetId") sheetId: String): ApiResponse<BottomSheetsDto?>
}
