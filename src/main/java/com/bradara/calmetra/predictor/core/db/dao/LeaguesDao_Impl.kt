/*
 * Maps League objects to and from rows of the leagues table for the LeaguesDao contract. The
 * nested leaderboard item, its user and its optional gh user data are flattened into prefixed
 * columns of the same row. Four statement adapters, built once in init, hold the SQL text and the
 * binding of the 37 entity columns; the suspend write methods run them on a connection that
 * performSuspending supplies inside a write transaction. The read methods return Flows from
 * createFlow that re-run when an observed table changes. getPublic and getPrivate also load every
 * leaderboard row of each returned league through a second IN query on the same connection.
 * Private functions turn the three enums into their constant names and back, and reading an
 * unknown name throws.
 */
package com.bradara.calmetra.predictor.core.db.dao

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
import com.bradara.calmetra.predictor.core.model.LeaderboardItem
import com.bradara.calmetra.predictor.core.model.LeaderboardItem.PlayingStatus
import com.bradara.calmetra.predictor.core.model.LeaderboardItem.Status
import com.bradara.calmetra.predictor.core.model.League
import com.bradara.calmetra.predictor.core.model.League.Type
import com.bradara.calmetra.predictor.core.model.LeagueWithLeaderboard
import com.bradara.calmetra.predictor.core.model.User
import com.bradara.calmetra.predictor.core.model.UserData
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * The suppressed warnings cover the underscore-prefixed names, the nullable temporaries and the
 * casts used throughout the class. The annotation changes no runtime behavior.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "FunctionName", "LocalVariableName", "REDUNDANT_NULLABLE")
