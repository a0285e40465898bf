/*
 * An empty class that carries only Dagger's scope, qualifier and generated-code metadata
 * annotations.
 */
package com.bradara.ucl.ui.alviro;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlviRoBackViewModel_Factory {
}
