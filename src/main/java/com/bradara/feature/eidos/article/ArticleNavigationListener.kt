/*
 * Lists the callbacks an article screen uses to leave its content: opening videos, galleries,
 * players and links, and checking or starting login.
 */
package com.bradara.feature.eidos.article

import android.content.Context
import com.bradara.feature.eidos.ui.data.GalleryItem
import java.util.Date
import kotlinx.coroutines.flow.StateFlow

interface ArticleNavigationListener {
    fun onClickVideo(
        width: Double?,
        height: Double?,
        assetUrl: String?,
        type: String?,
        date: Date?,
        thumbnail: String?,
        videoHtml: String?,
        id: String,
        context: Context
    )
    fun onClickGallery(context: Context, position: Int, itemData: GalleryItem)
    fun onClickPlayer(context: Context, imageUrl: String, playerId: String)
    fun onClickLink(context: Context, url: String, type: String?)
    /**
     * This suspends, so callers need a coroutine. The flow tells whether the user is logged in.
     */
    suspend fun getLoginStatus(): StateFlow<Boolean>
    /**
     * Takes no arguments, so it fits places that hold the listener but no Context.
     */
    fun openLoginScreen()
}
