/*
 * Shows the same article screen as ArticleFragment, but is built on ViewComposableFragment instead
 * of ComposableFragment, and ArticleFragment.newInstance picks it on Android 8.0 and 8.1. It reads
 * "article_id", renders ArticleComponent inside ArticleScreenWrapper, sends video opens to
 * VideoArticleFragment and pops on back press. Its own newInstance writes the same argument key,
 * and only its TAG differs.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.editorial

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import com.bradara.calmetra.uclfantasy.framework.ui.common.ViewComposableFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import com.bradara.calmetra.ui.shared.editorial.ArticleComponent
import com.bradara.calmetra.ui.shared.editorial.ArticleComponentParams
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ViewComposableFragment::class)
class ArticleFragmentApi26Impl : Hilt_ArticleFragmentApi26Impl() {
    @Composable
    override fun GetComposable() {
        // With no "article_id" argument nothing is composed.
        arguments?.getString("article_id")?.let { articleId ->
            ArticleScreenWrapper {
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
        // This is registered on every resume, like in ArticleFragment, and returns true after
        // popping.
        handleBackPress {
            fantasyPopup()
            true
        }
    }

    companion object {
        const val TAG = "ArticleFragmentApi26Impl"

        /**
         * Returns the concrete type, unlike ArticleFragment.newInstance, which is typed as
         * Fragment.
         */
        fun newInstance(id: String): ArticleFragmentApi26Impl {
            return ArticleFragmentApi26Impl().apply {
                arguments = bundleOf(
                    "article_id" to id
                )
            }
        }
    }
}
