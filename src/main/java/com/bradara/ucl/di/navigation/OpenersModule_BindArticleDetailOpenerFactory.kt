/*
 * Dagger factory that binds ArticleDetailOpenerImpl as ArticleDetailOpener. The static bind method
 * returns its argument retyped as the interface.
 */
package com.bradara.ucl.di.navigation

import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.ucl.helper.ArticleDetailOpenerImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class OpenersModule_BindArticleDetailOpenerFactory :
  Factory<ArticleDetailOpener> {
  /**
   * Throws NullPointerException on every call and never builds an opener.
   */
  override fun get(): ArticleDetailOpener = throw NullPointerException()

  companion object {
    @JvmStatic
    fun bindArticleDetailOpener(articleDetailOpenerImpl: ArticleDetailOpenerImpl):
        ArticleDetailOpener {
        // After Preconditions.b receives it, the same reference is returned.
        Preconditions.b(articleDetailOpenerImpl)
        return articleDetailOpenerImpl
    }
  }
}
