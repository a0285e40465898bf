/*
 * Tracks a shared loading flag while an image URL is built through API and handed to Framework.
 * The URL is either saved and returned to a suspending caller, or passed to Instagram with two hex
 * colours, with the result reported through a callback.
 */
package com.bradara.calmetra.predictor.core.viewmodel

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.predictor.core.Framework
import com.bradara.calmetra.predictor.core.api.API
import com.bradara.calmetra.predictor.core.util.toStringHex
import kotlinx.coroutines.launch

class ShareViewModel: ViewModel() {

    /**
     * Compose state, so UI reading it recomposes whenever either method sets or clears it.
     */
    var loading by mutableStateOf(false)

    suspend fun saveImage(path: String, type: API.ImageType, competitionId: Int): Uri? {
        loading = true
        val url = API.getImageUrl(path, type, competitionId)
        val result = Framework.saveImage(url)
        loading = false
        return result
    }

    fun instagram(hash: String?, colorTop: Color, colorBottom: Color, competitionId: Int, callback: ((Boolean, String) -> Unit)) {
        loading = true
        viewModelScope.launch {
            val url = API.getImageUrl(hash ?: "", API.ImageType.PORTRAIT, competitionId)
            Framework.instagram(url, colorTop.toStringHex(), colorBottom.toStringHex()) { success, message ->
                loading = false
                callback(success, message)
            }
        }
    }

}
