/*
 * Final class with no members, carrying only Dagger's scope, qualifier and DaggerGenerated
 * annotations.
 */
package com.bradara.ucl.ui.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileScreenViewModel_Factory {
}
