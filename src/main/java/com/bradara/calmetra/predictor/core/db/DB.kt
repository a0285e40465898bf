/*
 * Declares the Room database for one game's predictor data and gives out its DAOs, one accessor
 * per group of tables. Callers get it from the companion's create, which keeps a map from game id
 * to open database. Repeated calls for one game share one instance, while different games write to
 * separate files. Room generates the implementation of the abstract class and of each accessor
 * from the annotation's entity list.
 */
package com.bradara.calmetra.predictor.core.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.bradara.calmetra.predictor.core.db.dao.BannerDao
import com.bradara.calmetra.predictor.core.db.dao.CardDao
import com.bradara.calmetra.predictor.core.db.dao.FormGuideDao
import com.bradara.calmetra.predictor.core.db.dao.GameCardDao
import com.bradara.calmetra.predictor.core.db.dao.H2HUserDao
import com.bradara.calmetra.predictor.core.db.dao.LeaderboardDao
import com.bradara.calmetra.predictor.core.db.dao.LeaguesDao
import com.bradara.calmetra.predictor.core.db.dao.MatchDaysDao
import com.bradara.calmetra.predictor.core.db.dao.MatchDaysLeaderboardDao
import com.bradara.calmetra.predictor.core.db.dao.MatchScoresDao
import com.bradara.calmetra.predictor.core.db.dao.MatchScoresSummaryDao
import com.bradara.calmetra.predictor.core.db.dao.MatchesDao
import com.bradara.calmetra.predictor.core.db.dao.MessageCardDao
import com.bradara.calmetra.predictor.core.db.dao.MostPopularPredictionsDao
import com.bradara.calmetra.predictor.core.db.dao.PageItemDao
import com.bradara.calmetra.predictor.core.db.dao.PagesDao
import com.bradara.calmetra.predictor.core.db.dao.PlayerDao
import com.bradara.calmetra.predictor.core.db.dao.PredictionDao
import com.bradara.calmetra.predictor.core.db.dao.PredictionDataDao
import com.bradara.calmetra.predictor.core.db.dao.PredictionOptionsDao
import com.bradara.calmetra.predictor.core.db.dao.PredictionTypesDao
import com.bradara.calmetra.predictor.core.db.dao.RulesDao
import com.bradara.calmetra.predictor.core.db.dao.SessionDao
import com.bradara.calmetra.predictor.core.db.dao.SubRulesDao
import com.bradara.calmetra.predictor.core.db.dao.TeamsDao
import com.bradara.calmetra.predictor.core.model.*
import com.bradara.calmetra.ui.shared.model.Banner as SharedBanner
import java.util.concurrent.ConcurrentHashMap

/**
 * Room database for one game's predictor data; DB_Impl (beside it) holds the schema that these
 * entities and DAOs describe.
 */
@Database(
    entities = [Card::class, PredictedData::class, PageGroup::class, PageItem::class, Rule::class, SubRule::class, Session::class,
        MatchDaysLeaderboard::class, SharedBanner::class, MessageCard::class, Team::class, Player::class, MatchDay::class, Match::class,
        PredictionType::class, PredictionOption::class, MostPopularPrediction::class, Prediction::class, PredictionData::class,
        FormGuideItem::class, ScoresItem::class, MatchScoresSummary::class, League::class, LeaderboardItem::class, H2HUser::class],
    version = 2026032200
)
/**
 * Changing a listed entity's columns without raising version makes Room refuse to open the
 * existing file, because the stored schema hash no longer matches. Raising it lets the destructive
 * fallback drop and recreate the tables, which loses the cached data.
 */
abstract class DB : RoomDatabase() {

    /**
     * Each accessor returns the DAO for its tables, implemented in generated code. All DAOs of one
     * instance read and write the same game's file.
     */
    abstract fun card(): CardDao
    abstract fun gameCard(): GameCardDao
    abstract fun pages(): PagesDao
    abstract fun pageItems(): PageItemDao
    abstract fun rules(): RulesDao
    abstract fun subRules(): SubRulesDao
    abstract fun session(): SessionDao
    abstract fun mdLeaderboard(): MatchDaysLeaderboardDao
    /**
     * Banners are stored with the shared ui model's Banner entity, listed above as SharedBanner,
     * so a change to that class also changes this database's schema.
     */
    abstract fun banners(): BannerDao
    abstract fun messageCards(): MessageCardDao
    abstract fun teams(): TeamsDao
    /**
     * Backed by PlayerDao_Impl, which works on this database's players table.
     */
    abstract fun players(): PlayerDao
    abstract fun matchDays(): MatchDaysDao
    abstract fun matches(): MatchesDao
    abstract fun predictionTypes(): PredictionTypesDao
    abstract fun predictionOptions(): PredictionOptionsDao
    abstract fun mostPopularPredictions(): MostPopularPredictionsDao
    abstract fun predictions(): PredictionDao
    abstract fun predictionData(): PredictionDataDao
    abstract fun formGuide(): FormGuideDao
    abstract fun matchScores(): MatchScoresDao
    abstract fun matchScoresSummary(): MatchScoresSummaryDao
    abstract fun leagues(): LeaguesDao
    abstract fun leaderboard(): LeaderboardDao
    abstract fun h2hUser(): H2HUserDao

    /**
     * Holds the process-wide cache of open databases.
     */
    companion object {

        /** One open database a game id; entries stay for the life of the process. */
        @Volatile
        private var instances: MutableMap<String, DB> = ConcurrentHashMap()

        /**
         * The game's database, built once under the companion's lock; each game keeps its own file
         * ("<gameId>_predictor_db"), and a schema change without a migration starts it anew.
         */
        fun create(context: Context, gameId: String): DB = instances[gameId]
            ?: synchronized(this) {
                // Checked again inside the lock, so a thread that waited while another built the
                // same game's database finds it here, and one file never gets two Room instances.
                // For example, two first calls for "euro" both miss outside the lock, but only the
                // first builds "euro_predictor_db". The context of the first call is the one kept,
                // and later contexts are ignored.
                instances[gameId] ?: Room.databaseBuilder(context, DB::class.java, "${gameId}_predictor_db")
                    .fallbackToDestructiveMigration()
                    .build().also { instances[gameId] = it }
            }
    }
}
