/*
 * Dagger Factory for DefaultVideosPreferences. Its get() returns nothing, because throw null
 * raises a NullPointerException on every call.
 */
package com.bradara.android.videoplayer.source.local;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DefaultVideosPreferences_Factory implements Factory<DefaultVideosPreferences> {
    @Override
    public final DefaultVideosPreferences get() {
        throw null;
    }
}
