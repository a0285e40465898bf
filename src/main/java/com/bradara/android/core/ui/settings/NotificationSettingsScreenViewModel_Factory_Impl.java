/*
 * Dagger-annotated implementation of NotificationSettingsScreenViewModel.Factory, whose create
 * method takes a single string argument.
 */
package com.bradara.android.core.ui.settings;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationSettingsScreenViewModel_Factory_Impl implements NotificationSettingsScreenViewModel.Factory {
  @Override
  public final NotificationSettingsScreenViewModel create(String p0) {
    throw null;
  }
}
