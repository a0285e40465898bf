/*
 * Dagger factory for UclAppPreferences that holds no dependencies. get() raises a
 * NullPointerException through throw null and builds no preferences object.
 */
package com.bradara.ucl.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class UclAppPreferences_Factory implements Factory<UclAppPreferences> {
    @Override
    public final UclAppPreferences get() {
        throw null;
    }
}
