/*
 * Returns the fixed text used to name the domestic form article.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

internal object DomesticFormArticleLabel : () -> String {
    override fun invoke(): String = "this article"
}
