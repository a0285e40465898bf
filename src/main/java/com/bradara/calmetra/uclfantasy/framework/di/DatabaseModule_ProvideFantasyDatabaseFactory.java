/*
 * Supplies the FantasyDatabase to Dagger from an Android Context provider and a DataSerializer
 * provider. get resolves both and calls provideFantasyDatabase. That method delegates to
 * DatabaseModule.INSTANCE and passes the database through Preconditions.b before returning it.
 * Each DAO factory here takes a Provider of FantasyDatabase and forwards it to the module.
 */
package com.bradara.calmetra.uclfantasy.framework.di;

import android.content.Context;

import com.bradara.calmetra.uclfantasy.business.utils.DataSerializer;
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.FantasyDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideFantasyDatabaseFactory implements Factory<FantasyDatabase> {
  private final Provider<Context> contextProvider;

  private final Provider<DataSerializer> dataSerializerProvider;

  private DatabaseModule_ProvideFantasyDatabaseFactory(Provider<Context> contextProvider,
      Provider<DataSerializer> dataSerializerProvider) {
    this.contextProvider = contextProvider;
    this.dataSerializerProvider = dataSerializerProvider;
  }

  @Override
  public FantasyDatabase get() {
    // Both providers are resolved and the module is called again on every get, so this factory
    // does not keep a database. Reusing one database depends on the module or on how the graph
    // wraps this factory.
    return provideFantasyDatabase(contextProvider.get(), dataSerializerProvider.get());
  }

  public static DatabaseModule_ProvideFantasyDatabaseFactory create(
      Provider<Context> contextProvider, Provider<DataSerializer> dataSerializerProvider) {
    return new DatabaseModule_ProvideFantasyDatabaseFactory(contextProvider, dataSerializerProvider);
  }

  public static FantasyDatabase provideFantasyDatabase(Context context,
      DataSerializer dataSerializer) {
    // The serializer is handed to the module together with the context, so the database's
    // construction can depend on it.
    FantasyDatabase database = DatabaseModule.INSTANCE.provideFantasyDatabase(context, dataSerializer);
    Preconditions.b(database);
    return database;
  }
}
