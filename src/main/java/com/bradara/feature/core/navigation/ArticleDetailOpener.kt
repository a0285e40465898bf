/*
 * Opens article detail screens from params: open defaults to launch, while openInNewStack and
 * createFragment are separate entry points.
 */
package com.bradara.feature.core.navigation

import androidx.fragment.app.Fragment

interface ArticleDetailOpener {

    fun open(params: ArticleDetailParams) {
        launch(params)
    }

    fun openInNewStack(params: ArticleDetailParams)

    fun launch(params: ArticleDetailParams)
    
    // the app's ArticleDetailFragment
    fun createFragment(params: ArticleDetailParams): Fragment
}
