/*
 * Opens article detail screens through the shared Navigator. A fragment is built from the params
 * and attached directly by launch, or by openInNewStack inside the callback given to
 * navigateWithCallback.
 */
package com.bradara.ucl.helper

import javax.inject.Inject

import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.navigation.Navigator
import com.bradara.ucl.ui.article.ArticleDetailFragment
import com.bradara.ucl.ui.article.ArticleDetailFragmentBuilder
import javax.inject.Singleton

@Singleton
class ArticleDetailOpenerImpl @Inject constructor(
    private val navigator: Navigator
) : ArticleDetailOpener {

    override fun launch(params: ArticleDetailParams) {
        navigator.attachFragment(createFragment(params))
    }

    /**
     * The fragment is built only when the navigator runs this callback, not when openInNewStack is
     * called.
     */
    override fun openInNewStack(params: ArticleDetailParams) {
        navigator.navigateWithCallback {
            launch(params)
        }
    }

    override fun createFragment(params: ArticleDetailParams): ArticleDetailFragment {
        return ArticleDetailFragmentBuilder(params).build()
    }
}
