/*
 * Keeps the view model's full class name as the lazy class-key string for the binds-into-map
 * binding of CreatePlayerFilterViewModel_HiltModules.BindsModule, next to a field typed with that
 * class.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * A class to hold `@Binds @IntoMap` values for {@link CreatePlayerFilterViewModel_HiltModules.BindsModule}.
 */
@IdentifierNameString
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CreatePlayerFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Not read in this class; its declared type keeps a reference to CreatePlayerFilterViewModel.
  @KeepFieldType
  static CreatePlayerFilterViewModel keepFieldType;

  // Marked by @IdentifierNameString, so a code shrinker can rewrite the string if the class is
  // renamed.
  public static String lazyClassKeyName = "com.bradara.calmetra.uclfantasy.framework.ui.team.filter.CreatePlayerFilterViewModel";
}
