/*
 * An empty class carrying Dagger's generated-code, scope and qualifier metadata annotations.
 */
package com.bradara.feature.teams.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TeamsViewModel_Factory {}
