package com.bradara.calmetra.ui.shared.editorial;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class EditorialViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // The fully qualified view model class name is the map key, so it must be updated whenever that
  // class is renamed or moved.
  public static String lazyClassKeyName = "com.bradara.calmetra.ui.shared.editorial.EditorialViewModel";

  // Keeps the view model type referenced so the class key stays valid after shrinking.
  @KeepFieldType
  static EditorialViewModel keepFieldType;
}
