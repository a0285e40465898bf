/*
 * Dagger-annotated factory class for NotificationSettingsScreenViewModel that declares no members
 * of its own.
 */
package com.bradara.android.core.ui.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationSettingsScreenViewModel_Factory {
}
