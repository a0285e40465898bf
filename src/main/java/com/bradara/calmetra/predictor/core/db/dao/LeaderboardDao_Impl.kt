/*
 * Stores LeaderboardItem rows in the SQLite table leaderboard through Room, implementing the
 * abstract LeaderboardDao with suspend insert, update, upsert and delete calls plus three
 * hand-written DELETE statements. Four adapter fields each hold an SQL string and a bind routine.
 * The bind routine flattens an item, its nested User and its optional UserData into 25 positional
 * parameters in one fixed column order, and the update statements add a 26th for the WHERE id.
 * Each overridden DAO method runs inside performSuspending on the injected RoomDatabase, which
 * passes the lambda a SQLiteConnection. The two enum helpers at the end give the text that Status
 * and PlayingStatus columns hold.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.bradara.calmetra.predictor.core.model.LeaderboardItem
import com.bradara.calmetra.predictor.core.model.User
import com.bradara.calmetra.predictor.core.model.UserData

import kotlin.reflect.KClass

/**
 * Every method reaches SQLite only through the RoomDatabase passed in here, and the adapters below
 * are built once per instance and reused for each call.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class LeaderboardDao_Impl(
  private val __db: RoomDatabase,
) : LeaderboardDao() {
  /**
   * INSERT OR IGNORE skips an item whose id, or any other unique constraint, already has a row
   * instead of replacing it. Room then reports -1 as that item's row id.
   */
  private val __insertAdapterOfLeaderboardItem: EntityInsertAdapter<LeaderboardItem> = object : EntityInsertAdapter<LeaderboardItem>() {
    // The 25 column names are listed in the same order as the bind indices 1 to 25 below, so
    // adding or moving a column means changing both this list and every bind routine in the class.
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `leaderboard` (`id`,`position`,`position_formatted`,`status`,`points`,`points_formatted`,`position_difference`,`has_played`,`playing_status`,`group_owner`,`current_user`,`league_id`,`user_id`,`user_ref_id`,`user_username`,`user_fav_team_id`,`user_country_code`,`user_has_league_friends`,`gh_user_id`,`gh_user_ref_id`,`gh_user_username`,`gh_user_level`,`gh_user_level_name`,`gh_user_level_color`,`gh_user_avatar_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Nullable values go through the same pattern: null becomes bindNull and anything else goes
    // through bindLong or bindText at a fixed index. Booleans become 1 or 0, and enums become
    // their text from the helpers at the bottom.
    protected override fun bind(statement: SQLiteStatement, entity: LeaderboardItem) {
      // id is non-null and is bound as is. It is the same value that the delete and update
      // statements match on.
      statement.bindLong(1, entity.id.toLong())
      val _tmpPosition: Int? = entity.position
      if (_tmpPosition == null) {
        statement.bindNull(2)
      } else {
        statement.bindLong(2, _tmpPosition.toLong())
      }
      val _tmpPositionFormatted: String? = entity.positionFormatted
      if (_tmpPositionFormatted == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpPositionFormatted)
      }
      val _tmpStatus: LeaderboardItem.Status? = entity.status
      // A null status stays SQL NULL. Only a present value goes through the enum-to-text helper,
      // so ACTIVE is stored as the text ACTIVE.
      val _tmp: String? = if (_tmpStatus == null) null else __Status_LeaderboardItem_enumToString(_tmpStatus)
      if (_tmp == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmp)
      }
      val _tmpPoints: Int? = entity.points
      if (_tmpPoints == null) {
        statement.bindNull(5)
      } else {
        statement.bindLong(5, _tmpPoints.toLong())
      }
      val _tmpPointsFormatted: String? = entity.pointsFormatted
      if (_tmpPointsFormatted == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpPointsFormatted)
      }
      val _tmpPositionDifference: Int? = entity.positionDifference
      if (_tmpPositionDifference == null) {
        statement.bindNull(7)
      } else {
        statement.bindLong(7, _tmpPositionDifference.toLong())
      }
      // hasPlayed is a non-null Boolean, so it always has a value: true is bound as 1 and false as
      // 0.
      val _tmp_1: Int = if (entity.hasPlayed) 1 else 0
      statement.bindLong(8, _tmp_1.toLong())
      val _tmpPlayingStatus: LeaderboardItem.PlayingStatus? = entity.playingStatus
      val _tmp_2: String? = if (_tmpPlayingStatus == null) null else __PlayingStatus_LeaderboardItem_enumToString(_tmpPlayingStatus)
      if (_tmp_2 == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmp_2)
      }
      val _tmpGroupOwner: Boolean? = entity.groupOwner
      // groupOwner is a nullable Boolean and has three outcomes: null gives NULL, true gives 1 and
      // false gives 0. The column therefore keeps unknown apart from false, and currentUser and
      // hasLeagueFriends below follow the same rule.
      val _tmp_3: Int? = if (_tmpGroupOwner == null) null else if (_tmpGroupOwner) 1 else 0
      if (_tmp_3 == null) {
        statement.bindNull(10)
      } else {
        statement.bindLong(10, _tmp_3.toLong())
      }
      val _tmpCurrentUser: Boolean? = entity.currentUser
      val _tmp_4: Int? = if (_tmpCurrentUser == null) null else if (_tmpCurrentUser) 1 else 0
      if (_tmp_4 == null) {
        statement.bindNull(11)
      } else {
        statement.bindLong(11, _tmp_4.toLong())
      }
      // leagueId is non-null. It is the column that deleteLeagueLeaderboard and clearOther filter
      // on, so every stored row belongs to exactly one league value.
      statement.bindLong(12, entity.leagueId.toLong())
      // The User object is always present and fills the user_-prefixed columns 13 to 18. Its id
      // and refId are bound without null checks.
      val _user: User = entity.user
      statement.bindLong(13, _user.id.toLong())
      statement.bindText(14, _user.refId)
      val _tmpUsername: String? = _user.username
      if (_tmpUsername == null) {
        statement.bindNull(15)
      } else {
        statement.bindText(15, _tmpUsername)
      }
      val _tmpFavTeamId: Int? = _user.favTeamId
      if (_tmpFavTeamId == null) {
        statement.bindNull(16)
      } else {
        statement.bindLong(16, _tmpFavTeamId.toLong())
      }
      val _tmpCountryCode: Int? = _user.countryCode
      if (_tmpCountryCode == null) {
        statement.bindNull(17)
      } else {
        statement.bindLong(17, _tmpCountryCode.toLong())
      }
      val _tmpHasLeagueFriends: Boolean? = _user.hasLeagueFriends
      val _tmp_5: Int? = if (_tmpHasLeagueFriends == null) null else if (_tmpHasLeagueFriends) 1 else 0
      if (_tmp_5 == null) {
        statement.bindNull(18)
      } else {
        statement.bindLong(18, _tmp_5.toLong())
      }
      // ghUserData is optional. When it is present, its id, level, levelName and levelColor are
      // bound directly, and refId, username and avatarUrl may still be NULL individually.
      val _ghUserData: UserData? = entity.ghUserData
      if (_ghUserData != null) {
        statement.bindLong(19, _ghUserData.id.toLong())
        val _tmpRefId: String? = _ghUserData.refId
        if (_tmpRefId == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpRefId)
        }
        val _tmpUsername_1: String? = _ghUserData.username
        if (_tmpUsername_1 == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpUsername_1)
        }
        statement.bindText(22, _ghUserData.level)
        statement.bindText(23, _ghUserData.levelName)
        statement.bindText(24, _ghUserData.levelColor)
        val _tmpAvatarUrl: String? = _ghUserData.avatarUrl
        if (_tmpAvatarUrl == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpAvatarUrl)
        }
      } else {
        // When ghUserData is null, all seven gh_user columns receive NULL. Every placeholder from
        // 1 to 25 is therefore bound on every call, whichever branch runs.
        statement.bindNull(19)
        statement.bindNull(20)
        statement.bindNull(21)
        statement.bindNull(22)
        statement.bindNull(23)
        statement.bindNull(24)
        statement.bindNull(25)
      }
    }
  }

  /**
   * Matches on id alone, so only entity.id matters for a delete. An id with no row deletes nothing
   * and raises no error.
   */
  private val __deleteAdapterOfLeaderboardItem: EntityDeleteOrUpdateAdapter<LeaderboardItem> =
      object : EntityDeleteOrUpdateAdapter<LeaderboardItem>() {
    // Backquoted names match the table and column names used in the other statements. The key
    // column is the only one compared.
    protected override fun createQuery(): String = "DELETE FROM `leaderboard` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: LeaderboardItem) {
      statement.bindLong(1, entity.id.toLong())
    }
  }

  /**
   * UPDATE OR ABORT rewrites all 25 columns of the row whose id matches. A constraint violation
   * aborts the statement with an exception, and a missing id changes zero rows without an error.
   */
  private val __updateAdapterOfLeaderboardItem: EntityDeleteOrUpdateAdapter<LeaderboardItem> =
      object : EntityDeleteOrUpdateAdapter<LeaderboardItem>() {
    protected override fun createQuery(): String = "UPDATE OR ABORT `leaderboard` SET `id` = ?,`position` = ?,`position_formatted` = ?,`status` = ?,`points` = ?,`points_formatted` = ?,`position_difference` = ?,`has_played` = ?,`playing_status` = ?,`group_owner` = ?,`current_user` = ?,`league_id` = ?,`user_id` = ?,`user_ref_id` = ?,`user_username` = ?,`user_fav_team_id` = ?,`user_country_code` = ?,`user_has_league_friends` = ?,`gh_user_id` = ?,`gh_user_ref_id` = ?,`gh_user_username` = ?,`gh_user_level` = ?,`gh_user_level_name` = ?,`gh_user_level_color` = ?,`gh_user_avatar_url` = ? WHERE `id` = ?"

    // Parameters 1 to 25 are bound exactly as in the insert adapter, so an update replaces every
    // stored field, including nulls, rather than only the changed ones.
    protected override fun bind(statement: SQLiteStatement, entity: LeaderboardItem) {
      statement.bindLong(1, entity.id.toLong())
      val _tmpPosition: Int? = entity.position
      if (_tmpPosition == null) {
        statement.bindNull(2)
      } else {
        statement.bindLong(2, _tmpPosition.toLong())
      }
      val _tmpPositionFormatted: String? = entity.positionFormatted
      if (_tmpPositionFormatted == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpPositionFormatted)
      }
      val _tmpStatus: LeaderboardItem.Status? = entity.status
      val _tmp: String? = if (_tmpStatus == null) null else __Status_LeaderboardItem_enumToString(_tmpStatus)
      if (_tmp == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmp)
      }
      val _tmpPoints: Int? = entity.points
      if (_tmpPoints == null) {
        statement.bindNull(5)
      } else {
        statement.bindLong(5, _tmpPoints.toLong())
      }
      val _tmpPointsFormatted: String? = entity.pointsFormatted
      if (_tmpPointsFormatted == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpPointsFormatted)
      }
      val _tmpPositionDifference: Int? = entity.positionDifference
      if (_tmpPositionDifference == null) {
        statement.bindNull(7)
      } else {
        statement.bindLong(7, _tmpPositionDifference.toLong())
      }
      val _tmp_1: Int = if (entity.hasPlayed) 1 else 0
      statement.bindLong(8, _tmp_1.toLong())
      val _tmpPlayingStatus: LeaderboardItem.PlayingStatus? = entity.playingStatus
      val _tmp_2: String? = if (_tmpPlayingStatus == null) null else __PlayingStatus_LeaderboardItem_enumToString(_tmpPlayingStatus)
      if (_tmp_2 == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmp_2)
      }
      val _tmpGroupOwner: Boolean? = entity.groupOwner
      val _tmp_3: Int? = if (_tmpGroupOwner == null) null else if (_tmpGroupOwner) 1 else 0
      if (_tmp_3 == null) {
        statement.bindNull(10)
      } else {
        statement.bindLong(10, _tmp_3.toLong())
      }
      val _tmpCurrentUser: Boolean? = entity.currentUser
      val _tmp_4: Int? = if (_tmpCurrentUser == null) null else if (_tmpCurrentUser) 1 else 0
      if (_tmp_4 == null) {
        statement.bindNull(11)
      } else {
        statement.bindLong(11, _tmp_4.toLong())
      }
      statement.bindLong(12, entity.leagueId.toLong())
      val _user: User = entity.user
      statement.bindLong(13, _user.id.toLong())
      statement.bindText(14, _user.refId)
      val _tmpUsername: String? = _user.username
      if (_tmpUsername == null) {
        statement.bindNull(15)
      } else {
        statement.bindText(15, _tmpUsername)
      }
      val _tmpFavTeamId: Int? = _user.favTeamId
      if (_tmpFavTeamId == null) {
        statement.bindNull(16)
      } else {
        statement.bindLong(16, _tmpFavTeamId.toLong())
      }
      val _tmpCountryCode: Int? = _user.countryCode
      if (_tmpCountryCode == null) {
        statement.bindNull(17)
      } else {
        statement.bindLong(17, _tmpCountryCode.toLong())
      }
      val _tmpHasLeagueFriends: Boolean? = _user.hasLeagueFriends
      val _tmp_5: Int? = if (_tmpHasLeagueFriends == null) null else if (_tmpHasLeagueFriends) 1 else 0
      if (_tmp_5 == null) {
        statement.bindNull(18)
      } else {
        statement.bindLong(18, _tmp_5.toLong())
      }
      val _ghUserData: UserData? = entity.ghUserData
      if (_ghUserData != null) {
        statement.bindLong(19, _ghUserData.id.toLong())
        val _tmpRefId: String? = _ghUserData.refId
        if (_tmpRefId == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpRefId)
        }
        val _tmpUsername_1: String? = _ghUserData.username
        if (_tmpUsername_1 == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpUsername_1)
        }
        statement.bindText(22, _ghUserData.level)
        statement.bindText(23, _ghUserData.levelName)
        statement.bindText(24, _ghUserData.levelColor)
        val _tmpAvatarUrl: String? = _ghUserData.avatarUrl
        if (_tmpAvatarUrl == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpAvatarUrl)
        }
      } else {
        statement.bindNull(19)
        statement.bindNull(20)
        statement.bindNull(21)
        statement.bindNull(22)
        statement.bindNull(23)
        statement.bindNull(24)
        statement.bindNull(25)
      }
      // The 26th parameter feeds WHERE `id` = ?. Because it is the same entity.id as parameter 1,
      // an update can never move a row to a different id.
      statement.bindLong(26, entity.id.toLong())
    }
  }

  /**
   * Pairs a plain INSERT with an UPDATE. Room's upsert adapter tries the insert first and runs the
   * update for that item only when the insert fails on a unique-constraint conflict.
   */
  private val __upsertAdapterOfLeaderboardItem: EntityUpsertAdapter<LeaderboardItem> =
      EntityUpsertAdapter<LeaderboardItem>(object : EntityInsertAdapter<LeaderboardItem>() {
    // There is no OR IGNORE here on purpose. A conflicting id has to raise the constraint error so
    // that the upsert adapter can detect the existing row and switch to the update.
    protected override fun createQuery(): String =
        "INSERT INTO `leaderboard` (`id`,`position`,`position_formatted`,`status`,`points`,`points_formatted`,`position_difference`,`has_played`,`playing_status`,`group_owner`,`current_user`,`league_id`,`user_id`,`user_ref_id`,`user_username`,`user_fav_team_id`,`user_country_code`,`user_has_league_friends`,`gh_user_id`,`gh_user_ref_id`,`gh_user_username`,`gh_user_level`,`gh_user_level_name`,`gh_user_level_color`,`gh_user_avatar_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Binds parameters 1 to 25 in the same order and with the same null and boolean rules as the
    // other insert bind.
    protected override fun bind(statement: SQLiteStatement, entity: LeaderboardItem) {
      statement.bindLong(1, entity.id.toLong())
      val _tmpPosition: Int? = entity.position
      if (_tmpPosition == null) {
        statement.bindNull(2)
      } else {
        statement.bindLong(2, _tmpPosition.toLong())
      }
      val _tmpPositionFormatted: String? = entity.positionFormatted
      if (_tmpPositionFormatted == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpPositionFormatted)
      }
      val _tmpStatus: LeaderboardItem.Status? = entity.status
      val _tmp: String? = if (_tmpStatus == null) null else __Status_LeaderboardItem_enumToString(_tmpStatus)
      if (_tmp == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmp)
      }
      val _tmpPoints: Int? = entity.points
      if (_tmpPoints == null) {
        statement.bindNull(5)
      } else {
        statement.bindLong(5, _tmpPoints.toLong())
      }
      val _tmpPointsFormatted: String? = entity.pointsFormatted
      if (_tmpPointsFormatted == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpPointsFormatted)
      }
      val _tmpPositionDifference: Int? = entity.positionDifference
      if (_tmpPositionDifference == null) {
        statement.bindNull(7)
      } else {
        statement.bindLong(7, _tmpPositionDifference.toLong())
      }
      val _tmp_1: Int = if (entity.hasPlayed) 1 else 0
      statement.bindLong(8, _tmp_1.toLong())
      val _tmpPlayingStatus: LeaderboardItem.PlayingStatus? = entity.playingStatus
      val _tmp_2: String? = if (_tmpPlayingStatus == null) null else __PlayingStatus_LeaderboardItem_enumToString(_tmpPlayingStatus)
      if (_tmp_2 == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmp_2)
      }
      val _tmpGroupOwner: Boolean? = entity.groupOwner
      val _tmp_3: Int? = if (_tmpGroupOwner == null) null else if (_tmpGroupOwner) 1 else 0
      if (_tmp_3 == null) {
        statement.bindNull(10)
      } else {
        statement.bindLong(10, _tmp_3.toLong())
      }
      val _tmpCurrentUser: Boolean? = entity.currentUser
      val _tmp_4: Int? = if (_tmpCurrentUser == null) null else if (_tmpCurrentUser) 1 else 0
      if (_tmp_4 == null) {
        statement.bindNull(11)
      } else {
        statement.bindLong(11, _tmp_4.toLong())
      }
      statement.bindLong(12, entity.leagueId.toLong())
      val _user: User = entity.user
      statement.bindLong(13, _user.id.toLong())
      statement.bindText(14, _user.refId)
      val _tmpUsername: String? = _user.username
      if (_tmpUsername == null) {
        statement.bindNull(15)
      } else {
        statement.bindText(15, _tmpUsername)
      }
      val _tmpFavTeamId: Int? = _user.favTeamId
      if (_tmpFavTeamId == null) {
        statement.bindNull(16)
      } else {
        statement.bindLong(16, _tmpFavTeamId.toLong())
      }
      val _tmpCountryCode: Int? = _user.countryCode
      if (_tmpCountryCode == null) {
        statement.bindNull(17)
      } else {
        statement.bindLong(17, _tmpCountryCode.toLong())
      }
      val _tmpHasLeagueFriends: Boolean? = _user.hasLeagueFriends
      val _tmp_5: Int? = if (_tmpHasLeagueFriends == null) null else if (_tmpHasLeagueFriends) 1 else 0
      if (_tmp_5 == null) {
        statement.bindNull(18)
      } else {
        statement.bindLong(18, _tmp_5.toLong())
      }
      val _ghUserData: UserData? = entity.ghUserData
      if (_ghUserData != null) {
        statement.bindLong(19, _ghUserData.id.toLong())
        val _tmpRefId: String? = _ghUserData.refId
        if (_tmpRefId == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpRefId)
        }
        val _tmpUsername_1: String? = _ghUserData.username
        if (_tmpUsername_1 == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpUsername_1)
        }
        statement.bindText(22, _ghUserData.level)
        statement.bindText(23, _ghUserData.levelName)
        statement.bindText(24, _ghUserData.levelColor)
        val _tmpAvatarUrl: String? = _ghUserData.avatarUrl
        if (_tmpAvatarUrl == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpAvatarUrl)
        }
      } else {
        statement.bindNull(19)
        statement.bindNull(20)
        statement.bindNull(21)
        statement.bindNull(22)
        statement.bindNull(23)
        statement.bindNull(24)
        statement.bindNull(25)
      }
    }
  }, object : EntityDeleteOrUpdateAdapter<LeaderboardItem>() {
    // The UPDATE without a conflict clause uses SQLite's default ABORT behaviour, so it acts like
    // the standalone update adapter's statement.
    protected override fun createQuery(): String = "UPDATE `leaderboard` SET `id` = ?,`position` = ?,`position_formatted` = ?,`status` = ?,`points` = ?,`points_formatted` = ?,`position_difference` = ?,`has_played` = ?,`playing_status` = ?,`group_owner` = ?,`current_user` = ?,`league_id` = ?,`user_id` = ?,`user_ref_id` = ?,`user_username` = ?,`user_fav_team_id` = ?,`user_country_code` = ?,`user_has_league_friends` = ?,`gh_user_id` = ?,`gh_user_ref_id` = ?,`gh_user_username` = ?,`gh_user_level` = ?,`gh_user_level_name` = ?,`gh_user_level_color` = ?,`gh_user_avatar_url` = ? WHERE `id` = ?"

    // Binds the same 25 values, so a row overwritten by an upsert ends up identical to a freshly
    // inserted one.
    protected override fun bind(statement: SQLiteStatement, entity: LeaderboardItem) {
      statement.bindLong(1, entity.id.toLong())
      val _tmpPosition: Int? = entity.position
      if (_tmpPosition == null) {
        statement.bindNull(2)
      } else {
        statement.bindLong(2, _tmpPosition.toLong())
      }
      val _tmpPositionFormatted: String? = entity.positionFormatted
      if (_tmpPositionFormatted == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpPositionFormatted)
      }
      val _tmpStatus: LeaderboardItem.Status? = entity.status
      val _tmp: String? = if (_tmpStatus == null) null else __Status_LeaderboardItem_enumToString(_tmpStatus)
      if (_tmp == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmp)
      }
      val _tmpPoints: Int? = entity.points
      if (_tmpPoints == null) {
        statement.bindNull(5)
      } else {
        statement.bindLong(5, _tmpPoints.toLong())
      }
      val _tmpPointsFormatted: String? = entity.pointsFormatted
      if (_tmpPointsFormatted == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpPointsFormatted)
      }
      val _tmpPositionDifference: Int? = entity.positionDifference
      if (_tmpPositionDifference == null) {
        statement.bindNull(7)
      } else {
        statement.bindLong(7, _tmpPositionDifference.toLong())
      }
      val _tmp_1: Int = if (entity.hasPlayed) 1 else 0
      statement.bindLong(8, _tmp_1.toLong())
      val _tmpPlayingStatus: LeaderboardItem.PlayingStatus? = entity.playingStatus
      val _tmp_2: String? = if (_tmpPlayingStatus == null) null else __PlayingStatus_LeaderboardItem_enumToString(_tmpPlayingStatus)
      if (_tmp_2 == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmp_2)
      }
      val _tmpGroupOwner: Boolean? = entity.groupOwner
      val _tmp_3: Int? = if (_tmpGroupOwner == null) null else if (_tmpGroupOwner) 1 else 0
      if (_tmp_3 == null) {
        statement.bindNull(10)
      } else {
        statement.bindLong(10, _tmp_3.toLong())
      }
      val _tmpCurrentUser: Boolean? = entity.currentUser
      val _tmp_4: Int? = if (_tmpCurrentUser == null) null else if (_tmpCurrentUser) 1 else 0
      if (_tmp_4 == null) {
        statement.bindNull(11)
      } else {
        statement.bindLong(11, _tmp_4.toLong())
      }
      statement.bindLong(12, entity.leagueId.toLong())
      val _user: User = entity.user
      statement.bindLong(13, _user.id.toLong())
      statement.bindText(14, _user.refId)
      val _tmpUsername: String? = _user.username
      if (_tmpUsername == null) {
        statement.bindNull(15)
      } else {
        statement.bindText(15, _tmpUsername)
      }
      val _tmpFavTeamId: Int? = _user.favTeamId
      if (_tmpFavTeamId == null) {
        statement.bindNull(16)
      } else {
        statement.bindLong(16, _tmpFavTeamId.toLong())
      }
      val _tmpCountryCode: Int? = _user.countryCode
      if (_tmpCountryCode == null) {
        statement.bindNull(17)
      } else {
        statement.bindLong(17, _tmpCountryCode.toLong())
      }
      val _tmpHasLeagueFriends: Boolean? = _user.hasLeagueFriends
      val _tmp_5: Int? = if (_tmpHasLeagueFriends == null) null else if (_tmpHasLeagueFriends) 1 else 0
      if (_tmp_5 == null) {
        statement.bindNull(18)
      } else {
        statement.bindLong(18, _tmp_5.toLong())
      }
      val _ghUserData: UserData? = entity.ghUserData
      if (_ghUserData != null) {
        statement.bindLong(19, _ghUserData.id.toLong())
        val _tmpRefId: String? = _ghUserData.refId
        if (_tmpRefId == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpRefId)
        }
        val _tmpUsername_1: String? = _ghUserData.username
        if (_tmpUsername_1 == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpUsername_1)
        }
        statement.bindText(22, _ghUserData.level)
        statement.bindText(23, _ghUserData.levelName)
        statement.bindText(24, _ghUserData.levelColor)
        val _tmpAvatarUrl: String? = _ghUserData.avatarUrl
        if (_tmpAvatarUrl == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpAvatarUrl)
        }
      } else {
        statement.bindNull(19)
        statement.bindNull(20)
        statement.bindNull(21)
        statement.bindNull(22)
        statement.bindNull(23)
        statement.bindNull(24)
        statement.bindNull(25)
      }
      // The WHERE id placeholder again takes entity.id. This is how the fallback update finds the
      // row whose insert just conflicted.
      statement.bindLong(26, entity.id.toLong())
    }
  })

  /**
   * The arguments false and true ask performSuspending for a writable connection inside a
   * transaction. The returned Long is the new row id, or -1 when OR IGNORE skipped the item.
   */
  public override suspend fun insert(data: LeaderboardItem): Long = performSuspending(__db, false,
      true) { _connection ->
    val _result: Long = __insertAdapterOfLeaderboardItem.insertAndReturnId(_connection, data)
    // The lambda's last expression becomes the suspend function's return value.
    _result
  }

  /**
   * Returns one id per input item in input order, with -1 for each item that was ignored. An empty
   * list yields an empty result. All inserts share one transaction, so an exception rolls the
   * whole batch back.
   */
  public override suspend fun insert(data: List<LeaderboardItem>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfLeaderboardItem.insertAndReturnIdsList(_connection,
        data)
    // The list from insertAndReturnIdsList is returned unchanged, so its size matches data.size.
    _result
  }

  /**
   * handle reports how many rows changed, but this method returns Unit, so callers cannot tell
   * whether the id existed.
   */
  public override suspend fun delete(data: LeaderboardItem): Unit = performSuspending(__db, false,
      true) { _connection ->
    __deleteAdapterOfLeaderboardItem.handle(_connection, data)
  }

  /**
   * Runs the UPDATE OR ABORT statement for one item in a write transaction. The affected-row count
   * is discarded.
   */
  public override suspend fun update(data: LeaderboardItem): Unit = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfLeaderboardItem.handle(_connection, data)
  }

  /**
   * Either inserts the item or, when its id conflicts, overwrites every column of the existing
   * row.
   */
  public override suspend fun upsert(data: LeaderboardItem): Unit = performSuspending(__db, false,
      true) { _connection ->
    __upsertAdapterOfLeaderboardItem.upsert(_connection, data)
  }

  /**
   * handleMultiple runs the update once per item inside a single transaction, so if one item
   * aborts on a constraint, none of the updates in the list are kept.
   */
  public override suspend fun update(data: List<LeaderboardItem>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __updateAdapterOfLeaderboardItem.handleMultiple(_connection, data)
  }

  /**
   * Each item is upserted on its own, inserting new ids and updating existing ones. All of them
   * share one transaction.
   */
  public override suspend fun upsert(data: List<LeaderboardItem>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __upsertAdapterOfLeaderboardItem.upsert(_connection, data)
  }

  /**
   * Removes every row whose league_id equals id. A league with no rows leaves the table unchanged
   * without an error.
   */
  public override suspend fun deleteLeagueLeaderboard(id: Int): Unit = performSuspending(__db,
      false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM leaderboard WHERE league_id = ?")
    // The try/finally makes sure the prepared statement is closed even when bind or step throws.
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id.toLong())
      // One step executes the DELETE. No result rows come back to read.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Empties the whole table for all leagues at once, inside the same kind of write transaction as
   * the other methods.
   */
  public override suspend fun clear(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM leaderboard")
    try {
      // A DELETE without a WHERE clause removes every row.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Keeps only the listed ids for one league and deletes the rest of that league's rows. Other
   * leagues are untouched. With an empty ids list, SQLite treats NOT IN () as true, so every row
   * of the league is deleted.
   */
  public override suspend fun clearOther(leagueId: Int, ids: List<Int>): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    // The IN list cannot be a single parameter, so the SQL is built at call time to match the size
    // of ids.
    _stringBuilder.append("DELETE FROM leaderboard WHERE league_id = ? AND id NOT IN (")
    val _inputSize: Int = ids.size
    // appendPlaceholders writes one question mark per id, separated by commas. For example,
    // leagueId 7 with ids [3, 5] gives league_id = ? AND id NOT IN (?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, leagueId.toLong())
      // Parameter 1 holds leagueId, so the ids start at index 2. In the example above, 7 goes to
      // index 1, 3 to index 2 and 5 to index 3, and the loop stops at index ids.size + 1.
      _argIndex = 2
      for (_item: Int in ids) {
        _stmt.bindLong(_argIndex, _item.toLong())
        _argIndex++
      }
      // A single step runs the DELETE for the whole list.
      _stmt.step()
    } finally {
      // Closing in finally releases the statement built from the dynamic SQL, whether or not step
      // succeeded.
      _stmt.close()
    }
  }

  /**
   * The when must cover every Status constant, so adding a constant does not compile until a
   * branch is added here. The text written is what existing rows hold, so renaming it changes
   * which value new rows store.
   */
  private fun __Status_LeaderboardItem_enumToString(_value: LeaderboardItem.Status): String =
      when (_value) {
    // The stored text equals the constant's name.
    LeaderboardItem.Status.ACTIVE -> "ACTIVE"
  }

  /**
   * Maps each PlayingStatus constant to its stored text. Like the Status helper, it only runs for
   * non-null values because the bind code checks for null first.
   */
  private fun __PlayingStatus_LeaderboardItem_enumToString(_value: LeaderboardItem.PlayingStatus):
      String = when (_value) {
    LeaderboardItem.PlayingStatus.NOT_PLAYED -> "NOT_PLAYED"
    // Both constants are stored under their own names, for example NOT_PLAYING becomes the text
    // NOT_PLAYING.
    LeaderboardItem.PlayingStatus.NOT_PLAYING -> "NOT_PLAYING"
  }

  /**
   * Room asks for the type converters this implementation needs.
   */
  public companion object {
    /**
     * The list is empty because enums and booleans are converted inline by the helpers and bind
     * code above.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
