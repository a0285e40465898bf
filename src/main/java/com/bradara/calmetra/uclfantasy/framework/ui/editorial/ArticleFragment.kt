/*
 * Shows one article, identified by the "article_id" argument, inside the shared article screen
 * wrapper, and opens videos by pushing a VideoArticleFragment. newInstance is where callers start.
 * It returns the ArticleFragmentApi26Impl variant on Android 8.0 and 8.1 and this class on every
 * other version, and it stores the id under the same key that GetComposable reads. If that
 * argument is missing, the screen composes nothing.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.editorial

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.ComposableFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.ui.shared.editorial.ArticleComponent
import com.bradara.calmetra.ui.shared.editorial.ArticleComponentParams
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
class ArticleFragment : Hilt_ArticleFragment() {
    @Composable
    override fun GetComposable() {
        // If arguments is null or has no "article_id" string, the let block is skipped and the
        // fragment shows an empty screen.
        arguments?.getString("article_id")?.let { articleId ->
            ArticleScreenWrapper {
                // openVideo takes the value that ArticleComponent passes and pushes a
                // VideoArticleFragment for it, tagged "VideoArticleFragment".
                ArticleComponent(
                    articleId,
                    ArticleComponentParams(
                        1,
                        openVideo = {
                            fantasyNavigate(VideoArticleFragment.newInstance(it), "VideoArticleFragment")
                        }
                    )
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The handler is registered again each time the fragment resumes. It pops through
        // fantasyPopup and returns true.
        handleBackPress {
            fantasyPopup()
            true
        }
    }

    companion object {
        const val TAG = "ArticleFragment"

        /**
         * The return type is Fragment because either class can come back. For example, SDK_INT 26
         * or 27 yields ArticleFragmentApi26Impl and 28 yields ArticleFragment, and both carry the
         * id under "article_id".
         */
        fun newInstance(id: String): Fragment {
            // Android 8.0 / 8.1 get a dedicated implementation
            return if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
            ) {
                ArticleFragmentApi26Impl().apply {
                    arguments = bundleOf(
                        "article_id" to id
                    )
                }
            } else {
                ArticleFragment().apply {
                    arguments = bundleOf(
                        "article_id" to id
                    )
                }
            }
        }
    }
}
