/*
 * Callbacks for opening a draw's detail screen or an article by id.
 */
package com.bradara.feature.draw

import com.bradara.feature.core.navigation.DrawDetailFragmentParams

interface DrawDetailOpener {
    fun openDrawDetail(params: DrawDetailFragmentParams)
    fun openArticle(articleId: String)
}
