/*
 * Dagger factory for a String binding that joins a fixed client prefix with the running device's
 * Android release. It takes no inputs.
 */
package com.bradara.ucl.di;

import android.os.Build;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class AppModule_ProvideHeaderStringFactory implements Factory<String> {
    @Override
    public final String get() {
        // Build.VERSION.RELEASE is read on each get(), so the string ends with the current OS
        // release, for example "Android 12)".
        String header = "NTC_ANDROID/16.2.0 (com.example.app; build:1643669275; Android " + Build.VERSION.RELEASE + ")";
        Preconditions.b(header);
        return header;
    }

    public static final class InstanceHolder {
    }
}
