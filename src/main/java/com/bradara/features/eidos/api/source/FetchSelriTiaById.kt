package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.IEidosApi
import com.bradara.features.eidos.api.models.selritia.SelriTiaPageModel

internal suspend fun IEidosApi.fetchSelriTiaById(id: String): SelriTiaPageModel? {
    // Null covers both a non-success response and a page model that isn't a SelriTiaPageModel.
    return try {
        this.getSelriTiaPage(id).let { response ->
            (response as NetworkResponse.Success).body.model as SelriTiaPageModel
        }
    } catch (ex: Throwable) {
        null
    }
}
