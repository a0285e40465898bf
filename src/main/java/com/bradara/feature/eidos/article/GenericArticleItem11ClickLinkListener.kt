/*
 * Wraps onClickLink of the given listener as a Function3, so a link click forwards its context,
 * url and type as they arrive.
 */
package com.bradara.feature.eidos.article

import android.content.Context

class GenericArticleItem11ClickLinkListener(
    private val listener: ArticleNavigationListener
) : Function3<Context, String, String?, Unit> {
    override fun invoke(context: Context, url: String, type: String?) {
        listener.onClickLink(context, url, type)
    }
}
