/*
 * Supplies LibDatabase for Dagger by handing an Application and a MapStringStringConvertor to
 * RoomModule's providesLibDatabase$quizcore_release. create() captures the module and both
 * providers. get() pulls one value from each provider and calls the static helper, which runs the
 * module method and throws a NullPointerException if it returns null. Nothing here caches the
 * database, so every get() runs the module method again.
 */
package com.bradara.calmetra.quizcore.core.di.modules;

import android.app.Application;

import com.bradara.calmetra.quizcore.core.data.local.LibDatabase;
import com.bradara.calmetra.quizcore.core.data.local.room.converter.MapStringStringConvertor;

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
public final class RoomModule_ProvidesLibDatabase$quizcore_releaseFactory implements Factory<LibDatabase> {
  private final RoomModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<MapStringStringConvertor> mapStringStringConvertorProvider;

  private RoomModule_ProvidesLibDatabase$quizcore_releaseFactory(RoomModule module,
      Provider<Application> applicationProvider,
      Provider<MapStringStringConvertor> mapStringStringConvertorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.mapStringStringConvertorProvider = mapStringStringConvertorProvider;
  }

  @Override
  public LibDatabase get() {
    // The Application is fetched before the convertor, following Java's left-to-right argument
    // order.
    return providesLibDatabase$quizcore_release(module, applicationProvider.get(), mapStringStringConvertorProvider.get());
  }

  public static RoomModule_ProvidesLibDatabase$quizcore_releaseFactory create(RoomModule module,
      Provider<Application> applicationProvider,
      Provider<MapStringStringConvertor> mapStringStringConvertorProvider) {
    return new RoomModule_ProvidesLibDatabase$quizcore_releaseFactory(module, applicationProvider, mapStringStringConvertorProvider);
  }

  // Lets callers supply the module, application and convertor directly, with the same null check.
  public static LibDatabase providesLibDatabase$quizcore_release(RoomModule instance,
      Application application, MapStringStringConvertor mapStringStringConvertor) {
    return Preconditions.checkNotNullFromProvides(instance.providesLibDatabase$quizcore_release(application, mapStringStringConvertor));
  }
}
