/*
 * Defers the choice of which DAO to build until a zero-argument Kotlin function is invoked, by
 * storing a database instance and a numeric selector together. The constructor only stores the two
 * values. invoke reads daoIndex and passes the stored database to the matching static factory on
 * DB_Impl, then returns what that factory produces as a plain Object. Nothing is cached here, so
 * each call to invoke calls the chosen factory again.
 */
package com.bradara.calmetra.predictor.core.db;

import kotlin.jvm.functions.Function0;

public final class DbInvoker implements Function0 {
    /**
     * Selects the factory: the values 0 through 23 each map to their own factory. Any other value,
     * including negatives and anything from 24 up, takes the default branch.
     */
    public final int daoIndex;
    /**
     * Handed unchanged to whichever factory is chosen. It is never dereferenced here, so a null
     * reaches that factory without a check in this class.
     */
    public final DB_Impl database;

    public DbInvoker(DB_Impl database, int daoIndex) {
        this.daoIndex = daoIndex;
        this.database = database;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Example: daoIndex 5 calls createLeaguesDao(database), and daoIndex 13 calls
        // createSessionDao(database).
        switch (this.daoIndex) {
            case 0:
                return DB_Impl.createCardDao(this.database);
            case 1:
                return DB_Impl.createFormGuideDao(this.database);
            case 2:
                return DB_Impl.createGameCardDao(this.database);
            case 3:
                return DB_Impl.createMatchScoresDao(this.database);
            case 4:
                return DB_Impl.createMatchScoresSummaryDao(this.database);
            case 5:
                return DB_Impl.createLeaguesDao(this.database);
            case 6:
                return DB_Impl.createLeaderboardDao(this.database);
            case 7:
                return DB_Impl.createH2HUserDao(this.database);
            case 8:
                return DB_Impl.createPagesDao(this.database);
            case 9:
                return DB_Impl.createPageItemDao(this.database);
            case 10:
                return DB_Impl.createRulesDao(this.database);
            case 11:
                return DB_Impl.createTeamsDao(this.database);
            case 12:
                return DB_Impl.createSubRulesDao(this.database);
            case 13:
                return DB_Impl.createSessionDao(this.database);
            case 14:
                return DB_Impl.createMatchDaysLeaderboardDao(this.database);
            case 15:
                return DB_Impl.createBannerDao(this.database);
            case 16:
                return DB_Impl.createMessageCardDao(this.database);
            case 17:
                return DB_Impl.createPlayerDao(this.database);
            case 18:
                return DB_Impl.createMatchDaysDao(this.database);
            case 19:
                return DB_Impl.createMatchesDao(this.database);
            case 20:
                return DB_Impl.createPredictionTypesDao(this.database);
            case 21:
                return DB_Impl.createPredictionOptionsDao(this.database);
            case 22:
                return DB_Impl.createMostPopularPredictionsDao(this.database);
            case 23:
                return DB_Impl.createPredictionDao(this.database);
            // Reached for 24 and for every index not listed above, such as -1 or 30, so an
            // out-of-range selector still returns createPredictionDataDao's result rather than
            // failing.
            default:
                return DB_Impl.createPredictionDataDao(this.database);
        }
    }
}
