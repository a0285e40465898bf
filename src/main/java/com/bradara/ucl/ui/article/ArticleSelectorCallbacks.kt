/*
 * Handles text entered in the article selector as one function object. Kinds 0 and 1 build
 * ArticleDetailParams with the input as tag or as article id and open the detail screen through
 * the fragment's opener. Any other kind stores the input in a MutableState<String>.
 */
package com.bradara.ucl.ui.article

import androidx.compose.runtime.MutableState
import com.bradara.feature.core.navigation.ArticleDetailParams

/**
 * Text callbacks of the article selector; [kind] selects what is done with the entered text.
 */
class ArticleSelectorCallbacks(val target: Any, val kind: Int) : (String) -> Unit {

    override fun invoke(input: String) {
        when (kind) {
            0 -> {
                val fragment = target as ArticleSelectorDebugFragment
                val opener = fragment.articleDetailOpener
                val builder = ArticleDetailParams.Builder()
                // Only the tag is set here, so the other builder fields keep their defaults.
                builder.tag = input
                opener.open(params = builder.build())
            }
            1 -> {
                val fragment = target as ArticleSelectorDebugFragment
                val opener = fragment.articleDetailOpener
                val builder = ArticleDetailParams.Builder()
                // Here the input becomes the article id and the tag is left unset, the mirror of
                // kind 0.
                builder.articleId = input
                opener.open(params = builder.build())
            }
            else -> {
                (target as MutableState<String>).value = input
            }
        }
    }
}
