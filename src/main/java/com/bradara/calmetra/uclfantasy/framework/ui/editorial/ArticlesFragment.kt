/*
 * Builds the editorial article list screen inside a Hilt-injected Compose fragment, and chooses a
 * separate subclass on API 26 and 27 when the screen is created. The screen shows a translated
 * title above the article component. Picking an article navigates to ArticleFragment, and pressing
 * back pops the screen.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.editorial

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.ComposableFragment
import com.bradara.calmetra.ui.shared.editorial.ArticlesComponent
import com.bradara.calmetra.ui.shared.theme.ucl.theme
import com.bradara.calmetra.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyPopup
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
class ArticlesFragment : Hilt_ArticlesFragment() {

    companion object {

        const val TAG = "ArticlesFragment"

        // API 26 and 27 get a separate implementation
        fun newInstance(): Fragment = when (Build.VERSION.SDK_INT) {
            Build.VERSION_CODES.O, Build.VERSION_CODES.O_MR1 -> ArticlesFragmentApi26Impl()
            else -> ArticlesFragment()
        }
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
        handleBackPress {
            fantasyPopup()
            true
        }
    }
}
