/*
 * Shares a portrait image with two hex colors to Instagram, or saves an image at a chosen size,
 * and exposes a loading flag that Compose observes.
 */
package com.bradara.calmetra.bracket.core.viewmodel

import android.net.Uri

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bradara.calmetra.bracket.core.Framework
import com.bradara.calmetra.bracket.core.api.API
import com.bradara.calmetra.bracket.core.util.toStringHex

import kotlinx.coroutines.launch

class ShareViewModel : ViewModel() {

    /**
     * Set true when an action starts and false once Framework returns its result.
     */
    var loading by mutableStateOf(false)

    fun instagram(
        hash: String?,
        ts: Int?,
        colorTop: Color,
        colorBottom: Color,
        competitionId: Int,
        callback: (Boolean, String) -> Unit
    ) {
        loading = true
        viewModelScope.launch {
            // A null hash becomes an empty string.
            val img = API.getImageUrl(hash ?: "", ts, API.ImageType.PORTRAIT, competitionId)
            val top = colorTop.toStringHex()
            val bg = colorBottom.toStringHex()
            // loading is cleared inside the callback, so it stays true until Framework reports
            // back.
            Framework.instagram(img, top, bg) { ok, err ->
                loading = false
                callback(ok, err)
            }
        }

    }

    /**
     * Suspends until the save finishes and returns the Uri, which may be null.
     */
    suspend fun saveImage(name: String, ts: Int?, size: API.ImageType, category: Int): Uri? {
        loading = true
        val img = API.getImageUrl(name, ts, size, category)
        val result = Framework.saveImage(img)
        loading = false
        return result
    }
}
