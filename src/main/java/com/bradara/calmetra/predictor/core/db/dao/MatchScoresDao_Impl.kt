/*
 * Stores ScoresItem rows in the match_scores table of a Room database and reads one match's rows
 * back as a stream that updates itself. Four statement adapters are built once in init, and each
 * maps a ScoresItem onto positional parameters in one fixed column order. The suspend write
 * methods run these adapters through performSuspending on a writable connection inside a
 * transaction. getMatchScores re-runs its query through createFlow whenever match_scores changes.
 * Each nested Image is spread across three columns, and Group is stored as text through the two
 * private converters at the end, which must stay in step with each other.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.predictor.core.model.Image
import com.bradara.calmetra.predictor.core.model.ScoresItem
import com.bradara.calmetra.predictor.core.model.ScoresItem.Group
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
@javax.`annotation`.processing.Generated("androidx.room.RoomProcessor")
public class MatchScoresDao_Impl(
  __db: RoomDatabase,
) : MatchScoresDao() {
  // The database that every method passes to Room's helpers. No method opens or closes a
  // connection itself; performSuspending and createFlow hand a connection to each block.
  private val __db: RoomDatabase

  // Inserts with INSERT OR IGNORE, so an item that breaks a uniqueness or key constraint is
  // skipped silently and does not replace the stored row.
  private val __insertAdapterOfScoresItem: EntityInsertAdapter<ScoresItem>

  // Deletes by identifier_unique alone, so every other field of the item passed in is ignored.
  private val __deleteAdapterOfScoresItem: EntityDeleteOrUpdateAdapter<ScoresItem>

  // Rewrites all twenty columns of the row whose identifier_unique matches the item's. With OR
  // ABORT, a constraint violation stops the statement and the error reaches the caller.
  private val __updateAdapterOfScoresItem: EntityDeleteOrUpdateAdapter<ScoresItem>

  // Pairs a plain INSERT with an UPDATE. Room's upsert adapter tries the insert first and falls
  // back to the update when the insert fails on a unique constraint.
  private val __upsertAdapterOfScoresItem: EntityUpsertAdapter<ScoresItem>
  init {
    this.__db = __db
    this.__insertAdapterOfScoresItem = object : EntityInsertAdapter<ScoresItem>() {
      // The column order in this statement sets the parameter numbers used in bind below.
      // Reordering the columns without renumbering the bind calls would write values into the
      // wrong columns.
      public override fun createQuery(): String = "INSERT OR IGNORE INTO `match_scores` (`id`,`match_id`,`type`,`identifier_unique`,`name`,`home_team_code`,`away_team_code`,`points`,`points_with_joker`,`winner_fact`,`winner`,`description`,`sort`,`group`,`winner_image_large`,`winner_image_small`,`winner_image_medium`,`winner_fact_image_large`,`winner_fact_image_small`,`winner_fact_image_medium`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: ScoresItem) {
        // Int fields are widened to Long because SQLite binds integers as 64-bit values. The
        // reader narrows them back with toInt.
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.matchId.toLong())
        statement.bindText(3, entity.type)
        statement.bindText(4, entity.identifierUnique)
        statement.bindText(5, entity.name)
        statement.bindText(6, entity.homeTeamCode)
        statement.bindText(7, entity.awayTeamCode)
        statement.bindLong(8, entity.points.toLong())
        statement.bindLong(9, entity.pointsWithJoker.toLong())
        // A null field is bound to NULL explicitly rather than left unbound. A statement that is
        // rebound for each item of a list keeps its old bindings, so a skipped bind could carry
        // the previous item's value into this row.
        val _tmpWinnerFact: String? = entity.winnerFact
        if (_tmpWinnerFact == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpWinnerFact)
        }
        val _tmpWinner: String? = entity.winner
        if (_tmpWinner == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpWinner)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpDescription)
        }
        statement.bindLong(13, entity.sort.toLong())
        // A group is stored as its constant name, so Group.BONUS becomes "BONUS". A null group
        // becomes NULL.
        val _tmp: String? = entity.group?.let { groupEnumToString(it) }
        if (_tmp == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmp)
        }
        // Only large is nullable inside an Image; small and medium are always bound as text when
        // an image exists. A null image writes NULL into all three columns, and the reader treats
        // that as a missing image.
        val _tmpWinnerImage: Image? = entity.winnerImage
        if (_tmpWinnerImage != null) {
          val _tmpLarge: String? = _tmpWinnerImage.large
          if (_tmpLarge == null) {
            statement.bindNull(15)
          } else {
            statement.bindText(15, _tmpLarge)
          }
          statement.bindText(16, _tmpWinnerImage.small)
          statement.bindText(17, _tmpWinnerImage.medium)
        } else {
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
        }
        // Follows the same three-column rule as winnerImage, using parameters 18 to 20.
        val _tmpWinnerFactImage: Image? = entity.winnerFactImage
        if (_tmpWinnerFactImage != null) {
          val _tmpLarge_1: String? = _tmpWinnerFactImage.large
          if (_tmpLarge_1 == null) {
            statement.bindNull(18)
          } else {
            statement.bindText(18, _tmpLarge_1)
          }
          statement.bindText(19, _tmpWinnerFactImage.small)
          statement.bindText(20, _tmpWinnerFactImage.medium)
        } else {
          statement.bindNull(18)
          statement.bindNull(19)
          statement.bindNull(20)
        }
      }
    }
    this.__deleteAdapterOfScoresItem = object : EntityDeleteOrUpdateAdapter<ScoresItem>() {
      // Uses a single parameter, the identifier_unique of the item to remove.
      public override fun createQuery(): String = "DELETE FROM `match_scores` WHERE `identifier_unique` = ?"

      public override fun bind(statement: SQLiteStatement, entity: ScoresItem) {
        statement.bindText(1, entity.identifierUnique)
      }
    }
    this.__updateAdapterOfScoresItem = object : EntityDeleteOrUpdateAdapter<ScoresItem>() {
      // This statement has 21 parameters: the 20 column values and then the identifier_unique used
      // in the WHERE clause.
      public override fun createQuery(): String = "UPDATE OR ABORT `match_scores` SET `id` = ?,`match_id` = ?,`type` = ?,`identifier_unique` = ?,`name` = ?,`home_team_code` = ?,`away_team_code` = ?,`points` = ?,`points_with_joker` = ?,`winner_fact` = ?,`winner` = ?,`description` = ?,`sort` = ?,`group` = ?,`winner_image_large` = ?,`winner_image_small` = ?,`winner_image_medium` = ?,`winner_fact_image_large` = ?,`winner_fact_image_small` = ?,`winner_fact_image_medium` = ? WHERE `identifier_unique` = ?"

      public override fun bind(statement: SQLiteStatement, entity: ScoresItem) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.matchId.toLong())
        statement.bindText(3, entity.type)
        statement.bindText(4, entity.identifierUnique)
        statement.bindText(5, entity.name)
        statement.bindText(6, entity.homeTeamCode)
        statement.bindText(7, entity.awayTeamCode)
        statement.bindLong(8, entity.points.toLong())
        statement.bindLong(9, entity.pointsWithJoker.toLong())
        val _tmpWinnerFact: String? = entity.winnerFact
        if (_tmpWinnerFact == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpWinnerFact)
        }
        val _tmpWinner: String? = entity.winner
        if (_tmpWinner == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpWinner)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpDescription)
        }
        statement.bindLong(13, entity.sort.toLong())
        // The Group text must match what groupStringToEnum accepts, or rows written here cannot be
        // read back.
        val _tmp: String? = entity.group?.let { groupEnumToString(it) }
        if (_tmp == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmp)
        }
        val _tmpWinnerImage: Image? = entity.winnerImage
        if (_tmpWinnerImage != null) {
          val _tmpLarge: String? = _tmpWinnerImage.large
          if (_tmpLarge == null) {
            statement.bindNull(15)
          } else {
            statement.bindText(15, _tmpLarge)
          }
          statement.bindText(16, _tmpWinnerImage.small)
          statement.bindText(17, _tmpWinnerImage.medium)
        } else {
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
        }
        val _tmpWinnerFactImage: Image? = entity.winnerFactImage
        if (_tmpWinnerFactImage != null) {
          val _tmpLarge_1: String? = _tmpWinnerFactImage.large
          if (_tmpLarge_1 == null) {
            statement.bindNull(18)
          } else {
            statement.bindText(18, _tmpLarge_1)
          }
          statement.bindText(19, _tmpWinnerFactImage.small)
          statement.bindText(20, _tmpWinnerFactImage.medium)
        } else {
          statement.bindNull(18)
          statement.bindNull(19)
          statement.bindNull(20)
        }
        // Parameter 21 receives the same value as parameter 4, so the key column is matched and
        // rewritten with the same value and never changes here.
        statement.bindText(21, entity.identifierUnique)
      }
    }
    this.__upsertAdapterOfScoresItem = EntityUpsertAdapter<ScoresItem>(object :
        EntityInsertAdapter<ScoresItem>() {
      // No conflict clause is given, so a duplicate key raises an error. The upsert adapter relies
      // on that error to switch to the UPDATE below instead of skipping the row.
      public override fun createQuery(): String = "INSERT INTO `match_scores` (`id`,`match_id`,`type`,`identifier_unique`,`name`,`home_team_code`,`away_team_code`,`points`,`points_with_joker`,`winner_fact`,`winner`,`description`,`sort`,`group`,`winner_image_large`,`winner_image_small`,`winner_image_medium`,`winner_fact_image_large`,`winner_fact_image_small`,`winner_fact_image_medium`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: ScoresItem) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.matchId.toLong())
        statement.bindText(3, entity.type)
        statement.bindText(4, entity.identifierUnique)
        statement.bindText(5, entity.name)
        statement.bindText(6, entity.homeTeamCode)
        statement.bindText(7, entity.awayTeamCode)
        statement.bindLong(8, entity.points.toLong())
        statement.bindLong(9, entity.pointsWithJoker.toLong())
        val _tmpWinnerFact: String? = entity.winnerFact
        if (_tmpWinnerFact == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpWinnerFact)
        }
        val _tmpWinner: String? = entity.winner
        if (_tmpWinner == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpWinner)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpDescription)
        }
        statement.bindLong(13, entity.sort.toLong())
        val _tmp: String? = entity.group?.let { groupEnumToString(it) }
        if (_tmp == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmp)
        }
        val _tmpWinnerImage: Image? = entity.winnerImage
        if (_tmpWinnerImage != null) {
          val _tmpLarge: String? = _tmpWinnerImage.large
          if (_tmpLarge == null) {
            statement.bindNull(15)
          } else {
            statement.bindText(15, _tmpLarge)
          }
          statement.bindText(16, _tmpWinnerImage.small)
          statement.bindText(17, _tmpWinnerImage.medium)
        } else {
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
        }
        val _tmpWinnerFactImage: Image? = entity.winnerFactImage
        if (_tmpWinnerFactImage != null) {
          val _tmpLarge_1: String? = _tmpWinnerFactImage.large
          if (_tmpLarge_1 == null) {
            statement.bindNull(18)
          } else {
            statement.bindText(18, _tmpLarge_1)
          }
          statement.bindText(19, _tmpWinnerFactImage.small)
          statement.bindText(20, _tmpWinnerFactImage.medium)
        } else {
          statement.bindNull(18)
          statement.bindNull(19)
          statement.bindNull(20)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<ScoresItem>() {
      // Has no OR clause, so SQLite's default ABORT applies and a conflict fails the statement, as
      // in the standalone update.
      public override fun createQuery(): String = "UPDATE `match_scores` SET `id` = ?,`match_id` = ?,`type` = ?,`identifier_unique` = ?,`name` = ?,`home_team_code` = ?,`away_team_code` = ?,`points` = ?,`points_with_joker` = ?,`winner_fact` = ?,`winner` = ?,`description` = ?,`sort` = ?,`group` = ?,`winner_image_large` = ?,`winner_image_small` = ?,`winner_image_medium` = ?,`winner_fact_image_large` = ?,`winner_fact_image_small` = ?,`winner_fact_image_medium` = ? WHERE `identifier_unique` = ?"

      public override fun bind(statement: SQLiteStatement, entity: ScoresItem) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.matchId.toLong())
        statement.bindText(3, entity.type)
        statement.bindText(4, entity.identifierUnique)
        statement.bindText(5, entity.name)
        statement.bindText(6, entity.homeTeamCode)
        statement.bindText(7, entity.awayTeamCode)
        statement.bindLong(8, entity.points.toLong())
        statement.bindLong(9, entity.pointsWithJoker.toLong())
        val _tmpWinnerFact: String? = entity.winnerFact
        if (_tmpWinnerFact == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpWinnerFact)
        }
        val _tmpWinner: String? = entity.winner
        if (_tmpWinner == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpWinner)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpDescription)
        }
        statement.bindLong(13, entity.sort.toLong())
        val _tmp: String? = entity.group?.let { groupEnumToString(it) }
        if (_tmp == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmp)
        }
        val _tmpWinnerImage: Image? = entity.winnerImage
        if (_tmpWinnerImage != null) {
          val _tmpLarge: String? = _tmpWinnerImage.large
          if (_tmpLarge == null) {
            statement.bindNull(15)
          } else {
            statement.bindText(15, _tmpLarge)
          }
          statement.bindText(16, _tmpWinnerImage.small)
          statement.bindText(17, _tmpWinnerImage.medium)
        } else {
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
        }
        val _tmpWinnerFactImage: Image? = entity.winnerFactImage
        if (_tmpWinnerFactImage != null) {
          val _tmpLarge_1: String? = _tmpWinnerFactImage.large
          if (_tmpLarge_1 == null) {
            statement.bindNull(18)
          } else {
            statement.bindText(18, _tmpLarge_1)
          }
          statement.bindText(19, _tmpWinnerFactImage.small)
          statement.bindText(20, _tmpWinnerFactImage.medium)
        } else {
          statement.bindNull(18)
          statement.bindNull(19)
          statement.bindNull(20)
        }
        // As in the standalone update, the WHERE key is bound last, after the twenty column
        // values.
        statement.bindText(21, entity.identifierUnique)
      }
    })
  }

  // The first flag marks the connection as writable and the second runs the block in a
  // transaction. The returned number is the row id that the insert adapter reports for this
  // statement.
  public override suspend fun insert(item: ScoresItem): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfScoresItem.insertAndReturnId(_connection, item)
    _result
  }

  // Returns one id per item, in the order of the list. The whole batch shares one transaction, so
  // an exception partway through rolls back the rows already inserted in this call.
  public override suspend fun insert(list: List<ScoresItem>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfScoresItem.insertAndReturnIdsList(_connection, list)
    _result
  }

  // If no row has the item's identifier_unique, nothing changes and no error is raised.
  public override suspend fun update(item: ScoresItem) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfScoresItem.handle(_connection, item)
    }
  }

  // Each item is matched by its own identifier_unique inside one shared transaction.
  public override suspend fun update(list: List<ScoresItem>) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfScoresItem.handleMultiple(_connection, list)
    }
  }

  // A new identifier_unique produces an insert; a clash on a unique constraint turns the call into
  // a full-row update.
  public override suspend fun upsert(item: ScoresItem) {
    performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfScoresItem.upsert(_connection, item)
    }
  }

  // Each item is inserted or updated on its own, inside one transaction covering the whole list.
  public override suspend fun upsert(list: List<ScoresItem>) {
    performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfScoresItem.upsert(_connection, list)
    }
  }

  // Removes the row matching the item's identifier_unique. A missing row is a no-op.
  public override suspend fun delete(item: ScoresItem) {
    performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfScoresItem.handle(_connection, item)
    }
  }

  // Deletes rows for every match, not only one. Because the table changes, any collector of
  // getMatchScores receives a fresh, now empty, list.
  public override suspend fun clear(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM match_scores")
    try {
      // One step runs the DELETE. The finally block closes the statement even if step throws.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  // Returns a cold Flow. The query runs when the flow is collected and again after any write to
  // match_scores, including writes for other matches. A collector can therefore receive a list
  // equal to the one it already has.
  public override fun getMatchScores(matchId: Int): Flow<List<ScoresItem>> {
    val _sql: String = "SELECT * FROM match_scores WHERE `match_id` = ? ORDER BY `sort` ASC"
    // The false flag keeps the read outside a transaction. The table array lists the tables whose
    // changes trigger a new query.
    return createFlow(__db, false, arrayOf("match_scores")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // This is the only placeholder in the query, so index 1 is the only binding.
        _stmt.bindLong(_argIndex, matchId.toLong())
        // Columns are looked up by name, not by position, so the column order of SELECT * does not
        // matter. A missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMatchId: Int = getColumnIndexOrThrow(_stmt, "match_id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfIdentifierUnique: Int = getColumnIndexOrThrow(_stmt, "identifier_unique")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfHomeTeamCode: Int = getColumnIndexOrThrow(_stmt, "home_team_code")
        val _columnIndexOfAwayTeamCode: Int = getColumnIndexOrThrow(_stmt, "away_team_code")
        val _columnIndexOfPoints: Int = getColumnIndexOrThrow(_stmt, "points")
        val _columnIndexOfPointsWithJoker: Int = getColumnIndexOrThrow(_stmt, "points_with_joker")
        val _columnIndexOfWinnerFact: Int = getColumnIndexOrThrow(_stmt, "winner_fact")
        val _columnIndexOfWinner: Int = getColumnIndexOrThrow(_stmt, "winner")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfSort: Int = getColumnIndexOrThrow(_stmt, "sort")
        val _columnIndexOfGroup: Int = getColumnIndexOrThrow(_stmt, "group")
        val _columnIndexOfWinnerImageLarge: Int = getColumnIndexOrThrow(_stmt, "winner_image_large")
        val _columnIndexOfWinnerImageSmall: Int = getColumnIndexOrThrow(_stmt, "winner_image_small")
        val _columnIndexOfWinnerImageMedium: Int = getColumnIndexOrThrow(_stmt, "winner_image_medium")
        val _columnIndexOfWinnerFactImageLarge: Int = getColumnIndexOrThrow(_stmt,
            "winner_fact_image_large")
        val _columnIndexOfWinnerFactImageSmall: Int = getColumnIndexOrThrow(_stmt,
            "winner_fact_image_small")
        val _columnIndexOfWinnerFactImageMedium: Int = getColumnIndexOrThrow(_stmt,
            "winner_fact_image_medium")
        // Rows arrive already sorted by sort ascending. No matching rows gives an empty list, not
        // null.
        val _result: MutableList<ScoresItem> = mutableListOf()
        while (_stmt.step()) {
          val _item: ScoresItem
          val _tmpId: Int
          // Integer columns are read as Long and narrowed with toInt, which keeps only the low 32
          // bits.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpMatchId: Int
          _tmpMatchId = _stmt.getLong(_columnIndexOfMatchId).toInt()
          val _tmpType: String
          // Columns that map to non-null fields are read without an isNull check.
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpIdentifierUnique: String
          _tmpIdentifierUnique = _stmt.getText(_columnIndexOfIdentifierUnique)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpHomeTeamCode: String
          _tmpHomeTeamCode = _stmt.getText(_columnIndexOfHomeTeamCode)
          val _tmpAwayTeamCode: String
          _tmpAwayTeamCode = _stmt.getText(_columnIndexOfAwayTeamCode)
          val _tmpPoints: Int
          _tmpPoints = _stmt.getLong(_columnIndexOfPoints).toInt()
          val _tmpPointsWithJoker: Int
          _tmpPointsWithJoker = _stmt.getLong(_columnIndexOfPointsWithJoker).toInt()
          val _tmpWinnerFact: String?
          if (_stmt.isNull(_columnIndexOfWinnerFact)) {
            _tmpWinnerFact = null
          } else {
            _tmpWinnerFact = _stmt.getText(_columnIndexOfWinnerFact)
          }
          val _tmpWinner: String?
          if (_stmt.isNull(_columnIndexOfWinner)) {
            _tmpWinner = null
          } else {
            _tmpWinner = _stmt.getText(_columnIndexOfWinner)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpSort: Int
          _tmpSort = _stmt.getLong(_columnIndexOfSort).toInt()
          val _tmpGroup: Group?
          if (_stmt.isNull(_columnIndexOfGroup)) {
            _tmpGroup = null
          } else {
            // The stored text goes back through groupStringToEnum. Text it does not recognise
            // throws inside the query block.
            _tmpGroup = groupStringToEnum(_stmt.getText(_columnIndexOfGroup))
          }
          // An Image is null only when all three columns are NULL. For example, a NULL large with
          // small and medium set gives Image(null, small, medium).
          val _tmpWinnerImage: Image?
          if (_stmt.isNull(_columnIndexOfWinnerImageLarge) &&
                  _stmt.isNull(_columnIndexOfWinnerImageSmall) &&
                  _stmt.isNull(_columnIndexOfWinnerImageMedium)) {
            _tmpWinnerImage = null
          } else {
            val _tmpLarge: String?
            if (_stmt.isNull(_columnIndexOfWinnerImageLarge)) {
              _tmpLarge = null
            } else {
              _tmpLarge = _stmt.getText(_columnIndexOfWinnerImageLarge)
            }
            val _tmpSmall: String
            _tmpSmall = _stmt.getText(_columnIndexOfWinnerImageSmall)
            val _tmpMedium: String
            _tmpMedium = _stmt.getText(_columnIndexOfWinnerImageMedium)
            _tmpWinnerImage = Image(_tmpLarge,_tmpSmall,_tmpMedium)
          }
          // Uses the same all-three-NULL rule, applied to the winner_fact_image columns.
          val _tmpWinnerFactImage: Image?
          if (_stmt.isNull(_columnIndexOfWinnerFactImageLarge) &&
                  _stmt.isNull(_columnIndexOfWinnerFactImageSmall) &&
                  _stmt.isNull(_columnIndexOfWinnerFactImageMedium)) {
            _tmpWinnerFactImage = null
          } else {
            val _tmpLarge_1: String?
            if (_stmt.isNull(_columnIndexOfWinnerFactImageLarge)) {
              _tmpLarge_1 = null
            } else {
              _tmpLarge_1 = _stmt.getText(_columnIndexOfWinnerFactImageLarge)
            }
            val _tmpSmall_1: String
            _tmpSmall_1 = _stmt.getText(_columnIndexOfWinnerFactImageSmall)
            val _tmpMedium_1: String
            _tmpMedium_1 = _stmt.getText(_columnIndexOfWinnerFactImageMedium)
            _tmpWinnerFactImage = Image(_tmpLarge_1,_tmpSmall_1,_tmpMedium_1)
          }
          // The constructor's argument order differs from the column order: both images come
          // before description, sort and group. The arguments must follow the constructor, not the
          // SELECT.
          _item =
              ScoresItem(_tmpId,_tmpMatchId,_tmpType,_tmpIdentifierUnique,_tmpName,_tmpHomeTeamCode,_tmpAwayTeamCode,_tmpPoints,_tmpPointsWithJoker,_tmpWinnerFact,_tmpWinner,_tmpWinnerImage,_tmpWinnerFactImage,_tmpDescription,_tmpSort,_tmpGroup)
          _result.add(_item)
        }
        // The finally block closes the statement after the list is returned or after a read
        // throws.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  // The when is exhaustive, so adding a Group constant fails to compile here until a branch is
  // added. The matching text must also be added to groupStringToEnum.
  private fun groupEnumToString(_value: Group): String = when (_value) {
    Group.STANDARD -> "STANDARD"
    Group.BONUS -> "BONUS"
  }

  // Matching is exact and case-sensitive, so "bonus" or an empty string throws
  // IllegalArgumentException.
  private fun groupStringToEnum(_value: String): Group = when (_value) {
    "STANDARD" -> Group.STANDARD
    "BONUS" -> Group.BONUS
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    /**
     * Returns an empty list because Group conversion is handled by the private functions above,
     * not by a registered converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
