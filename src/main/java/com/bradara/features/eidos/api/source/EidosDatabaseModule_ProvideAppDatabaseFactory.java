/*
 * Dagger Factory typed for ArticlesDatabase; its get() runs throw null, which raises a
 * NullPointerException on each call and returns no database.
 */
package com.bradara.features.eidos.api.source;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EidosDatabaseModule_ProvideAppDatabaseFactory implements Factory<ArticlesDatabase> {
  @Override
  public ArticlesDatabase get() {
    throw null;
  }
}
