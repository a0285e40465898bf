/*
 * Dagger factory for another AppLink binding. Its get() yields no link, since throw null raises a
 * NullPointerException on each call.
 */
package com.bradara.ucl.applinker.links;

import com.bradara.ucl.applinker.AppLink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PollGamesLink_MakeLinkFactory implements Factory<AppLink> {
    @Override
    public final AppLink get() {
        throw null;
    }
}
