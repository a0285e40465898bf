/*
 * Shows a single video article in a Compose fragment that gets its parameters as a JSON string in
 * the arguments bundle. newInstance encodes ArticleVideoScreenParams and picks
 * VideoArticleFragmentApi26Impl on SDK 26 and 27, so both classes read the same
 * "video_article_params" key. GetComposable decodes that string and renders the video screen. Its
 * close action pops the screen, and the back handler does the same.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.editorial

import android.os.Build
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.ComposableFragment
import com.bradara.calmetra.ui.shared.editorial.ArticleVideoScreen
import com.bradara.calmetra.ui.shared.editorial.ArticleVideoScreenParams
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.common.toDp
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.serialization.json.Json

@AndroidEntryPoint(ComposableFragment::class)
class VideoArticleFragment : Hilt_VideoArticleFragment() {

    companion object {

        const val TAG = "VideoArticleFragment"

        fun newInstance(params: ArticleVideoScreenParams): Fragment {
            // An encoding failure is caught and an empty string is stored instead. The decode step
            // then fails to parse it, so the screen renders nothing rather than crashing when it
            // is created.
            val jsonString = try {
                Json.encodeToString(ArticleVideoScreenParams.Companion.serializer(), params)
            } catch (e: Exception) {
                ""
            }
            val bundle = bundleOf("video_article_params" to jsonString)

            // API 26 and 27 get a separate implementation
            return when (Build.VERSION.SDK_INT) {
                Build.VERSION_CODES.O, Build.VERSION_CODES.O_MR1 ->
                    VideoArticleFragmentApi26Impl().apply {
                        arguments = bundle
                    }
                else ->
                    VideoArticleFragment().apply {
                        arguments = bundle
                    }
            }
        }
    }

    @Composable
    override fun GetComposable() {
        // Decoding runs on every recomposition because the result is not remembered; a missing
        // argument or bad JSON yields null.
        val params = try {
            Json.Default.decodeFromString(
                ArticleVideoScreenParams.serializer(),
                arguments?.getString("video_article_params") ?: ""
            )
        } catch (e: Exception) {
            null
        }

        if (params == null) return

        val isGHHost = FantasyCalmeTraConstant.isGHHost()
        // The box is padded only on a GH host, by the inset's top and bottom values, each
        // converted through toDp; a null inset gives zero padding.
        Box(modifier = if (isGHHost) {
            Modifier.Companion
                .padding(
                    top = (inset?.top ?: 0).toDp.dp,
                    bottom = (inset?.bottom ?: 0).toDp.dp
                )
        } else {
            Modifier.Companion
        }) {
            ArticleVideoScreen(
                params = params,
                close = {
                    fantasyPopup()
                }
            )
        }

    }

    override fun onResume() {
        super.onResume()
        handleBackPress {
            fantasyPopup()
            true
        }
    }
}
