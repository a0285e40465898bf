/*
 * Stores and removes leaderboard rows for the LeaderboardDao contract by turning each
 * LeaderboardItem, together with its nested User and optional UserData, into the 23 columns of the
 * `leaderboard` table. Four statement adapters are built once when the object is created. Each
 * owns one SQL text and a bind routine that fills the placeholders in column order, and the public
 * suspend methods only pick an adapter or a raw DELETE and run it. Every public method goes
 * through performSuspending with a writable connection inside a transaction, so the statements of
 * one call commit or roll back together. Enum fields are written as their constant names by two
 * private helpers.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.bracket.core.model.LeaderboardItem
import com.bradara.calmetra.bracket.core.model.User
import com.bradara.calmetra.bracket.core.model.UserData
import kotlin.reflect.KClass

/**
 * Implements the abstract LeaderboardDao against the RoomDatabase passed in. All fields are
 * read-only and set during construction, so calls share nothing but the database itself.
 */
@Suppress("ktlint:standard:backing-property-naming", "ktlint:standard:class-naming")
internal class LeaderboardDao_Impl(__db: RoomDatabase) : LeaderboardDao() {
    /**
     * The database that every public method hands to performSuspending, which supplies the
     * connection and wraps the work in a transaction.
     */
    private val __db: RoomDatabase

    /**
     * Backs both insert overloads. Because its text is INSERT OR IGNORE, an item whose id already
     * has a row leaves that row unchanged instead of overwriting it or raising a constraint error.
     */
    private val __insertAdapterOfLeaderboardItem: EntityInsertAdapter<LeaderboardItem>

    /**
     * Deletes by primary key alone. Only placeholder 1 is bound, from entity.id, so the other
     * fields of the passed item play no part, and an id with no row deletes nothing without an
     * error.
     */
    private val __deleteAdapterOfLeaderboardItem: EntityDeleteOrUpdateAdapter<LeaderboardItem> =
        object : EntityDeleteOrUpdateAdapter<LeaderboardItem>() {
            override fun createQuery(): String = "DELETE FROM `leaderboard` WHERE `id` = ?"

            override fun bind(
                statement: SQLiteStatement,
                entity: LeaderboardItem,
            ) {
                // The Int id is widened to Long because SQLiteStatement binds every integer as a
                // 64-bit value; the same widening applies to every bindLong below.
                statement.bindLong(1, entity.id.toLong())
            }
        }

    /**
     * Backs both update overloads. UPDATE OR ABORT makes a constraint violation stop the statement
     * and throw, and the exception then ends the surrounding transaction.
     */
    private val __updateAdapterOfLeaderboardItem: EntityDeleteOrUpdateAdapter<LeaderboardItem>

    /**
     * Pairs a plain INSERT with a plain UPDATE. The insert is tried first, and the update runs
     * only when the insert fails on a uniqueness conflict, so an existing id is rewritten in place
     * rather than deleted and re-added.
     */
    private val __upsertAdapterOfLeaderboardItem: EntityUpsertAdapter<LeaderboardItem>

