/*
 * Empty Dagger marker class whose only member is a zero constant, named for
 * MatchInfoScreenViewModel's Hilt binds module.
 */
package com.bradara.feature.match.presentation.matchinfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MatchInfoScreenViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
    public static final int MARKER = 0;
}
