/*
 * Builds one data access object from a shared database on demand. An integer fixed at construction
 * decides which of the twenty-nine factory calls on DB_Impl runs. The instance is a Kotlin
 * no-argument function, so whoever holds it triggers the build by calling invoke. Each call goes
 * back to DB_Impl with the same database.
 */
package com.bradara.calmetra.bracket.core.db;

import kotlin.jvm.functions.Function0;

// Creates the DAO chosen by selector.
public final class DbSelectorSupplier implements Function0 {

    /**
     * Fixed at construction. Values 0 to 27 each map to their own factory, and every other value,
     * including negatives and 28 or above, reaches the default branch.
     */
    public final int selector;
    /**
     * Passed unchanged to whichever factory is chosen; no null check is made here.
     */
    public final DB_Impl database;

    public DbSelectorSupplier(DB_Impl database, int selector) {
        this.selector = selector;
        this.database = database;
    }

    /**
     * Returns Object because Function0 is used raw, so callers must cast the result to the DAO
     * type they asked for. A wrong selector gives a different DAO, and the mismatch only surfaces
     * as a ClassCastException at that cast.
     */
    @Override
    public final Object invoke() {
        final DB_Impl d = database;
        switch (this.selector) {
            case 0: {
                return DB_Impl.CardDaoImpl(d);
            }
            case 1: {
                return DB_Impl.PredictedSlotTeamDaoImpl(d);
            }
            case 2: {
                return DB_Impl.seasonDaoImpl(d);
            }
            case 3: {
                return DB_Impl.questionPredictionsDaoImpl(d);
            }
            case 4: {
                return DB_Impl.seasonLeaderboardDaoImpl(d);
            }
            case 5: {
                return DB_Impl.pointsBreakdownDaoImpl(d);
            }
            case 6: {
                return DB_Impl.pointsPhaseDaoImpl(d);
            }
            case 7: {
                return DB_Impl.pointsSlotDaoImpl(d);
            }
            case 8: {
                return DB_Impl.pagesDaoImpl(d);
            }
            case 9: {
                return DB_Impl.pageItemDaoImpl(d);
            }
            case 10: {
                return DB_Impl.leaguesDaoImpl(d);
            }
            case 11: {
                return DB_Impl.slotTeamDaoImpl(d);
            }
            case 12: {
                return DB_Impl.leaderboardDaoImpl(d);
            }
            case 13: {
                return DB_Impl.bannerDaoImpl(d);
            }
            case 14: {
                return DB_Impl.messageCardDaoImpl(d);
            }
            case 15: {
                return DB_Impl.promoCardDaoImpl(d);
            }
            case 16: {
                return DB_Impl.questionsDaoImpl(d);
            }
            case 17: {
                return DB_Impl.answersDaoImpl(d);
            }
            case 18: {
                return DB_Impl.teamDaoImpl(d);
            }
            case 19: {
                return DB_Impl.phaseDaoImpl(d);
            }
            case 20: {
                return DB_Impl.slotDaoImpl(d);
            }
            case 21: {
                return DB_Impl.rulesTransferDaoImpl(d);
            }
            case 22: {
                return DB_Impl.rulesQualificationDaoImpl(d);
            }
            case 23: {
                return DB_Impl.aggregatedWinnerDaoImpl(d);
            }
            case 24: {
                return DB_Impl.mostPopularPredictionDaoImpl(d);
            }
            case 25: {
                return DB_Impl.groupInfoDaoImpl(d);
            }
            case 26: {
                return DB_Impl.groupInfoItemsDaoImpl(d);
            }
            case 27: {
                return DB_Impl.slotInfoDaoImpl(d);
            }
            // Example: selector 28 and selector -1 both land here, since nothing guards against
            // out-of-range values.
            default: return DB_Impl.slotInfoDataDaoImpl(d);
        }
    }
}
