/*
 * Supplies database objects on demand: each instance is a no-argument function tied to one
 * FantasyDatabase_Impl and a fixed classId. Each invoke call hands that database to the static
 * FantasyDatabase_Impl creator that classId picks and returns the result.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache;

import kotlin.jvm.functions.Function0;

public final class FantasyDatabaseInvoker implements Function0 {
    /**
     * Fixed at construction. Values 0 to 8 map to named creators; any other value, negatives
     * included, reaches the league share graphic creator.
     */
    public final int classId;
    public final FantasyDatabase_Impl database;

    public FantasyDatabaseInvoker(FantasyDatabase_Impl fantasyDatabase_Impl, int i) {
        this.classId = i;
        this.database = fantasyDatabase_Impl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // This class keeps no result, so each invoke call runs the chosen creator again.
        switch (this.classId) {
            case 0:
                return FantasyDatabase_Impl.createFixtureDao(this.database);
            case 1:
                return FantasyDatabase_Impl.createPlayerDao(this.database);
            case 2:
                return FantasyDatabase_Impl.createTeamDao(this.database);
            case 3:
                return FantasyDatabase_Impl.createTranslationDao(this.database);
            case 4:
                return FantasyDatabase_Impl.createConstraintsDao(this.database);
            case 5:
                return FantasyDatabase_Impl.createCompositionDao(this.database);
            case 6:
                return FantasyDatabase_Impl.createConfigDao(this.database);
            case 7:
                return FantasyDatabase_Impl.createShareTeamDataDao(this.database);
            case 8:
                return FantasyDatabase_Impl.createMyTeamDataDao(this.database);
            default:
                return FantasyDatabase_Impl.createLeagueShareGraphicDao(this.database);
        }
    }
}
