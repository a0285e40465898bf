/*
 * Dagger factory type for DefaultLocationPreferences; its get() executes throw null, so every call
 * raises a NullPointerException and returns no instance.
 */
package com.bradara.android.core.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DefaultLocationPreferences_Factory implements Factory<DefaultLocationPreferences> {
    @Override
    public final DefaultLocationPreferences get() {
        throw null;
    }
}