    /**
     * Kotlin runs property initializers and init blocks in textual order, so the delete adapter
     * above already exists when this block assigns the database and the remaining three adapters.
     */
    init {
        this.__db = __db
        this.__insertAdapterOfLeaderboardItem =
            object : EntityInsertAdapter<LeaderboardItem>() {
                // The 23 column names are listed in the same order as the placeholders, and bind
                // below relies on exactly these positions. Adding or moving a column means
                // changing this list, the placeholder count and every bind index together, in all
                // four adapters that share this layout.
                override fun createQuery(): String =
                    "INSERT OR IGNORE INTO `leaderboard` (`id`,`position`,`position_formatted`,`status`,`points`,`points_formatted`,`position_difference`,`has_played`,`playing_status`,`group_owner`,`current_user`,`league_id`,`user_id`,`user_ref_id`,`user_fav_team_id`,`user_country_code`,`gh_user_id`,`gh_user_ref_id`,`gh_user_username`,`gh_user_level`,`gh_user_level_name`,`gh_user_level_color`,`gh_user_avatar_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

                // Fills slots 1 to 23 from the item. Each nullable value becomes either SQL NULL
                // or its typed value, and non-null fields are bound directly. For example,
                // position = null and points = 120 give slot 2 NULL and slot 5 the integer 120.
                override fun bind(
                    statement: SQLiteStatement,
                    entity: LeaderboardItem,
                ) {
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
                    // Status is stored as text rather than as an ordinal, so reordering the enum
                    // constants does not change what is already written.
                    val _tmpStatus: LeaderboardItem.Status? = entity.status
                    if (_tmpStatus == null) {
                        statement.bindNull(4)
                    } else {
                        // status() maps the constant to its name, so ACTIVE is written as the text
                        // "ACTIVE".
                        statement.bindText(4, status(_tmpStatus))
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
                    // hasPlayed is a non-null Boolean, so slot 8 always receives 0 or 1 and never
                    // NULL.
                    val _tmp: Int = if (entity.hasPlayed) 1 else 0
                    statement.bindLong(8, _tmp.toLong())
                    // playingStatus follows the same pattern as status: NULL when absent,
                    // otherwise the constant name as text in slot 9.
                    val _tmpPlayingStatus: LeaderboardItem.PlayingStatus? = entity.playingStatus
                    if (_tmpPlayingStatus == null) {
                        statement.bindNull(9)
                    } else {
                        statement.bindText(9, playingStatus(_tmpPlayingStatus))
                    }
                    // groupOwner is a nullable Boolean and keeps three states in slot 10: null
                    // becomes NULL, true becomes 1 and false becomes 0. The intermediate Int? only
                    // carries that choice to the bind below.
                    val _tmp_1: Boolean? = entity.groupOwner
                    val _tmp_2: Int?
                    if (_tmp_1 == null) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = if (_tmp_1) 1 else 0
                    }
                    if (_tmp_2 == null) {
                        statement.bindNull(10)
                    } else {
                        statement.bindLong(10, _tmp_2.toLong())
                    }
                    // currentUser uses the same three-state mapping as groupOwner, written to slot
                    // 11.
                    val _tmp_3: Boolean? = entity.currentUser
                    val _tmp_4: Int?
                    if (_tmp_3 == null) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = if (_tmp_3) 1 else 0
                    }
                    if (_tmp_4 == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindLong(11, _tmp_4.toLong())
                    }
                    // leagueId is the column that clearOther and deleteLeagueLeaderboard filter
                    // on, so every row must carry the league it belongs to.
                    statement.bindLong(12, entity.leagueId.toLong())
                    // The User is non-null, and its id and refId are bound without null checks.
                    // Slots 13 to 16 hold its fields under the user_ prefixed columns, while
                    // favTeamId and countryCode may still be NULL.
                    val _tmpUser: User = entity.user
                    statement.bindLong(13, _tmpUser.id.toLong())
                    statement.bindText(14, _tmpUser.refId)
                    val _tmpFavTeamId: String? = _tmpUser.favTeamId
                    if (_tmpFavTeamId == null) {
                        statement.bindNull(15)
                    } else {
                        statement.bindText(15, _tmpFavTeamId)
                    }
                    val _tmpCountryCode: Int? = _tmpUser.countryCode
                    if (_tmpCountryCode == null) {
                        statement.bindNull(16)
                    } else {
                        statement.bindLong(16, _tmpCountryCode.toLong())
                    }
                    // ghUserData may be missing as a whole. When present, its id, level, levelName
                    // and levelColor are bound directly, while refId, username and avatarUrl may
                    // each be NULL on their own.
                    val _tmpGhUserData: UserData? = entity.ghUserData
                    if (_tmpGhUserData != null) {
                        statement.bindLong(17, _tmpGhUserData.id.toLong())
                        val _tmpRefId: String? = _tmpGhUserData.refId
                        if (_tmpRefId == null) {
                            statement.bindNull(18)
                        } else {
                            statement.bindText(18, _tmpRefId)
                        }
                        val _tmpUsername: String? = _tmpGhUserData.username
                        if (_tmpUsername == null) {
                            statement.bindNull(19)
                        } else {
                            statement.bindText(19, _tmpUsername)
                        }
                        statement.bindText(20, _tmpGhUserData.level)
                        statement.bindText(21, _tmpGhUserData.levelName)
                        statement.bindText(22, _tmpGhUserData.levelColor)
                        val _tmpAvatarUrl: String? = _tmpGhUserData.avatarUrl
                        if (_tmpAvatarUrl == null) {
                            statement.bindNull(23)
                        } else {
                            statement.bindText(23, _tmpAvatarUrl)
                        }
                    } else {
                        // With no ghUserData, all seven gh_user_ columns from slot 17 to 23 are
                        // set to NULL together, so the row never holds a partial group from this
                        // item.
                        statement.bindNull(17)
                        statement.bindNull(18)
                        statement.bindNull(19)
                        statement.bindNull(20)
                        statement.bindNull(21)
                        statement.bindNull(22)
                        statement.bindNull(23)
                    }
                }
            }
        this.__updateAdapterOfLeaderboardItem =
            object : EntityDeleteOrUpdateAdapter<LeaderboardItem>() {
                // SET assigns all 23 columns, including id itself, and the WHERE clause adds a
                // 24th placeholder that selects the row to change.
                override fun createQuery(): String =
                    "UPDATE OR ABORT `leaderboard` SET `id` = ?,`position` = ?,`position_formatted` = ?," +
                        "`status` = ?,`points` = ?,`points_formatted` = ?,`position_difference` = ?,`has_played` = ?,`playing_status` = ?,`group_owner` = ?,`current_user` = ?,`league_id` = ?,`user_id` = ?,`user_ref_id` = ?,`user_fav_team_id` = ?,`user_country_code` = ?,`gh_user_id` = ?,`gh_user_ref_id` = ?,`gh_user_username` = ?,`gh_user_level` = ?,`gh_user_level_name` = ?,`gh_user_level_color` = ?,`gh_user_avatar_url` = ? WHERE `id` = ?"

