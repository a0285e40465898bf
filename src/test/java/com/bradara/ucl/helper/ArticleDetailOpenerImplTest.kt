/*
 * Builds article detail params, launches them through ArticleDetailOpenerImpl on a proxy
 * navigator, and checks the single attached ArticleDetailFragment. After its builder injects the
 * arguments, that fragment must hold params equal to the ones passed and must not be a top-level
 * screen.
 */
package com.bradara.ucl.helper

import android.app.Application
import androidx.fragment.app.Fragment
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.navigation.Navigator
import com.bradara.ucl.ui.article.ArticleDetailFragment
import com.bradara.ucl.ui.article.ArticleDetailFragmentBuilder
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArticleDetailOpenerImplTest {

    @Test
    fun launchedArticleScreenReadsTheParamsItWasOpenedWith() {
        val attached = mutableListOf<Fragment>()
        val navigator = Proxy.newProxyInstance(Navigator::class.java.classLoader, arrayOf(Navigator::class.java)) { _, method, args ->
            if (method.name == "attachFragment") attached += args[0] as Fragment
            null
        } as Navigator
        // The builder sets an article, a competition and displayBottomBar false; the equality
        // check below compares the whole built object.
        val params = ArticleDetailParams.Builder().apply {
            articleId = "article-1"
            competitionId = "1"
            displayBottomBar = false
        }.build()

        ArticleDetailOpenerImpl(navigator).launch(params)

        // The cast fails the test if the opener attached any other fragment type.
        val fragment = attached.single() as ArticleDetailFragment
        ArticleDetailFragmentBuilder.injectArguments(fragment)
        assertEquals(params, fragment.params)
        assertFalse(fragment.isTopLevel())
    }
}