public class LeaguesDao_Impl(
  __db: RoomDatabase,
) : LeaguesDao() {
  /**
   * Database that every write transaction and every observed Flow is opened on. It is set once in
   * init and never reassigned, so all adapters and queries share the same database.
   */
  private val __db: RoomDatabase

  /**
   * INSERT OR IGNORE adapter. A League whose id already has a row is skipped instead of replacing
   * the stored row or failing, so insert never overwrites a stored league.
   */
  private val __insertAdapterOfLeague: EntityInsertAdapter<League>
  /**
   * Delete adapter keyed only on id. No other field of the passed League is read, so a stale or
   * partly filled object still deletes the right row.
   */
  private val __deleteAdapterOfLeague: EntityDeleteOrUpdateAdapter<League>
  /**
   * UPDATE OR ABORT adapter keyed on id. A League whose id has no row changes nothing and raises
   * no error; a constraint failure aborts only this statement.
   */
  private val __updateAdapterOfLeague: EntityDeleteOrUpdateAdapter<League>
  /**
   * Pairs a plain INSERT with a plain UPDATE. The library adapter tries the insert first and, when
   * the insert hits a unique-constraint conflict, runs the update for the same entity, so an
   * existing id is overwritten rather than ignored.
   */
  private val __upsertAdapterOfLeague: EntityUpsertAdapter<League>
  /**
   * Every adapter is created eagerly here and reused for each call. Each adapter holds only its
   * SQL text and a bind routine, so no adapter carries state from one call to the next.
   */
  init {
    // The constructor parameter has the same name as the field and shadows it inside init, so the
    // this. prefix is what actually stores it.
    this.__db = __db
    this.__insertAdapterOfLeague = object : EntityInsertAdapter<League>() {
      // 37 columns and 37 placeholders. The bind routine below must fill indices 1 to 37 in
      // exactly this column order, so adding or moving a column means changing this list, the
      // placeholders and every bind routine together.
      override fun createQuery(): String = "INSERT OR IGNORE INTO `leagues` (`id`,`type`,`tracking_category`,`name`,`code`,`status`,`user_id`,`users_number`,`users_number_abbr`,`waiting_rejoin_number`,`medium_icon`,`small_icon`,`user_leaderboard_id`,`user_leaderboard_position`,`user_leaderboard_position_formatted`,`user_leaderboard_status`,`user_leaderboard_points`,`user_leaderboard_points_formatted`,`user_leaderboard_position_difference`,`user_leaderboard_has_played`,`user_leaderboard_playing_status`,`user_leaderboard_group_owner`,`user_leaderboard_current_user`,`user_leaderboard_league_id`,`user_leaderboard_user_id`,`user_leaderboard_user_ref_id`,`user_leaderboard_user_username`,`user_leaderboard_user_fav_team_id`,`user_leaderboard_user_country_code`,`user_leaderboard_user_has_league_friends`,`user_leaderboard_gh_user_id`,`user_leaderboard_gh_user_ref_id`,`user_leaderboard_gh_user_username`,`user_leaderboard_gh_user_level`,`user_leaderboard_gh_user_level_name`,`user_leaderboard_gh_user_level_color`,`user_leaderboard_gh_user_avatar_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Writes one League into the statement. Nullable fields bind NULL, booleans bind 1 or 0, and
      // enums bind their constant name. The embedded leaderboard item and its nested user data
      // fill indices 13 to 37, and all 25 of those indices get NULL when the item is absent.
      override fun bind(statement: SQLiteStatement, `entity`: League) {
        // The Int id is widened to Long because SQLiteStatement binds integers only as Long. Index
        // 1 lines up with `id` in the column list.
        statement.bindLong(1, entity.id.toLong())
        // type is nullable. A non-null value is stored as its enum constant name through
        // __Type_enumToString; for example, Type.CLUB is stored as the text CLUB.
        val _tmp: String? = entity.type?.let { type ->
          __Type_enumToString(type)
        }
        if (_tmp == null) {
          // Binding NULL rather than a default keeps an unset type as NULL, so the readers restore
          // it as null and do not produce a made-up enum value.
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp)
        }
        // trackingCategory and name are non-null properties and bind as text with no null branch.
        // In this adapter these two columns are always given text.
        statement.bindText(3, entity.trackingCategory)
        statement.bindText(4, entity.name)
        // code, status, userId and the other optional league fields all follow one pattern: the
        // value is read once into a local, bound as NULL when null, and bound as the value
        // otherwise.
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
        // A null Int binds NULL and not 0, so the readers can tell an unknown count or user id
        // apart from a real zero.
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
        // When an embedded leaderboard item is present, indices 13 to 37 carry its fields under
        // the user_leaderboard_ prefix. When it is absent, the else branch binds NULL to all 25
        // indices, so every placeholder has a value on each call.
        val _tmp_1: LeaderboardItem? = entity.userLeaderboard
        if (_tmp_1 != null) {
          // The item's id is non-null and goes to index 13. Any present item therefore gives at
          // least this column a non-NULL value, which the readers' all-NULL test then treats as an
          // existing item.
          statement.bindLong(13, _tmp_1.id.toLong())
          val _tmpPosition: Int? = _tmp_1.position
          if (_tmpPosition == null) {
            statement.bindNull(14)
          } else {
            statement.bindLong(14, _tmpPosition.toLong())
          }
          val _tmpPositionFormatted: String? = _tmp_1.positionFormatted
          if (_tmpPositionFormatted == null) {
            statement.bindNull(15)
          } else {
            statement.bindText(15, _tmpPositionFormatted)
          }
          // Status is stored by its constant name. Status has only the constant ACTIVE, so a
          // non-null status always binds the text ACTIVE.
          val _tmpStatus_1: Status? = _tmp_1.status
          val _tmpStatus_2: String? = _tmpStatus_1?.let { it ->
            __Status_enumToString(it)
          }
          if (_tmpStatus_2 == null) {
            statement.bindNull(16)
          } else {
            statement.bindText(16, _tmpStatus_2)
          }
          val _tmpPoints: Int? = _tmp_1.points
          if (_tmpPoints == null) {
            statement.bindNull(17)
          } else {
            statement.bindLong(17, _tmpPoints.toLong())
          }
          val _tmpPointsFormatted: String? = _tmp_1.pointsFormatted
          if (_tmpPointsFormatted == null) {
            statement.bindNull(18)
          } else {
            statement.bindText(18, _tmpPointsFormatted)
          }
          val _tmpPositionDifference: Int? = _tmp_1.positionDifference
          if (_tmpPositionDifference == null) {
            statement.bindNull(19)
          } else {
            statement.bindLong(19, _tmpPositionDifference.toLong())
          }
          // hasPlayed is a non-null Boolean, so it always binds 1 or 0 when the item exists. The
          // readers accept any non-zero value as true.
          val _tmp_2: Int = if (_tmp_1.hasPlayed) 1 else 0
          statement.bindLong(20, _tmp_2.toLong())
          val _tmpPlayingStatus: PlayingStatus? = _tmp_1.playingStatus
          val _tmpPlayingStatus_1: String? = _tmpPlayingStatus?.let { it ->
            __PlayingStatus_enumToString(it)
          }
          if (_tmpPlayingStatus_1 == null) {
            statement.bindNull(21)
          } else {
            statement.bindText(21, _tmpPlayingStatus_1)
          }
          // groupOwner is a nullable Boolean, so it has three stored states: 1 for true, 0 for
          // false, and NULL when unknown. The readers map NULL back to null.
          val _tmpGroupOwner: Boolean? = _tmp_1.groupOwner
          val _tmp_3: Int? = _tmpGroupOwner?.let { it -> if (it) 1 else 0 }
          if (_tmp_3 == null) {
            statement.bindNull(22)
          } else {
            statement.bindLong(22, _tmp_3.toLong())
          }
          val _tmpCurrentUser: Boolean? = _tmp_1.currentUser
          val _tmp_4: Int? = _tmpCurrentUser?.let { it -> if (it) 1 else 0 }
          if (_tmp_4 == null) {
            statement.bindNull(23)
          } else {
            statement.bindLong(23, _tmp_4.toLong())
          }
          // leagueId is written from the item here. The readers assign it after constructing the
          // LeaderboardItem because it is not one of the constructor arguments.
          statement.bindLong(24, _tmp_1.leagueId.toLong())
          // Inside a present item the nested User is non-null. Its id and refId always bind, while
          // username, favTeamId, countryCode and hasLeagueFriends may be NULL.
          val _tmp_5: User = _tmp_1.user
          statement.bindLong(25, _tmp_5.id.toLong())
          // refId binds as text with no null branch because User.refId is non-null.
          statement.bindText(26, _tmp_5.refId)
          val _tmpUsername: String? = _tmp_5.username
          if (_tmpUsername == null) {
            statement.bindNull(27)
          } else {
            statement.bindText(27, _tmpUsername)
          }
          val _tmpFavTeamId: Int? = _tmp_5.favTeamId
          if (_tmpFavTeamId == null) {
            statement.bindNull(28)
          } else {
            statement.bindLong(28, _tmpFavTeamId.toLong())
          }
          val _tmpCountryCode: Int? = _tmp_5.countryCode
          if (_tmpCountryCode == null) {
            statement.bindNull(29)
          } else {
            statement.bindLong(29, _tmpCountryCode.toLong())
          }
          val _tmpHasLeagueFriends: Boolean? = _tmp_5.hasLeagueFriends
          val _tmp_6: Int? = _tmpHasLeagueFriends?.let { it -> if (it) 1 else 0 }
          if (_tmp_6 == null) {
            statement.bindNull(30)
          } else {
            statement.bindLong(30, _tmp_6.toLong())
          }
          // The nested gh user data is optional inside the item. When present, it fills indices 31
          // to 37. When absent, only those seven indices are NULL.
          val _tmpGhUserData: UserData? = _tmp_1.ghUserData
          if (_tmpGhUserData != null) {
            statement.bindLong(31, _tmpGhUserData.id.toLong())
            val _tmpRefId: String? = _tmpGhUserData.refId
            if (_tmpRefId == null) {
              statement.bindNull(32)
            } else {
              statement.bindText(32, _tmpRefId)
            }
            val _tmpUsername_1: String? = _tmpGhUserData.username
            if (_tmpUsername_1 == null) {
              statement.bindNull(33)
            } else {
              statement.bindText(33, _tmpUsername_1)
            }
            // level, levelName and levelColor are non-null strings. The readers read them with
            // getText and no NULL check once any gh column is set, so these three must stay
            // non-null.
            statement.bindText(34, _tmpGhUserData.level)
            statement.bindText(35, _tmpGhUserData.levelName)
            statement.bindText(36, _tmpGhUserData.levelColor)
            val _tmpAvatarUrl: String? = _tmpGhUserData.avatarUrl
            if (_tmpAvatarUrl == null) {
              statement.bindNull(37)
            } else {
              statement.bindText(37, _tmpAvatarUrl)
            }
          } else {
            // In this case the item is present but has no gh user data. Indices 13 to 30 keep the
            // item's values, and only the seven gh columns are NULL.
            statement.bindNull(31)
            statement.bindNull(32)
            statement.bindNull(33)
            statement.bindNull(34)
            statement.bindNull(35)
            statement.bindNull(36)
            statement.bindNull(37)
          }
        } else {
          // With no leaderboard item, all 25 embedded columns are NULL, including the nested user
          // and gh user ranges. The readers map an all-NULL range back to a null userLeaderboard.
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
          statement.bindNull(36)
          statement.bindNull(37)
        }
      }
    }
    this.__deleteAdapterOfLeague = object : EntityDeleteOrUpdateAdapter<League>() {
      // The statement has only the id placeholder, so the bind routine below fills index 1 and
      // nothing else.
      override fun createQuery(): String = "DELETE FROM `leagues` WHERE `id` = ?"

      override fun bind(statement: SQLiteStatement, `entity`: League) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfLeague = object : EntityDeleteOrUpdateAdapter<League>() {
      // Sets all 37 columns from the entity and adds a 38th placeholder for WHERE id. Index 1 and
      // index 38 both receive entity.id, so the row keeps its id and only the other columns
      // change. OR ABORT undoes this statement if a constraint fails.
      override fun createQuery(): String = "UPDATE OR ABORT `leagues` SET `id` = ?,`type` = ?,`tracking_category` = ?,`name` = ?,`code` = ?,`status` = ?,`user_id` = ?,`users_number` = ?,`users_number_abbr` = ?,`waiting_rejoin_number` = ?,`medium_icon` = ?,`small_icon` = ?,`user_leaderboard_id` = ?,`user_leaderboard_position` = ?,`user_leaderboard_position_formatted` = ?,`user_leaderboard_status` = ?,`user_leaderboard_points` = ?,`user_leaderboard_points_formatted` = ?,`user_leaderboard_position_difference` = ?,`user_leaderboard_has_played` = ?,`user_leaderboard_playing_status` = ?,`user_leaderboard_group_owner` = ?,`user_leaderboard_current_user` = ?,`user_leaderboard_league_id` = ?,`user_leaderboard_user_id` = ?,`user_leaderboard_user_ref_id` = ?,`user_leaderboard_user_username` = ?,`user_leaderboard_user_fav_team_id` = ?,`user_leaderboard_user_country_code` = ?,`user_leaderboard_user_has_league_friends` = ?,`user_leaderboard_gh_user_id` = ?,`user_leaderboard_gh_user_ref_id` = ?,`user_leaderboard_gh_user_username` = ?,`user_leaderboard_gh_user_level` = ?,`user_leaderboard_gh_user_level_name` = ?,`user_leaderboard_gh_user_level_color` = ?,`user_leaderboard_gh_user_avatar_url` = ? WHERE `id` = ?"

      // Binds indices 1 to 37 exactly as the insert adapter does and then binds the key at 38. The
      // SET order matches the insert column list, so each field has the same index in both
      // statements.
      override fun bind(statement: SQLiteStatement, `entity`: League) {
        statement.bindLong(1, entity.id.toLong())
        val _tmp: String? = entity.type?.let { type ->
          __Type_enumToString(type)
        }
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp)
        }
        // These two non-null columns are bound unconditionally, as in the insert binding. Any
        // change to their nullability must be made in all four bind routines.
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
        // Uses the same embedded-item layout as the insert binding: indices 13 to 37 are filled,
        // or all of them are NULL. Updating a League that has no item therefore clears the item
        // columns of the stored row.
        val _tmp_1: LeaderboardItem? = entity.userLeaderboard
        if (_tmp_1 != null) {
          statement.bindLong(13, _tmp_1.id.toLong())
          val _tmpPosition: Int? = _tmp_1.position
          if (_tmpPosition == null) {
            statement.bindNull(14)
          } else {
            statement.bindLong(14, _tmpPosition.toLong())
          }
          val _tmpPositionFormatted: String? = _tmp_1.positionFormatted
          if (_tmpPositionFormatted == null) {
            statement.bindNull(15)
          } else {
            statement.bindText(15, _tmpPositionFormatted)
          }
          val _tmpStatus_1: Status? = _tmp_1.status
          val _tmpStatus_2: String? = _tmpStatus_1?.let { it ->
            __Status_enumToString(it)
          }
          if (_tmpStatus_2 == null) {
            statement.bindNull(16)
          } else {
            statement.bindText(16, _tmpStatus_2)
          }
          val _tmpPoints: Int? = _tmp_1.points
          if (_tmpPoints == null) {
            statement.bindNull(17)
          } else {
            statement.bindLong(17, _tmpPoints.toLong())
          }
          val _tmpPointsFormatted: String? = _tmp_1.pointsFormatted
          if (_tmpPointsFormatted == null) {
            statement.bindNull(18)
          } else {
            statement.bindText(18, _tmpPointsFormatted)
          }
          val _tmpPositionDifference: Int? = _tmp_1.positionDifference
          if (_tmpPositionDifference == null) {
            statement.bindNull(19)
          } else {
            statement.bindLong(19, _tmpPositionDifference.toLong())
          }
          val _tmp_2: Int = if (_tmp_1.hasPlayed) 1 else 0
          statement.bindLong(20, _tmp_2.toLong())
          val _tmpPlayingStatus: PlayingStatus? = _tmp_1.playingStatus
          val _tmpPlayingStatus_1: String? = _tmpPlayingStatus?.let { it ->
            __PlayingStatus_enumToString(it)
          }
          if (_tmpPlayingStatus_1 == null) {
            statement.bindNull(21)
          } else {
            statement.bindText(21, _tmpPlayingStatus_1)
          }
          val _tmpGroupOwner: Boolean? = _tmp_1.groupOwner
          val _tmp_3: Int? = _tmpGroupOwner?.let { it -> if (it) 1 else 0 }
          if (_tmp_3 == null) {
            statement.bindNull(22)
          } else {
            statement.bindLong(22, _tmp_3.toLong())
          }
          val _tmpCurrentUser: Boolean? = _tmp_1.currentUser
          val _tmp_4: Int? = _tmpCurrentUser?.let { it -> if (it) 1 else 0 }
          if (_tmp_4 == null) {
            statement.bindNull(23)
          } else {
            statement.bindLong(23, _tmp_4.toLong())
          }
          // leagueId binds at index 24 here too. Writers and readers agree on the embedded layout
          // only through these indices and column names.
          statement.bindLong(24, _tmp_1.leagueId.toLong())
          val _tmp_5: User = _tmp_1.user
          statement.bindLong(25, _tmp_5.id.toLong())
          statement.bindText(26, _tmp_5.refId)
          val _tmpUsername: String? = _tmp_5.username
          if (_tmpUsername == null) {
            statement.bindNull(27)
          } else {
            statement.bindText(27, _tmpUsername)
          }
          val _tmpFavTeamId: Int? = _tmp_5.favTeamId
          if (_tmpFavTeamId == null) {
            statement.bindNull(28)
          } else {
            statement.bindLong(28, _tmpFavTeamId.toLong())
          }
          val _tmpCountryCode: Int? = _tmp_5.countryCode
          if (_tmpCountryCode == null) {
            statement.bindNull(29)
          } else {
            statement.bindLong(29, _tmpCountryCode.toLong())
          }
          val _tmpHasLeagueFriends: Boolean? = _tmp_5.hasLeagueFriends
          val _tmp_6: Int? = _tmpHasLeagueFriends?.let { it -> if (it) 1 else 0 }
          if (_tmp_6 == null) {
            statement.bindNull(30)
          } else {
            statement.bindLong(30, _tmp_6.toLong())
          }
          val _tmpGhUserData: UserData? = _tmp_1.ghUserData
          if (_tmpGhUserData != null) {
            statement.bindLong(31, _tmpGhUserData.id.toLong())
            val _tmpRefId: String? = _tmpGhUserData.refId
            if (_tmpRefId == null) {
              statement.bindNull(32)
            } else {
              statement.bindText(32, _tmpRefId)
            }
            val _tmpUsername_1: String? = _tmpGhUserData.username
            if (_tmpUsername_1 == null) {
              statement.bindNull(33)
            } else {
              statement.bindText(33, _tmpUsername_1)
            }
            statement.bindText(34, _tmpGhUserData.level)
            statement.bindText(35, _tmpGhUserData.levelName)
            statement.bindText(36, _tmpGhUserData.levelColor)
            val _tmpAvatarUrl: String? = _tmpGhUserData.avatarUrl
            if (_tmpAvatarUrl == null) {
              statement.bindNull(37)
            } else {
              statement.bindText(37, _tmpAvatarUrl)
            }
          } else {
            statement.bindNull(31)
            statement.bindNull(32)
            statement.bindNull(33)
            statement.bindNull(34)
            statement.bindNull(35)
            statement.bindNull(36)
            statement.bindNull(37)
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
          statement.bindNull(36)
          statement.bindNull(37)
        }
        // The WHERE id = ? placeholder comes after the 37 SET values, so the key is at index 38.
        // Binding it at any other index would target the wrong row or no row.
        statement.bindLong(38, entity.id.toLong())
      }
    }
    // The upsert adapter gets its own insert and update statements. Its insert has no OR IGNORE,
    // so a duplicate id raises the conflict the adapter needs before it can switch to the update.
    this.__upsertAdapterOfLeague = EntityUpsertAdapter<League>(object : EntityInsertAdapter<League>() {
      // Same column list as the insert adapter, but with plain INSERT. With OR IGNORE the conflict
      // would be swallowed and the update path would never run.
      override fun createQuery(): String = "INSERT INTO `leagues` (`id`,`type`,`tracking_category`,`name`,`code`,`status`,`user_id`,`users_number`,`users_number_abbr`,`waiting_rejoin_number`,`medium_icon`,`small_icon`,`user_leaderboard_id`,`user_leaderboard_position`,`user_leaderboard_position_formatted`,`user_leaderboard_status`,`user_leaderboard_points`,`user_leaderboard_points_formatted`,`user_leaderboard_position_difference`,`user_leaderboard_has_played`,`user_leaderboard_playing_status`,`user_leaderboard_group_owner`,`user_leaderboard_current_user`,`user_leaderboard_league_id`,`user_leaderboard_user_id`,`user_leaderboard_user_ref_id`,`user_leaderboard_user_username`,`user_leaderboard_user_fav_team_id`,`user_leaderboard_user_country_code`,`user_leaderboard_user_has_league_friends`,`user_leaderboard_gh_user_id`,`user_leaderboard_gh_user_ref_id`,`user_leaderboard_gh_user_username`,`user_leaderboard_gh_user_level`,`user_leaderboard_gh_user_level_name`,`user_leaderboard_gh_user_level_color`,`user_leaderboard_gh_user_avatar_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // The binding is identical to the insert adapter's binding. All four bind routines must keep
      // the same index for each field.
      override fun bind(statement: SQLiteStatement, `entity`: League) {
        statement.bindLong(1, entity.id.toLong())
        val _tmp: String? = entity.type?.let { type ->
          __Type_enumToString(type)
        }
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp)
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
        // If the incoming League has no item and its id already exists, the update path binds
        // these same NULLs, so the stored item columns are cleared as well.
        val _tmp_1: LeaderboardItem? = entity.userLeaderboard
        if (_tmp_1 != null) {
          statement.bindLong(13, _tmp_1.id.toLong())
          val _tmpPosition: Int? = _tmp_1.position
          if (_tmpPosition == null) {
            statement.bindNull(14)
          } else {
            statement.bindLong(14, _tmpPosition.toLong())
          }
          val _tmpPositionFormatted: String? = _tmp_1.positionFormatted
          if (_tmpPositionFormatted == null) {
            statement.bindNull(15)
          } else {
            statement.bindText(15, _tmpPositionFormatted)
          }
          val _tmpStatus_1: Status? = _tmp_1.status
          val _tmpStatus_2: String? = _tmpStatus_1?.let { it ->
            __Status_enumToString(it)
          }
          if (_tmpStatus_2 == null) {
            statement.bindNull(16)
          } else {
            statement.bindText(16, _tmpStatus_2)
          }
          val _tmpPoints: Int? = _tmp_1.points
          if (_tmpPoints == null) {
            statement.bindNull(17)
          } else {
            statement.bindLong(17, _tmpPoints.toLong())
          }
          val _tmpPointsFormatted: String? = _tmp_1.pointsFormatted
          if (_tmpPointsFormatted == null) {
            statement.bindNull(18)
          } else {
            statement.bindText(18, _tmpPointsFormatted)
          }
          val _tmpPositionDifference: Int? = _tmp_1.positionDifference
          if (_tmpPositionDifference == null) {
            statement.bindNull(19)
          } else {
            statement.bindLong(19, _tmpPositionDifference.toLong())
          }
          val _tmp_2: Int = if (_tmp_1.hasPlayed) 1 else 0
          statement.bindLong(20, _tmp_2.toLong())
          val _tmpPlayingStatus: PlayingStatus? = _tmp_1.playingStatus
          val _tmpPlayingStatus_1: String? = _tmpPlayingStatus?.let { it ->
            __PlayingStatus_enumToString(it)
          }
          if (_tmpPlayingStatus_1 == null) {
            statement.bindNull(21)
          } else {
            statement.bindText(21, _tmpPlayingStatus_1)
          }
          val _tmpGroupOwner: Boolean? = _tmp_1.groupOwner
          val _tmp_3: Int? = _tmpGroupOwner?.let { it -> if (it) 1 else 0 }
          if (_tmp_3 == null) {
            statement.bindNull(22)
          } else {
            statement.bindLong(22, _tmp_3.toLong())
          }
          val _tmpCurrentUser: Boolean? = _tmp_1.currentUser
          val _tmp_4: Int? = _tmpCurrentUser?.let { it -> if (it) 1 else 0 }
          if (_tmp_4 == null) {
            statement.bindNull(23)
          } else {
            statement.bindLong(23, _tmp_4.toLong())
          }
          statement.bindLong(24, _tmp_1.leagueId.toLong())
          val _tmp_5: User = _tmp_1.user
          statement.bindLong(25, _tmp_5.id.toLong())
          statement.bindText(26, _tmp_5.refId)
          val _tmpUsername: String? = _tmp_5.username
          if (_tmpUsername == null) {
            statement.bindNull(27)
          } else {
            statement.bindText(27, _tmpUsername)
          }
          val _tmpFavTeamId: Int? = _tmp_5.favTeamId
          if (_tmpFavTeamId == null) {
            statement.bindNull(28)
          } else {
            statement.bindLong(28, _tmpFavTeamId.toLong())
          }
          val _tmpCountryCode: Int? = _tmp_5.countryCode
          if (_tmpCountryCode == null) {
            statement.bindNull(29)
          } else {
            statement.bindLong(29, _tmpCountryCode.toLong())
          }
          val _tmpHasLeagueFriends: Boolean? = _tmp_5.hasLeagueFriends
          val _tmp_6: Int? = _tmpHasLeagueFriends?.let { it -> if (it) 1 else 0 }
          if (_tmp_6 == null) {
            statement.bindNull(30)
          } else {
            statement.bindLong(30, _tmp_6.toLong())
          }
          val _tmpGhUserData: UserData? = _tmp_1.ghUserData
          if (_tmpGhUserData != null) {
            statement.bindLong(31, _tmpGhUserData.id.toLong())
            val _tmpRefId: String? = _tmpGhUserData.refId
            if (_tmpRefId == null) {
              statement.bindNull(32)
            } else {
              statement.bindText(32, _tmpRefId)
            }
            val _tmpUsername_1: String? = _tmpGhUserData.username
            if (_tmpUsername_1 == null) {
              statement.bindNull(33)
            } else {
              statement.bindText(33, _tmpUsername_1)
            }
            statement.bindText(34, _tmpGhUserData.level)
            statement.bindText(35, _tmpGhUserData.levelName)
            statement.bindText(36, _tmpGhUserData.levelColor)
            val _tmpAvatarUrl: String? = _tmpGhUserData.avatarUrl
            if (_tmpAvatarUrl == null) {
              statement.bindNull(37)
            } else {
              statement.bindText(37, _tmpAvatarUrl)
            }
          } else {
            statement.bindNull(31)
            statement.bindNull(32)
            statement.bindNull(33)
            statement.bindNull(34)
            statement.bindNull(35)
            statement.bindNull(36)
            statement.bindNull(37)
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
          statement.bindNull(36)
          statement.bindNull(37)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<League>() {
      // Plain UPDATE with SQLite's default ABORT conflict handling. The upsert adapter runs it
      // only after its insert has conflicted.
      override fun createQuery(): String = "UPDATE `leagues` SET `id` = ?,`type` = ?,`tracking_category` = ?,`name` = ?,`code` = ?,`status` = ?,`user_id` = ?,`users_number` = ?,`users_number_abbr` = ?,`waiting_rejoin_number` = ?,`medium_icon` = ?,`small_icon` = ?,`user_leaderboard_id` = ?,`user_leaderboard_position` = ?,`user_leaderboard_position_formatted` = ?,`user_leaderboard_status` = ?,`user_leaderboard_points` = ?,`user_leaderboard_points_formatted` = ?,`user_leaderboard_position_difference` = ?,`user_leaderboard_has_played` = ?,`user_leaderboard_playing_status` = ?,`user_leaderboard_group_owner` = ?,`user_leaderboard_current_user` = ?,`user_leaderboard_league_id` = ?,`user_leaderboard_user_id` = ?,`user_leaderboard_user_ref_id` = ?,`user_leaderboard_user_username` = ?,`user_leaderboard_user_fav_team_id` = ?,`user_leaderboard_user_country_code` = ?,`user_leaderboard_user_has_league_friends` = ?,`user_leaderboard_gh_user_id` = ?,`user_leaderboard_gh_user_ref_id` = ?,`user_leaderboard_gh_user_username` = ?,`user_leaderboard_gh_user_level` = ?,`user_leaderboard_gh_user_level_name` = ?,`user_leaderboard_gh_user_level_color` = ?,`user_leaderboard_gh_user_avatar_url` = ? WHERE `id` = ?"

      // The binding matches the standalone update adapter: 37 SET values first, then the id at 38.
      override fun bind(statement: SQLiteStatement, `entity`: League) {
        statement.bindLong(1, entity.id.toLong())
        val _tmp: String? = entity.type?.let { type ->
          __Type_enumToString(type)
        }
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp)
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
        val _tmp_1: LeaderboardItem? = entity.userLeaderboard
        if (_tmp_1 != null) {
          statement.bindLong(13, _tmp_1.id.toLong())
          val _tmpPosition: Int? = _tmp_1.position
          if (_tmpPosition == null) {
            statement.bindNull(14)
          } else {
            statement.bindLong(14, _tmpPosition.toLong())
          }
          val _tmpPositionFormatted: String? = _tmp_1.positionFormatted
          if (_tmpPositionFormatted == null) {
            statement.bindNull(15)
          } else {
            statement.bindText(15, _tmpPositionFormatted)
          }
          val _tmpStatus_1: Status? = _tmp_1.status
          val _tmpStatus_2: String? = _tmpStatus_1?.let { it ->
            __Status_enumToString(it)
          }
          if (_tmpStatus_2 == null) {
            statement.bindNull(16)
          } else {
            statement.bindText(16, _tmpStatus_2)
          }
          val _tmpPoints: Int? = _tmp_1.points
          if (_tmpPoints == null) {
            statement.bindNull(17)
          } else {
            statement.bindLong(17, _tmpPoints.toLong())
          }
          val _tmpPointsFormatted: String? = _tmp_1.pointsFormatted
          if (_tmpPointsFormatted == null) {
            statement.bindNull(18)
          } else {
            statement.bindText(18, _tmpPointsFormatted)
          }
          val _tmpPositionDifference: Int? = _tmp_1.positionDifference
          if (_tmpPositionDifference == null) {
            statement.bindNull(19)
          } else {
            statement.bindLong(19, _tmpPositionDifference.toLong())
          }
          val _tmp_2: Int = if (_tmp_1.hasPlayed) 1 else 0
          statement.bindLong(20, _tmp_2.toLong())
          val _tmpPlayingStatus: PlayingStatus? = _tmp_1.playingStatus
          val _tmpPlayingStatus_1: String? = _tmpPlayingStatus?.let { it ->
            __PlayingStatus_enumToString(it)
          }
          if (_tmpPlayingStatus_1 == null) {
            statement.bindNull(21)
          } else {
            statement.bindText(21, _tmpPlayingStatus_1)
          }
          val _tmpGroupOwner: Boolean? = _tmp_1.groupOwner
          val _tmp_3: Int? = _tmpGroupOwner?.let { it -> if (it) 1 else 0 }
          if (_tmp_3 == null) {
            statement.bindNull(22)
          } else {
            statement.bindLong(22, _tmp_3.toLong())
          }
          val _tmpCurrentUser: Boolean? = _tmp_1.currentUser
          val _tmp_4: Int? = _tmpCurrentUser?.let { it -> if (it) 1 else 0 }
          if (_tmp_4 == null) {
            statement.bindNull(23)
          } else {
            statement.bindLong(23, _tmp_4.toLong())
          }
          statement.bindLong(24, _tmp_1.leagueId.toLong())
          val _tmp_5: User = _tmp_1.user
          statement.bindLong(25, _tmp_5.id.toLong())
          statement.bindText(26, _tmp_5.refId)
          val _tmpUsername: String? = _tmp_5.username
          if (_tmpUsername == null) {
            statement.bindNull(27)
          } else {
            statement.bindText(27, _tmpUsername)
          }
          val _tmpFavTeamId: Int? = _tmp_5.favTeamId
          if (_tmpFavTeamId == null) {
            statement.bindNull(28)
          } else {
            statement.bindLong(28, _tmpFavTeamId.toLong())
          }
          val _tmpCountryCode: Int? = _tmp_5.countryCode
          if (_tmpCountryCode == null) {
            statement.bindNull(29)
          } else {
            statement.bindLong(29, _tmpCountryCode.toLong())
          }
          val _tmpHasLeagueFriends: Boolean? = _tmp_5.hasLeagueFriends
          val _tmp_6: Int? = _tmpHasLeagueFriends?.let { it -> if (it) 1 else 0 }
          if (_tmp_6 == null) {
            statement.bindNull(30)
          } else {
            statement.bindLong(30, _tmp_6.toLong())
          }
          val _tmpGhUserData: UserData? = _tmp_1.ghUserData
          if (_tmpGhUserData != null) {
            statement.bindLong(31, _tmpGhUserData.id.toLong())
            val _tmpRefId: String? = _tmpGhUserData.refId
            if (_tmpRefId == null) {
              statement.bindNull(32)
            } else {
              statement.bindText(32, _tmpRefId)
            }
            val _tmpUsername_1: String? = _tmpGhUserData.username
            if (_tmpUsername_1 == null) {
              statement.bindNull(33)
            } else {
              statement.bindText(33, _tmpUsername_1)
            }
            statement.bindText(34, _tmpGhUserData.level)
            statement.bindText(35, _tmpGhUserData.levelName)
            statement.bindText(36, _tmpGhUserData.levelColor)
            val _tmpAvatarUrl: String? = _tmpGhUserData.avatarUrl
            if (_tmpAvatarUrl == null) {
              statement.bindNull(37)
            } else {
              statement.bindText(37, _tmpAvatarUrl)
            }
          } else {
            statement.bindNull(31)
            statement.bindNull(32)
            statement.bindNull(33)
            statement.bindNull(34)
            statement.bindNull(35)
            statement.bindNull(36)
            statement.bindNull(37)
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
          statement.bindNull(36)
          statement.bindNull(37)
        }
        // This is the WHERE key for the upsert's update path. It must equal index 1 so that the
        // update leaves the id unchanged.
        statement.bindLong(38, entity.id.toLong())
      }
    })
  }

  /**
   * Runs in a write transaction on a writer connection. The insert attempt and any update that
   * follows it commit together or not at all.
   */
  override suspend fun upsert(league: League): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfLeague.upsert(_connection, league)
  }

  /**
   * List form of upsert. Each League is upserted in turn inside a single transaction, so an
   * exception from any element rolls back the whole batch, including elements written before it.
   */
  override suspend fun upsert(league: List<League>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfLeague.upsert(_connection, league)
  }

  /**
   * The row id comes from the adapter's insertAndReturnId. Because the statement is INSERT OR
   * IGNORE, a duplicate id writes nothing and leaves the stored row as it was.
   */
  override suspend fun insert(league: League): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfLeague.insertAndReturnId(_connection, league)
    _result
  }

  /**
   * Batch insert in one transaction. The returned list has one entry per input League, in input
   * order.
   */
  override suspend fun insert(league: List<League>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfLeague.insertAndReturnIdsList(_connection, league)
    _result
  }

  /**
   * Update by id inside a write transaction. The result of handle is not returned to the caller.
   */
  override suspend fun update(league: League) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfLeague.handle(_connection, league)
    }
  }

  /**
   * handleMultiple binds and runs the update once per element, all inside this single transaction.
   */
  override suspend fun update(league: List<League>) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfLeague.handleMultiple(_connection, league)
    }
  }

  /**
   * Deletes by league.id only. A League with no stored row deletes nothing and raises no error.
   */
  override suspend fun delete(league: League) {
    performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfLeague.handle(_connection, league)
    }
  }

  /**
   * Removes every row of the leagues table. The statement names only leagues and runs as one step
   * inside a write transaction.
   */
  override suspend fun clear() {
    performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM leagues"
      _connection.prepare(_sql).use { _stmt ->
        _stmt.step()
      }
    }
  }

  /**
   * Keeps only the leagues whose ids are in the list and deletes all others. The SQL is rebuilt on
   * each call because the number of placeholders equals ids.size; for example, ids [3, 7] give NOT
   * IN (?,?), bound to 3 and 7.
   */
  override suspend fun clearOther(ids: List<Int>) {
    performSuspending(__db, false, true) { _connection ->
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("DELETE FROM leagues WHERE id NOT IN (")
      val _inputSize: Int = ids.size
      // An empty list appends no placeholders and produces NOT IN (). SQLite accepts an empty list
      // and treats NOT IN () as true for every row, so every league is deleted. A duplicate id
      // only repeats a value in the list.
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        for (_item: Int in ids) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        // A single step executes the DELETE; the statement returns no rows.
        _stmt.step()
      }
    }
  }

  /**
   * Emits every league whose type differs from the given one, ascending by id, each paired with
   * its full leaderboard list. Rows with a NULL type are excluded as well, because NULL != ? is
   * not true in SQL.
   */
  override fun getPublic(typePrivate: League.Type): Flow<List<LeagueWithLeaderboard>> {
    val _sql: String = "SELECT * FROM leagues WHERE type != ? ORDER BY `id` ASC"
    // The flow observes both leaderboard and leagues, so a change to either table re-runs the
    // query. The true flag runs the main query and the relation query in one transaction, so both
    // read the same data.
    return createFlow(__db, true, arrayOf("leaderboard", "leagues")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // The parameter goes through the same name mapping used for writing, so the comparison is
        // made against a stored name such as PRIVATE.
        val _tmp: String = __Type_enumToString(typePrivate)
        _stmt.bindText(_argIndex, _tmp)
        // Because the query is SELECT *, column positions follow the table's column order, so each
        // index is looked up by name once per run. Any missing column throws here before a row is
        // read.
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
        // The _1, _2 and _3 suffixes distinguish the item id, the nested user id and the gh user
        // id from the league's own id column.
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_id")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_position")
        val _columnIndexOfPositionFormatted: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_position_formatted")
        val _columnIndexOfStatus_1: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_status")
        val _columnIndexOfPoints: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_points")
        val _columnIndexOfPointsFormatted: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_points_formatted")
        val _columnIndexOfPositionDifference: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_position_difference")
        val _columnIndexOfHasPlayed: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_has_played")
        val _columnIndexOfPlayingStatus: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_playing_status")
        val _columnIndexOfGroupOwner: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_group_owner")
        val _columnIndexOfCurrentUser: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_current_user")
        val _columnIndexOfLeagueId: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_league_id")
        val _columnIndexOfId_2: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_user_id")
        val _columnIndexOfRefId: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_user_ref_id")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_user_username")
        val _columnIndexOfFavTeamId: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_user_fav_team_id")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_user_country_code")
        val _columnIndexOfHasLeagueFriends: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_user_has_league_friends")
        val _columnIndexOfId_3: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_gh_user_id")
        val _columnIndexOfRefId_1: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_gh_user_ref_id")
        val _columnIndexOfUsername_1: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_gh_user_username")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_gh_user_level")
        val _columnIndexOfLevelName: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_gh_user_level_name")
        val _columnIndexOfLevelColor: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_gh_user_level_color")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_gh_user_avatar_url")
        // Maps each league id to that league's leaderboard list. It is filled in two passes over
        // the same statement, with the relation fetch in between.
        val _collectionLeaderboard: LongSparseArray<MutableList<LeaderboardItem>?> =
            LongSparseArray<MutableList<LeaderboardItem>?>()
        // The first pass reads only the id of each row and registers an empty list per distinct
        // league. The containsKey check keeps a repeated id from replacing a list that is already
        // registered.
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionLeaderboard.containsKey(_key)) {
            _collectionLeaderboard.put(_key, ArrayList<LeaderboardItem>())
          }
        }
        // reset rewinds the statement so the second loop reads the same rows from the start. The
        // bound type parameter stays bound across the reset.
        _stmt.reset()
        // The relation fetch runs before the second pass, so every list already holds its
        // leaderboard items when it is attached to its league.
        __fetchRelationshipleaderboardAscomUefaCalmetraPredictorCoreModelLeaderboardItem(_connection,
            _collectionLeaderboard)
        val _result: MutableList<LeagueWithLeaderboard> = mutableListOf<LeagueWithLeaderboard>()
        // The second pass builds one LeagueWithLeaderboard per row and keeps the ORDER BY order.
        while (_stmt.step()) {
          val _item: LeagueWithLeaderboard
          val _tmpLeague: League
          val _tmpId: Int
          // Integer columns are read as Long and narrowed with toInt. A stored value outside the
          // Int range comes back as its low 32 bits.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpType: Type?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            val _tmp_1: String
            _tmp_1 = _stmt.getText(_columnIndexOfType)
            // An unknown stored name makes __Type_stringToEnum throw IllegalArgumentException.
            // That exception ends this query run; the row is not skipped.
            _tmpType = __Type_stringToEnum(_tmp_1)
          }
          val _tmpTrackingCategory: String
          // tracking_category and name are read with no NULL check because the matching League
          // properties are non-null and the writers always bind text for them.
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
          // The embedded item is null only when all 25 of its columns are NULL. A single non-NULL
          // column among them is enough to build a LeaderboardItem, and its non-null fields are
          // then read without checks.
          val _tmpUserLeaderboard: LeaderboardItem?
          if (_stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfPosition) &&
              _stmt.isNull(_columnIndexOfPositionFormatted) &&
              _stmt.isNull(_columnIndexOfStatus_1) &&
              _stmt.isNull(_columnIndexOfPoints) &&
              _stmt.isNull(_columnIndexOfPointsFormatted) &&
              _stmt.isNull(_columnIndexOfPositionDifference) &&
              _stmt.isNull(_columnIndexOfHasPlayed) &&
              _stmt.isNull(_columnIndexOfPlayingStatus) &&
              _stmt.isNull(_columnIndexOfGroupOwner) &&
              _stmt.isNull(_columnIndexOfCurrentUser) &&
              _stmt.isNull(_columnIndexOfLeagueId) &&
              _stmt.isNull(_columnIndexOfId_2) && _stmt.isNull(_columnIndexOfRefId) &&
              _stmt.isNull(_columnIndexOfUsername) &&
              _stmt.isNull(_columnIndexOfFavTeamId) &&
              _stmt.isNull(_columnIndexOfCountryCode) &&
              _stmt.isNull(_columnIndexOfHasLeagueFriends) &&
              _stmt.isNull(_columnIndexOfId_3) && _stmt.isNull(_columnIndexOfRefId_1) &&
              _stmt.isNull(_columnIndexOfUsername_1) &&
              _stmt.isNull(_columnIndexOfLevel) &&
              _stmt.isNull(_columnIndexOfLevelName) &&
              _stmt.isNull(_columnIndexOfLevelColor) &&
              _stmt.isNull(_columnIndexOfAvatarUrl)) {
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
            val _tmpStatus_1: Status?
            if (_stmt.isNull(_columnIndexOfStatus_1)) {
              _tmpStatus_1 = null
            } else {
              val _tmp_2: String
              _tmp_2 = _stmt.getText(_columnIndexOfStatus_1)
              _tmpStatus_1 = __Status_stringToEnum(_tmp_2)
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
            // has_played has no NULL branch. It is read as an integer, and any non-zero value
            // means true, so 2 reads back as true. A NULL reads as 0 and therefore as false.
            _tmp_3 = _stmt.getLong(_columnIndexOfHasPlayed).toInt()
            _tmpHasPlayed = _tmp_3 != 0
            val _tmpPlayingStatus: PlayingStatus?
            if (_stmt.isNull(_columnIndexOfPlayingStatus)) {
              _tmpPlayingStatus = null
            } else {
              val _tmp_4: String
              _tmp_4 = _stmt.getText(_columnIndexOfPlayingStatus)
              _tmpPlayingStatus = __PlayingStatus_stringToEnum(_tmp_4)
            }
            val _tmpGroupOwner: Boolean?
            val _tmp_5: Int?
            if (_stmt.isNull(_columnIndexOfGroupOwner)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _stmt.getLong(_columnIndexOfGroupOwner).toInt()
            }
            // Nullable booleans keep NULL as null. Otherwise a non-zero value is true and 0 is
            // false, mirroring the 1-or-0 binding on the write side.
            _tmpGroupOwner = _tmp_5?.let { it -> it != 0 }
            val _tmpCurrentUser: Boolean?
            val _tmp_6: Int?
            if (_stmt.isNull(_columnIndexOfCurrentUser)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _stmt.getLong(_columnIndexOfCurrentUser).toInt()
            }
            _tmpCurrentUser = _tmp_6?.let { it -> it != 0 }
            val _tmpUser: User
            val _tmpId_2: Int
            _tmpId_2 = _stmt.getLong(_columnIndexOfId_2).toInt()
            val _tmpRefId: String
            _tmpRefId = _stmt.getText(_columnIndexOfRefId)
            val _tmpUsername: String?
            if (_stmt.isNull(_columnIndexOfUsername)) {
              _tmpUsername = null
            } else {
              _tmpUsername = _stmt.getText(_columnIndexOfUsername)
            }
            val _tmpFavTeamId: Int?
            if (_stmt.isNull(_columnIndexOfFavTeamId)) {
              _tmpFavTeamId = null
            } else {
              _tmpFavTeamId = _stmt.getLong(_columnIndexOfFavTeamId).toInt()
            }
            val _tmpCountryCode: Int?
            if (_stmt.isNull(_columnIndexOfCountryCode)) {
              _tmpCountryCode = null
            } else {
              _tmpCountryCode = _stmt.getLong(_columnIndexOfCountryCode).toInt()
            }
            val _tmpHasLeagueFriends: Boolean?
            val _tmp_7: Int?
            if (_stmt.isNull(_columnIndexOfHasLeagueFriends)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _stmt.getLong(_columnIndexOfHasLeagueFriends).toInt()
            }
            _tmpHasLeagueFriends = _tmp_7?.let { it -> it != 0 }
            // A User is built whenever the item exists. Its id and refId are read with no NULL
            // checks because both are non-null in the model.
            _tmpUser =
                User(_tmpId_2,_tmpRefId,_tmpUsername,_tmpFavTeamId,_tmpCountryCode,_tmpHasLeagueFriends)
            val _tmpGhUserData: UserData?
            val _tmp_8: Boolean
            // The nested gh user data is null only when all seven of its columns are NULL.
            // Comparing the Boolean with == true adds nothing beyond the condition itself.
            _tmp_8 = _stmt.isNull(_columnIndexOfId_3)
            if ((_tmp_8 && _stmt.isNull(_columnIndexOfRefId_1) &&
                    _stmt.isNull(_columnIndexOfUsername_1) &&
                    _stmt.isNull(_columnIndexOfLevel) &&
                    _stmt.isNull(_columnIndexOfLevelName) &&
                    _stmt.isNull(_columnIndexOfLevelColor) &&
                    _stmt.isNull(_columnIndexOfAvatarUrl)) == true) {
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
              val _tmpUsername_1: String?
              if (_stmt.isNull(_columnIndexOfUsername_1)) {
                _tmpUsername_1 = null
              } else {
                _tmpUsername_1 = _stmt.getText(_columnIndexOfUsername_1)
              }
              val _tmpLevel: String
              // level, levelName and levelColor are read as non-null text as soon as any gh column
              // is set, matching their unconditional binding on the write side.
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
              _tmpGhUserData =
                  UserData(_tmpId_3,_tmpRefId_1,_tmpUsername_1,_tmpLevel,_tmpLevelName,_tmpLevelColor,_tmpAvatarUrl)
            }
            // leagueId is not a constructor parameter, so it is assigned right after construction
            // from user_leaderboard_league_id.
            _tmpUserLeaderboard =
                LeaderboardItem(_tmpId_1,_tmpPosition,_tmpPositionFormatted,_tmpStatus_1,_tmpPoints,_tmpPointsFormatted,_tmpPositionDifference,_tmpHasPlayed,_tmpPlayingStatus,_tmpGroupOwner,_tmpCurrentUser,_tmpUser,_tmpGhUserData)
            _tmpUserLeaderboard.leagueId = _stmt.getLong(_columnIndexOfLeagueId).toInt()
          }
          // The League holds only its own embedded item. The full leaderboard list sits beside it
          // in LeagueWithLeaderboard.
          _tmpLeague =
              League(_tmpId,_tmpType,_tmpTrackingCategory,_tmpName,_tmpCode,_tmpStatus,_tmpUserId,_tmpUsersNumber,_tmpUsersNumberAbbr,_tmpWaitingRejoinNumber,_tmpMediumIcon,_tmpSmallIcon,_tmpUserLeaderboard)
          val _tmpLeaderboard: MutableList<LeaderboardItem>
          val _key_1: Long
          _key_1 = _stmt.getLong(_columnIndexOfId)
          // The first pass registered a list under every id this statement returns, so this lookup
          // finds one; if it did not, error would throw IllegalStateException. The emitted object
          // holds the same list instance that the relation fetch filled.
          _tmpLeaderboard = _collectionLeaderboard.get(_key_1) ?:
               error("Required value was null.")
          _item = LeagueWithLeaderboard(_tmpLeague,_tmpLeaderboard)
          _result += _item
        }
        // The list is the result of the block, which createFlow emits. An empty selection gives an
        // empty list, never null.
        _result
      }
    }
  }

  /**
   * Mirrors getPublic but uses type = ? and descending id order, so it returns exactly the rows
   * getPublic drops, except rows with a NULL type, which neither method returns.
   */
  override fun getPrivate(typePrivate: League.Type): Flow<List<LeagueWithLeaderboard>> {
    val _sql: String = "SELECT * FROM leagues WHERE type = ? ORDER BY `id` DESC"
    // Uses the same observed tables and transaction flag as getPublic, so a change to leaderboard
    // re-emits this list too.
    return createFlow(__db, true, arrayOf("leaderboard", "leagues")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        val _tmp: String = __Type_enumToString(typePrivate)
        _stmt.bindText(_argIndex, _tmp)
        // These column lookups are the same as in getPublic. A schema change must be made in all
        // three readers and in the relation fetch.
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
        val _columnIndexOfPositionFormatted: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_position_formatted")
        val _columnIndexOfStatus_1: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_status")
        val _columnIndexOfPoints: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_points")
        val _columnIndexOfPointsFormatted: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_points_formatted")
        val _columnIndexOfPositionDifference: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_position_difference")
        val _columnIndexOfHasPlayed: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_has_played")
        val _columnIndexOfPlayingStatus: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_playing_status")
        val _columnIndexOfGroupOwner: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_group_owner")
        val _columnIndexOfCurrentUser: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_current_user")
        val _columnIndexOfLeagueId: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_league_id")
        val _columnIndexOfId_2: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_user_id")
        val _columnIndexOfRefId: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_user_ref_id")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_user_username")
        val _columnIndexOfFavTeamId: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_user_fav_team_id")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_user_country_code")
        val _columnIndexOfHasLeagueFriends: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_user_has_league_friends")
        val _columnIndexOfId_3: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_gh_user_id")
        val _columnIndexOfRefId_1: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_gh_user_ref_id")
        val _columnIndexOfUsername_1: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_gh_user_username")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_gh_user_level")
        val _columnIndexOfLevelName: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_gh_user_level_name")
        val _columnIndexOfLevelColor: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_gh_user_level_color")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_gh_user_avatar_url")
        val _collectionLeaderboard: LongSparseArray<MutableList<LeaderboardItem>?> =
            LongSparseArray<MutableList<LeaderboardItem>?>()
        // For example, rows with ids 12 and 9 register two empty lists, and the relation fetch
        // then binds 9 and 12 in the sparse array's ascending key order.
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionLeaderboard.containsKey(_key)) {
            _collectionLeaderboard.put(_key, ArrayList<LeaderboardItem>())
          }
        }
        // Without this reset, the second loop would find the statement already exhausted and
        // return an empty result.
        _stmt.reset()
        __fetchRelationshipleaderboardAscomUefaCalmetraPredictorCoreModelLeaderboardItem(_connection,
            _collectionLeaderboard)
        val _result: MutableList<LeagueWithLeaderboard> = mutableListOf<LeagueWithLeaderboard>()
        while (_stmt.step()) {
          val _item: LeagueWithLeaderboard
          val _tmpLeague: League
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpType: Type?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            val _tmp_1: String
            _tmp_1 = _stmt.getText(_columnIndexOfType)
            _tmpType = __Type_stringToEnum(_tmp_1)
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
          // Uses the same all-NULL test as getPublic. An item whose every field is NULL cannot be
          // told apart from no item, so it reads back as null.
          val _tmpUserLeaderboard: LeaderboardItem?
          if (_stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfPosition) &&
              _stmt.isNull(_columnIndexOfPositionFormatted) &&
              _stmt.isNull(_columnIndexOfStatus_1) &&
              _stmt.isNull(_columnIndexOfPoints) &&
              _stmt.isNull(_columnIndexOfPointsFormatted) &&
              _stmt.isNull(_columnIndexOfPositionDifference) &&
              _stmt.isNull(_columnIndexOfHasPlayed) &&
              _stmt.isNull(_columnIndexOfPlayingStatus) &&
              _stmt.isNull(_columnIndexOfGroupOwner) &&
              _stmt.isNull(_columnIndexOfCurrentUser) &&
              _stmt.isNull(_columnIndexOfLeagueId) &&
              _stmt.isNull(_columnIndexOfId_2) && _stmt.isNull(_columnIndexOfRefId) &&
              _stmt.isNull(_columnIndexOfUsername) &&
              _stmt.isNull(_columnIndexOfFavTeamId) &&
              _stmt.isNull(_columnIndexOfCountryCode) &&
              _stmt.isNull(_columnIndexOfHasLeagueFriends) &&
              _stmt.isNull(_columnIndexOfId_3) && _stmt.isNull(_columnIndexOfRefId_1) &&
              _stmt.isNull(_columnIndexOfUsername_1) &&
              _stmt.isNull(_columnIndexOfLevel) &&
              _stmt.isNull(_columnIndexOfLevelName) &&
              _stmt.isNull(_columnIndexOfLevelColor) &&
              _stmt.isNull(_columnIndexOfAvatarUrl)) {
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
            val _tmpStatus_1: Status?
            if (_stmt.isNull(_columnIndexOfStatus_1)) {
              _tmpStatus_1 = null
            } else {
              val _tmp_2: String
              _tmp_2 = _stmt.getText(_columnIndexOfStatus_1)
              _tmpStatus_1 = __Status_stringToEnum(_tmp_2)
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
            val _tmpPlayingStatus: PlayingStatus?
            if (_stmt.isNull(_columnIndexOfPlayingStatus)) {
              _tmpPlayingStatus = null
            } else {
              val _tmp_4: String
              _tmp_4 = _stmt.getText(_columnIndexOfPlayingStatus)
              _tmpPlayingStatus = __PlayingStatus_stringToEnum(_tmp_4)
            }
            val _tmpGroupOwner: Boolean?
            val _tmp_5: Int?
            if (_stmt.isNull(_columnIndexOfGroupOwner)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _stmt.getLong(_columnIndexOfGroupOwner).toInt()
            }
            _tmpGroupOwner = _tmp_5?.let { it -> it != 0 }
            val _tmpCurrentUser: Boolean?
            val _tmp_6: Int?
            if (_stmt.isNull(_columnIndexOfCurrentUser)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _stmt.getLong(_columnIndexOfCurrentUser).toInt()
            }
            _tmpCurrentUser = _tmp_6?.let { it -> it != 0 }
            val _tmpUser: User
            val _tmpId_2: Int
            _tmpId_2 = _stmt.getLong(_columnIndexOfId_2).toInt()
            val _tmpRefId: String
            _tmpRefId = _stmt.getText(_columnIndexOfRefId)
            val _tmpUsername: String?
            if (_stmt.isNull(_columnIndexOfUsername)) {
              _tmpUsername = null
            } else {
              _tmpUsername = _stmt.getText(_columnIndexOfUsername)
            }
            val _tmpFavTeamId: Int?
            if (_stmt.isNull(_columnIndexOfFavTeamId)) {
              _tmpFavTeamId = null
            } else {
              _tmpFavTeamId = _stmt.getLong(_columnIndexOfFavTeamId).toInt()
            }
            val _tmpCountryCode: Int?
            if (_stmt.isNull(_columnIndexOfCountryCode)) {
              _tmpCountryCode = null
            } else {
              _tmpCountryCode = _stmt.getLong(_columnIndexOfCountryCode).toInt()
            }
            val _tmpHasLeagueFriends: Boolean?
            val _tmp_7: Int?
            if (_stmt.isNull(_columnIndexOfHasLeagueFriends)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _stmt.getLong(_columnIndexOfHasLeagueFriends).toInt()
            }
            _tmpHasLeagueFriends = _tmp_7?.let { it -> it != 0 }
            _tmpUser =
                User(_tmpId_2,_tmpRefId,_tmpUsername,_tmpFavTeamId,_tmpCountryCode,_tmpHasLeagueFriends)
            val _tmpGhUserData: UserData?
            val _tmp_8: Boolean
            _tmp_8 = _stmt.isNull(_columnIndexOfId_3)
            if ((_tmp_8 && _stmt.isNull(_columnIndexOfRefId_1) &&
                    _stmt.isNull(_columnIndexOfUsername_1) &&
                    _stmt.isNull(_columnIndexOfLevel) &&
                    _stmt.isNull(_columnIndexOfLevelName) &&
                    _stmt.isNull(_columnIndexOfLevelColor) &&
                    _stmt.isNull(_columnIndexOfAvatarUrl)) == true) {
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
              val _tmpUsername_1: String?
              if (_stmt.isNull(_columnIndexOfUsername_1)) {
                _tmpUsername_1 = null
              } else {
                _tmpUsername_1 = _stmt.getText(_columnIndexOfUsername_1)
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
              _tmpGhUserData =
                  UserData(_tmpId_3,_tmpRefId_1,_tmpUsername_1,_tmpLevel,_tmpLevelName,_tmpLevelColor,_tmpAvatarUrl)
            }
            _tmpUserLeaderboard =
                LeaderboardItem(_tmpId_1,_tmpPosition,_tmpPositionFormatted,_tmpStatus_1,_tmpPoints,_tmpPointsFormatted,_tmpPositionDifference,_tmpHasPlayed,_tmpPlayingStatus,_tmpGroupOwner,_tmpCurrentUser,_tmpUser,_tmpGhUserData)
            _tmpUserLeaderboard.leagueId = _stmt.getLong(_columnIndexOfLeagueId).toInt()
          }
          _tmpLeague =
              League(_tmpId,_tmpType,_tmpTrackingCategory,_tmpName,_tmpCode,_tmpStatus,_tmpUserId,_tmpUsersNumber,_tmpUsersNumberAbbr,_tmpWaitingRejoinNumber,_tmpMediumIcon,_tmpSmallIcon,_tmpUserLeaderboard)
          val _tmpLeaderboard: MutableList<LeaderboardItem>
          val _key_1: Long
          _key_1 = _stmt.getLong(_columnIndexOfId)
          // The key is read again as a Long straight from the id column, matching the Long keys
          // stored by the first pass.
          _tmpLeaderboard = _collectionLeaderboard.get(_key_1) ?:
               error("Required value was null.")
          _item = LeagueWithLeaderboard(_tmpLeague,_tmpLeaderboard)
          // Rows are appended in the DESC order of the query, highest id first.
          _result += _item
        }
        _result
      }
    }
  }

  /**
   * Emits the single league with this id without any leaderboard list, or null when there is none.
   * It observes only the leagues table, so a change to leaderboard alone does not re-emit. It runs
   * without a transaction because it is a single query.
   */
  override fun getLeague(id: Int): Flow<League?> {
    val _sql: String = "SELECT * FROM leagues WHERE id = ?"
    return createFlow(__db, false, arrayOf("leagues")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // id is the only parameter and is bound at index 1.
        _stmt.bindLong(_argIndex, id.toLong())
        // All columns are looked up even though only one row is read, so a missing column fails
        // here before any value is read.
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
        val _columnIndexOfPositionFormatted: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_position_formatted")
        val _columnIndexOfStatus_1: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_status")
        val _columnIndexOfPoints: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_points")
        val _columnIndexOfPointsFormatted: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_points_formatted")
        val _columnIndexOfPositionDifference: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_position_difference")
        val _columnIndexOfHasPlayed: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_has_played")
        val _columnIndexOfPlayingStatus: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_playing_status")
        val _columnIndexOfGroupOwner: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_group_owner")
        val _columnIndexOfCurrentUser: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_current_user")
        val _columnIndexOfLeagueId: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_league_id")
        val _columnIndexOfId_2: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_user_id")
        val _columnIndexOfRefId: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_user_ref_id")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_user_username")
        val _columnIndexOfFavTeamId: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_user_fav_team_id")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_user_country_code")
        val _columnIndexOfHasLeagueFriends: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_user_has_league_friends")
        val _columnIndexOfId_3: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_gh_user_id")
        val _columnIndexOfRefId_1: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_gh_user_ref_id")
        val _columnIndexOfUsername_1: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_gh_user_username")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "user_leaderboard_gh_user_level")
        val _columnIndexOfLevelName: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_gh_user_level_name")
        val _columnIndexOfLevelColor: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_gh_user_level_color")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt,
            "user_leaderboard_gh_user_avatar_url")
        // Only the first result row is used, through a single step. When no row exists, the flow
        // emits null.
        val _result: League?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpType: Type?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfType)
            // As in the list readers, an unknown type name throws here and fails this emission.
            _tmpType = __Type_stringToEnum(_tmp)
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
          // The embedded item is rebuilt with the same all-NULL rule as in the list readers.
          val _tmpUserLeaderboard: LeaderboardItem?
          if (_stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfPosition) &&
              _stmt.isNull(_columnIndexOfPositionFormatted) &&
              _stmt.isNull(_columnIndexOfStatus_1) &&
              _stmt.isNull(_columnIndexOfPoints) &&
              _stmt.isNull(_columnIndexOfPointsFormatted) &&
              _stmt.isNull(_columnIndexOfPositionDifference) &&
              _stmt.isNull(_columnIndexOfHasPlayed) &&
              _stmt.isNull(_columnIndexOfPlayingStatus) &&
              _stmt.isNull(_columnIndexOfGroupOwner) &&
              _stmt.isNull(_columnIndexOfCurrentUser) &&
              _stmt.isNull(_columnIndexOfLeagueId) &&
              _stmt.isNull(_columnIndexOfId_2) && _stmt.isNull(_columnIndexOfRefId) &&
              _stmt.isNull(_columnIndexOfUsername) &&
              _stmt.isNull(_columnIndexOfFavTeamId) &&
              _stmt.isNull(_columnIndexOfCountryCode) &&
              _stmt.isNull(_columnIndexOfHasLeagueFriends) &&
              _stmt.isNull(_columnIndexOfId_3) && _stmt.isNull(_columnIndexOfRefId_1) &&
              _stmt.isNull(_columnIndexOfUsername_1) &&
              _stmt.isNull(_columnIndexOfLevel) &&
              _stmt.isNull(_columnIndexOfLevelName) &&
              _stmt.isNull(_columnIndexOfLevelColor) &&
              _stmt.isNull(_columnIndexOfAvatarUrl)) {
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
            val _tmpStatus_1: Status?
            if (_stmt.isNull(_columnIndexOfStatus_1)) {
              _tmpStatus_1 = null
            } else {
              val _tmp_1: String
              _tmp_1 = _stmt.getText(_columnIndexOfStatus_1)
              _tmpStatus_1 = __Status_stringToEnum(_tmp_1)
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
            val _tmp_2: Int
            _tmp_2 = _stmt.getLong(_columnIndexOfHasPlayed).toInt()
            _tmpHasPlayed = _tmp_2 != 0
            val _tmpPlayingStatus: PlayingStatus?
            if (_stmt.isNull(_columnIndexOfPlayingStatus)) {
              _tmpPlayingStatus = null
            } else {
              val _tmp_3: String
              _tmp_3 = _stmt.getText(_columnIndexOfPlayingStatus)
              _tmpPlayingStatus = __PlayingStatus_stringToEnum(_tmp_3)
            }
            val _tmpGroupOwner: Boolean?
            val _tmp_4: Int?
            if (_stmt.isNull(_columnIndexOfGroupOwner)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _stmt.getLong(_columnIndexOfGroupOwner).toInt()
            }
            _tmpGroupOwner = _tmp_4?.let { it -> it != 0 }
            val _tmpCurrentUser: Boolean?
            val _tmp_5: Int?
            if (_stmt.isNull(_columnIndexOfCurrentUser)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _stmt.getLong(_columnIndexOfCurrentUser).toInt()
            }
            _tmpCurrentUser = _tmp_5?.let { it -> it != 0 }
            val _tmpUser: User
            val _tmpId_2: Int
            _tmpId_2 = _stmt.getLong(_columnIndexOfId_2).toInt()
            val _tmpRefId: String
            _tmpRefId = _stmt.getText(_columnIndexOfRefId)
            val _tmpUsername: String?
            if (_stmt.isNull(_columnIndexOfUsername)) {
              _tmpUsername = null
            } else {
              _tmpUsername = _stmt.getText(_columnIndexOfUsername)
            }
            val _tmpFavTeamId: Int?
            if (_stmt.isNull(_columnIndexOfFavTeamId)) {
              _tmpFavTeamId = null
            } else {
              _tmpFavTeamId = _stmt.getLong(_columnIndexOfFavTeamId).toInt()
            }
            val _tmpCountryCode: Int?
            if (_stmt.isNull(_columnIndexOfCountryCode)) {
              _tmpCountryCode = null
            } else {
              _tmpCountryCode = _stmt.getLong(_columnIndexOfCountryCode).toInt()
            }
            val _tmpHasLeagueFriends: Boolean?
            val _tmp_6: Int?
            if (_stmt.isNull(_columnIndexOfHasLeagueFriends)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _stmt.getLong(_columnIndexOfHasLeagueFriends).toInt()
            }
            _tmpHasLeagueFriends = _tmp_6?.let { it -> it != 0 }
            _tmpUser =
                User(_tmpId_2,_tmpRefId,_tmpUsername,_tmpFavTeamId,_tmpCountryCode,_tmpHasLeagueFriends)
            val _tmpGhUserData: UserData?
            val _tmp_7: Boolean
            _tmp_7 = _stmt.isNull(_columnIndexOfId_3)
            if ((_tmp_7 && _stmt.isNull(_columnIndexOfRefId_1) &&
                    _stmt.isNull(_columnIndexOfUsername_1) &&
                    _stmt.isNull(_columnIndexOfLevel) &&
                    _stmt.isNull(_columnIndexOfLevelName) &&
                    _stmt.isNull(_columnIndexOfLevelColor) &&
                    _stmt.isNull(_columnIndexOfAvatarUrl)) == true) {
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
              val _tmpUsername_1: String?
              if (_stmt.isNull(_columnIndexOfUsername_1)) {
                _tmpUsername_1 = null
              } else {
                _tmpUsername_1 = _stmt.getText(_columnIndexOfUsername_1)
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
              _tmpGhUserData =
                  UserData(_tmpId_3,_tmpRefId_1,_tmpUsername_1,_tmpLevel,_tmpLevelName,_tmpLevelColor,_tmpAvatarUrl)
            }
            _tmpUserLeaderboard =
                LeaderboardItem(_tmpId_1,_tmpPosition,_tmpPositionFormatted,_tmpStatus_1,_tmpPoints,_tmpPointsFormatted,_tmpPositionDifference,_tmpHasPlayed,_tmpPlayingStatus,_tmpGroupOwner,_tmpCurrentUser,_tmpUser,_tmpGhUserData)
            // leagueId is assigned after construction, as in the other readers.
            _tmpUserLeaderboard.leagueId = _stmt.getLong(_columnIndexOfLeagueId).toInt()
          }
          // The returned League carries its embedded item but no leaderboard list. Callers that
          // need the list read it through getPublic or getPrivate.
          _result =
              League(_tmpId,_tmpType,_tmpTrackingCategory,_tmpName,_tmpCode,_tmpStatus,_tmpUserId,_tmpUsersNumber,_tmpUsersNumberAbbr,_tmpWaitingRejoinNumber,_tmpMediumIcon,_tmpSmallIcon,_tmpUserLeaderboard)
        } else {
          _result = null
        }
        _result
      }
    }
  }

  /**
   * Deletes by id inside a write transaction. An id with no row changes nothing. The effect
   * matches delete(league), but only the id is needed.
   */
  override suspend fun deleteLeague(id: Int) {
    performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM leagues WHERE id = ?"
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
      }
    }
  }

  // Fills the map's lists with the leaderboard rows of each league id key, in chunks of at most 999 keys.
  private fun __fetchRelationshipleaderboardAscomUefaCalmetraPredictorCoreModelLeaderboardItem(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<LeaderboardItem>?>) {
    // An empty map means the main query returned no leagues, so no statement is prepared and
    // nothing is added.
    if (_map.isEmpty()) {
      return
    }
    // 999 matches the bound-parameter limit of older SQLite builds. Above that size the keys are
    // handed off in smaller maps, each fetched by a recursive call, and this call returns without
    // querying.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipleaderboardAscomUefaCalmetraPredictorCoreModelLeaderboardItem(_connection, _tmpMap)
      }
      return
    }
    // Selects the 25 leaderboard columns in a fixed order. The hard-coded indices 0 to 24 further
    // down depend on this exact order, so reordering or inserting an append means shifting them
    // too.
    val _sql: String = buildString {
      append("SELECT ")
      append("`id`")
      append(",")
      append("`position`")
      append(",")
      append("`position_formatted`")
      append(",")
      append("`status`")
      append(",")
      append("`points`")
      append(",")
      append("`points_formatted`")
      append(",")
      append("`position_difference`")
      append(",")
      append("`has_played`")
      append(",")
      append("`playing_status`")
      append(",")
      append("`group_owner`")
      append(",")
      append("`current_user`")
      append(",")
      append("`league_id`")
      append(",")
      append("`user_id`")
      append(",")
      append("`user_ref_id`")
      append(",")
      append("`user_username`")
      append(",")
      append("`user_fav_team_id`")
      append(",")
      append("`user_country_code`")
      append(",")
      append("`user_has_league_friends`")
      append(",")
      append("`gh_user_id`")
      append(",")
      append("`gh_user_ref_id`")
      append(",")
      append("`gh_user_username`")
      append(",")
      append("`gh_user_level`")
      append(",")
      append("`gh_user_level_name`")
      append(",")
      append("`gh_user_level_color`")
      append(",")
      append("`gh_user_avatar_url`")
      // The query adds one placeholder per league id in the map; for example, three leagues give
      // IN (?,?,?).
      append(" FROM `leaderboard` WHERE `league_id` IN (")
      // _map.size() is the number of distinct league ids, at most 999 on this path because larger
      // maps took the branch above.
      val _inputSize: Int = _map.size()
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    // The statement is closed by the finally block below, including on the early return when
    // league_id is not found.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in the sparse array's ascending key order. The order only decides which
    // placeholder gets which id; the IN test does not depend on it.
    for (_index: Int in 0.until(_map.size())) {
      val _item: Long = _map.keyAt(_index)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // league_id is in the select list, so this finds index 11. The -1 case would leave every
      // list empty without raising an error.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "league_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // These are fixed positions that match the SELECT list above; they are not looked up by
      // name.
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
      val _columnIndexOfUserId: Int = 12
      val _columnIndexOfUserRefId: Int = 13
      val _columnIndexOfUserUsername: Int = 14
      val _columnIndexOfUserFavTeamId: Int = 15
      val _columnIndexOfUserCountryCode: Int = 16
      val _columnIndexOfUserHasLeagueFriends: Int = 17
      val _columnIndexOfGhUserId: Int = 18
      val _columnIndexOfGhUserRefId: Int = 19
      val _columnIndexOfGhUserUsername: Int = 20
      val _columnIndexOfGhUserLevel: Int = 21
      val _columnIndexOfGhUserLevelName: Int = 22
      val _columnIndexOfGhUserLevelColor: Int = 23
      val _columnIndexOfGhUserAvatarUrl: Int = 24
      // Each result row is routed to its league's list by league_id. The query has no ORDER BY, so
      // the order of items within a list is whatever order SQLite returns.
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<LeaderboardItem>? = _map[_tmpKey]
        // A row whose league_id has no entry in the map is skipped without error.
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
            // Uses the same string-to-enum conversion as the main readers. An unknown status name
            // throws and aborts the whole fetch, and with it the enclosing query run.
            _tmpStatus = __Status_stringToEnum(_tmp)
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
          // has_played has no NULL check here either; a non-zero value means true.
          _tmpHasPlayed = _tmp_1 != 0
          val _tmpPlayingStatus: PlayingStatus?
          if (_stmt.isNull(_columnIndexOfPlayingStatus)) {
            _tmpPlayingStatus = null
          } else {
            val _tmp_2: String
            _tmp_2 = _stmt.getText(_columnIndexOfPlayingStatus)
            _tmpPlayingStatus = __PlayingStatus_stringToEnum(_tmp_2)
          }
          val _tmpGroupOwner: Boolean?
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfGroupOwner)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfGroupOwner).toInt()
          }
          _tmpGroupOwner = _tmp_3?.let { it -> it != 0 }
          val _tmpCurrentUser: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfCurrentUser)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfCurrentUser).toInt()
          }
          _tmpCurrentUser = _tmp_4?.let { it -> it != 0 }
          val _tmpUser: User
          val _tmpId_1: Int
          // The user columns in the leaderboard table have no prefix (user_id, user_ref_id and so
          // on), unlike the user_leaderboard_user_ columns of leagues.
          _tmpId_1 = _stmt.getLong(_columnIndexOfUserId).toInt()
          val _tmpRefId: String
          _tmpRefId = _stmt.getText(_columnIndexOfUserRefId)
          val _tmpUsername: String?
          if (_stmt.isNull(_columnIndexOfUserUsername)) {
            _tmpUsername = null
          } else {
            _tmpUsername = _stmt.getText(_columnIndexOfUserUsername)
          }
          val _tmpFavTeamId: Int?
          if (_stmt.isNull(_columnIndexOfUserFavTeamId)) {
            _tmpFavTeamId = null
          } else {
            _tmpFavTeamId = _stmt.getLong(_columnIndexOfUserFavTeamId).toInt()
          }
          val _tmpCountryCode: Int?
          if (_stmt.isNull(_columnIndexOfUserCountryCode)) {
            _tmpCountryCode = null
          } else {
            _tmpCountryCode = _stmt.getLong(_columnIndexOfUserCountryCode).toInt()
          }
          val _tmpHasLeagueFriends: Boolean?
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfUserHasLeagueFriends)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfUserHasLeagueFriends).toInt()
          }
          _tmpHasLeagueFriends = _tmp_5?.let { it -> it != 0 }
          _tmpUser =
              User(_tmpId_1,_tmpRefId,_tmpUsername,_tmpFavTeamId,_tmpCountryCode,_tmpHasLeagueFriends)
          val _tmpGhUserData: UserData?
          val _tmp_6: Boolean
          // The gh user data is null only when all seven gh_user_ columns are NULL. Otherwise it
          // is built, with level, levelName and levelColor read as non-null text.
          _tmp_6 = _stmt.isNull(_columnIndexOfGhUserId)
          if ((_tmp_6 && _stmt.isNull(_columnIndexOfGhUserRefId) &&
                  _stmt.isNull(_columnIndexOfGhUserUsername) &&
                  _stmt.isNull(_columnIndexOfGhUserLevel) &&
                  _stmt.isNull(_columnIndexOfGhUserLevelName) &&
                  _stmt.isNull(_columnIndexOfGhUserLevelColor) &&
                  _stmt.isNull(_columnIndexOfGhUserAvatarUrl)) == true) {
            _tmpGhUserData = null
          } else {
            val _tmpId_2: Int
            _tmpId_2 = _stmt.getLong(_columnIndexOfGhUserId).toInt()
            val _tmpRefId_1: String?
            if (_stmt.isNull(_columnIndexOfGhUserRefId)) {
              _tmpRefId_1 = null
            } else {
              _tmpRefId_1 = _stmt.getText(_columnIndexOfGhUserRefId)
            }
            val _tmpUsername_1: String?
            if (_stmt.isNull(_columnIndexOfGhUserUsername)) {
              _tmpUsername_1 = null
            } else {
              _tmpUsername_1 = _stmt.getText(_columnIndexOfGhUserUsername)
            }
            val _tmpLevel: String
            _tmpLevel = _stmt.getText(_columnIndexOfGhUserLevel)
            val _tmpLevelName: String
            _tmpLevelName = _stmt.getText(_columnIndexOfGhUserLevelName)
            val _tmpLevelColor: String
            _tmpLevelColor = _stmt.getText(_columnIndexOfGhUserLevelColor)
            val _tmpAvatarUrl: String?
            if (_stmt.isNull(_columnIndexOfGhUserAvatarUrl)) {
              _tmpAvatarUrl = null
            } else {
              _tmpAvatarUrl = _stmt.getText(_columnIndexOfGhUserAvatarUrl)
            }
            _tmpGhUserData =
                UserData(_tmpId_2,_tmpRefId_1,_tmpUsername_1,_tmpLevel,_tmpLevelName,_tmpLevelColor,_tmpAvatarUrl)
          }
          _item_1 =
              LeaderboardItem(_tmpId,_tmpPosition,_tmpPositionFormatted,_tmpStatus,_tmpPoints,_tmpPointsFormatted,_tmpPositionDifference,_tmpHasPlayed,_tmpPlayingStatus,_tmpGroupOwner,_tmpCurrentUser,_tmpUser,_tmpGhUserData)
          // leagueId is again assigned after construction. It equals _tmpKey, the key the row was
          // grouped under.
          _item_1.leagueId = _stmt.getLong(_columnIndexOfLeagueId).toInt()
          // The item is added to the list object stored in the map, which is the same object the
          // caller later attaches to its League, so no copying back is needed.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // Closes the statement whether the loop finishes, the method returns early, or a read
      // throws.
      _stmt.close()
    }
  }

  /**
   * Writes each Type as its constant name. The when is exhaustive, so adding a Type constant stops
   * compilation until a branch is added here and in __Type_stringToEnum.
   */
  private fun __Type_enumToString(_value: Type): String = when (_value) {
    Type.GLOBAL -> "GLOBAL"
    Type.CLUB -> "CLUB"
    Type.COUNTRY -> "COUNTRY"
    Type.PRIVATE -> "PRIVATE"
    Type.CUSTOM -> "CUSTOM"
  }

  /**
   * Status has only one constant, so every stored user_leaderboard_status or leaderboard status
   * value is ACTIVE or NULL.
   */
  private fun __Status_enumToString(_value: Status): String = when (_value) {
    Status.ACTIVE -> "ACTIVE"
  }

  /**
   * Inverse of __Type_enumToString. Matching is case-sensitive, so stored text such as global
   * throws instead of mapping to GLOBAL.
   */
  private fun __Type_stringToEnum(_value: String): Type = when (_value) {
    "GLOBAL" -> Type.GLOBAL
    "CLUB" -> Type.CLUB
    "COUNTRY" -> Type.COUNTRY
    "PRIVATE" -> Type.PRIVATE
    "CUSTOM" -> Type.CUSTOM
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Any text other than ACTIVE throws IllegalArgumentException, which propagates out of the query
   * that is reading the row.
   */
  private fun __Status_stringToEnum(_value: String): Status = when (_value) {
    "ACTIVE" -> Status.ACTIVE
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * PlayingStatus is stored by constant name, either NOT_PLAYED or NOT_PLAYING; a null status
   * never reaches this function because callers bind NULL instead.
   */
  private fun __PlayingStatus_enumToString(_value: PlayingStatus): String = when (_value) {
    PlayingStatus.NOT_PLAYED -> "NOT_PLAYED"
    PlayingStatus.NOT_PLAYING -> "NOT_PLAYING"
  }

  /**
   * Inverse mapping. The stored name must match one of the two constants exactly, or the read
   * throws.
   */
  private fun __PlayingStatus_stringToEnum(_value: String): PlayingStatus = when (_value) {
    "NOT_PLAYED" -> PlayingStatus.NOT_PLAYED
    "NOT_PLAYING" -> PlayingStatus.NOT_PLAYING
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    /**
     * No converter classes are required, because every enum column is handled by the private name
     * mappings in this class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
