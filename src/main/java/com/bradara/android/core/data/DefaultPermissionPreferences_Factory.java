/*
 * Dagger factory type for DefaultPermissionPreferences; its get() executes throw null, so every
 * call raises a NullPointerException and returns no instance.
 */
package com.bradara.android.core.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DefaultPermissionPreferences_Factory implements Factory<DefaultPermissionPreferences> {
    @Override
    public final DefaultPermissionPreferences get() {
        throw null;
    }
}
