package com.bradara.feature.core.navigation

import com.bradara.ucl.ui.article.ArticleDetailFragment

interface ArticleDetailOpener {

    /**
     * By default this only delegates to launch. Implementers may override it.
     */
    fun open(params: ArticleDetailParams) {
        launch(params)
    }

    fun openInNewStack(params: ArticleDetailParams)

    fun launch(params: ArticleDetailParams)
    
    fun createFragment(params: ArticleDetailParams): ArticleDetailFragment
}
