/*
 * Defines the app's Room database: it lists the cached entity tables, registers converters for
 * columns Room cannot store directly, and exposes one DAO per data area. buildDatabase is the one
 * place shown that creates it. It registers caller-supplied converter instances on the builder,
 * selects destructive migration, adds a log on first creation and then builds. The DAO properties
 * are implemented by Room's generated subclass, so they are reachable only through the instance
 * that buildDatabase returns.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.converters.ConfigTypeConverter
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.converters.ConstraintsTypeConverter
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.converters.HashMapTypeConverter
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.converters.MatchEntityListTypeConverter
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.converters.ShareTeamTypeConverter
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.converters.UserTeamTypeConvertor
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.converters.VsMatchEntityListConverter
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.CompositionDao
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.ConfigDao
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.ConstraintsDao
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.FixtureDao
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.LeagueShareGraphicDao
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.MyTeamDataDao
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.PlayerDao
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.ShareTeamDataDao
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.TeamDao
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.TranslationDao
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.entity.LeagueShareEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.TeamEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.CompositionEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.ConfigEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.constraint.ConstraintsEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.fixtures.FixtureEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.myteam.MyTeamData
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.PlayerEntity
import com.bradara.calmetra.uclfantasy.framework.ui.shareteam.ShareTeamData

/**
 * Each listed class becomes a table. Adding or changing one needs a version bump, and with
 * exportSchema off no schema file is written to check migrations against.
 */
@Database(
    entities = [
        TranslationEntity::class,
        ConfigEntity::class,
        MyTeamData::class,
        LeagueShareEntity::class,
        ConstraintsEntity::class,
        ShareTeamData::class,
        FixtureEntity::class,
        TeamEntity::class,
        PlayerEntity::class,
        CompositionEntity::class,
    ],
    version = 1,
    exportSchema = false
)
/**
 * Declaring converters here lets entity fields of list, map and custom types be stored in single
 * columns.
 */
@TypeConverters(
    MatchEntityListTypeConverter::class,
    VsMatchEntityListConverter::class,
    ShareTeamTypeConverter::class,
    HashMapTypeConverter::class,
    ConstraintsTypeConverter::class,
    ConfigTypeConverter::class,
    UserTeamTypeConvertor::class
)

abstract class FantasyDatabase(
) : RoomDatabase() {
    /**
     * Room generates these implementations, so callers take DAOs from the built database instead
     * of constructing them.
     */
    abstract val translationDao: TranslationDao
    abstract val configDao: ConfigDao
    abstract val myTeamDataDao: MyTeamDataDao
    abstract val leagueShareGraphicDao: LeagueShareGraphicDao
    abstract val constraintDao: ConstraintsDao
    abstract val shareTeamDataDao: ShareTeamDataDao
    abstract val fixtureDao: FixtureDao
    abstract val teamDao: TeamDao
    abstract val playerDao: PlayerDao
    abstract val compositionDao: CompositionDao

    companion object {
        fun buildDatabase(
            context: Context,
            shareTeamTypeConverter: ShareTeamTypeConverter,
            matchEntityListTypeConverter: MatchEntityListTypeConverter,
            vsMatchEntityListConverter: VsMatchEntityListConverter,
            hashMapTypeConverter: HashMapTypeConverter,
            constraintsTypeConverter: ConstraintsTypeConverter,
            configTypeConverter: ConfigTypeConverter,
            userTeamTypeConvertor: UserTeamTypeConvertor,
        ): FantasyDatabase {
            // The file name is fixed, so every database built here opens the same on-disk file.
            val builder = Room.databaseBuilder(
                context,
                FantasyDatabase::class.java,
                "uclfantasy_db",
            )
            // Registering instances makes Room use these caller-built objects, which can carry
            // their own dependencies, instead of creating the converters itself.
            builder.addTypeConverter(shareTeamTypeConverter)
            builder.addTypeConverter(matchEntityListTypeConverter)
            builder.addTypeConverter(vsMatchEntityListConverter)
            builder.addTypeConverter(configTypeConverter)
            builder.addTypeConverter(constraintsTypeConverter)
            builder.addTypeConverter(userTeamTypeConvertor)
            // When the stored version differs and no migration exists, Room drops and recreates
            // every table, so cached data is lost rather than the open failing.
            builder.fallbackToDestructiveMigration()
            // onCreate fires only when the database file is first created, not on later opens.
            builder.addCallback(object : RoomDatabase.Callback() {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    super.onCreate(db)
                    Logger.i("onCreate: ")
                }
            })
            // Building does not open the file; Room opens it on first use.
            return builder.build()
        }
    }
}
