/*
 * Dagger Factory typed for ArticleDao whose get() raises a NullPointerException through throw null
 * each time it is called.
 */
package com.bradara.features.eidos.api.source;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EidosDatabaseModule_ProvidesDaoFactory implements Factory<ArticleDao> {
  @Override
  public ArticleDao get() {
    throw null;
  }
}
