/*
 * Dagger Factory binding for DefaultFollowedTeamsController, carrying empty qualifier and scope
 * metadata; its get() builds no instance, since throw null raises a NullPointerException.
 */
package com.bradara.feature.teams.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DefaultFollowedTeamsController_Factory implements Factory<DefaultFollowedTeamsController> {

    @Override // javax.inject.Provider, dagger.Lazy
    public final DefaultFollowedTeamsController get() {
        throw null;
    }
}
