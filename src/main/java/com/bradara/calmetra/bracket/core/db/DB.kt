/*
 * Builds and caches one Room database per game id, each stored in its own file, and exposes a DAO
 * accessor for every table group that callers use to read and write game data. Callers get an
 * instance only through the companion's create, which hands back the cached database for a game id
 * before building a new one. The builder wipes and recreates the schema when the stored version
 * differs and no migration exists.
 */
package com.bradara.calmetra.bracket.core.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.bradara.calmetra.bracket.core.db.dao.AggregatedWinnerDao
import com.bradara.calmetra.bracket.core.db.dao.AnswersDao
import com.bradara.calmetra.bracket.core.db.dao.BannerDao
import com.bradara.calmetra.bracket.core.db.dao.CardDao
import com.bradara.calmetra.bracket.core.db.dao.GroupInfoDao
import com.bradara.calmetra.bracket.core.db.dao.GroupInfoItemsDao
import com.bradara.calmetra.bracket.core.db.dao.LeaderboardDao
import com.bradara.calmetra.bracket.core.db.dao.LeaguesDao
import com.bradara.calmetra.bracket.core.db.dao.MessageCardDao
import com.bradara.calmetra.bracket.core.db.dao.MostPopularPredictionDao
import com.bradara.calmetra.bracket.core.db.dao.PageItemDao
import com.bradara.calmetra.bracket.core.db.dao.PagesDao
import com.bradara.calmetra.bracket.core.db.dao.PhaseDao
import com.bradara.calmetra.bracket.core.db.dao.PointsBreakdownDao
import com.bradara.calmetra.bracket.core.db.dao.PointsPhaseDao
import com.bradara.calmetra.bracket.core.db.dao.PointsSlotDao
import com.bradara.calmetra.bracket.core.db.dao.PredictedSlotTeamDao
import com.bradara.calmetra.bracket.core.db.dao.PromoCardDao
import com.bradara.calmetra.bracket.core.db.dao.QuestionPredictionsDao
import com.bradara.calmetra.bracket.core.db.dao.QuestionsDao
import com.bradara.calmetra.bracket.core.db.dao.RulesQualificationDao
import com.bradara.calmetra.bracket.core.db.dao.RulesTransferDao
import com.bradara.calmetra.bracket.core.db.dao.SeasonDao
import com.bradara.calmetra.bracket.core.db.dao.SeasonLeaderboardDao
import com.bradara.calmetra.bracket.core.db.dao.SlotDao
import com.bradara.calmetra.bracket.core.db.dao.SlotInfoDao
import com.bradara.calmetra.bracket.core.db.dao.SlotInfoDataDao
import com.bradara.calmetra.bracket.core.db.dao.SlotTeamDao
import com.bradara.calmetra.bracket.core.db.dao.TeamDao
import com.bradara.calmetra.bracket.core.model.*

@Database(
    entities = [Slot::class, Team::class, SlotTeam::class, AggregatedWinner::class, Season::class, Phase::class, PredictedSlotTeam::class, SlotInfo::class, SlotInfoData::class,
        LeaderboardItem::class, PointsBreakdown::class, PointsPhase::class, PointsSlot::class, League::class, Banner::class, Card::class, Question::class, Answer::class,
        MessageCard::class, PromoCard::class, RuleQualification::class, RuleTransfer::class, GroupInfo::class, GroupInfoItem::class, PageGroup::class, PageItem::class, SeasonLeaderboard::class,
        MostPopularPrediction::class, QuestionPrediction::class], version = 1
)
/**
 * The entities array in the annotation sets the tables, and its version number, now 1, is what a
 * schema change must raise.
 */
abstract class DB : RoomDatabase() {

  // Room generates each accessor's body, so adding a DAO means declaring it here with its entity
  // listed above.
  abstract fun teams(): TeamDao
  abstract fun slots(): SlotDao
  abstract fun slotTeams(): SlotTeamDao
  abstract fun aggregatedWinner(): AggregatedWinnerDao
  abstract fun season(): SeasonDao
  abstract fun phases(): PhaseDao
  abstract fun slotInfo(): SlotInfoDao
  abstract fun slotInfoData(): SlotInfoDataDao
  // Internal accessors such as this one can be called only from inside this module, while the
  // others are public.
  internal abstract fun userPrediction(): PredictedSlotTeamDao
  abstract fun banners(): BannerDao
  abstract fun leaderboard(): LeaderboardDao
  abstract fun pointsBreakdown(): PointsBreakdownDao
  internal abstract fun pointsBreakdownPhases(): PointsPhaseDao
  internal abstract fun pointsBreakdownSlots(): PointsSlotDao
  internal abstract fun leagues(): LeaguesDao
  abstract fun card(): CardDao
  internal abstract fun questions(): QuestionsDao
  abstract fun answers(): AnswersDao
  internal abstract fun messageCards(): MessageCardDao
  abstract fun promoCards(): PromoCardDao
  internal abstract fun rulesQualification(): RulesQualificationDao
  abstract fun rulesTransfer(): RulesTransferDao
  internal abstract fun groupInfo(): GroupInfoDao
  internal abstract fun groupInfoItems(): GroupInfoItemsDao
  abstract fun pages(): PagesDao
  abstract fun pageItems(): PageItemDao
  abstract fun seasonLeaderboard(): SeasonLeaderboardDao
  internal abstract fun mostPopularPrediction(): MostPopularPredictionDao
  abstract fun questionPredictions(): QuestionPredictionsDao

  companion object {

    /**
     * Every read and write of this map happens inside create's synchronized block on the companion
     * object.
     */
    @Volatile
    private var instances = mutableMapOf<String, DB>()

    /**
     * A second call with the same game id returns the first instance unchanged, so a later context
     * argument is ignored; for game id "cup" the file is named "cup_db_v1".
     */
    fun create(context: Context, gameId: String) = synchronized(this) {
        // Destructive fallback drops all tables and their data whenever the on-disk version
        // differs from the annotation's version and no migration is registered.
        instances[gameId] ?: Room.databaseBuilder(context, DB::class.java, "${gameId}_db_v1")
          .fallbackToDestructiveMigration()
          .let { it.build().also { db -> instances[gameId] = db } }
      }
  }
}