                // Slots 1 to 23 are bound exactly as in the insert adapter. The only difference is
                // slot 24, which feeds the WHERE clause.
                override fun bind(
                    statement: SQLiteStatement,
                    entity: LeaderboardItem,
                ) {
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
                    if (_tmpStatus == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindText(4, status(_tmpStatus))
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
                    val _tmp: Int = if (entity.hasPlayed) 1 else 0
                    statement.bindLong(8, _tmp.toLong())
                    val _tmpPlayingStatus: LeaderboardItem.PlayingStatus? = entity.playingStatus
                    if (_tmpPlayingStatus == null) {
                        statement.bindNull(9)
                    } else {
                        statement.bindText(9, playingStatus(_tmpPlayingStatus))
                    }
                    val _tmp_1: Boolean? = entity.groupOwner
                    val _tmp_2: Int?
                    if (_tmp_1 == null) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = if (_tmp_1) 1 else 0
                    }
                    if (_tmp_2 == null) {
                        statement.bindNull(10)
                    } else {
                        statement.bindLong(10, _tmp_2.toLong())
                    }
                    val _tmp_3: Boolean? = entity.currentUser
                    val _tmp_4: Int?
                    if (_tmp_3 == null) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = if (_tmp_3) 1 else 0
                    }
                    if (_tmp_4 == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindLong(11, _tmp_4.toLong())
                    }
                    statement.bindLong(12, entity.leagueId.toLong())
                    val _tmpUser: User = entity.user
                    statement.bindLong(13, _tmpUser.id.toLong())
                    statement.bindText(14, _tmpUser.refId)
                    val _tmpFavTeamId: String? = _tmpUser.favTeamId
                    if (_tmpFavTeamId == null) {
                        statement.bindNull(15)
                    } else {
                        statement.bindText(15, _tmpFavTeamId)
                    }
                    val _tmpCountryCode: Int? = _tmpUser.countryCode
                    if (_tmpCountryCode == null) {
                        statement.bindNull(16)
                    } else {
                        statement.bindLong(16, _tmpCountryCode.toLong())
                    }
                    val _tmpGhUserData: UserData? = entity.ghUserData
                    if (_tmpGhUserData != null) {
                        statement.bindLong(17, _tmpGhUserData.id.toLong())
                        val _tmpRefId: String? = _tmpGhUserData.refId
                        if (_tmpRefId == null) {
                            statement.bindNull(18)
                        } else {
                            statement.bindText(18, _tmpRefId)
                        }
                        val _tmpUsername: String? = _tmpGhUserData.username
                        if (_tmpUsername == null) {
                            statement.bindNull(19)
                        } else {
                            statement.bindText(19, _tmpUsername)
                        }
                        statement.bindText(20, _tmpGhUserData.level)
                        statement.bindText(21, _tmpGhUserData.levelName)
                        statement.bindText(22, _tmpGhUserData.levelColor)
                        val _tmpAvatarUrl: String? = _tmpGhUserData.avatarUrl
                        if (_tmpAvatarUrl == null) {
                            statement.bindNull(23)
                        } else {
                            statement.bindText(23, _tmpAvatarUrl)
                        }
                    } else {
                        statement.bindNull(17)
                        statement.bindNull(18)
                        statement.bindNull(19)
                        statement.bindNull(20)
                        statement.bindNull(21)
                        statement.bindNull(22)
                        statement.bindNull(23)
                    }
                    // Slot 24 receives the same id as slot 1, so the row is found by its own key
                    // and its id is rewritten to the same value. If no row has that id, the update
                    // changes nothing and does not throw.
                    statement.bindLong(24, entity.id.toLong())
                }
            }
        // Upsert combines the two adapters defined inline below. The first handles new ids, and
        // the second takes over when the id already exists.
        this.__upsertAdapterOfLeaderboardItem =
            EntityUpsertAdapter<LeaderboardItem>(
                object : EntityInsertAdapter<LeaderboardItem>() {
                    // Unlike the insert adapter, this text has no OR IGNORE. A duplicate id must
                    // raise the uniqueness error so that EntityUpsertAdapter can catch it and run
                    // the update below; if the conflict were ignored, the update would never
                    // happen.
                    override fun createQuery(): String =
                        "INSERT INTO `leaderboard` (`id`,`position`,`position_formatted`,`status`,`points`,`points_formatted`,`position_difference`,`has_played`,`playing_status`,`group_owner`,`current_user`,`league_id`,`user_id`,`user_ref_id`,`user_fav_team_id`,`user_country_code`,`gh_user_id`,`gh_user_ref_id`,`gh_user_username`,`gh_user_level`,`gh_user_level_name`,`gh_user_level_color`,`gh_user_avatar_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

                    // Uses the same slot layout, 1 to 23, as the other insert adapter. The two
                    // bind routines must be kept identical whenever a column changes.
                    override fun bind(
                        statement: SQLiteStatement,
                        entity: LeaderboardItem,
                    ) {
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
                        if (_tmpStatus == null) {
                            statement.bindNull(4)
                        } else {
                            statement.bindText(4, status(_tmpStatus))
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
                        val _tmp: Int = if (entity.hasPlayed) 1 else 0
                        statement.bindLong(8, _tmp.toLong())
                        val _tmpPlayingStatus: LeaderboardItem.PlayingStatus? = entity.playingStatus
                        if (_tmpPlayingStatus == null) {
                            statement.bindNull(9)
                        } else {
                            statement.bindText(9, playingStatus(_tmpPlayingStatus))
                        }
                        val _tmp_1: Boolean? = entity.groupOwner
                        val _tmp_2: Int?
                        if (_tmp_1 == null) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = if (_tmp_1) 1 else 0
                        }
                        if (_tmp_2 == null) {
                            statement.bindNull(10)
                        } else {
                            statement.bindLong(10, _tmp_2.toLong())
                        }
                        val _tmp_3: Boolean? = entity.currentUser
                        val _tmp_4: Int?
                        if (_tmp_3 == null) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = if (_tmp_3) 1 else 0
                        }
                        if (_tmp_4 == null) {
                            statement.bindNull(11)
                        } else {
                            statement.bindLong(11, _tmp_4.toLong())
                        }
                        statement.bindLong(12, entity.leagueId.toLong())
                        val _tmpUser: User = entity.user
                        statement.bindLong(13, _tmpUser.id.toLong())
                        statement.bindText(14, _tmpUser.refId)
                        val _tmpFavTeamId: String? = _tmpUser.favTeamId
                        if (_tmpFavTeamId == null) {
                            statement.bindNull(15)
                        } else {
                            statement.bindText(15, _tmpFavTeamId)
                        }
                        val _tmpCountryCode: Int? = _tmpUser.countryCode
                        if (_tmpCountryCode == null) {
                            statement.bindNull(16)
                        } else {
                            statement.bindLong(16, _tmpCountryCode.toLong())
                        }
                        val _tmpGhUserData: UserData? = entity.ghUserData
                        if (_tmpGhUserData != null) {
                            statement.bindLong(17, _tmpGhUserData.id.toLong())
                            val _tmpRefId: String? = _tmpGhUserData.refId
                            if (_tmpRefId == null) {
                                statement.bindNull(18)
                            } else {
                                statement.bindText(18, _tmpRefId)
                            }
                            val _tmpUsername: String? = _tmpGhUserData.username
                            if (_tmpUsername == null) {
                                statement.bindNull(19)
                            } else {
                                statement.bindText(19, _tmpUsername)
                            }
                            statement.bindText(20, _tmpGhUserData.level)
                            statement.bindText(21, _tmpGhUserData.levelName)
                            statement.bindText(22, _tmpGhUserData.levelColor)
                            val _tmpAvatarUrl: String? = _tmpGhUserData.avatarUrl
                            if (_tmpAvatarUrl == null) {
                                statement.bindNull(23)
                            } else {
                                statement.bindText(23, _tmpAvatarUrl)
                            }
                        } else {
                            statement.bindNull(17)
                            statement.bindNull(18)
                            statement.bindNull(19)
                            statement.bindNull(20)
                            statement.bindNull(21)
                            statement.bindNull(22)
                            statement.bindNull(23)
                        }
                    }
                },
                object : EntityDeleteOrUpdateAdapter<LeaderboardItem>() {
                    // This text has no conflict clause, so SQLite's default ABORT behaviour
                    // applies on a constraint violation, which matches the separate update
                    // adapter.
                    override fun createQuery(): String =
                        "UPDATE `leaderboard` SET `id` = ?,`position` = ?,`position_formatted` = ?," +
                            "`status` = ?,`points` = ?,`points_formatted` = ?,`position_difference` = ?,`has_played` = ?,`playing_status` = ?,`group_owner` = ?,`current_user` = ?,`league_id` = ?,`user_id` = ?,`user_ref_id` = ?,`user_fav_team_id` = ?,`user_country_code` = ?,`gh_user_id` = ?,`gh_user_ref_id` = ?,`gh_user_username` = ?,`gh_user_level` = ?,`gh_user_level_name` = ?,`gh_user_level_color` = ?,`gh_user_avatar_url` = ? WHERE `id` = ?"

                    // Slots 1 to 23 mirror the insert half, so a conflicting insert is replayed as
                    // an update with identical values.
                    override fun bind(
                        statement: SQLiteStatement,
                        entity: LeaderboardItem,
                    ) {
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
                        if (_tmpStatus == null) {
                            statement.bindNull(4)
                        } else {
                            statement.bindText(4, status(_tmpStatus))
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
                        val _tmp: Int = if (entity.hasPlayed) 1 else 0
                        statement.bindLong(8, _tmp.toLong())
                        val _tmpPlayingStatus: LeaderboardItem.PlayingStatus? = entity.playingStatus
                        if (_tmpPlayingStatus == null) {
                            statement.bindNull(9)
                        } else {
                            statement.bindText(9, playingStatus(_tmpPlayingStatus))
                        }
                        val _tmp_1: Boolean? = entity.groupOwner
                        val _tmp_2: Int?
                        if (_tmp_1 == null) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = if (_tmp_1) 1 else 0
                        }
                        if (_tmp_2 == null) {
                            statement.bindNull(10)
                        } else {
                            statement.bindLong(10, _tmp_2.toLong())
                        }
                        val _tmp_3: Boolean? = entity.currentUser
                        val _tmp_4: Int?
                        if (_tmp_3 == null) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = if (_tmp_3) 1 else 0
                        }
                        if (_tmp_4 == null) {
                            statement.bindNull(11)
                        } else {
                            statement.bindLong(11, _tmp_4.toLong())
                        }
                        statement.bindLong(12, entity.leagueId.toLong())
                        val _tmpUser: User = entity.user
                        statement.bindLong(13, _tmpUser.id.toLong())
                        statement.bindText(14, _tmpUser.refId)
                        val _tmpFavTeamId: String? = _tmpUser.favTeamId
                        if (_tmpFavTeamId == null) {
                            statement.bindNull(15)
                        } else {
                            statement.bindText(15, _tmpFavTeamId)
                        }
                        val _tmpCountryCode: Int? = _tmpUser.countryCode
                        if (_tmpCountryCode == null) {
                            statement.bindNull(16)
                        } else {
                            statement.bindLong(16, _tmpCountryCode.toLong())
                        }
                        val _tmpGhUserData: UserData? = entity.ghUserData
                        if (_tmpGhUserData != null) {
                            statement.bindLong(17, _tmpGhUserData.id.toLong())
                            val _tmpRefId: String? = _tmpGhUserData.refId
                            if (_tmpRefId == null) {
                                statement.bindNull(18)
                            } else {
                                statement.bindText(18, _tmpRefId)
                            }
                            val _tmpUsername: String? = _tmpGhUserData.username
                            if (_tmpUsername == null) {
                                statement.bindNull(19)
                            } else {
                                statement.bindText(19, _tmpUsername)
                            }
                            statement.bindText(20, _tmpGhUserData.level)
                            statement.bindText(21, _tmpGhUserData.levelName)
                            statement.bindText(22, _tmpGhUserData.levelColor)
                            val _tmpAvatarUrl: String? = _tmpGhUserData.avatarUrl
                            if (_tmpAvatarUrl == null) {
                                statement.bindNull(23)
                            } else {
                                statement.bindText(23, _tmpAvatarUrl)
                            }
                        } else {
                            statement.bindNull(17)
                            statement.bindNull(18)
                            statement.bindNull(19)
                            statement.bindNull(20)
                            statement.bindNull(21)
                            statement.bindNull(22)
                            statement.bindNull(23)
                        }
                        // The WHERE slot again takes the item id, so the update targets the same
                        // row whose insert just conflicted.
                        statement.bindLong(24, entity.id.toLong())
                    }
                },
            )
    }

    /**
     * Removes every row of every league in one statement. Since there is no filter, nothing is
     * bound.
     */
    override suspend fun clear() {
        performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM leaderboard")
            try {
                _stmt.step()
            } finally {
                // Closing the statement in finally releases it even when step throws, so a failure
                // does not leak the prepared statement on the connection.
                _stmt.close()
            }
        }
    }

    /**
     * Within a single league, keeps only the rows whose id appears in ids and deletes the rest.
     * Rows of other leagues are never touched.
     */
    override suspend fun clearOther(
        leagueId: Int,
        ids: List<Int>,
    ) {
        // The SQL is built before the transaction starts because the placeholder count depends
        // only on ids.size. For example, ids = [4, 7] gives "DELETE FROM leaderboard WHERE
        // league_id = ? AND id NOT IN (?,?)".
        val _sql: String =
            buildString {
                append("DELETE FROM leaderboard WHERE league_id = ? AND id NOT IN (")
                val _inputSize: Int = ids.size
                // appendPlaceholders writes one "?" per id, separated by commas. An empty list
                // yields "NOT IN ()", which SQLite treats as true, so every row of that league is
                // deleted.
                appendPlaceholders(this, _inputSize)
                append(")")
            }
        return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // The binding order must match the placeholder order: slot 1 is the league filter
                // and the ids follow.
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, leagueId.toLong())
                // Ids start at slot 2 and advance by one each. With leagueId = 3 and ids = [4, 7],
                // slot 1 = 3, slot 2 = 4 and slot 3 = 7. Duplicate ids simply fill extra slots
                // with the same value.
                _argIndex = 2
                for (_item: Int in ids) {
                    _stmt.bindLong(_argIndex, _item.toLong())
                    _argIndex++
                }
                // A single step runs the DELETE, which returns no rows to read.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes all rows of one league. Unlike clear, other leagues keep their rows, and unlike
     * clearOther, no id is spared.
     */
    public override suspend fun deleteLeagueLeaderboard(leagueId: Int) {
        performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM leaderboard WHERE league_id = ?")
            try {
                val _argIndex: Int = 1
                // Slot 1 is the only placeholder, so leagueId is the only value bound.
                _stmt.bindLong(_argIndex, leagueId.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Runs the delete adapter, so the item is matched by id alone inside its own transaction.
     */
    override suspend fun delete(item: LeaderboardItem) {
        performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            __deleteAdapterOfLeaderboardItem.handle(_connection, item)
        }
    }

    /**
     * Inserts the items in list order and returns the row id that insertAndReturnIdsList reports
     * for each one. Items whose id already exists are skipped by the OR IGNORE clause rather than
     * failing the list.
     */
    override suspend fun insert(item: List<LeaderboardItem>): List<Long> {
        return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            __insertAdapterOfLeaderboardItem.insertAndReturnIdsList(_connection, item)
        }
    }

    /**
     * Updates one item by id. A missing id changes nothing, and a constraint violation throws
     * because of OR ABORT.
     */
    override suspend fun update(item: LeaderboardItem) {
        performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            __updateAdapterOfLeaderboardItem.handle(_connection, item)
        }
    }

    /**
     * Inserts the item, or rewrites its existing row when its id is already present.
     */
    override suspend fun upsert(item: LeaderboardItem) {
        performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            __upsertAdapterOfLeaderboardItem.upsert(_connection, item)
        }
    }

    /**
     * Single-item form of insert that returns the id reported by insertAndReturnId. An existing id
     * is left unchanged because of OR IGNORE.
     */
    override suspend fun insert(item: LeaderboardItem): Long {
        return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            __insertAdapterOfLeaderboardItem.insertAndReturnId(_connection, item)
        }
    }

    /**
     * handleMultiple applies the update adapter to each item in turn within one transaction, so a
     * throwing item rolls back the updates made before it.
     */
    override suspend fun update(item: List<LeaderboardItem>) {
        performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            __updateAdapterOfLeaderboardItem.handleMultiple(_connection, item)
        }
    }

    /**
     * Each item goes through insert-then-update on its own, but all of them share one transaction,
     * so the list lands as a whole or not at all.
     */
    override suspend fun upsert(item: List<LeaderboardItem>) {
        performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            __upsertAdapterOfLeaderboardItem.upsert(_connection, item)
        }
    }

    /**
     * Writes each PlayingStatus constant as its exact name. Because this is an exhaustive when
     * expression, adding a constant does not compile until a branch is added here.
     */
    private fun playingStatus(_value: LeaderboardItem.PlayingStatus): String =
        when (_value) {
            LeaderboardItem.PlayingStatus.PLAYING -> {
                "PLAYING"
            }

            LeaderboardItem.PlayingStatus.NOT_PLAYED -> {
                "NOT_PLAYED"
            }

            LeaderboardItem.PlayingStatus.NOT_PLAYING -> {
                "NOT_PLAYING"
            }
        }

    /**
     * Writes each Status constant as its exact name. As with playingStatus, a new constant needs a
     * matching branch before the code compiles.
     */
    private fun status(_value: LeaderboardItem.Status): String =
        when (_value) {
            LeaderboardItem.Status.ACTIVE -> {
                "ACTIVE"
            }

            LeaderboardItem.Status.SUSPENDED -> {
                "SUSPENDED"
            }
        }

    public companion object {
        /**
         * Returns an empty list because the enum and Boolean conversions are done inline by the
         * bind routines and the two helpers above, so no separate converter class is involved.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
