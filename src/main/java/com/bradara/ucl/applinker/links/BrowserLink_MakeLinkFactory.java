/*
 * Dagger factory for an AppLink binding. get() passes null twice to DoubleCheck.a, then throw null
 * raises a NullPointerException, so no link is returned.
 */
package com.bradara.ucl.applinker.links;

import com.bradara.ucl.applinker.AppLink;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrowserLink_MakeLinkFactory implements Factory<AppLink> {
    @Override
    public final AppLink get() {
        DoubleCheck.a(null);
        DoubleCheck.a(null);
        throw null;
    }
}
