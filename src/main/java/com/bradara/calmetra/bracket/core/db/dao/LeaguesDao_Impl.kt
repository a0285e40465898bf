/*
 * Stores and reads League records in the SQLite `leagues` table through Room. Each league's
 * optional own leaderboard entry (a LeaderboardItem with its User and optional UserData) is
 * flattened into 23 `user_leaderboard_*` columns beside the 12 league columns. Writes go through
 * four statement adapters built once in init, all binding the same 35 columns in the same order,
 * and every write method runs inside a Room transaction through performSuspending. Reads return
 * Flows that Room re-runs when the watched tables change. The two list queries pass twice over the
 * league rows so that fetchLeaderboards can attach every `leaderboard` row whose league_id
 * matches, while enum columns are stored as their constant names and booleans as 1 or 0.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.bracket.core.model.LeaderboardItem
import com.bradara.calmetra.bracket.core.model.LeaderboardItem.PlayingStatus
import com.bradara.calmetra.bracket.core.model.LeaderboardItem.Status
import com.bradara.calmetra.bracket.core.model.League
import com.bradara.calmetra.bracket.core.model.LeagueWithLeaderboard
import com.bradara.calmetra.bracket.core.model.User
import com.bradara.calmetra.bracket.core.model.UserData
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Implements LeaguesDao on top of the RoomDatabase passed in. The adapters below hold only SQL
 * text and binding code, and each public method gets its own connection from that database through
 * performSuspending or createFlow, so no connection or statement is kept between calls.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName")
internal class LeaguesDao_Impl(
  __db: RoomDatabase,
) : LeaguesDao() {
  /**
   * Database that every adapter and query runs against; it is assigned once in init and shared by
   * all methods, so all reads and writes here go through the same transactions and the same
   * table-change tracking that drives the Flows.
   */
  private val __db: RoomDatabase

  /**
   * Insert adapter used by both insert overloads. Its statement uses OR IGNORE, so a league whose
   * key already exists is skipped instead of failing, and Room reports -1 as the row id for such a
   * skipped league.
   */
  private val __insertAdapterOfLeague: EntityInsertAdapter<League>

  /**
   * Delete adapter keyed only on `id`; every other field of the League passed in is ignored, so
   * deleting an outdated copy of a league still removes the stored row.
   */
  private val __deleteAdapterOfLeague: EntityDeleteOrUpdateAdapter<League>

  /**
   * Update adapter that rewrites all 35 columns of the row whose `id` equals the entity's id; a
   * league with no stored row changes nothing, and a constraint conflict aborts the statement with
   * an error.
   */
  private val __updateAdapterOfLeague: EntityDeleteOrUpdateAdapter<League>

  /**
   * Upsert adapter pairing a plain INSERT with a plain UPDATE; Room runs the insert first and
   * falls back to the update when the insert fails on a unique or primary key conflict.
   */
  private val __upsertAdapterOfLeague: EntityUpsertAdapter<League>
  /**
   * Builds the four adapters once. Each adapter supplies its SQL through createQuery and is handed
   * a connection on each call, so creating them here opens no database resource and they can be
   * reused by every write method.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfLeague = object : EntityInsertAdapter<League>() {
      // The 35 placeholders follow the column list order exactly, and bind must use the same
      // 1-based positions: 1 to 12 for the league's own fields, 13 to 28 for the leaderboard entry
      // and its User, and 29 to 35 for the nested UserData. Reordering either side without the
      // other stores values in the wrong columns without any error.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `leagues` (`id`,`type`,`tracking_category`,`name`,`code`,`status`,`user_id`,`users_number`,`users_number_abbr`,`waiting_rejoin_number`,`medium_icon`,`small_icon`,`user_leaderboard_id`,`user_leaderboard_position`,`user_leaderboard_position_formatted`,`user_leaderboard_status`,`user_leaderboard_points`,`user_leaderboard_points_formatted`,`user_leaderboard_position_difference`,`user_leaderboard_has_played`,`user_leaderboard_playing_status`,`user_leaderboard_group_owner`,`user_leaderboard_current_user`,`user_leaderboard_league_id`,`user_leaderboard_user_id`,`user_leaderboard_user_ref_id`,`user_leaderboard_user_fav_team_id`,`user_leaderboard_user_country_code`,`user_leaderboard_gh_user_id`,`user_leaderboard_gh_user_ref_id`,`user_leaderboard_gh_user_username`,`user_leaderboard_gh_user_level`,`user_leaderboard_gh_user_level_name`,`user_leaderboard_gh_user_level_color`,`user_leaderboard_gh_user_avatar_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Every position from 1 to 35 is bound on every call, with either a value or NULL. SQLite
      // keeps bindings across statement resets, so binding all positions is what stops a value
      // from the previous league in a list from leaking into the next one.
      protected override fun bind(statement: SQLiteStatement, entity: League) {
        statement.bindLong(1, entity.id.toLong())
        // The type is nullable, so NULL is stored for a missing type; otherwise the enum's
        // constant name is stored through typeToString, for example League.Type.PRIVATE becomes
        // the text PRIVATE.
        val _tmpType: League.Type? = entity.type
        if (_tmpType == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, this@LeaguesDao_Impl.typeToString(_tmpType))
        }
        // trackingCategory and name are non-null properties, so they are bound directly with no
        // NULL branch.
        statement.bindText(3, entity.trackingCategory)
        statement.bindText(4, entity.name)
        val _tmpCode: String? = entity.code
        if (_tmpCode == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCode)
        }
        val _tmpStatus: String? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpStatus)
        }
        // Nullable Int fields are widened to Long because SQLite binds integers as 64-bit values;
        // reading them back with getLong and toInt returns the same number, since it started as an
        // Int.
        val _tmpUserId: Int? = entity.userId
        if (_tmpUserId == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpUserId.toLong())
        }
        val _tmpUsersNumber: Int? = entity.usersNumber
        if (_tmpUsersNumber == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpUsersNumber.toLong())
        }
        val _tmpUsersNumberAbbr: String? = entity.usersNumberAbbr
        if (_tmpUsersNumberAbbr == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpUsersNumberAbbr)
        }
        val _tmpWaitingRejoinNumber: Int? = entity.waitingRejoinNumber
        if (_tmpWaitingRejoinNumber == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpWaitingRejoinNumber.toLong())
        }
        val _tmpMediumIcon: String? = entity.mediumIcon
        if (_tmpMediumIcon == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpMediumIcon)
        }
        val _tmpSmallIcon: String? = entity.smallIcon
        if (_tmpSmallIcon == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpSmallIcon)
        }
        // The whole leaderboard entry is optional. When it is null, the else branch writes NULL
        // into all 23 columns from 13 to 35, which is exactly the state the readers treat as
        // having no entry.
        val _tmp: LeaderboardItem? = entity.userLeaderboard
        if (_tmp != null) {
          // When the entry exists, positions 13, 20, 24, 25 and 26 always get a non-null value
          // (entry id, hasPlayed, leagueId, user id and user refId). A stored entry therefore can
          // never look absent to the all-NULL check in the readers.
          statement.bindLong(13, _tmp.id.toLong())
          val _tmpPosition: Int? = _tmp.position
          if (_tmpPosition == null) {
            statement.bindNull(14)
          } else {
            statement.bindLong(14, _tmpPosition.toLong())
          }
          val _tmpPositionFormatted: String? = _tmp.positionFormatted
          if (_tmpPositionFormatted == null) {
            statement.bindNull(15)
          } else {
            statement.bindText(15, _tmpPositionFormatted)
          }
          // The leaderboard status is stored through statusToString as ACTIVE or SUSPENDED, and as
          // NULL when the entry has no status.
          val _tmpStatus_1: LeaderboardItem.Status? = _tmp.status
          if (_tmpStatus_1 == null) {
            statement.bindNull(16)
          } else {
            statement.bindText(16, this@LeaguesDao_Impl.statusToString(_tmpStatus_1))
          }
          val _tmpPoints: Int? = _tmp.points
          if (_tmpPoints == null) {
            statement.bindNull(17)
          } else {
            statement.bindLong(17, _tmpPoints.toLong())
          }
          val _tmpPointsFormatted: String? = _tmp.pointsFormatted
          if (_tmpPointsFormatted == null) {
            statement.bindNull(18)
          } else {
            statement.bindText(18, _tmpPointsFormatted)
          }
          val _tmpPositionDifference: Int? = _tmp.positionDifference
          if (_tmpPositionDifference == null) {
            statement.bindNull(19)
          } else {
            statement.bindLong(19, _tmpPositionDifference.toLong())
          }
          // hasPlayed is a non-null Boolean stored as 1 for true and 0 for false; the readers turn
          // any non-zero value back into true.
          val _tmp_1: Int = if (_tmp.hasPlayed) 1 else 0
          statement.bindLong(20, _tmp_1.toLong())
          val _tmpPlayingStatus: LeaderboardItem.PlayingStatus? = _tmp.playingStatus
          if (_tmpPlayingStatus == null) {
            statement.bindNull(21)
          } else {
            statement.bindText(21, this@LeaguesDao_Impl.playingStatusToString(_tmpPlayingStatus))
          }
          // groupOwner is a nullable Boolean, so its column keeps three states: NULL for null, 1
          // for true and 0 for false. For example, groupOwner = false binds 0, not NULL, and reads
          // back as false.
          val _tmpGroupOwner: Boolean? = _tmp.groupOwner
          val _tmp_2: Int?
          if (_tmpGroupOwner == null) {
            _tmp_2 = null
          } else {
            _tmp_2 = if (_tmpGroupOwner) 1 else 0
          }
          if (_tmp_2 == null) {
            statement.bindNull(22)
          } else {
            statement.bindLong(22, _tmp_2.toLong())
          }
          val _tmpCurrentUser: Boolean? = _tmp.currentUser
          val _tmp_3: Int?
          if (_tmpCurrentUser == null) {
            _tmp_3 = null
          } else {
            _tmp_3 = if (_tmpCurrentUser) 1 else 0
          }
          if (_tmp_3 == null) {
            statement.bindNull(23)
          } else {
            statement.bindLong(23, _tmp_3.toLong())
          }
          // leagueId is taken from the entry itself, not from entity.id, so the stored value is
          // whatever the entry carries even if it differs from the league's own id.
          statement.bindLong(24, _tmp.leagueId.toLong())
          // The User inside an entry is non-null, so its id and refId are always bound; only
          // favTeamId and countryCode may be NULL.
          val _tmpUser: User = _tmp.user
          statement.bindLong(25, _tmpUser.id.toLong())
          statement.bindText(26, _tmpUser.refId)
          val _tmpFavTeamId: String? = _tmpUser.favTeamId
          if (_tmpFavTeamId == null) {
            statement.bindNull(27)
          } else {
            statement.bindText(27, _tmpFavTeamId)
          }
          val _tmpCountryCode: Int? = _tmpUser.countryCode
          if (_tmpCountryCode == null) {
            statement.bindNull(28)
          } else {
            statement.bindLong(28, _tmpCountryCode.toLong())
          }
          // The nested UserData is optional on its own. When it is null, positions 29 to 35 get
          // NULL while the rest of the entry is still written normally.
          val _tmpGhUserData: UserData? = _tmp.ghUserData
          if (_tmpGhUserData != null) {
            statement.bindLong(29, _tmpGhUserData.id.toLong())
            val _tmpRefId: String? = _tmpGhUserData.refId
            if (_tmpRefId == null) {
              statement.bindNull(30)
            } else {
              statement.bindText(30, _tmpRefId)
            }
            val _tmpUsername: String? = _tmpGhUserData.username
            if (_tmpUsername == null) {
              statement.bindNull(31)
            } else {
              statement.bindText(31, _tmpUsername)
            }
            // level, levelName and levelColor are non-null Strings bound with no NULL branch, so a
            // present UserData always fills positions 32 to 34. This is what lets the readers tell
            // a present UserData from an absent one.
            statement.bindText(32, _tmpGhUserData.level)
            statement.bindText(33, _tmpGhUserData.levelName)
            statement.bindText(34, _tmpGhUserData.levelColor)
            val _tmpAvatarUrl: String? = _tmpGhUserData.avatarUrl
            if (_tmpAvatarUrl == null) {
              statement.bindNull(35)
            } else {
              statement.bindText(35, _tmpAvatarUrl)
            }
          } else {
            statement.bindNull(29)
            statement.bindNull(30)
            statement.bindNull(31)
            statement.bindNull(32)
            statement.bindNull(33)
            statement.bindNull(34)
            statement.bindNull(35)
          }
        } else {
          // With no entry at all, NULL goes into every column from 13 through 35, including
          // has_played, which otherwise always holds 0 or 1.
          statement.bindNull(13)
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
          statement.bindNull(20)
          statement.bindNull(21)
          statement.bindNull(22)
          statement.bindNull(23)
          statement.bindNull(24)
          statement.bindNull(25)
          statement.bindNull(26)
          statement.bindNull(27)
          statement.bindNull(28)
          statement.bindNull(29)
          statement.bindNull(30)
          statement.bindNull(31)
          statement.bindNull(32)
          statement.bindNull(33)
          statement.bindNull(34)
          statement.bindNull(35)
        }
      }
    }
    // Deletes by `id` only; position 1 is the statement's single parameter, and a League whose id
    // matches no row deletes nothing.
    this.__deleteAdapterOfLeague = object : EntityDeleteOrUpdateAdapter<League>() {
      protected override fun createQuery(): String = "DELETE FROM `leagues` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: League) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    // UPDATE OR ABORT makes a constraint violation abort this statement and raise an error. The
    // transaction opened by update then rolls back instead of committing.
    this.__updateAdapterOfLeague = object : EntityDeleteOrUpdateAdapter<League>() {
      // Parameters 1 to 35 set every column, including `id` itself, and parameter 36 is the WHERE
      // `id`. Both come from entity.id, so the id column is rewritten with its own value and the
      // row keeps its key.
      protected override fun createQuery(): String = "UPDATE OR ABORT `leagues` SET `id` = ?,`type` = ?,`tracking_category` = ?,`name` = ?,`code` = ?,`status` = ?,`user_id` = ?,`users_number` = ?,`users_number_abbr` = ?,`waiting_rejoin_number` = ?,`medium_icon` = ?,`small_icon` = ?,`user_leaderboard_id` = ?,`user_leaderboard_position` = ?,`user_leaderboard_position_formatted` = ?,`user_leaderboard_status` = ?,`user_leaderboard_points` = ?,`user_leaderboard_points_formatted` = ?,`user_leaderboard_position_difference` = ?,`user_leaderboard_has_played` = ?,`user_leaderboard_playing_status` = ?,`user_leaderboard_group_owner` = ?,`user_leaderboard_current_user` = ?,`user_leaderboard_league_id` = ?,`user_leaderboard_user_id` = ?,`user_leaderboard_user_ref_id` = ?,`user_leaderboard_user_fav_team_id` = ?,`user_leaderboard_user_country_code` = ?,`user_leaderboard_gh_user_id` = ?,`user_leaderboard_gh_user_ref_id` = ?,`user_leaderboard_gh_user_username` = ?,`user_leaderboard_gh_user_level` = ?,`user_leaderboard_gh_user_level_name` = ?,`user_leaderboard_gh_user_level_color` = ?,`user_leaderboard_gh_user_avatar_url` = ? WHERE `id` = ?"

      // Binds exactly as the insert adapter does for positions 1 to 35, then adds the key at 36. A
      // change to the column list must be made in all four bind methods and in every INSERT and
      // UPDATE text together.
      protected override fun bind(statement: SQLiteStatement, entity: League) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpType: League.Type? = entity.type
        if (_tmpType == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, this@LeaguesDao_Impl.typeToString(_tmpType))
        }
        statement.bindText(3, entity.trackingCategory)
        statement.bindText(4, entity.name)
        val _tmpCode: String? = entity.code
        if (_tmpCode == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCode)
        }
        val _tmpStatus: String? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpStatus)
        }
        val _tmpUserId: Int? = entity.userId
        if (_tmpUserId == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpUserId.toLong())
        }
        val _tmpUsersNumber: Int? = entity.usersNumber
        if (_tmpUsersNumber == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpUsersNumber.toLong())
        }
        val _tmpUsersNumberAbbr: String? = entity.usersNumberAbbr
        if (_tmpUsersNumberAbbr == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpUsersNumberAbbr)
        }
        val _tmpWaitingRejoinNumber: Int? = entity.waitingRejoinNumber
        if (_tmpWaitingRejoinNumber == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpWaitingRejoinNumber.toLong())
        }
        val _tmpMediumIcon: String? = entity.mediumIcon
        if (_tmpMediumIcon == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpMediumIcon)
        }
        val _tmpSmallIcon: String? = entity.smallIcon
        if (_tmpSmallIcon == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpSmallIcon)
        }
        // Same flattening as the insert adapter: a null entry writes NULL to columns 13 to 35, so
        // updating a league with userLeaderboard = null clears a previously stored entry rather
        // than keeping it.
        val _tmp: LeaderboardItem? = entity.userLeaderboard
        if (_tmp != null) {
          statement.bindLong(13, _tmp.id.toLong())
          val _tmpPosition: Int? = _tmp.position
          if (_tmpPosition == null) {
            statement.bindNull(14)
          } else {
            statement.bindLong(14, _tmpPosition.toLong())
          }
          val _tmpPositionFormatted: String? = _tmp.positionFormatted
          if (_tmpPositionFormatted == null) {
            statement.bindNull(15)
          } else {
            statement.bindText(15, _tmpPositionFormatted)
          }
          val _tmpStatus_1: LeaderboardItem.Status? = _tmp.status
          if (_tmpStatus_1 == null) {
            statement.bindNull(16)
          } else {
            statement.bindText(16, this@LeaguesDao_Impl.statusToString(_tmpStatus_1))
          }
          val _tmpPoints: Int? = _tmp.points
          if (_tmpPoints == null) {
            statement.bindNull(17)
          } else {
            statement.bindLong(17, _tmpPoints.toLong())
          }
          val _tmpPointsFormatted: String? = _tmp.pointsFormatted
          if (_tmpPointsFormatted == null) {
            statement.bindNull(18)
          } else {
            statement.bindText(18, _tmpPointsFormatted)
          }
          val _tmpPositionDifference: Int? = _tmp.positionDifference
          if (_tmpPositionDifference == null) {
            statement.bindNull(19)
          } else {
            statement.bindLong(19, _tmpPositionDifference.toLong())
          }
          val _tmp_1: Int = if (_tmp.hasPlayed) 1 else 0
          statement.bindLong(20, _tmp_1.toLong())
          val _tmpPlayingStatus: LeaderboardItem.PlayingStatus? = _tmp.playingStatus
          if (_tmpPlayingStatus == null) {
            statement.bindNull(21)
          } else {
            statement.bindText(21, this@LeaguesDao_Impl.playingStatusToString(_tmpPlayingStatus))
          }
          val _tmpGroupOwner: Boolean? = _tmp.groupOwner
          val _tmp_2: Int?
          if (_tmpGroupOwner == null) {
            _tmp_2 = null
          } else {
            _tmp_2 = if (_tmpGroupOwner) 1 else 0
          }
          if (_tmp_2 == null) {
            statement.bindNull(22)
          } else {
            statement.bindLong(22, _tmp_2.toLong())
          }
          val _tmpCurrentUser: Boolean? = _tmp.currentUser
          val _tmp_3: Int?
          if (_tmpCurrentUser == null) {
            _tmp_3 = null
          } else {
            _tmp_3 = if (_tmpCurrentUser) 1 else 0
          }
          if (_tmp_3 == null) {
            statement.bindNull(23)
          } else {
            statement.bindLong(23, _tmp_3.toLong())
          }
          statement.bindLong(24, _tmp.leagueId.toLong())
          val _tmpUser: User = _tmp.user
          statement.bindLong(25, _tmpUser.id.toLong())
          statement.bindText(26, _tmpUser.refId)
          val _tmpFavTeamId: String? = _tmpUser.favTeamId
          if (_tmpFavTeamId == null) {
            statement.bindNull(27)
          } else {
            statement.bindText(27, _tmpFavTeamId)
          }
          val _tmpCountryCode: Int? = _tmpUser.countryCode
          if (_tmpCountryCode == null) {
            statement.bindNull(28)
          } else {
            statement.bindLong(28, _tmpCountryCode.toLong())
          }
          // Updating with ghUserData = null likewise clears columns 29 to 35 while the other entry
          // columns keep the values bound above.
          val _tmpGhUserData: UserData? = _tmp.ghUserData
          if (_tmpGhUserData != null) {
            statement.bindLong(29, _tmpGhUserData.id.toLong())
            val _tmpRefId: String? = _tmpGhUserData.refId
            if (_tmpRefId == null) {
              statement.bindNull(30)
            } else {
              statement.bindText(30, _tmpRefId)
            }
            val _tmpUsername: String? = _tmpGhUserData.username
            if (_tmpUsername == null) {
              statement.bindNull(31)
            } else {
              statement.bindText(31, _tmpUsername)
            }
            statement.bindText(32, _tmpGhUserData.level)
            statement.bindText(33, _tmpGhUserData.levelName)
            statement.bindText(34, _tmpGhUserData.levelColor)
            val _tmpAvatarUrl: String? = _tmpGhUserData.avatarUrl
            if (_tmpAvatarUrl == null) {
              statement.bindNull(35)
            } else {
              statement.bindText(35, _tmpAvatarUrl)
            }
          } else {
            statement.bindNull(29)
            statement.bindNull(30)
            statement.bindNull(31)
            statement.bindNull(32)
            statement.bindNull(33)
            statement.bindNull(34)
            statement.bindNull(35)
          }
        } else {
          statement.bindNull(13)
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
          statement.bindNull(20)
          statement.bindNull(21)
          statement.bindNull(22)
          statement.bindNull(23)
          statement.bindNull(24)
          statement.bindNull(25)
          statement.bindNull(26)
          statement.bindNull(27)
          statement.bindNull(28)
          statement.bindNull(29)
          statement.bindNull(30)
          statement.bindNull(31)
          statement.bindNull(32)
          statement.bindNull(33)
          statement.bindNull(34)
          statement.bindNull(35)
        }
        // Position 36 feeds the WHERE clause. With entity.id = 7 the statement changes only the
        // row whose id is 7, and it changes nothing if no such row exists.
        statement.bindLong(36, entity.id.toLong())
      }
    }
    // EntityUpsertAdapter gets an insert adapter without OR IGNORE, so a key conflict raises an
    // error it can catch, plus an update adapter to run in that case. A new id is handled by the
    // insert alone; an existing id is rewritten column by column by the update.
    this.__upsertAdapterOfLeague = EntityUpsertAdapter<League>(object : EntityInsertAdapter<League>() {
      // Plain INSERT: unlike the statement of __insertAdapterOfLeague, a duplicate key here fails
      // instead of being skipped, and that failure is the signal the upsert uses to switch to the
      // update.
      protected override fun createQuery(): String = "INSERT INTO `leagues` (`id`,`type`,`tracking_category`,`name`,`code`,`status`,`user_id`,`users_number`,`users_number_abbr`,`waiting_rejoin_number`,`medium_icon`,`small_icon`,`user_leaderboard_id`,`user_leaderboard_position`,`user_leaderboard_position_formatted`,`user_leaderboard_status`,`user_leaderboard_points`,`user_leaderboard_points_formatted`,`user_leaderboard_position_difference`,`user_leaderboard_has_played`,`user_leaderboard_playing_status`,`user_leaderboard_group_owner`,`user_leaderboard_current_user`,`user_leaderboard_league_id`,`user_leaderboard_user_id`,`user_leaderboard_user_ref_id`,`user_leaderboard_user_fav_team_id`,`user_leaderboard_user_country_code`,`user_leaderboard_gh_user_id`,`user_leaderboard_gh_user_ref_id`,`user_leaderboard_gh_user_username`,`user_leaderboard_gh_user_level`,`user_leaderboard_gh_user_level_name`,`user_leaderboard_gh_user_level_color`,`user_leaderboard_gh_user_avatar_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Same 35-position binding as the other adapters. Insert and update must write identical
      // values so that a league is stored the same way whichever branch of the upsert ran.
      protected override fun bind(statement: SQLiteStatement, entity: League) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpType: League.Type? = entity.type
        if (_tmpType == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, this@LeaguesDao_Impl.typeToString(_tmpType))
        }
        statement.bindText(3, entity.trackingCategory)
        statement.bindText(4, entity.name)
        val _tmpCode: String? = entity.code
        if (_tmpCode == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCode)
        }
        val _tmpStatus: String? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpStatus)
        }
        val _tmpUserId: Int? = entity.userId
        if (_tmpUserId == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpUserId.toLong())
        }
        val _tmpUsersNumber: Int? = entity.usersNumber
        if (_tmpUsersNumber == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpUsersNumber.toLong())
        }
        val _tmpUsersNumberAbbr: String? = entity.usersNumberAbbr
        if (_tmpUsersNumberAbbr == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpUsersNumberAbbr)
        }
        val _tmpWaitingRejoinNumber: Int? = entity.waitingRejoinNumber
        if (_tmpWaitingRejoinNumber == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpWaitingRejoinNumber.toLong())
        }
        val _tmpMediumIcon: String? = entity.mediumIcon
        if (_tmpMediumIcon == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpMediumIcon)
        }
        val _tmpSmallIcon: String? = entity.smallIcon
        if (_tmpSmallIcon == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpSmallIcon)
        }
        // As with insert and update, an absent entry leaves columns 13 to 35 NULL, so upserting a
        // league without an entry removes any entry stored on an existing row.
        val _tmp: LeaderboardItem? = entity.userLeaderboard
        if (_tmp != null) {
          statement.bindLong(13, _tmp.id.toLong())
          val _tmpPosition: Int? = _tmp.position
          if (_tmpPosition == null) {
            statement.bindNull(14)
          } else {
            statement.bindLong(14, _tmpPosition.toLong())
          }
          val _tmpPositionFormatted: String? = _tmp.positionFormatted
          if (_tmpPositionFormatted == null) {
            statement.bindNull(15)
          } else {
            statement.bindText(15, _tmpPositionFormatted)
          }
          val _tmpStatus_1: LeaderboardItem.Status? = _tmp.status
          if (_tmpStatus_1 == null) {
            statement.bindNull(16)
          } else {
            statement.bindText(16, this@LeaguesDao_Impl.statusToString(_tmpStatus_1))
          }
          val _tmpPoints: Int? = _tmp.points
          if (_tmpPoints == null) {
            statement.bindNull(17)
          } else {
            statement.bindLong(17, _tmpPoints.toLong())
          }
          val _tmpPointsFormatted: String? = _tmp.pointsFormatted
          if (_tmpPointsFormatted == null) {
            statement.bindNull(18)
          } else {
            statement.bindText(18, _tmpPointsFormatted)
          }
          val _tmpPositionDifference: Int? = _tmp.positionDifference
          if (_tmpPositionDifference == null) {
            statement.bindNull(19)
          } else {
            statement.bindLong(19, _tmpPositionDifference.toLong())
          }
          val _tmp_1: Int = if (_tmp.hasPlayed) 1 else 0
          statement.bindLong(20, _tmp_1.toLong())
          val _tmpPlayingStatus: LeaderboardItem.PlayingStatus? = _tmp.playingStatus
          if (_tmpPlayingStatus == null) {
            statement.bindNull(21)
          } else {
            statement.bindText(21, this@LeaguesDao_Impl.playingStatusToString(_tmpPlayingStatus))
          }
          val _tmpGroupOwner: Boolean? = _tmp.groupOwner
          val _tmp_2: Int?
          if (_tmpGroupOwner == null) {
            _tmp_2 = null
          } else {
            _tmp_2 = if (_tmpGroupOwner) 1 else 0
          }
          if (_tmp_2 == null) {
            statement.bindNull(22)
          } else {
            statement.bindLong(22, _tmp_2.toLong())
          }
          val _tmpCurrentUser: Boolean? = _tmp.currentUser
          val _tmp_3: Int?
          if (_tmpCurrentUser == null) {
            _tmp_3 = null
          } else {
            _tmp_3 = if (_tmpCurrentUser) 1 else 0
          }
          if (_tmp_3 == null) {
            statement.bindNull(23)
          } else {
            statement.bindLong(23, _tmp_3.toLong())
          }
          statement.bindLong(24, _tmp.leagueId.toLong())
          val _tmpUser: User = _tmp.user
          statement.bindLong(25, _tmpUser.id.toLong())
          statement.bindText(26, _tmpUser.refId)
          val _tmpFavTeamId: String? = _tmpUser.favTeamId
          if (_tmpFavTeamId == null) {
            statement.bindNull(27)
          } else {
            statement.bindText(27, _tmpFavTeamId)
          }
          val _tmpCountryCode: Int? = _tmpUser.countryCode
          if (_tmpCountryCode == null) {
            statement.bindNull(28)
          } else {
            statement.bindLong(28, _tmpCountryCode.toLong())
          }
          val _tmpGhUserData: UserData? = _tmp.ghUserData
          if (_tmpGhUserData != null) {
            statement.bindLong(29, _tmpGhUserData.id.toLong())
            val _tmpRefId: String? = _tmpGhUserData.refId
            if (_tmpRefId == null) {
              statement.bindNull(30)
            } else {
              statement.bindText(30, _tmpRefId)
            }
            val _tmpUsername: String? = _tmpGhUserData.username
            if (_tmpUsername == null) {
              statement.bindNull(31)
            } else {
              statement.bindText(31, _tmpUsername)
            }
            statement.bindText(32, _tmpGhUserData.level)
            statement.bindText(33, _tmpGhUserData.levelName)
            statement.bindText(34, _tmpGhUserData.levelColor)
            val _tmpAvatarUrl: String? = _tmpGhUserData.avatarUrl
            if (_tmpAvatarUrl == null) {
              statement.bindNull(35)
            } else {
              statement.bindText(35, _tmpAvatarUrl)
            }
          } else {
            statement.bindNull(29)
            statement.bindNull(30)
            statement.bindNull(31)
            statement.bindNull(32)
            statement.bindNull(33)
            statement.bindNull(34)
            statement.bindNull(35)
          }
        } else {
          statement.bindNull(13)
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
          statement.bindNull(20)
          statement.bindNull(21)
          statement.bindNull(22)
          statement.bindNull(23)
          statement.bindNull(24)
          statement.bindNull(25)
          statement.bindNull(26)
          statement.bindNull(27)
          statement.bindNull(28)
          statement.bindNull(29)
          statement.bindNull(30)
          statement.bindNull(31)
          statement.bindNull(32)
          statement.bindNull(33)
          statement.bindNull(34)
          statement.bindNull(35)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<League>() {
      // Plain UPDATE that the upsert runs only after its insert hit a key conflict; it targets the
      // row whose `id` equals entity.id, which is bound at position 36.
      protected override fun createQuery(): String = "UPDATE `leagues` SET `id` = ?,`type` = ?,`tracking_category` = ?,`name` = ?,`code` = ?,`status` = ?,`user_id` = ?,`users_number` = ?,`users_number_abbr` = ?,`waiting_rejoin_number` = ?,`medium_icon` = ?,`small_icon` = ?,`user_leaderboard_id` = ?,`user_leaderboard_position` = ?,`user_leaderboard_position_formatted` = ?,`user_leaderboard_status` = ?,`user_leaderboard_points` = ?,`user_leaderboard_points_formatted` = ?,`user_leaderboard_position_difference` = ?,`user_leaderboard_has_played` = ?,`user_leaderboard_playing_status` = ?,`user_leaderboard_group_owner` = ?,`user_leaderboard_current_user` = ?,`user_leaderboard_league_id` = ?,`user_leaderboard_user_id` = ?,`user_leaderboard_user_ref_id` = ?,`user_leaderboard_user_fav_team_id` = ?,`user_leaderboard_user_country_code` = ?,`user_leaderboard_gh_user_id` = ?,`user_leaderboard_gh_user_ref_id` = ?,`user_leaderboard_gh_user_username` = ?,`user_leaderboard_gh_user_level` = ?,`user_leaderboard_gh_user_level_name` = ?,`user_leaderboard_gh_user_level_color` = ?,`user_leaderboard_gh_user_avatar_url` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: League) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpType: League.Type? = entity.type
        if (_tmpType == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, this@LeaguesDao_Impl.typeToString(_tmpType))
        }
        statement.bindText(3, entity.trackingCategory)
        statement.bindText(4, entity.name)
        val _tmpCode: String? = entity.code
        if (_tmpCode == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCode)
        }
        val _tmpStatus: String? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpStatus)
        }
        val _tmpUserId: Int? = entity.userId
        if (_tmpUserId == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpUserId.toLong())
        }
        val _tmpUsersNumber: Int? = entity.usersNumber
        if (_tmpUsersNumber == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpUsersNumber.toLong())
        }
        val _tmpUsersNumberAbbr: String? = entity.usersNumberAbbr
        if (_tmpUsersNumberAbbr == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpUsersNumberAbbr)
        }
        val _tmpWaitingRejoinNumber: Int? = entity.waitingRejoinNumber
        if (_tmpWaitingRejoinNumber == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpWaitingRejoinNumber.toLong())
        }
        val _tmpMediumIcon: String? = entity.mediumIcon
        if (_tmpMediumIcon == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpMediumIcon)
        }
        val _tmpSmallIcon: String? = entity.smallIcon
        if (_tmpSmallIcon == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpSmallIcon)
        }
        val _tmp: LeaderboardItem? = entity.userLeaderboard
        if (_tmp != null) {
          statement.bindLong(13, _tmp.id.toLong())
          val _tmpPosition: Int? = _tmp.position
          if (_tmpPosition == null) {
            statement.bindNull(14)
          } else {
            statement.bindLong(14, _tmpPosition.toLong())
          }
          val _tmpPositionFormatted: String? = _tmp.positionFormatted
          if (_tmpPositionFormatted == null) {
            statement.bindNull(15)
          } else {
            statement.bindText(15, _tmpPositionFormatted)
          }
          val _tmpStatus_1: LeaderboardItem.Status? = _tmp.status
          if (_tmpStatus_1 == null) {
            statement.bindNull(16)
          } else {
            statement.bindText(16, this@LeaguesDao_Impl.statusToString(_tmpStatus_1))
          }
          val _tmpPoints: Int? = _tmp.points
          if (_tmpPoints == null) {
            statement.bindNull(17)
          } else {
            statement.bindLong(17, _tmpPoints.toLong())
          }
          val _tmpPointsFormatted: String? = _tmp.pointsFormatted
          if (_tmpPointsFormatted == null) {
            statement.bindNull(18)
          } else {
            statement.bindText(18, _tmpPointsFormatted)
          }
          val _tmpPositionDifference: Int? = _tmp.positionDifference
          if (_tmpPositionDifference == null) {
            statement.bindNull(19)
          } else {
            statement.bindLong(19, _tmpPositionDifference.toLong())
          }
          val _tmp_1: Int = if (_tmp.hasPlayed) 1 else 0
          statement.bindLong(20, _tmp_1.toLong())
          val _tmpPlayingStatus: LeaderboardItem.PlayingStatus? = _tmp.playingStatus
          if (_tmpPlayingStatus == null) {
            statement.bindNull(21)
          } else {
            statement.bindText(21, this@LeaguesDao_Impl.playingStatusToString(_tmpPlayingStatus))
          }
          val _tmpGroupOwner: Boolean? = _tmp.groupOwner
          val _tmp_2: Int?
          if (_tmpGroupOwner == null) {
            _tmp_2 = null
          } else {
            _tmp_2 = if (_tmpGroupOwner) 1 else 0
          }
          if (_tmp_2 == null) {
            statement.bindNull(22)
          } else {
            statement.bindLong(22, _tmp_2.toLong())
          }
          val _tmpCurrentUser: Boolean? = _tmp.currentUser
          val _tmp_3: Int?
          if (_tmpCurrentUser == null) {
            _tmp_3 = null
          } else {
            _tmp_3 = if (_tmpCurrentUser) 1 else 0
          }
          if (_tmp_3 == null) {
            statement.bindNull(23)
          } else {
            statement.bindLong(23, _tmp_3.toLong())
          }
          statement.bindLong(24, _tmp.leagueId.toLong())
          val _tmpUser: User = _tmp.user
          statement.bindLong(25, _tmpUser.id.toLong())
          statement.bindText(26, _tmpUser.refId)
          val _tmpFavTeamId: String? = _tmpUser.favTeamId
          if (_tmpFavTeamId == null) {
            statement.bindNull(27)
          } else {
            statement.bindText(27, _tmpFavTeamId)
          }
          val _tmpCountryCode: Int? = _tmpUser.countryCode
          if (_tmpCountryCode == null) {
            statement.bindNull(28)
          } else {
            statement.bindLong(28, _tmpCountryCode.toLong())
          }
          val _tmpGhUserData: UserData? = _tmp.ghUserData
          if (_tmpGhUserData != null) {
            statement.bindLong(29, _tmpGhUserData.id.toLong())
            val _tmpRefId: String? = _tmpGhUserData.refId
            if (_tmpRefId == null) {
              statement.bindNull(30)
            } else {
              statement.bindText(30, _tmpRefId)
            }
            val _tmpUsername: String? = _tmpGhUserData.username
            if (_tmpUsername == null) {
              statement.bindNull(31)
            } else {
              statement.bindText(31, _tmpUsername)
            }
            statement.bindText(32, _tmpGhUserData.level)
            statement.bindText(33, _tmpGhUserData.levelName)
            statement.bindText(34, _tmpGhUserData.levelColor)
            val _tmpAvatarUrl: String? = _tmpGhUserData.avatarUrl
            if (_tmpAvatarUrl == null) {
              statement.bindNull(35)
            } else {
              statement.bindText(35, _tmpAvatarUrl)
            }
          } else {
            statement.bindNull(29)
            statement.bindNull(30)
            statement.bindNull(31)
            statement.bindNull(32)
            statement.bindNull(33)
            statement.bindNull(34)
            statement.bindNull(35)
          }
        } else {
          statement.bindNull(13)
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
          statement.bindNull(20)
          statement.bindNull(21)
          statement.bindNull(22)
          statement.bindNull(23)
          statement.bindNull(24)
          statement.bindNull(25)
          statement.bindNull(26)
          statement.bindNull(27)
          statement.bindNull(28)
          statement.bindNull(29)
          statement.bindNull(30)
          statement.bindNull(31)
          statement.bindNull(32)
          statement.bindNull(33)
          statement.bindNull(34)
          statement.bindNull(35)
        }
        // Parameter 36 for the WHERE clause. An unbound parameter would count as NULL in SQLite,
        // and `id` = NULL matches no row, so leaving it out would make the update change nothing.
        statement.bindLong(36, entity.id.toLong())
      }
    })
  }

  /**
   * Removes every league row in one statement inside a write transaction. The Flows from
   * getLeague, getPrivate and getPublic all watch `leagues`, so they run again after this commits.
   */
  public override suspend fun clear() {
    // The false and true arguments ask Room for a writable connection and a transaction, so the
    // delete is committed only if the block returns without throwing.
    return performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM leagues"
      // use closes the prepared statement even if step throws; step runs the DELETE once, and its
      // boolean result is not needed because the statement returns no rows.
      _connection.prepare(_sql).use { _stmt ->
        _stmt.step()
      }
    }
  }

  /**
   * Keeps only the leagues whose ids are in ids and deletes the rest. For example, with stored ids
   * 1, 2 and 3 and ids = [2, 5], rows 1 and 3 are deleted, and 5 matches nothing and does no harm.
   * Duplicate ids only add placeholders.
   */
  public override suspend fun clearOther(ids: List<Int>) {
    return performSuspending(__db, false, true) { _connection ->
      val _stringBuilder: StringBuilder = StringBuilder()
      // The statement is built on each call because the number of placeholders depends on
      // ids.size. appendPlaceholders writes that many comma-separated question marks, so three ids
      // give NOT IN (?,?,?).
      _stringBuilder.append("DELETE FROM leagues WHERE id NOT IN (")
      val _inputSize: Int = ids.size
      // An empty ids list yields NOT IN (), which SQLite accepts and treats as true for every row,
      // so in that case the whole table is cleared.
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // Parameters are bound in list order starting at 1, matching the placeholders one to one.
        for (_item: Int in ids) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        _stmt.step()
      }
    }
  }

  /**
   * Deletes the rows whose id equals the argument; an id that matches none leaves the table
   * unchanged and raises no error.
   */
  public override suspend fun deleteLeague(id: Int) {
    return performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM leagues WHERE id = ?"
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindLong(1, id.toLong())
        _stmt.step()
      }
    }
  }

  /**
   * Returns a Flow that runs the query when it is first collected and again each time Room sees a
   * write to `leagues`, building the league from a single row.
   */
  public override fun getLeague(id: Int): Flow<League> {
    // The query selects all columns, so the reader below finds each column by name rather than
    // relying on the table's column order.
    val _sql: String = "SELECT * FROM leagues WHERE id = ?"
    // Emits null when no league with this id exists.
    return createFlow(__db, false, arrayOf("leagues")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        // getColumnIndexOrThrow resolves each column by name and throws if the result lacks it, so
        // a table missing one of these columns fails here rather than reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTrackingCategory: Int = getColumnIndexOrThrow(_stmt, "tracking_category")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfUsersNumber: Int = getColumnIndexOrThrow(_stmt, "users_number")
        val _columnIndexOfUsersNumberAbbr: Int = getColumnIndexOrThrow(_stmt, "users_number_abbr")
        val _columnIndexOfWaitingRejoinNumber: Int = getColumnIndexOrThrow(_stmt, "waiting_rejoin_number")
        val _columnIndexOfMediumIcon: Int = getColumnIndexOrThrow(_stmt, "medium_icon")
        val _columnIndexOfSmallIcon: Int = getColumnIndexOrThrow(_stmt, "small_icon")
        // The _Id_1, _Id_2 and _Id_3 indices point at the id columns of the leaderboard entry, its
        // User and its UserData respectively, keeping the three `id` fields apart.
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_id")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_position")
        val _columnIndexOfPositionFormatted: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_position_formatted")
        val _columnIndexOfStatus_1: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_status")
        val _columnIndexOfPoints: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_points")
        val _columnIndexOfPointsFormatted: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_points_formatted")
        val _columnIndexOfPositionDifference: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_position_difference")
        val _columnIndexOfHasPlayed: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_has_played")
        val _columnIndexOfPlayingStatus: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_playing_status")
        val _columnIndexOfGroupOwner: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_group_owner")
        val _columnIndexOfCurrentUser: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_current_user")
        val _columnIndexOfLeagueId: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_league_id")
        val _columnIndexOfId_2: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_user_id")
        val _columnIndexOfRefId: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_user_ref_id")
        val _columnIndexOfFavTeamId: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_user_fav_team_id")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_user_country_code")
        val _columnIndexOfId_3: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_gh_user_id")
        val _columnIndexOfRefId_1: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_gh_user_ref_id")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_gh_user_username")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_gh_user_level")
        val _columnIndexOfLevelName: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_gh_user_level_name")
        val _columnIndexOfLevelColor: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_gh_user_level_color")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_gh_user_avatar_url")
        // step is called only once, so at most the first matching row is read; when it returns
        // false because no row matches, control goes to the null branch.
        val _result: League?
        if (_stmt.step()) {
          val _tmpId: Int
          // Integers are read with getLong and narrowed with toInt, reversing the toLong used when
          // binding.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpType: League.Type?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfType)
            // typeFromString throws IllegalArgumentException for any text other than the five
            // constant names, so an unexpected value in `type` makes this query fail instead of
            // producing a league.
            _tmpType = this@LeaguesDao_Impl.typeFromString(_tmp)
          }
          val _tmpTrackingCategory: String
          _tmpTrackingCategory = _stmt.getText(_columnIndexOfTrackingCategory)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCode: String?
          if (_stmt.isNull(_columnIndexOfCode)) {
            _tmpCode = null
          } else {
            _tmpCode = _stmt.getText(_columnIndexOfCode)
          }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpUserId: Int?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          }
          val _tmpUsersNumber: Int?
          if (_stmt.isNull(_columnIndexOfUsersNumber)) {
            _tmpUsersNumber = null
          } else {
            _tmpUsersNumber = _stmt.getLong(_columnIndexOfUsersNumber).toInt()
          }
          val _tmpUsersNumberAbbr: String?
          if (_stmt.isNull(_columnIndexOfUsersNumberAbbr)) {
            _tmpUsersNumberAbbr = null
          } else {
            _tmpUsersNumberAbbr = _stmt.getText(_columnIndexOfUsersNumberAbbr)
          }
          val _tmpWaitingRejoinNumber: Int?
          if (_stmt.isNull(_columnIndexOfWaitingRejoinNumber)) {
            _tmpWaitingRejoinNumber = null
          } else {
            _tmpWaitingRejoinNumber = _stmt.getLong(_columnIndexOfWaitingRejoinNumber).toInt()
          }
          val _tmpMediumIcon: String?
          if (_stmt.isNull(_columnIndexOfMediumIcon)) {
            _tmpMediumIcon = null
          } else {
            _tmpMediumIcon = _stmt.getText(_columnIndexOfMediumIcon)
          }
          val _tmpSmallIcon: String?
          if (_stmt.isNull(_columnIndexOfSmallIcon)) {
            _tmpSmallIcon = null
          } else {
            _tmpSmallIcon = _stmt.getText(_columnIndexOfSmallIcon)
          }
          val _tmpUserLeaderboard: LeaderboardItem?
          val _tmp_1: Boolean
          // The embedded leaderboard entry is absent only when all of its columns are null.
          if (_stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfPosition)
              && _stmt.isNull(_columnIndexOfPositionFormatted) && _stmt.isNull(_columnIndexOfStatus_1)
              && _stmt.isNull(_columnIndexOfPoints) && _stmt.isNull(_columnIndexOfPointsFormatted)
              && _stmt.isNull(_columnIndexOfPositionDifference) && _stmt.isNull(_columnIndexOfHasPlayed)
              && _stmt.isNull(_columnIndexOfPlayingStatus) && _stmt.isNull(_columnIndexOfGroupOwner)
              && _stmt.isNull(_columnIndexOfCurrentUser) && _stmt.isNull(_columnIndexOfLeagueId)
              && _stmt.isNull(_columnIndexOfId_2) && _stmt.isNull(_columnIndexOfRefId)
              && _stmt.isNull(_columnIndexOfFavTeamId) && _stmt.isNull(_columnIndexOfCountryCode)
              && _stmt.isNull(_columnIndexOfId_3) && _stmt.isNull(_columnIndexOfRefId_1)
              && _stmt.isNull(_columnIndexOfUsername) && _stmt.isNull(_columnIndexOfLevel)
              && _stmt.isNull(_columnIndexOfLevelName) && _stmt.isNull(_columnIndexOfLevelColor)
              && _stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmp_1 = true
          } else {
            _tmp_1 = false
          }
          // When the entry is present its columns are read one by one. Its id, has_played,
          // league_id, user id and user ref id are always set, because the bind code writes them
          // whenever the entry is non-null.
          if (_tmp_1) {
            _tmpUserLeaderboard = null
          } else {
            val _tmpId_1: Int
            _tmpId_1 = _stmt.getLong(_columnIndexOfId_1).toInt()
            val _tmpPosition: Int?
            if (_stmt.isNull(_columnIndexOfPosition)) {
              _tmpPosition = null
            } else {
              _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
            }
            val _tmpPositionFormatted: String?
            if (_stmt.isNull(_columnIndexOfPositionFormatted)) {
              _tmpPositionFormatted = null
            } else {
              _tmpPositionFormatted = _stmt.getText(_columnIndexOfPositionFormatted)
            }
            val _tmpStatus_1: LeaderboardItem.Status?
            if (_stmt.isNull(_columnIndexOfStatus_1)) {
              _tmpStatus_1 = null
            } else {
              val _tmp_2: String
              _tmp_2 = _stmt.getText(_columnIndexOfStatus_1)
              _tmpStatus_1 = this@LeaguesDao_Impl.statusFromString(_tmp_2)
            }
            val _tmpPoints: Int?
            if (_stmt.isNull(_columnIndexOfPoints)) {
              _tmpPoints = null
            } else {
              _tmpPoints = _stmt.getLong(_columnIndexOfPoints).toInt()
            }
            val _tmpPointsFormatted: String?
            if (_stmt.isNull(_columnIndexOfPointsFormatted)) {
              _tmpPointsFormatted = null
            } else {
              _tmpPointsFormatted = _stmt.getText(_columnIndexOfPointsFormatted)
            }
            val _tmpPositionDifference: Int?
            if (_stmt.isNull(_columnIndexOfPositionDifference)) {
              _tmpPositionDifference = null
            } else {
              _tmpPositionDifference = _stmt.getLong(_columnIndexOfPositionDifference).toInt()
            }
            val _tmpHasPlayed: Boolean
            val _tmp_3: Int
            // has_played becomes true for any non-zero integer, so 1 reads as true and 0 reads as
            // false.
            _tmp_3 = _stmt.getLong(_columnIndexOfHasPlayed).toInt()
            _tmpHasPlayed = _tmp_3 != 0
            val _tmpPlayingStatus: LeaderboardItem.PlayingStatus?
            if (_stmt.isNull(_columnIndexOfPlayingStatus)) {
              _tmpPlayingStatus = null
            } else {
              val _tmp_4: String
              _tmp_4 = _stmt.getText(_columnIndexOfPlayingStatus)
              _tmpPlayingStatus = this@LeaguesDao_Impl.playingStatusFromString(_tmp_4)
            }
            val _tmpGroupOwner: Boolean?
            val _tmp_5: Int?
            if (_stmt.isNull(_columnIndexOfGroupOwner)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _stmt.getLong(_columnIndexOfGroupOwner).toInt()
            }
            // let keeps NULL as null and maps 0 to false and any other number to true, giving back
            // the three states that bind wrote.
            _tmpGroupOwner = _tmp_5?.let { it != 0 }
            val _tmpCurrentUser: Boolean?
            val _tmp_6: Int?
            if (_stmt.isNull(_columnIndexOfCurrentUser)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _stmt.getLong(_columnIndexOfCurrentUser).toInt()
            }
            _tmpCurrentUser = _tmp_6?.let { it != 0 }
            val _tmpUser: User
            val _tmpId_2: Int
            // The User is read with no outer null test: its id and ref id are fetched directly,
            // matching the bind code, which always writes them for a present entry.
            _tmpId_2 = _stmt.getLong(_columnIndexOfId_2).toInt()
            val _tmpRefId: String
            _tmpRefId = _stmt.getText(_columnIndexOfRefId)
            val _tmpFavTeamId: String?
            if (_stmt.isNull(_columnIndexOfFavTeamId)) {
              _tmpFavTeamId = null
            } else {
              _tmpFavTeamId = _stmt.getText(_columnIndexOfFavTeamId)
            }
            val _tmpCountryCode: Int?
            if (_stmt.isNull(_columnIndexOfCountryCode)) {
              _tmpCountryCode = null
            } else {
              _tmpCountryCode = _stmt.getLong(_columnIndexOfCountryCode).toInt()
            }
            _tmpUser = User(_tmpId_2,_tmpRefId,_tmpFavTeamId,_tmpCountryCode)
            // UserData is rebuilt only if at least one of its seven columns is non-null. Bind
            // writes all seven as NULL for a missing UserData and always writes level, levelName
            // and levelColor for a present one, so the two cases cannot be confused.
            val _tmpGhUserData: UserData?
            if (_stmt.isNull(_columnIndexOfId_3) && _stmt.isNull(_columnIndexOfRefId_1)
                && _stmt.isNull(_columnIndexOfUsername) && _stmt.isNull(_columnIndexOfLevel)
                && _stmt.isNull(_columnIndexOfLevelName) && _stmt.isNull(_columnIndexOfLevelColor)
                && _stmt.isNull(_columnIndexOfAvatarUrl)) {
              _tmpGhUserData = null
            } else {
              val _tmpId_3: Int
              _tmpId_3 = _stmt.getLong(_columnIndexOfId_3).toInt()
              val _tmpRefId_1: String?
              if (_stmt.isNull(_columnIndexOfRefId_1)) {
                _tmpRefId_1 = null
              } else {
                _tmpRefId_1 = _stmt.getText(_columnIndexOfRefId_1)
              }
              val _tmpUsername: String?
              if (_stmt.isNull(_columnIndexOfUsername)) {
                _tmpUsername = null
              } else {
                _tmpUsername = _stmt.getText(_columnIndexOfUsername)
              }
              val _tmpLevel: String
              // level, levelName and levelColor are read with no null checks, because a present
              // UserData always has them written.
              _tmpLevel = _stmt.getText(_columnIndexOfLevel)
              val _tmpLevelName: String
              _tmpLevelName = _stmt.getText(_columnIndexOfLevelName)
              val _tmpLevelColor: String
              _tmpLevelColor = _stmt.getText(_columnIndexOfLevelColor)
              val _tmpAvatarUrl: String?
              if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
                _tmpAvatarUrl = null
              } else {
                _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
              }
              _tmpGhUserData = UserData(_tmpId_3,_tmpRefId_1,_tmpUsername,_tmpLevel,_tmpLevelName,_tmpLevelColor,_tmpAvatarUrl)
            }
            // The constructor takes thirteen values; leagueId is assigned afterwards because it is
            // set through a mutable property rather than passed in.
            _tmpUserLeaderboard = LeaderboardItem(_tmpId_1,_tmpPosition,_tmpPositionFormatted,_tmpStatus_1,_tmpPoints,_tmpPointsFormatted,_tmpPositionDifference,_tmpHasPlayed,_tmpPlayingStatus,_tmpGroupOwner,_tmpCurrentUser,_tmpUser,_tmpGhUserData)
            val _tmpLeagueId: Int
            _tmpLeagueId = _stmt.getLong(_columnIndexOfLeagueId).toInt()
            _tmpUserLeaderboard.leagueId = _tmpLeagueId
          }
          // The League is built from its twelve own fields plus the optional entry; rows of the
          // `leaderboard` table play no part in this query.
          _result = League(_tmpId,_tmpType,_tmpTrackingCategory,_tmpName,_tmpCode,_tmpStatus,_tmpUserId,_tmpUsersNumber,_tmpUsersNumberAbbr,_tmpWaitingRejoinNumber,_tmpMediumIcon,_tmpSmallIcon,_tmpUserLeaderboard)
        } else {
          _result = null
        }
        _result
      }
    } as Flow<League>
  }

  /**
   * Streams the leagues whose type equals typePrivate, highest id first, each paired with every
   * `leaderboard` row that carries its id in league_id. Rows with a NULL type never match, because
   * comparing NULL with = is not true in SQL.
   */
  public override fun getPrivate(typePrivate: League.Type): Flow<List<LeagueWithLeaderboard>> {
    val _sql: String = "SELECT * FROM leagues WHERE type = ? ORDER BY `id` DESC"
    // The true argument runs both passes and the relation fetch in one transaction, so no write
    // can land between them. The Flow watches `leaderboard` as well as `leagues` because its
    // result depends on both tables.
    return createFlow(__db, true, arrayOf("leaderboard", "leagues")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // The type is bound as its constant name, the same text the adapters store, so
        // typeToString and typeFromString must keep the same names.
        _stmt.bindText(_argIndex, typeToString(typePrivate))
        // All column positions are resolved once per run of the query, before any row is stepped,
        // and reused by both passes.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTrackingCategory: Int = getColumnIndexOrThrow(_stmt, "tracking_category")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfUsersNumber: Int = getColumnIndexOrThrow(_stmt, "users_number")
        val _columnIndexOfUsersNumberAbbr: Int = getColumnIndexOrThrow(_stmt, "users_number_abbr")
        val _columnIndexOfWaitingRejoinNumber: Int = getColumnIndexOrThrow(_stmt, "waiting_rejoin_number")
        val _columnIndexOfMediumIcon: Int = getColumnIndexOrThrow(_stmt, "medium_icon")
        val _columnIndexOfSmallIcon: Int = getColumnIndexOrThrow(_stmt, "small_icon")
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_id")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_position")
        val _columnIndexOfPositionFormatted: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_position_formatted")
        val _columnIndexOfStatus_1: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_status")
        val _columnIndexOfPoints: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_points")
        val _columnIndexOfPointsFormatted: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_points_formatted")
        val _columnIndexOfPositionDifference: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_position_difference")
        val _columnIndexOfHasPlayed: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_has_played")
        val _columnIndexOfPlayingStatus: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_playing_status")
        val _columnIndexOfGroupOwner: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_group_owner")
        val _columnIndexOfCurrentUser: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_current_user")
        val _columnIndexOfLeagueId: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_league_id")
        val _columnIndexOfId_2: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_user_id")
        val _columnIndexOfRefId: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_user_ref_id")
        val _columnIndexOfFavTeamId: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_user_fav_team_id")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_user_country_code")
        val _columnIndexOfId_3: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_gh_user_id")
        val _columnIndexOfRefId_1: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_gh_user_ref_id")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_gh_user_username")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_gh_user_level")
        val _columnIndexOfLevelName: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_gh_user_level_name")
        val _columnIndexOfLevelColor: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_gh_user_level_color")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_gh_user_avatar_url")
        // Maps each league id to the list that will collect its leaderboard items; the lists
        // created here are the same objects later handed to LeagueWithLeaderboard.
        val _collectionLeaderboard: LongSparseArray<MutableList<LeaderboardItem>> = LongSparseArray<MutableList<LeaderboardItem>>()
        // First pass collects league ids so their leaderboards can be loaded in one go.
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          // containsKey keeps the first list for an id, so a repeated id would share one list
          // rather than replace it and lose items already collected.
          if (!_collectionLeaderboard.containsKey(_key)) {
            _collectionLeaderboard.put(_key, mutableListOf<LeaderboardItem>())
          }
        }
        // reset rewinds the statement to before the first row while keeping the bound type
        // parameter, so the second loop sees the same rows again.
        _stmt.reset()
        // Must run after the first pass and before the second: it fills the lists in
        // _collectionLeaderboard, so each LeagueWithLeaderboard built below already holds its
        // items. A league with no matching `leaderboard` rows keeps the empty list from the first
        // pass.
        fetchLeaderboards(_connection, _collectionLeaderboard)
        val _result: MutableList<LeagueWithLeaderboard> = mutableListOf<LeagueWithLeaderboard>()
        while (_stmt.step()) {
          val _item: League
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpType: League.Type?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfType)
            _tmpType = this@LeaguesDao_Impl.typeFromString(_tmp)
          }
          val _tmpTrackingCategory: String
          _tmpTrackingCategory = _stmt.getText(_columnIndexOfTrackingCategory)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCode: String?
          if (_stmt.isNull(_columnIndexOfCode)) {
            _tmpCode = null
          } else {
            _tmpCode = _stmt.getText(_columnIndexOfCode)
          }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpUserId: Int?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          }
          val _tmpUsersNumber: Int?
          if (_stmt.isNull(_columnIndexOfUsersNumber)) {
            _tmpUsersNumber = null
          } else {
            _tmpUsersNumber = _stmt.getLong(_columnIndexOfUsersNumber).toInt()
          }
          val _tmpUsersNumberAbbr: String?
          if (_stmt.isNull(_columnIndexOfUsersNumberAbbr)) {
            _tmpUsersNumberAbbr = null
          } else {
            _tmpUsersNumberAbbr = _stmt.getText(_columnIndexOfUsersNumberAbbr)
          }
          val _tmpWaitingRejoinNumber: Int?
          if (_stmt.isNull(_columnIndexOfWaitingRejoinNumber)) {
            _tmpWaitingRejoinNumber = null
          } else {
            _tmpWaitingRejoinNumber = _stmt.getLong(_columnIndexOfWaitingRejoinNumber).toInt()
          }
          val _tmpMediumIcon: String?
          if (_stmt.isNull(_columnIndexOfMediumIcon)) {
            _tmpMediumIcon = null
          } else {
            _tmpMediumIcon = _stmt.getText(_columnIndexOfMediumIcon)
          }
          val _tmpSmallIcon: String?
          if (_stmt.isNull(_columnIndexOfSmallIcon)) {
            _tmpSmallIcon = null
          } else {
            _tmpSmallIcon = _stmt.getText(_columnIndexOfSmallIcon)
          }
          val _tmpUserLeaderboard: LeaderboardItem?
          val _tmp_1: Boolean
          // For example, a league saved with userLeaderboard = null has NULL in all 23 columns and
          // gets a null entry, while any saved entry has at least a non-null id and has_played and
          // is rebuilt.
          if (_stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfPosition)
              && _stmt.isNull(_columnIndexOfPositionFormatted) && _stmt.isNull(_columnIndexOfStatus_1)
              && _stmt.isNull(_columnIndexOfPoints) && _stmt.isNull(_columnIndexOfPointsFormatted)
              && _stmt.isNull(_columnIndexOfPositionDifference) && _stmt.isNull(_columnIndexOfHasPlayed)
              && _stmt.isNull(_columnIndexOfPlayingStatus) && _stmt.isNull(_columnIndexOfGroupOwner)
              && _stmt.isNull(_columnIndexOfCurrentUser) && _stmt.isNull(_columnIndexOfLeagueId)
              && _stmt.isNull(_columnIndexOfId_2) && _stmt.isNull(_columnIndexOfRefId)
              && _stmt.isNull(_columnIndexOfFavTeamId) && _stmt.isNull(_columnIndexOfCountryCode)
              && _stmt.isNull(_columnIndexOfId_3) && _stmt.isNull(_columnIndexOfRefId_1)
              && _stmt.isNull(_columnIndexOfUsername) && _stmt.isNull(_columnIndexOfLevel)
              && _stmt.isNull(_columnIndexOfLevelName) && _stmt.isNull(_columnIndexOfLevelColor)
              && _stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmp_1 = true
          } else {
            _tmp_1 = false
          }
          if (_tmp_1) {
            _tmpUserLeaderboard = null
          } else {
            val _tmpId_1: Int
            _tmpId_1 = _stmt.getLong(_columnIndexOfId_1).toInt()
            val _tmpPosition: Int?
            if (_stmt.isNull(_columnIndexOfPosition)) {
              _tmpPosition = null
            } else {
              _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
            }
            val _tmpPositionFormatted: String?
            if (_stmt.isNull(_columnIndexOfPositionFormatted)) {
              _tmpPositionFormatted = null
            } else {
              _tmpPositionFormatted = _stmt.getText(_columnIndexOfPositionFormatted)
            }
            val _tmpStatus_1: LeaderboardItem.Status?
            if (_stmt.isNull(_columnIndexOfStatus_1)) {
              _tmpStatus_1 = null
            } else {
              val _tmp_2: String
              _tmp_2 = _stmt.getText(_columnIndexOfStatus_1)
              _tmpStatus_1 = this@LeaguesDao_Impl.statusFromString(_tmp_2)
            }
            val _tmpPoints: Int?
            if (_stmt.isNull(_columnIndexOfPoints)) {
              _tmpPoints = null
            } else {
              _tmpPoints = _stmt.getLong(_columnIndexOfPoints).toInt()
            }
            val _tmpPointsFormatted: String?
            if (_stmt.isNull(_columnIndexOfPointsFormatted)) {
              _tmpPointsFormatted = null
            } else {
              _tmpPointsFormatted = _stmt.getText(_columnIndexOfPointsFormatted)
            }
            val _tmpPositionDifference: Int?
            if (_stmt.isNull(_columnIndexOfPositionDifference)) {
              _tmpPositionDifference = null
            } else {
              _tmpPositionDifference = _stmt.getLong(_columnIndexOfPositionDifference).toInt()
            }
            val _tmpHasPlayed: Boolean
            val _tmp_3: Int
            _tmp_3 = _stmt.getLong(_columnIndexOfHasPlayed).toInt()
            _tmpHasPlayed = _tmp_3 != 0
            val _tmpPlayingStatus: LeaderboardItem.PlayingStatus?
            if (_stmt.isNull(_columnIndexOfPlayingStatus)) {
              _tmpPlayingStatus = null
            } else {
              val _tmp_4: String
              _tmp_4 = _stmt.getText(_columnIndexOfPlayingStatus)
              _tmpPlayingStatus = this@LeaguesDao_Impl.playingStatusFromString(_tmp_4)
            }
            val _tmpGroupOwner: Boolean?
            val _tmp_5: Int?
            if (_stmt.isNull(_columnIndexOfGroupOwner)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _stmt.getLong(_columnIndexOfGroupOwner).toInt()
            }
            _tmpGroupOwner = _tmp_5?.let { it != 0 }
            val _tmpCurrentUser: Boolean?
            val _tmp_6: Int?
            if (_stmt.isNull(_columnIndexOfCurrentUser)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _stmt.getLong(_columnIndexOfCurrentUser).toInt()
            }
            _tmpCurrentUser = _tmp_6?.let { it != 0 }
            val _tmpUser: User
            val _tmpId_2: Int
            _tmpId_2 = _stmt.getLong(_columnIndexOfId_2).toInt()
            val _tmpRefId: String
            _tmpRefId = _stmt.getText(_columnIndexOfRefId)
            val _tmpFavTeamId: String?
            if (_stmt.isNull(_columnIndexOfFavTeamId)) {
              _tmpFavTeamId = null
            } else {
              _tmpFavTeamId = _stmt.getText(_columnIndexOfFavTeamId)
            }
            val _tmpCountryCode: Int?
            if (_stmt.isNull(_columnIndexOfCountryCode)) {
              _tmpCountryCode = null
            } else {
              _tmpCountryCode = _stmt.getLong(_columnIndexOfCountryCode).toInt()
            }
            _tmpUser = User(_tmpId_2,_tmpRefId,_tmpFavTeamId,_tmpCountryCode)
            val _tmpGhUserData: UserData?
            if (_stmt.isNull(_columnIndexOfId_3) && _stmt.isNull(_columnIndexOfRefId_1)
                && _stmt.isNull(_columnIndexOfUsername) && _stmt.isNull(_columnIndexOfLevel)
                && _stmt.isNull(_columnIndexOfLevelName) && _stmt.isNull(_columnIndexOfLevelColor)
                && _stmt.isNull(_columnIndexOfAvatarUrl)) {
              _tmpGhUserData = null
            } else {
              val _tmpId_3: Int
              _tmpId_3 = _stmt.getLong(_columnIndexOfId_3).toInt()
              val _tmpRefId_1: String?
              if (_stmt.isNull(_columnIndexOfRefId_1)) {
                _tmpRefId_1 = null
              } else {
                _tmpRefId_1 = _stmt.getText(_columnIndexOfRefId_1)
              }
              val _tmpUsername: String?
              if (_stmt.isNull(_columnIndexOfUsername)) {
                _tmpUsername = null
              } else {
                _tmpUsername = _stmt.getText(_columnIndexOfUsername)
              }
              val _tmpLevel: String
              _tmpLevel = _stmt.getText(_columnIndexOfLevel)
              val _tmpLevelName: String
              _tmpLevelName = _stmt.getText(_columnIndexOfLevelName)
              val _tmpLevelColor: String
              _tmpLevelColor = _stmt.getText(_columnIndexOfLevelColor)
              val _tmpAvatarUrl: String?
              if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
                _tmpAvatarUrl = null
              } else {
                _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
              }
              _tmpGhUserData = UserData(_tmpId_3,_tmpRefId_1,_tmpUsername,_tmpLevel,_tmpLevelName,_tmpLevelColor,_tmpAvatarUrl)
            }
            // This embedded entry comes from the league's own row in `leagues`; it is kept
            // separate from the list of `leaderboard` rows attached below, and the two are never
            // compared.
            _tmpUserLeaderboard = LeaderboardItem(_tmpId_1,_tmpPosition,_tmpPositionFormatted,_tmpStatus_1,_tmpPoints,_tmpPointsFormatted,_tmpPositionDifference,_tmpHasPlayed,_tmpPlayingStatus,_tmpGroupOwner,_tmpCurrentUser,_tmpUser,_tmpGhUserData)
            val _tmpLeagueId: Int
            _tmpLeagueId = _stmt.getLong(_columnIndexOfLeagueId).toInt()
            _tmpUserLeaderboard.leagueId = _tmpLeagueId
          }
          _item = League(_tmpId,_tmpType,_tmpTrackingCategory,_tmpName,_tmpCode,_tmpStatus,_tmpUserId,_tmpUsersNumber,_tmpUsersNumberAbbr,_tmpWaitingRejoinNumber,_tmpMediumIcon,_tmpSmallIcon,_tmpUserLeaderboard)
          val _tmpLeaderboardCollection: MutableList<LeaderboardItem>?
          val _key_1: Long = _stmt.getLong(_columnIndexOfId)
          // Every id read in this pass was put into the map by the first pass over the same rows,
          // so the lookup finds a list; error throws IllegalStateException if it ever does not.
          _tmpLeaderboardCollection = _collectionLeaderboard.get(_key_1)
          if (_tmpLeaderboardCollection == null) {
            error("Required value was null.")
          }
          // The result keeps the query's ORDER BY; for stored ids 3, 8 and 5 the list comes out as
          // 8, 5, 3.
          val _item_1: LeagueWithLeaderboard = LeagueWithLeaderboard(_item,_tmpLeaderboardCollection)
          _result.add(_item_1)
        }
        _result
      }
    }
  }

  /**
   * Streams every league whose type is not typePrivate, lowest id first, with the same two-pass
   * leaderboard attachment as getPrivate. A row with a NULL type is excluded here as well, since
   * NULL != value is not true, so such a row appears in neither list.
   */
  public override fun getPublic(typePrivate: League.Type): Flow<List<LeagueWithLeaderboard>> {
    val _sql: String = "SELECT * FROM leagues WHERE type != ? ORDER BY `id` ASC"
    return createFlow(__db, true, arrayOf("leaderboard", "leagues")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // typePrivate is bound as the type to exclude; passing League.Type.PRIVATE returns leagues
        // of the other four types.
        _stmt.bindText(_argIndex, typeToString(typePrivate))
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTrackingCategory: Int = getColumnIndexOrThrow(_stmt, "tracking_category")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfUsersNumber: Int = getColumnIndexOrThrow(_stmt, "users_number")
        val _columnIndexOfUsersNumberAbbr: Int = getColumnIndexOrThrow(_stmt, "users_number_abbr")
        val _columnIndexOfWaitingRejoinNumber: Int = getColumnIndexOrThrow(_stmt, "waiting_rejoin_number")
        val _columnIndexOfMediumIcon: Int = getColumnIndexOrThrow(_stmt, "medium_icon")
        val _columnIndexOfSmallIcon: Int = getColumnIndexOrThrow(_stmt, "small_icon")
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_id")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_position")
        val _columnIndexOfPositionFormatted: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_position_formatted")
        val _columnIndexOfStatus_1: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_status")
        val _columnIndexOfPoints: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_points")
        val _columnIndexOfPointsFormatted: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_points_formatted")
        val _columnIndexOfPositionDifference: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_position_difference")
        val _columnIndexOfHasPlayed: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_has_played")
        val _columnIndexOfPlayingStatus: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_playing_status")
        val _columnIndexOfGroupOwner: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_group_owner")
        val _columnIndexOfCurrentUser: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_current_user")
        val _columnIndexOfLeagueId: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_league_id")
        val _columnIndexOfId_2: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_user_id")
        val _columnIndexOfRefId: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_user_ref_id")
        val _columnIndexOfFavTeamId: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_user_fav_team_id")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_user_country_code")
        val _columnIndexOfId_3: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_gh_user_id")
        val _columnIndexOfRefId_1: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_gh_user_ref_id")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_gh_user_username")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_gh_user_level")
        val _columnIndexOfLevelName: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_gh_user_level_name")
        val _columnIndexOfLevelColor: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_gh_user_level_color")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_gh_user_avatar_url")
        val _collectionLeaderboard: LongSparseArray<MutableList<LeaderboardItem>> = LongSparseArray<MutableList<LeaderboardItem>>()
        // LongSparseArray keeps its keys sorted, so fetchLeaderboards binds the ids in ascending
        // order, whatever order this query returned them in.
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionLeaderboard.containsKey(_key)) {
            _collectionLeaderboard.put(_key, mutableListOf<LeaderboardItem>())
          }
        }
        // Without this reset the second loop would start past the last row and return an empty
        // list.
        _stmt.reset()
        // Same order requirement as in getPrivate: the relation lists are filled here, between the
        // two passes over the league rows.
        fetchLeaderboards(_connection, _collectionLeaderboard)
        val _result: MutableList<LeagueWithLeaderboard> = mutableListOf<LeagueWithLeaderboard>()
        // Second pass over the same rows, now building the League objects in ascending id order.
        while (_stmt.step()) {
          val _item: League
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpType: League.Type?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfType)
            _tmpType = this@LeaguesDao_Impl.typeFromString(_tmp)
          }
          val _tmpTrackingCategory: String
          _tmpTrackingCategory = _stmt.getText(_columnIndexOfTrackingCategory)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCode: String?
          if (_stmt.isNull(_columnIndexOfCode)) {
            _tmpCode = null
          } else {
            _tmpCode = _stmt.getText(_columnIndexOfCode)
          }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpUserId: Int?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          }
          val _tmpUsersNumber: Int?
          if (_stmt.isNull(_columnIndexOfUsersNumber)) {
            _tmpUsersNumber = null
          } else {
            _tmpUsersNumber = _stmt.getLong(_columnIndexOfUsersNumber).toInt()
          }
          val _tmpUsersNumberAbbr: String?
          if (_stmt.isNull(_columnIndexOfUsersNumberAbbr)) {
            _tmpUsersNumberAbbr = null
          } else {
            _tmpUsersNumberAbbr = _stmt.getText(_columnIndexOfUsersNumberAbbr)
          }
          val _tmpWaitingRejoinNumber: Int?
          if (_stmt.isNull(_columnIndexOfWaitingRejoinNumber)) {
            _tmpWaitingRejoinNumber = null
          } else {
            _tmpWaitingRejoinNumber = _stmt.getLong(_columnIndexOfWaitingRejoinNumber).toInt()
          }
          val _tmpMediumIcon: String?
          if (_stmt.isNull(_columnIndexOfMediumIcon)) {
            _tmpMediumIcon = null
          } else {
            _tmpMediumIcon = _stmt.getText(_columnIndexOfMediumIcon)
          }
          val _tmpSmallIcon: String?
          if (_stmt.isNull(_columnIndexOfSmallIcon)) {
            _tmpSmallIcon = null
          } else {
            _tmpSmallIcon = _stmt.getText(_columnIndexOfSmallIcon)
          }
          val _tmpUserLeaderboard: LeaderboardItem?
          val _tmp_1: Boolean
          // This all-NULL test is repeated in all three readers. Adding a column to the entry
          // means adding it to each chain, or a row with only that column set would read as having
          // no entry.
          if (_stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfPosition)
              && _stmt.isNull(_columnIndexOfPositionFormatted) && _stmt.isNull(_columnIndexOfStatus_1)
              && _stmt.isNull(_columnIndexOfPoints) && _stmt.isNull(_columnIndexOfPointsFormatted)
              && _stmt.isNull(_columnIndexOfPositionDifference) && _stmt.isNull(_columnIndexOfHasPlayed)
              && _stmt.isNull(_columnIndexOfPlayingStatus) && _stmt.isNull(_columnIndexOfGroupOwner)
              && _stmt.isNull(_columnIndexOfCurrentUser) && _stmt.isNull(_columnIndexOfLeagueId)
              && _stmt.isNull(_columnIndexOfId_2) && _stmt.isNull(_columnIndexOfRefId)
              && _stmt.isNull(_columnIndexOfFavTeamId) && _stmt.isNull(_columnIndexOfCountryCode)
              && _stmt.isNull(_columnIndexOfId_3) && _stmt.isNull(_columnIndexOfRefId_1)
              && _stmt.isNull(_columnIndexOfUsername) && _stmt.isNull(_columnIndexOfLevel)
              && _stmt.isNull(_columnIndexOfLevelName) && _stmt.isNull(_columnIndexOfLevelColor)
              && _stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmp_1 = true
          } else {
            _tmp_1 = false
          }
          if (_tmp_1) {
            _tmpUserLeaderboard = null
          } else {
            val _tmpId_1: Int
            _tmpId_1 = _stmt.getLong(_columnIndexOfId_1).toInt()
            val _tmpPosition: Int?
            if (_stmt.isNull(_columnIndexOfPosition)) {
              _tmpPosition = null
            } else {
              _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
            }
            val _tmpPositionFormatted: String?
            if (_stmt.isNull(_columnIndexOfPositionFormatted)) {
              _tmpPositionFormatted = null
            } else {
              _tmpPositionFormatted = _stmt.getText(_columnIndexOfPositionFormatted)
            }
            val _tmpStatus_1: LeaderboardItem.Status?
            if (_stmt.isNull(_columnIndexOfStatus_1)) {
              _tmpStatus_1 = null
            } else {
              val _tmp_2: String
              _tmp_2 = _stmt.getText(_columnIndexOfStatus_1)
              _tmpStatus_1 = this@LeaguesDao_Impl.statusFromString(_tmp_2)
            }
            val _tmpPoints: Int?
            if (_stmt.isNull(_columnIndexOfPoints)) {
              _tmpPoints = null
            } else {
              _tmpPoints = _stmt.getLong(_columnIndexOfPoints).toInt()
            }
            val _tmpPointsFormatted: String?
            if (_stmt.isNull(_columnIndexOfPointsFormatted)) {
              _tmpPointsFormatted = null
            } else {
              _tmpPointsFormatted = _stmt.getText(_columnIndexOfPointsFormatted)
            }
            val _tmpPositionDifference: Int?
            if (_stmt.isNull(_columnIndexOfPositionDifference)) {
              _tmpPositionDifference = null
            } else {
              _tmpPositionDifference = _stmt.getLong(_columnIndexOfPositionDifference).toInt()
            }
            val _tmpHasPlayed: Boolean
            val _tmp_3: Int
            _tmp_3 = _stmt.getLong(_columnIndexOfHasPlayed).toInt()
            _tmpHasPlayed = _tmp_3 != 0
            val _tmpPlayingStatus: LeaderboardItem.PlayingStatus?
            if (_stmt.isNull(_columnIndexOfPlayingStatus)) {
              _tmpPlayingStatus = null
            } else {
              val _tmp_4: String
              _tmp_4 = _stmt.getText(_columnIndexOfPlayingStatus)
              _tmpPlayingStatus = this@LeaguesDao_Impl.playingStatusFromString(_tmp_4)
            }
            val _tmpGroupOwner: Boolean?
            val _tmp_5: Int?
            if (_stmt.isNull(_columnIndexOfGroupOwner)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _stmt.getLong(_columnIndexOfGroupOwner).toInt()
            }
            _tmpGroupOwner = _tmp_5?.let { it != 0 }
            val _tmpCurrentUser: Boolean?
            val _tmp_6: Int?
            if (_stmt.isNull(_columnIndexOfCurrentUser)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _stmt.getLong(_columnIndexOfCurrentUser).toInt()
            }
            _tmpCurrentUser = _tmp_6?.let { it != 0 }
            val _tmpUser: User
            val _tmpId_2: Int
            _tmpId_2 = _stmt.getLong(_columnIndexOfId_2).toInt()
            val _tmpRefId: String
            _tmpRefId = _stmt.getText(_columnIndexOfRefId)
            val _tmpFavTeamId: String?
            if (_stmt.isNull(_columnIndexOfFavTeamId)) {
              _tmpFavTeamId = null
            } else {
              _tmpFavTeamId = _stmt.getText(_columnIndexOfFavTeamId)
            }
            val _tmpCountryCode: Int?
            if (_stmt.isNull(_columnIndexOfCountryCode)) {
              _tmpCountryCode = null
            } else {
              _tmpCountryCode = _stmt.getLong(_columnIndexOfCountryCode).toInt()
            }
            _tmpUser = User(_tmpId_2,_tmpRefId,_tmpFavTeamId,_tmpCountryCode)
            // The UserData test looks only at the seven user_leaderboard_gh_user columns, so an
            // entry can exist with ghUserData null.
            val _tmpGhUserData: UserData?
            if (_stmt.isNull(_columnIndexOfId_3) && _stmt.isNull(_columnIndexOfRefId_1)
                && _stmt.isNull(_columnIndexOfUsername) && _stmt.isNull(_columnIndexOfLevel)
                && _stmt.isNull(_columnIndexOfLevelName) && _stmt.isNull(_columnIndexOfLevelColor)
                && _stmt.isNull(_columnIndexOfAvatarUrl)) {
              _tmpGhUserData = null
            } else {
              val _tmpId_3: Int
              _tmpId_3 = _stmt.getLong(_columnIndexOfId_3).toInt()
              val _tmpRefId_1: String?
              if (_stmt.isNull(_columnIndexOfRefId_1)) {
                _tmpRefId_1 = null
              } else {
                _tmpRefId_1 = _stmt.getText(_columnIndexOfRefId_1)
              }
              val _tmpUsername: String?
              if (_stmt.isNull(_columnIndexOfUsername)) {
                _tmpUsername = null
              } else {
                _tmpUsername = _stmt.getText(_columnIndexOfUsername)
              }
              val _tmpLevel: String
              _tmpLevel = _stmt.getText(_columnIndexOfLevel)
              val _tmpLevelName: String
              _tmpLevelName = _stmt.getText(_columnIndexOfLevelName)
              val _tmpLevelColor: String
              _tmpLevelColor = _stmt.getText(_columnIndexOfLevelColor)
              val _tmpAvatarUrl: String?
              if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
                _tmpAvatarUrl = null
              } else {
                _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
              }
              _tmpGhUserData = UserData(_tmpId_3,_tmpRefId_1,_tmpUsername,_tmpLevel,_tmpLevelName,_tmpLevelColor,_tmpAvatarUrl)
            }
            _tmpUserLeaderboard = LeaderboardItem(_tmpId_1,_tmpPosition,_tmpPositionFormatted,_tmpStatus_1,_tmpPoints,_tmpPointsFormatted,_tmpPositionDifference,_tmpHasPlayed,_tmpPlayingStatus,_tmpGroupOwner,_tmpCurrentUser,_tmpUser,_tmpGhUserData)
            val _tmpLeagueId: Int
            _tmpLeagueId = _stmt.getLong(_columnIndexOfLeagueId).toInt()
            _tmpUserLeaderboard.leagueId = _tmpLeagueId
          }
          _item = League(_tmpId,_tmpType,_tmpTrackingCategory,_tmpName,_tmpCode,_tmpStatus,_tmpUserId,_tmpUsersNumber,_tmpUsersNumberAbbr,_tmpWaitingRejoinNumber,_tmpMediumIcon,_tmpSmallIcon,_tmpUserLeaderboard)
          val _tmpLeaderboardCollection: MutableList<LeaderboardItem>?
          val _key_1: Long = _stmt.getLong(_columnIndexOfId)
          // The key is read again from the id column rather than taken from _tmpId; both hold the
          // same value for this row, only one as Long and one as Int.
          _tmpLeaderboardCollection = _collectionLeaderboard.get(_key_1)
          if (_tmpLeaderboardCollection == null) {
            error("Required value was null.")
          }
          val _item_1: LeagueWithLeaderboard = LeagueWithLeaderboard(_item,_tmpLeaderboardCollection)
          _result.add(_item_1)
        }
        _result
      }
    }
  }

  /**
   * Deletes by the entity's id inside a write transaction. Nothing is returned, so a league with
   * no stored row cannot be told apart from one that was deleted.
   */
  public override suspend fun delete(league: League): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfLeague.handle(_connection, league)
  }

  /**
   * Inserts each league in list order in one transaction and returns their row ids in the same
   * order; a league whose key already exists is skipped and its place holds -1. Because every row
   * shares one transaction, an error on any row rolls back the rows inserted before it.
   */
  public override suspend fun insert(leagues: List<League>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLeague.insertAndReturnIdsList(_connection, leagues)
  }

  /**
   * Rewrites the row with this league's id; UPDATE OR ABORT raises on a constraint conflict, and
   * the transaction is then rolled back.
   */
  public override suspend fun update(league: League): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfLeague.handle(_connection, league)
  }

  /**
   * Inserts the league or, when its key already exists, updates that row. Unlike insert, an
   * existing row is overwritten rather than left as it was.
   */
  public override suspend fun upsert(league: League): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfLeague.upsert(_connection, league)
  }

  /**
   * Single-league form of insert: returns the new row id, or -1 when OR IGNORE skipped the league
   * because its key is already taken.
   */
  public override suspend fun insert(league: League): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLeague.insertAndReturnId(_connection, league)
  }

  /**
   * Updates each league by id in one transaction; if one update aborts, the earlier ones in the
   * list are rolled back with it.
   */
  public override suspend fun update(leagues: List<League>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfLeague.handleMultiple(_connection, leagues)
  }

  /**
   * Upserts each league in list order inside one transaction, choosing insert or update per
   * league, so a list mixing new and existing ids is handled in a single call.
   */
  public override suspend fun upsert(leagues: List<League>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfLeague.upsert(_connection, leagues)
  }

  /**
   * Maps each PlayingStatus to its constant name for the playing_status column. The when has no
   * else branch, so adding a constant to PlayingStatus stops compilation here until that constant
   * is mapped.
   */
  private fun playingStatusToString(_value: PlayingStatus): String = when (_value) {
    PlayingStatus.PLAYING ->
      "PLAYING"
    PlayingStatus.NOT_PLAYED ->
      "NOT_PLAYED"
    PlayingStatus.NOT_PLAYING ->
      "NOT_PLAYING"
  }

  /**
   * Reverses playingStatusToString. Text other than the three names throws
   * IllegalArgumentException, which fails the whole read that met it; the match is case-sensitive,
   * so the text playing in lowercase is rejected.
   */
  private fun playingStatusFromString(_value: String): PlayingStatus = when (_value) {
    "NOT_PLAYING" ->
      PlayingStatus.NOT_PLAYING
    "PLAYING" ->
      PlayingStatus.PLAYING
    "NOT_PLAYED" ->
      PlayingStatus.NOT_PLAYED
    else ->
      throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Stores LeaderboardItem.Status as the exact texts ACTIVE and SUSPENDED, used for both the
   * embedded status column and the matching column of `leaderboard`.
   */
  private fun statusToString(_value: Status): String = when (_value) {
    Status.ACTIVE ->
      "ACTIVE"
    Status.SUSPENDED ->
      "SUSPENDED"
  }

  /**
   * Any other text, including a lowercase form, throws IllegalArgumentException and fails the
   * query or Flow emission that was reading it.
   */
  private fun statusFromString(_value: String): Status = when (_value) {
    "ACTIVE" ->
      Status.ACTIVE
    "SUSPENDED" ->
      Status.SUSPENDED
    else ->
      throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Used both when binding the type column and when binding the filter parameter of getPrivate and
   * getPublic, so the stored text and the text it is compared with always come from the same
   * mapping.
   */
  private fun typeToString(_value: League.Type): String = when (_value) {
    League.Type.GLOBAL ->
      "GLOBAL"
    League.Type.CLUB ->
      "CLUB"
    League.Type.COUNTRY ->
      "COUNTRY"
    League.Type.PRIVATE ->
      "PRIVATE"
    League.Type.CUSTOM ->
      "CUSTOM"
  }

  /**
   * Reverses typeToString for the five names. A new League.Type constant must also be added here
   * by hand, because this when falls back to throwing instead of failing compilation.
   */
  private fun typeFromString(_value: String): League.Type = when (_value) {
    "CLUB" ->
      League.Type.CLUB
    "PRIVATE" ->
      League.Type.PRIVATE
    "COUNTRY" ->
      League.Type.COUNTRY
    "CUSTOM" ->
      League.Type.CUSTOM
    "GLOBAL" ->
      League.Type.GLOBAL
    else ->
      throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Fills the lists in _map with the `leaderboard` rows whose league_id is one of _map's keys. It
   * only adds items to the lists already in the map and creates none, so the caller must first put
   * one list per key.
   */
  private fun fetchLeaderboards(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<LeaderboardItem>>) {
    // An empty map returns before any SQL is prepared, since with no leagues there is nothing to
    // attach.
    if (_map.isEmpty()) {
      return
    }
    val _tmpInnerConnection: SQLiteConnection = _connection
    // Large key sets are split and fetched recursively in smaller batches.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        fetchLeaderboards(_tmpInnerConnection, _tmpMap)
      }
      return
    }
    val _sb: StringBuilder = StringBuilder()
    // The column list fixes the positions used below: id is 0, league_id is 11, user_id is 12 and
    // gh_user_avatar_url is 22. Changing this SELECT means renumbering those constant indices too.
    _sb.append("SELECT `id`,`position`,`position_formatted`,`status`,`points`,`points_formatted`,`position_difference`,`has_played`,`playing_status`,`group_owner`,`current_user`,`league_id`,`user_id`,`user_ref_id`,`user_fav_team_id`,`user_country_code`,`gh_user_id`,`gh_user_ref_id`,`gh_user_username`,`gh_user_level`,`gh_user_level_name`,`gh_user_level_color`,`gh_user_avatar_url` FROM `leaderboard` WHERE `league_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_sb, _inputSize)
    _sb.append(")")
    val _sql: String = _sb.toString()
    val _stmt: SQLiteStatement = _tmpInnerConnection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in the map's ascending key order, one per placeholder, starting at parameter
    // 1.
    for (_element: Int in 0 until _map.size()) {
      val _item: Long = _map.keyAt(_element)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    // try/finally closes the statement on every exit, including the early return below and any
    // exception thrown by the enum converters.
    try {
      // The key column is found by name; getColumnIndex gives -1 when the name is missing, and in
      // that case the method returns with the lists left as they were.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "league_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed positions can be used here instead of name lookups because the SELECT names its
      // columns explicitly and in this order.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfPosition: Int = 1
      val _columnIndexOfPositionFormatted: Int = 2
      val _columnIndexOfStatus: Int = 3
      val _columnIndexOfPoints: Int = 4
      val _columnIndexOfPointsFormatted: Int = 5
      val _columnIndexOfPositionDifference: Int = 6
      val _columnIndexOfHasPlayed: Int = 7
      val _columnIndexOfPlayingStatus: Int = 8
      val _columnIndexOfGroupOwner: Int = 9
      val _columnIndexOfCurrentUser: Int = 10
      val _columnIndexOfLeagueId: Int = 11
      val _columnIndexOfId_1: Int = 12
      val _columnIndexOfRefId: Int = 13
      val _columnIndexOfFavTeamId: Int = 14
      val _columnIndexOfCountryCode: Int = 15
      val _columnIndexOfId_2: Int = 16
      val _columnIndexOfRefId_1: Int = 17
      val _columnIndexOfUsername: Int = 18
      val _columnIndexOfLevel: Int = 19
      val _columnIndexOfLevelName: Int = 20
      val _columnIndexOfLevelColor: Int = 21
      val _columnIndexOfAvatarUrl: Int = 22
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // Each row is added to the list of its league. The query has no ORDER BY, so items arrive
        // in whatever order SQLite returns them, and a row whose key has no list is skipped.
        val _tmpRelation: MutableList<LeaderboardItem>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: LeaderboardItem
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpPosition: Int?
          if (_stmt.isNull(_columnIndexOfPosition)) {
            _tmpPosition = null
          } else {
            _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          }
          val _tmpPositionFormatted: String?
          if (_stmt.isNull(_columnIndexOfPositionFormatted)) {
            _tmpPositionFormatted = null
          } else {
            _tmpPositionFormatted = _stmt.getText(_columnIndexOfPositionFormatted)
          }
          val _tmpStatus: Status?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfStatus)
            // Decoded with the same statusFromString as the embedded entry, so this table's status
            // text must use the same names or the fetch throws.
            _tmpStatus = statusFromString(_tmp)
          }
          val _tmpPoints: Int?
          if (_stmt.isNull(_columnIndexOfPoints)) {
            _tmpPoints = null
          } else {
            _tmpPoints = _stmt.getLong(_columnIndexOfPoints).toInt()
          }
          val _tmpPointsFormatted: String?
          if (_stmt.isNull(_columnIndexOfPointsFormatted)) {
            _tmpPointsFormatted = null
          } else {
            _tmpPointsFormatted = _stmt.getText(_columnIndexOfPointsFormatted)
          }
          val _tmpPositionDifference: Int?
          if (_stmt.isNull(_columnIndexOfPositionDifference)) {
            _tmpPositionDifference = null
          } else {
            _tmpPositionDifference = _stmt.getLong(_columnIndexOfPositionDifference).toInt()
          }
          val _tmpHasPlayed: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfHasPlayed).toInt()
          _tmpHasPlayed = _tmp_1 != 0
          val _tmpPlayingStatus: PlayingStatus?
          if (_stmt.isNull(_columnIndexOfPlayingStatus)) {
            _tmpPlayingStatus = null
          } else {
            val _tmp_2: String
            _tmp_2 = _stmt.getText(_columnIndexOfPlayingStatus)
            _tmpPlayingStatus = playingStatusFromString(_tmp_2)
          }
          val _tmpGroupOwner: Boolean?
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfGroupOwner)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfGroupOwner).toInt()
          }
          _tmpGroupOwner = _tmp_3?.let { it != 0 }
          val _tmpCurrentUser: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfCurrentUser)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfCurrentUser).toInt()
          }
          _tmpCurrentUser = _tmp_4?.let { it != 0 }
          val _tmpUser: User
          val _tmpId_1: Int
          _tmpId_1 = _stmt.getLong(_columnIndexOfId_1).toInt()
          val _tmpRefId: String
          _tmpRefId = _stmt.getText(_columnIndexOfRefId)
          val _tmpFavTeamId: String?
          if (_stmt.isNull(_columnIndexOfFavTeamId)) {
            _tmpFavTeamId = null
          } else {
            _tmpFavTeamId = _stmt.getText(_columnIndexOfFavTeamId)
          }
          val _tmpCountryCode: Int?
          if (_stmt.isNull(_columnIndexOfCountryCode)) {
            _tmpCountryCode = null
          } else {
            _tmpCountryCode = _stmt.getLong(_columnIndexOfCountryCode).toInt()
          }
          _tmpUser = User(_tmpId_1,_tmpRefId,_tmpFavTeamId,_tmpCountryCode)
          // UserData is null for a row whose seven gh_user columns are all NULL, and is rebuilt
          // otherwise.
          val _tmpGhUserData: UserData?
          if (_stmt.isNull(_columnIndexOfId_2) && _stmt.isNull(_columnIndexOfRefId_1)
              && _stmt.isNull(_columnIndexOfUsername) && _stmt.isNull(_columnIndexOfLevel)
              && _stmt.isNull(_columnIndexOfLevelName) && _stmt.isNull(_columnIndexOfLevelColor)
              && _stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpGhUserData = null
          } else {
            val _tmpId_2: Int
            _tmpId_2 = _stmt.getLong(_columnIndexOfId_2).toInt()
            val _tmpRefId_1: String?
            if (_stmt.isNull(_columnIndexOfRefId_1)) {
              _tmpRefId_1 = null
            } else {
              _tmpRefId_1 = _stmt.getText(_columnIndexOfRefId_1)
            }
            val _tmpUsername: String?
            if (_stmt.isNull(_columnIndexOfUsername)) {
              _tmpUsername = null
            } else {
              _tmpUsername = _stmt.getText(_columnIndexOfUsername)
            }
            val _tmpLevel: String
            _tmpLevel = _stmt.getText(_columnIndexOfLevel)
            val _tmpLevelName: String
            _tmpLevelName = _stmt.getText(_columnIndexOfLevelName)
            val _tmpLevelColor: String
            _tmpLevelColor = _stmt.getText(_columnIndexOfLevelColor)
            val _tmpAvatarUrl: String?
            if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null
            } else {
              _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
            }
            _tmpGhUserData = UserData(_tmpId_2,_tmpRefId_1,_tmpUsername,_tmpLevel,_tmpLevelName,_tmpLevelColor,_tmpAvatarUrl)
          }
          // Built the same way as the embedded entry, except that the values come from the
          // `leaderboard` table's own columns, which lack the user_leaderboard_ prefix.
          _item_1 = LeaderboardItem(_tmpId,_tmpPosition,_tmpPositionFormatted,_tmpStatus,_tmpPoints,_tmpPointsFormatted,_tmpPositionDifference,_tmpHasPlayed,_tmpPlayingStatus,_tmpGroupOwner,_tmpCurrentUser,_tmpUser,_tmpGhUserData)
          val _tmpLeagueId: Int
          _tmpLeagueId = _stmt.getLong(_columnIndexOfLeagueId).toInt()
          // leagueId is set from the row after construction; it equals the key this item is filed
          // under, since both values are read from the league_id column.
          _item_1.leagueId = _tmpLeagueId
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // Closing here is needed because this statement was prepared directly rather than inside a
      // use block.
      _stmt.close()
    }
  }

  /**
   * getRequiredConverters returns no classes: the only non-primitive columns, the enums, are
   * converted by this class's own private helpers, so no outside converter object has to be
   * supplied.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
