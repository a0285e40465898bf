/*
 * Carries the competition id and the helpers the back screen's fragment uses. It turns an article
 * tag into a request to open that article's detail view.
 */
package com.bradara.ucl.ui.alviro

import androidx.lifecycle.ViewModel
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.ArticleDetailParams
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class AlviRoBackViewModel @AssistedInject constructor(
    @Assisted val competitionId: String,
    val competitionGetterHelper: CompetitionGetterHelper,
    val articleDetailOpener: ArticleDetailOpener
) : ViewModel() {

    fun openArticle(articleTag: String) {
        val builder = ArticleDetailParams.Builder()
        // Only the tag and the deep-link flag are set, so the opened article is identified by its
        // tag alone.
        builder.tag = articleTag
        builder.fromDeepLink = false
        articleDetailOpener.open(builder.build())
    }

    /**
     * The competition id is passed at runtime, and Dagger injects the other two constructor
     * parameters.
     */
    @AssistedFactory
    interface Factory {
        fun create(competitionId: String): AlviRoBackViewModel
    }
}
