/*
 * Shows the same article list, title, article navigation and back handling as ArticlesFragment,
 * but is built on ViewComposableFragment instead of ComposableFragment.
 * ArticlesFragment.newInstance returns this class on SDK 26 and 27.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.editorial

import androidx.compose.runtime.Composable
import com.bradara.calmetra.uclfantasy.framework.ui.common.ViewComposableFragment
import com.bradara.calmetra.ui.shared.editorial.ArticlesComponent
import com.bradara.calmetra.ui.shared.theme.ucl.theme
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ViewComposableFragment::class)
class ArticlesFragmentApi26Impl : Hilt_ArticlesFragmentApi26Impl() {

    companion object {

        const val TAG = "ArticlesFragmentApi26Impl"

        /**
         * Always returns this class, with no SDK check.
         */
        fun newInstance() = ArticlesFragmentApi26Impl()
    }

    @Composable
    override fun GetComposable() {
        ArticleScreenWrapper(
            title = store.getTranslation("editorial_articles_title"){ "Fantasy news & tips" },
        ) {
            ArticlesComponent(
                tag = store.config?.editorialCarouselTag ?: "GAMING.HUB.NEWS",
                theme = theme,
                openArticle = { id ->
                    fantasyNavigate(
                        ArticleFragment.newInstance(id),
                        "ArticleFragment"
                    )
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The handler is registered again on each resume; its lambda pops this screen and returns
        // true.
        handleBackPress {
            fantasyPopup()
            true
        }
    }
}
