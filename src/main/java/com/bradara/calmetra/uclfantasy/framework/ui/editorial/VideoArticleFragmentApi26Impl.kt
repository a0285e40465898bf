/*
 * Shows an article video screen inside a composable fragment. `newInstance` serializes the screen
 * params to JSON and stores them in the arguments bundle, and `GetComposable` decodes them back on
 * each composition. Both the screen's callback and the back press, which is registered on every
 * resume, open the fantasy popup.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.editorial

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import com.bradara.calmetra.uclfantasy.framework.ui.common.ViewComposableFragment
import com.bradara.calmetra.ui.shared.editorial.ArticleVideoScreen
import com.bradara.calmetra.ui.shared.editorial.ArticleVideoScreenParams
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.common.toDp
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.serialization.json.Json

@AndroidEntryPoint(ViewComposableFragment::class)
class VideoArticleFragmentApi26Impl : Hilt_VideoArticleFragmentApi26Impl() {
    companion object {
        const val TAG = "VideoArticleFragmentApi26Impl"

        fun newInstance(params: ArticleVideoScreenParams) = VideoArticleFragmentApi26Impl().apply {
            // If encoding throws, the bundle holds an empty string; decoding that later fails, so
            // the fragment renders nothing instead of crashing.
            val paramsString = try {
                Json.encodeToString(ArticleVideoScreenParams.serializer(), params)
            } catch (e: Exception) {
                ""
            }
            arguments = bundleOf("video_article_params" to paramsString)
        }
    }

    @Composable
    override fun GetComposable() {
        // Missing arguments or malformed JSON both end up as null params here.
        val params = try {
            Json.decodeFromString(
                ArticleVideoScreenParams.serializer(),
                arguments?.getString("video_article_params") ?: ""
            )
        } catch (e: Exception) {
            null
        }
        // With null params the composable emits no content at all.
        if (params != null) {
            // Top and bottom inset padding applies only when `isGHHost()` is true; a null inset
            // counts as 0 before the `toDp` conversion.
            Box(
                modifier = if (FantasyCalmeTraConstant.isGHHost()) Modifier.padding(
                    top = (inset?.top ?: 0).toDp.dp,
                    bottom = (inset?.bottom ?: 0).toDp.dp
                ) else Modifier, contentAlignment = Alignment.TopStart
            ) {
                ArticleVideoScreen(params) {
                    fantasyPopup()
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // The back handler is registered again on every resume, and each back press opens the
        // fantasy popup and returns true.
        handleBackPress {
            fantasyPopup()
            true
        }
    }
}
