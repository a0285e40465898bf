/*
 * Dagger factory for DefaultStandingsPreferences. It implements Factory so a generated component
 * can ask for the preferences object through get(), and it carries no qualifier or scope values.
 */
package com.bradara.feature.standings.data.data.local;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class DefaultStandingsPreferences_Factory implements Factory<DefaultStandingsPreferences> {
        @Override
        public DefaultStandingsPreferences get() {
                throw null;
        }
}
