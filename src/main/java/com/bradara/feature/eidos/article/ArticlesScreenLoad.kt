/*
 * Loads the article for the navigation params and passes their forced theme identifier on to the
 * view model's loader.
 */
package com.bradara.feature.eidos.article

import android.content.Context
import com.bradara.feature.core.navigation.ArticleDetailParams

internal suspend fun articlesScreenLoad(
    model: ArticleDetailScreenViewModel,
    context: Context,
    params: ArticleDetailParams,
) {
    model.loadArticleData(context, params, params.forceThemeIdentifier)
}
