/*
 * Saves PlayerEntity objects to a SQLite table called players through Room and reads them back,
 * with one column per entity property under the same name. insertPlayers binds each entity into a
 * single INSERT OR REPLACE statement with 63 positional parameters. insertPlayers and
 * deleteAllPlayers both run inside a write transaction. The four typed reads return Flows that
 * query again whenever Room sees the table change, while the two raw-query reads run once and
 * return. Both VsMatchEntity lists are stored as text through one VsMatchEntityListConverter,
 * which is taken from the database on first use and shared by the bind path and every entity read.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.converters.VsMatchEntityListConverter
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.PlayerEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.VsMatchEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Implements PlayerDao on top of the RoomDatabase passed to the constructor, which lends a
 * connection for each call. Every statement prepared here is closed by use {} before its block
 * returns, so no prepared statement outlives the call that opened it.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PlayerDao_Impl(
  private val __db: RoomDatabase
) : PlayerDao {
  /**
   * The only insert adapter. It is assigned in init below rather than where it is declared, and
   * insertPlayers is its only user. It owns both the INSERT text and the rule for turning one
   * PlayerEntity into parameter values.
   */
  private val insertAdapterOfPlayerEntity: EntityInsertAdapter<PlayerEntity>

  /**
   * Resolves the converter from the database the first time any bind or read touches .value, not
   * when the DAO is built. checkNotNull turns a missing registration into an IllegalStateException
   * at that first use, and the exception then comes out of whichever insert or query needed the
   * converter. Kotlin's default lazy is synchronized, so two threads reaching it at once still
   * trigger a single lookup and share one instance.
   */
  private val vsMatchEntityListConverter: Lazy<VsMatchEntityListConverter> = lazy { checkNotNull(__db.getTypeConverter(VsMatchEntityListConverter::class)) }

  /**
   * Runs once, during construction. The anonymous adapter it stores refers back to this DAO
   * instance, which is how its bind reaches the shared converter.
   */
  init {
    // Subclasses EntityInsertAdapter with the SQL text and a bind step. The base class's insert
    // prepares that SQL once and then, for each entity, calls bind, runs the statement and resets
    // it for the next entity.
    this.insertAdapterOfPlayerEntity = object : EntityInsertAdapter<PlayerEntity>() {
      // OR REPLACE means that when a new row collides with an existing one on a PRIMARY KEY or
      // UNIQUE constraint, SQLite deletes the old row and inserts the new one instead of failing.
      // So if one list holds two entities with the same key, the later one is the one left stored.
      // The column order here is fixed, with category1 followed by category10 to category15 and
      // only then category2 to category9. bind must follow that order slot for slot.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `players` (`id`,`assist`,`avgPlayerPts`,`avgPlayerValue`,`bR`,`cCode`,`cS`,`category1`,`category10`,`category11`,`category12`,`category13`,`category14`,`category15`,`category2`,`category3`,`category4`,`category5`,`category6`,`category7`,`category8`,`category9`,`gC`,`gOB`,`gS`,`isActive`,`isPlayed`,`lastGdPoints`,`latinName`,`mOM`,`mOMPts`,`matchAtd`,`mdId`,`oG`,`pC`,`pDName`,`pE`,`pFName`,`pM`,`pS`,`pStatus`,`rC`,`saves`,`selInPer`,`selOutPer`,`selPer`,`skill`,`tId`,`tName`,`teamPlayed`,`totPts`,`trained`,`value`,`yC`,`upcomingMatchesList`,`currentMatchesList`,`roi`,`minsPlyd`,`mTransferIn`,`mTransferOut`,`rating`,`dTotPts`,`qStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills the 63 parameters from one entity. Parameter numbers start at 1 and refer to a
      // position in createQuery's column list, not to a column name. Adding, removing or
      // reordering a column therefore means changing the SQL text and every index after the
      // change. Each nullable property is read once into a local, so the null test and the bound
      // value see the same reading, and Kotlin can smart-cast it in the else branch.
      protected override fun bind(statement: SQLiteStatement, entity: PlayerEntity) {
        // id is a non-null String, so it is bound as text with no NULL branch. It fills slot 1,
        // which matches the first name in the column list.
        statement.bindText(1, entity.id)
        val _tmpAssist: Int? = entity.assist
        // A null Int becomes SQL NULL rather than 0. That keeps an unknown value apart from a real
        // zero when the read side checks isNull.
        if (_tmpAssist == null) {
          statement.bindNull(2)
        } else {
          // The Int is widened to Long without loss, because SQLite integers are 64-bit. For
          // example, an assist of 3 is bound as 3L in slot 2.
          statement.bindLong(2, _tmpAssist.toLong())
        }
        // avgPlayerPts and avgPlayerValue are Double? properties. Each is bound with bindDouble,
        // or bindNull when absent, in slots 3 and 4.
        val _tmpAvgPlayerPts: Double? = entity.avgPlayerPts
        if (_tmpAvgPlayerPts == null) {
          statement.bindNull(3)
        } else {
          // bindDouble stores the value as an SQLite REAL, which is the same 64-bit double format.
          // So 0.1 comes back as exactly the double that went in.
          statement.bindDouble(3, _tmpAvgPlayerPts)
        }
        val _tmpAvgPlayerValue: Double? = entity.avgPlayerValue
        if (_tmpAvgPlayerValue == null) {
          statement.bindNull(4)
        } else {
          statement.bindDouble(4, _tmpAvgPlayerValue)
        }
        val _tmpBR: Int? = entity.bR
        if (_tmpBR == null) {
          statement.bindNull(5)
        } else {
          // Slot 5 is bR's place in the column list, which runs id, assist, avgPlayerPts,
          // avgPlayerValue, bR. Counting along that list is the way to check any index in this
          // method.
          statement.bindLong(5, _tmpBR.toLong())
        }
        val _tmpCCode: String? = entity.cCode
        if (_tmpCCode == null) {
          statement.bindNull(6)
        } else {
          // Strings are bound as text exactly as given, with no trimming or case change. A null
          // cCode is stored as NULL, so it reads back as null and not as an empty string.
          statement.bindText(6, _tmpCCode)
        }
        // cS is an Int? in slot 7. Like every nullable number here, it is bound as NULL when
        // absent and never replaced by a default.
        val _tmpCS: Int? = entity.cS
        if (_tmpCS == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpCS.toLong())
        }
        val _tmpCategory1: Double? = entity.category1
        if (_tmpCategory1 == null) {
          statement.bindNull(8)
        } else {
          // category1 takes slot 8, right after cS in slot 7.
          statement.bindDouble(8, _tmpCategory1)
        }
        // Slot 9 goes to category10, not category2, because the column list orders the category
        // columns as text: category1, then category10 to category15, then category2 to category9.
        // Binding in numeric order would move all fourteen of the later category values into wrong
        // columns without any error, since every category is a Double.
        val _tmpCategory10: Double? = entity.category10
        if (_tmpCategory10 == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpCategory10)
        }
        val _tmpCategory11: Double? = entity.category11
        if (_tmpCategory11 == null) {
          statement.bindNull(10)
        } else {
          statement.bindDouble(10, _tmpCategory11)
        }
        val _tmpCategory12: Double? = entity.category12
        if (_tmpCategory12 == null) {
          statement.bindNull(11)
        } else {
          statement.bindDouble(11, _tmpCategory12)
        }
        val _tmpCategory13: Double? = entity.category13
        if (_tmpCategory13 == null) {
          statement.bindNull(12)
        } else {
          statement.bindDouble(12, _tmpCategory13)
        }
        val _tmpCategory14: Double? = entity.category14
        if (_tmpCategory14 == null) {
          statement.bindNull(13)
        } else {
          statement.bindDouble(13, _tmpCategory14)
        }
        val _tmpCategory15: Double? = entity.category15
        if (_tmpCategory15 == null) {
          statement.bindNull(14)
        } else {
          statement.bindDouble(14, _tmpCategory15)
        }
        // category2 only arrives at slot 15, after category15 in slot 14. category3 to category9
        // then continue through slot 22.
        val _tmpCategory2: Double? = entity.category2
        if (_tmpCategory2 == null) {
          statement.bindNull(15)
        } else {
          statement.bindDouble(15, _tmpCategory2)
        }
        val _tmpCategory3: Double? = entity.category3
        if (_tmpCategory3 == null) {
          statement.bindNull(16)
        } else {
          statement.bindDouble(16, _tmpCategory3)
        }
        val _tmpCategory4: Double? = entity.category4
        if (_tmpCategory4 == null) {
          statement.bindNull(17)
        } else {
          statement.bindDouble(17, _tmpCategory4)
        }
        val _tmpCategory5: Double? = entity.category5
        if (_tmpCategory5 == null) {
          statement.bindNull(18)
        } else {
          statement.bindDouble(18, _tmpCategory5)
        }
        val _tmpCategory6: Double? = entity.category6
        if (_tmpCategory6 == null) {
          statement.bindNull(19)
        } else {
          statement.bindDouble(19, _tmpCategory6)
        }
        val _tmpCategory7: Double? = entity.category7
        if (_tmpCategory7 == null) {
          statement.bindNull(20)
        } else {
          statement.bindDouble(20, _tmpCategory7)
        }
        val _tmpCategory8: Double? = entity.category8
        if (_tmpCategory8 == null) {
          statement.bindNull(21)
        } else {
          statement.bindDouble(21, _tmpCategory8)
        }
        val _tmpCategory9: Double? = entity.category9
        if (_tmpCategory9 == null) {
          statement.bindNull(22)
        } else {
          statement.bindDouble(22, _tmpCategory9)
        }
        // gC follows the last category value and takes slot 23. gOB and gS take 24 and 25.
        val _tmpGC: Int? = entity.gC
        if (_tmpGC == null) {
          statement.bindNull(23)
        } else {
          statement.bindLong(23, _tmpGC.toLong())
        }
        val _tmpGOB: Int? = entity.gOB
        if (_tmpGOB == null) {
          statement.bindNull(24)
        } else {
          statement.bindLong(24, _tmpGOB.toLong())
        }
        val _tmpGS: Int? = entity.gS
        if (_tmpGS == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, _tmpGS.toLong())
        }
        // isActive is stored as an integer, not a boolean. getROIPlayers matches it with
        // isActive=? against a bound Long, so the number written here must use the same coding
        // that callers later pass to that query.
        val _tmpIsActive: Int? = entity.isActive
        if (_tmpIsActive == null) {
          statement.bindNull(26)
        } else {
          statement.bindLong(26, _tmpIsActive.toLong())
        }
        val _tmpIsPlayed: Int? = entity.isPlayed
        if (_tmpIsPlayed == null) {
          statement.bindNull(27)
        } else {
          statement.bindLong(27, _tmpIsPlayed.toLong())
        }
        val _tmpLastGdPoints: Double? = entity.lastGdPoints
        if (_tmpLastGdPoints == null) {
          statement.bindNull(28)
        } else {
          statement.bindDouble(28, _tmpLastGdPoints)
        }
        // latinName is bound as text in slot 29, and a null value becomes NULL.
        val _tmpLatinName: String? = entity.latinName
        if (_tmpLatinName == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmpLatinName)
        }
        val _tmpMOM: Int? = entity.mOM
        if (_tmpMOM == null) {
          statement.bindNull(30)
        } else {
          statement.bindLong(30, _tmpMOM.toLong())
        }
        val _tmpMOMPts: Int? = entity.mOMPts
        if (_tmpMOMPts == null) {
          statement.bindNull(31)
        } else {
          statement.bindLong(31, _tmpMOMPts.toLong())
        }
        val _tmpMatchAtd: String? = entity.matchAtd
        if (_tmpMatchAtd == null) {
          statement.bindNull(32)
        } else {
          statement.bindText(32, _tmpMatchAtd)
        }
        val _tmpMdId: String? = entity.mdId
        if (_tmpMdId == null) {
          statement.bindNull(33)
        } else {
          statement.bindText(33, _tmpMdId)
        }
        val _tmpOG: Int? = entity.oG
        if (_tmpOG == null) {
          statement.bindNull(34)
        } else {
          statement.bindLong(34, _tmpOG.toLong())
        }
        val _tmpPC: Int? = entity.pC
        if (_tmpPC == null) {
          statement.bindNull(35)
        } else {
          statement.bindLong(35, _tmpPC.toLong())
        }
        // pDName and pFName are separate text columns in slots 36 and 38, with pE in slot 37
        // between them. Each slot follows from the exact column list, not from any grouping of the
        // names.
        val _tmpPDName: String? = entity.pDName
        if (_tmpPDName == null) {
          statement.bindNull(36)
        } else {
          statement.bindText(36, _tmpPDName)
        }
        val _tmpPE: Int? = entity.pE
        if (_tmpPE == null) {
          statement.bindNull(37)
        } else {
          statement.bindLong(37, _tmpPE.toLong())
        }
        val _tmpPFName: String? = entity.pFName
        if (_tmpPFName == null) {
          statement.bindNull(38)
        } else {
          statement.bindText(38, _tmpPFName)
        }
        val _tmpPM: Int? = entity.pM
        if (_tmpPM == null) {
          statement.bindNull(39)
        } else {
          statement.bindLong(39, _tmpPM.toLong())
        }
        val _tmpPS: Int? = entity.pS
        if (_tmpPS == null) {
          statement.bindNull(40)
        } else {
          statement.bindLong(40, _tmpPS.toLong())
        }
        // pStatus goes into slot 41 as text or NULL. getROIPlayers filters this column with NOT
        // IN. For a non-empty status set, a NULL pStatus makes that test NULL rather than true, so
        // a player saved here without a status never appears in that query's results.
        val _tmpPStatus: String? = entity.pStatus
        if (_tmpPStatus == null) {
          statement.bindNull(41)
        } else {
          statement.bindText(41, _tmpPStatus)
        }
        val _tmpRC: Int? = entity.rC
        if (_tmpRC == null) {
          statement.bindNull(42)
        } else {
          statement.bindLong(42, _tmpRC.toLong())
        }
        val _tmpSaves: Int? = entity.saves
        if (_tmpSaves == null) {
          statement.bindNull(43)
        } else {
          statement.bindLong(43, _tmpSaves.toLong())
        }
        val _tmpSelInPer: Double? = entity.selInPer
        if (_tmpSelInPer == null) {
          statement.bindNull(44)
        } else {
          statement.bindDouble(44, _tmpSelInPer)
        }
        val _tmpSelOutPer: Double? = entity.selOutPer
        if (_tmpSelOutPer == null) {
          statement.bindNull(45)
        } else {
          statement.bindDouble(45, _tmpSelOutPer)
        }
        val _tmpSelPer: Double? = entity.selPer
        if (_tmpSelPer == null) {
          statement.bindNull(46)
        } else {
          statement.bindDouble(46, _tmpSelPer)
        }
        // skill is an Int? in slot 47. tId and tName, both text, follow in slots 48 and 49.
        val _tmpSkill: Int? = entity.skill
        if (_tmpSkill == null) {
          statement.bindNull(47)
        } else {
          statement.bindLong(47, _tmpSkill.toLong())
        }
        val _tmpTId: String? = entity.tId
        if (_tmpTId == null) {
          statement.bindNull(48)
        } else {
          statement.bindText(48, _tmpTId)
        }
        val _tmpTName: String? = entity.tName
        if (_tmpTName == null) {
          statement.bindNull(49)
        } else {
          statement.bindText(49, _tmpTName)
        }
        val _tmpTeamPlayed: Int? = entity.teamPlayed
        if (_tmpTeamPlayed == null) {
          statement.bindNull(50)
        } else {
          statement.bindLong(50, _tmpTeamPlayed.toLong())
        }
        // totPts is an Int in slot 51, while dTotPts near the end of the list is a Double in slot
        // 62. They are separate columns with separate types.
        val _tmpTotPts: Int? = entity.totPts
        if (_tmpTotPts == null) {
          statement.bindNull(51)
        } else {
          statement.bindLong(51, _tmpTotPts.toLong())
        }
        val _tmpTrained: String? = entity.trained
        if (_tmpTrained == null) {
          statement.bindNull(52)
        } else {
          statement.bindText(52, _tmpTrained)
        }
        val _tmpValue: Double? = entity.value
        if (_tmpValue == null) {
          statement.bindNull(53)
        } else {
          statement.bindDouble(53, _tmpValue)
        }
        val _tmpYC: Int? = entity.yC
        if (_tmpYC == null) {
          statement.bindNull(54)
        } else {
          statement.bindLong(54, _tmpYC.toLong())
        }
        // Each list is turned into one text value by the shared converter's toString. A null list
        // skips the converter and is stored as NULL. Touching vsMatchEntityListConverter.value
        // here is what first resolves the converter if no read has done so yet, so a missing
        // registration makes the first insert throw.
        val _tmpUpcomingMatchesList: List<VsMatchEntity>? = entity.upcomingMatchesList
        val _tmp: String? = if (_tmpUpcomingMatchesList == null) null else vsMatchEntityListConverter.value.toString(_tmpUpcomingMatchesList)
        if (_tmp == null) {
          statement.bindNull(55)
        } else {
          statement.bindText(55, _tmp)
        }
        // currentMatchesList gets the same treatment and goes into slot 56, right after the
        // upcoming list in slot 55. Both columns hold whatever text the converter produces, so
        // they can only be read back by a converter that understands that text.
        val _tmpCurrentMatchesList: List<VsMatchEntity>? = entity.currentMatchesList
        val _tmp_1: String? = if (_tmpCurrentMatchesList == null) null else vsMatchEntityListConverter.value.toString(_tmpCurrentMatchesList)
        if (_tmp_1 == null) {
          statement.bindNull(56)
        } else {
          statement.bindText(56, _tmp_1)
        }
        // roi follows the two list columns in slot 57. From here to the end, the column list holds
        // plain numbers and one final text column.
        val _tmpRoi: Double? = entity.roi
        if (_tmpRoi == null) {
          statement.bindNull(57)
        } else {
          statement.bindDouble(57, _tmpRoi)
        }
        // minsPlyd, mTransferIn and mTransferOut are Int? values in slots 58 to 60, each bound as
        // NULL when absent.
        val _tmpMinsPlyd: Int? = entity.minsPlyd
        if (_tmpMinsPlyd == null) {
          statement.bindNull(58)
        } else {
          statement.bindLong(58, _tmpMinsPlyd.toLong())
        }
        val _tmpMTransferIn: Int? = entity.mTransferIn
        if (_tmpMTransferIn == null) {
          statement.bindNull(59)
        } else {
          statement.bindLong(59, _tmpMTransferIn.toLong())
        }
        val _tmpMTransferOut: Int? = entity.mTransferOut
        if (_tmpMTransferOut == null) {
          statement.bindNull(60)
        } else {
          statement.bindLong(60, _tmpMTransferOut.toLong())
        }
        val _tmpRating: Float? = entity.rating
        if (_tmpRating == null) {
          statement.bindNull(61)
        } else {
          // SQLite has no single-precision type, so the Float rating is widened to Double for
          // binding. Widening is exact: 7.1f is stored as 7.099999904632568, and toFloat on the
          // read side turns that back into exactly 7.1f.
          statement.bindDouble(61, _tmpRating.toDouble())
        }
        // dTotPts is a Double in slot 62, just before the final text column.
        val _tmpDTotPts: Double? = entity.dTotPts
        if (_tmpDTotPts == null) {
          statement.bindNull(62)
        } else {
          statement.bindDouble(62, _tmpDTotPts)
        }
        // qStatus is the last column and fills slot 63, which must equal the number of ? marks in
        // createQuery. If the SQL had more marks than binds, the extra ones would stay NULL. A
        // bind to a slot past the last mark fails with a range error.
        val _tmpQStatus: String? = entity.qStatus
        if (_tmpQStatus == null) {
          statement.bindNull(63)
        } else {
          statement.bindText(63, _tmpQStatus)
        }
      }
    }
  }

  /**
   * Empties the players table on a writable connection inside a transaction; the false and true
   * passed to performSuspending select this. The caller suspends until the delete is done. Every
   * Flow in this class that watches the table then runs its query again, so getAllPlayers emits an
   * empty list and getPlayer emits null.
   */
  public override suspend fun deleteAllPlayers(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM players"
    // DELETE returns no rows, so a single step runs it to completion. Its result is ignored, and
    // the function returns Unit.
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Emits the whole table as a list, then a new list each time Room sees the players table change.
   */
  public override fun getAllPlayers(): Flow<List<PlayerEntity>> {
    // SQLite resolves table names without regard to case, so PLAYERS here and players in the
    // INSERT name the same table. There is no ORDER BY, so the list comes back in whatever row
    // order SQLite returns.
    val _sql: String = "SELECT * FROM PLAYERS"
    // createFlow runs the block outside a transaction (the false argument). It runs the block
    // again whenever a write touches a table named in the array. Each run builds a new list rather
    // than changing the one emitted before.
    return createFlow(__db, false, arrayOf("PLAYERS")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        // Column positions are found by name once per run, before the row loop. SELECT * returns
        // the table's own column order, which need not match the INSERT list.
        // getColumnIndexOrThrow stops the whole query with an exception if an expected column is
        // missing, instead of returning partly filled entities.
        val _columnIndexOfAssist: Int = getColumnIndexOrThrow(_stmt, "assist")
        val _columnIndexOfAvgPlayerPts: Int = getColumnIndexOrThrow(_stmt, "avgPlayerPts")
        val _columnIndexOfAvgPlayerValue: Int = getColumnIndexOrThrow(_stmt, "avgPlayerValue")
        val _columnIndexOfBR: Int = getColumnIndexOrThrow(_stmt, "bR")
        val _columnIndexOfCCode: Int = getColumnIndexOrThrow(_stmt, "cCode")
        val _columnIndexOfCS: Int = getColumnIndexOrThrow(_stmt, "cS")
        val _columnIndexOfCategory1: Int = getColumnIndexOrThrow(_stmt, "category1")
        val _columnIndexOfCategory10: Int = getColumnIndexOrThrow(_stmt, "category10")
        val _columnIndexOfCategory11: Int = getColumnIndexOrThrow(_stmt, "category11")
        val _columnIndexOfCategory12: Int = getColumnIndexOrThrow(_stmt, "category12")
        val _columnIndexOfCategory13: Int = getColumnIndexOrThrow(_stmt, "category13")
        val _columnIndexOfCategory14: Int = getColumnIndexOrThrow(_stmt, "category14")
        val _columnIndexOfCategory15: Int = getColumnIndexOrThrow(_stmt, "category15")
        val _columnIndexOfCategory2: Int = getColumnIndexOrThrow(_stmt, "category2")
        val _columnIndexOfCategory3: Int = getColumnIndexOrThrow(_stmt, "category3")
        val _columnIndexOfCategory4: Int = getColumnIndexOrThrow(_stmt, "category4")
        val _columnIndexOfCategory5: Int = getColumnIndexOrThrow(_stmt, "category5")
        val _columnIndexOfCategory6: Int = getColumnIndexOrThrow(_stmt, "category6")
        val _columnIndexOfCategory7: Int = getColumnIndexOrThrow(_stmt, "category7")
        val _columnIndexOfCategory8: Int = getColumnIndexOrThrow(_stmt, "category8")
        val _columnIndexOfCategory9: Int = getColumnIndexOrThrow(_stmt, "category9")
        val _columnIndexOfGC: Int = getColumnIndexOrThrow(_stmt, "gC")
        val _columnIndexOfGOB: Int = getColumnIndexOrThrow(_stmt, "gOB")
        val _columnIndexOfGS: Int = getColumnIndexOrThrow(_stmt, "gS")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfIsPlayed: Int = getColumnIndexOrThrow(_stmt, "isPlayed")
        val _columnIndexOfLastGdPoints: Int = getColumnIndexOrThrow(_stmt, "lastGdPoints")
        val _columnIndexOfLatinName: Int = getColumnIndexOrThrow(_stmt, "latinName")
        val _columnIndexOfMOM: Int = getColumnIndexOrThrow(_stmt, "mOM")
        val _columnIndexOfMOMPts: Int = getColumnIndexOrThrow(_stmt, "mOMPts")
        val _columnIndexOfMatchAtd: Int = getColumnIndexOrThrow(_stmt, "matchAtd")
        val _columnIndexOfMdId: Int = getColumnIndexOrThrow(_stmt, "mdId")
        val _columnIndexOfOG: Int = getColumnIndexOrThrow(_stmt, "oG")
        val _columnIndexOfPC: Int = getColumnIndexOrThrow(_stmt, "pC")
        val _columnIndexOfPDName: Int = getColumnIndexOrThrow(_stmt, "pDName")
        val _columnIndexOfPE: Int = getColumnIndexOrThrow(_stmt, "pE")
        val _columnIndexOfPFName: Int = getColumnIndexOrThrow(_stmt, "pFName")
        val _columnIndexOfPM: Int = getColumnIndexOrThrow(_stmt, "pM")
        val _columnIndexOfPS: Int = getColumnIndexOrThrow(_stmt, "pS")
        val _columnIndexOfPStatus: Int = getColumnIndexOrThrow(_stmt, "pStatus")
        val _columnIndexOfRC: Int = getColumnIndexOrThrow(_stmt, "rC")
        val _columnIndexOfSaves: Int = getColumnIndexOrThrow(_stmt, "saves")
        val _columnIndexOfSelInPer: Int = getColumnIndexOrThrow(_stmt, "selInPer")
        val _columnIndexOfSelOutPer: Int = getColumnIndexOrThrow(_stmt, "selOutPer")
        val _columnIndexOfSelPer: Int = getColumnIndexOrThrow(_stmt, "selPer")
        val _columnIndexOfSkill: Int = getColumnIndexOrThrow(_stmt, "skill")
        val _columnIndexOfTId: Int = getColumnIndexOrThrow(_stmt, "tId")
        val _columnIndexOfTName: Int = getColumnIndexOrThrow(_stmt, "tName")
        val _columnIndexOfTeamPlayed: Int = getColumnIndexOrThrow(_stmt, "teamPlayed")
        val _columnIndexOfTotPts: Int = getColumnIndexOrThrow(_stmt, "totPts")
        val _columnIndexOfTrained: Int = getColumnIndexOrThrow(_stmt, "trained")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _columnIndexOfYC: Int = getColumnIndexOrThrow(_stmt, "yC")
        val _columnIndexOfUpcomingMatchesList: Int = getColumnIndexOrThrow(_stmt, "upcomingMatchesList")
        val _columnIndexOfCurrentMatchesList: Int = getColumnIndexOrThrow(_stmt, "currentMatchesList")
        val _columnIndexOfRoi: Int = getColumnIndexOrThrow(_stmt, "roi")
        val _columnIndexOfMinsPlyd: Int = getColumnIndexOrThrow(_stmt, "minsPlyd")
        val _columnIndexOfMTransferIn: Int = getColumnIndexOrThrow(_stmt, "mTransferIn")
        val _columnIndexOfMTransferOut: Int = getColumnIndexOrThrow(_stmt, "mTransferOut")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _columnIndexOfDTotPts: Int = getColumnIndexOrThrow(_stmt, "dTotPts")
        val _columnIndexOfQStatus: Int = getColumnIndexOrThrow(_stmt, "qStatus")
        // An empty table gives an empty list, never null, so collectors need no null check.
        val _result: MutableList<PlayerEntity> = mutableListOf()
        // step returns true while a row is available and false once the results run out. Each true
        // step becomes one PlayerEntity.
        while (_stmt.step()) {
          val _item: PlayerEntity
          val _tmpId: String
          // id is read as non-null text with no isNull check, matching the non-null String that
          // the insert binds.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAssist: Int?
          if (_stmt.isNull(_columnIndexOfAssist)) {
            _tmpAssist = null
          } else {
            // isNull is checked first because getLong on a NULL column returns 0, which would turn
            // a missing assist into a real zero. The Long is then narrowed with toInt, which keeps
            // only the low 32 bits. A stored 3 reads as 3, and a stored 4294967299 would also read
            // as 3.
            _tmpAssist = _stmt.getLong(_columnIndexOfAssist).toInt()
          }
          val _tmpAvgPlayerPts: Double?
          if (_stmt.isNull(_columnIndexOfAvgPlayerPts)) {
            _tmpAvgPlayerPts = null
          } else {
            // Doubles come back exactly as they were bound. A NULL column stays null instead of
            // becoming 0.0.
            _tmpAvgPlayerPts = _stmt.getDouble(_columnIndexOfAvgPlayerPts)
          }
          val _tmpAvgPlayerValue: Double?
          if (_stmt.isNull(_columnIndexOfAvgPlayerValue)) {
            _tmpAvgPlayerValue = null
          } else {
            _tmpAvgPlayerValue = _stmt.getDouble(_columnIndexOfAvgPlayerValue)
          }
          val _tmpBR: Int?
          if (_stmt.isNull(_columnIndexOfBR)) {
            _tmpBR = null
          } else {
            _tmpBR = _stmt.getLong(_columnIndexOfBR).toInt()
          }
          val _tmpCCode: String?
          if (_stmt.isNull(_columnIndexOfCCode)) {
            _tmpCCode = null
          } else {
            // Text columns are read with getText, again only after the isNull check, so an absent
            // cCode is null rather than an empty string.
            _tmpCCode = _stmt.getText(_columnIndexOfCCode)
          }
          val _tmpCS: Int?
          if (_stmt.isNull(_columnIndexOfCS)) {
            _tmpCS = null
          } else {
            _tmpCS = _stmt.getLong(_columnIndexOfCS).toInt()
          }
          // category1 is read through its own looked-up index, so the unusual column order of the
          // INSERT plays no part on the read side.
          val _tmpCategory1: Double?
          if (_stmt.isNull(_columnIndexOfCategory1)) {
            _tmpCategory1 = null
          } else {
            _tmpCategory1 = _stmt.getDouble(_columnIndexOfCategory1)
          }
          val _tmpCategory10: Double?
          if (_stmt.isNull(_columnIndexOfCategory10)) {
            _tmpCategory10 = null
          } else {
            _tmpCategory10 = _stmt.getDouble(_columnIndexOfCategory10)
          }
          val _tmpCategory11: Double?
          if (_stmt.isNull(_columnIndexOfCategory11)) {
            _tmpCategory11 = null
          } else {
            _tmpCategory11 = _stmt.getDouble(_columnIndexOfCategory11)
          }
          val _tmpCategory12: Double?
          if (_stmt.isNull(_columnIndexOfCategory12)) {
            _tmpCategory12 = null
          } else {
            _tmpCategory12 = _stmt.getDouble(_columnIndexOfCategory12)
          }
          val _tmpCategory13: Double?
          if (_stmt.isNull(_columnIndexOfCategory13)) {
            _tmpCategory13 = null
          } else {
            _tmpCategory13 = _stmt.getDouble(_columnIndexOfCategory13)
          }
          val _tmpCategory14: Double?
          if (_stmt.isNull(_columnIndexOfCategory14)) {
            _tmpCategory14 = null
          } else {
            _tmpCategory14 = _stmt.getDouble(_columnIndexOfCategory14)
          }
          val _tmpCategory15: Double?
          if (_stmt.isNull(_columnIndexOfCategory15)) {
            _tmpCategory15 = null
          } else {
            _tmpCategory15 = _stmt.getDouble(_columnIndexOfCategory15)
          }
          val _tmpCategory2: Double?
          if (_stmt.isNull(_columnIndexOfCategory2)) {
            _tmpCategory2 = null
          } else {
            _tmpCategory2 = _stmt.getDouble(_columnIndexOfCategory2)
          }
          val _tmpCategory3: Double?
          if (_stmt.isNull(_columnIndexOfCategory3)) {
            _tmpCategory3 = null
          } else {
            _tmpCategory3 = _stmt.getDouble(_columnIndexOfCategory3)
          }
          val _tmpCategory4: Double?
          if (_stmt.isNull(_columnIndexOfCategory4)) {
            _tmpCategory4 = null
          } else {
            _tmpCategory4 = _stmt.getDouble(_columnIndexOfCategory4)
          }
          val _tmpCategory5: Double?
          if (_stmt.isNull(_columnIndexOfCategory5)) {
            _tmpCategory5 = null
          } else {
            _tmpCategory5 = _stmt.getDouble(_columnIndexOfCategory5)
          }
          val _tmpCategory6: Double?
          if (_stmt.isNull(_columnIndexOfCategory6)) {
            _tmpCategory6 = null
          } else {
            _tmpCategory6 = _stmt.getDouble(_columnIndexOfCategory6)
          }
          val _tmpCategory7: Double?
          if (_stmt.isNull(_columnIndexOfCategory7)) {
            _tmpCategory7 = null
          } else {
            _tmpCategory7 = _stmt.getDouble(_columnIndexOfCategory7)
          }
          val _tmpCategory8: Double?
          if (_stmt.isNull(_columnIndexOfCategory8)) {
            _tmpCategory8 = null
          } else {
            _tmpCategory8 = _stmt.getDouble(_columnIndexOfCategory8)
          }
          val _tmpCategory9: Double?
          if (_stmt.isNull(_columnIndexOfCategory9)) {
            _tmpCategory9 = null
          } else {
            _tmpCategory9 = _stmt.getDouble(_columnIndexOfCategory9)
          }
          val _tmpGC: Int?
          if (_stmt.isNull(_columnIndexOfGC)) {
            _tmpGC = null
          } else {
            _tmpGC = _stmt.getLong(_columnIndexOfGC).toInt()
          }
          val _tmpGOB: Int?
          if (_stmt.isNull(_columnIndexOfGOB)) {
            _tmpGOB = null
          } else {
            _tmpGOB = _stmt.getLong(_columnIndexOfGOB).toInt()
          }
          val _tmpGS: Int?
          if (_stmt.isNull(_columnIndexOfGS)) {
            _tmpGS = null
          } else {
            _tmpGS = _stmt.getLong(_columnIndexOfGS).toInt()
          }
          val _tmpIsActive: Int?
          if (_stmt.isNull(_columnIndexOfIsActive)) {
            _tmpIsActive = null
          } else {
            // isActive comes back as the same integer the insert wrote. Nothing here turns it into
            // a boolean.
            _tmpIsActive = _stmt.getLong(_columnIndexOfIsActive).toInt()
          }
          val _tmpIsPlayed: Int?
          if (_stmt.isNull(_columnIndexOfIsPlayed)) {
            _tmpIsPlayed = null
          } else {
            _tmpIsPlayed = _stmt.getLong(_columnIndexOfIsPlayed).toInt()
          }
          val _tmpLastGdPoints: Double?
          if (_stmt.isNull(_columnIndexOfLastGdPoints)) {
            _tmpLastGdPoints = null
          } else {
            _tmpLastGdPoints = _stmt.getDouble(_columnIndexOfLastGdPoints)
          }
          val _tmpLatinName: String?
          if (_stmt.isNull(_columnIndexOfLatinName)) {
            _tmpLatinName = null
          } else {
            _tmpLatinName = _stmt.getText(_columnIndexOfLatinName)
          }
          val _tmpMOM: Int?
          if (_stmt.isNull(_columnIndexOfMOM)) {
            _tmpMOM = null
          } else {
            _tmpMOM = _stmt.getLong(_columnIndexOfMOM).toInt()
          }
          val _tmpMOMPts: Int?
          if (_stmt.isNull(_columnIndexOfMOMPts)) {
            _tmpMOMPts = null
          } else {
            _tmpMOMPts = _stmt.getLong(_columnIndexOfMOMPts).toInt()
          }
          val _tmpMatchAtd: String?
          if (_stmt.isNull(_columnIndexOfMatchAtd)) {
            _tmpMatchAtd = null
          } else {
            _tmpMatchAtd = _stmt.getText(_columnIndexOfMatchAtd)
          }
          val _tmpMdId: String?
          if (_stmt.isNull(_columnIndexOfMdId)) {
            _tmpMdId = null
          } else {
            _tmpMdId = _stmt.getText(_columnIndexOfMdId)
          }
          val _tmpOG: Int?
          if (_stmt.isNull(_columnIndexOfOG)) {
            _tmpOG = null
          } else {
            _tmpOG = _stmt.getLong(_columnIndexOfOG).toInt()
          }
          val _tmpPC: Int?
          if (_stmt.isNull(_columnIndexOfPC)) {
            _tmpPC = null
          } else {
            _tmpPC = _stmt.getLong(_columnIndexOfPC).toInt()
          }
          val _tmpPDName: String?
          if (_stmt.isNull(_columnIndexOfPDName)) {
            _tmpPDName = null
          } else {
            _tmpPDName = _stmt.getText(_columnIndexOfPDName)
          }
          val _tmpPE: Int?
          if (_stmt.isNull(_columnIndexOfPE)) {
            _tmpPE = null
          } else {
            _tmpPE = _stmt.getLong(_columnIndexOfPE).toInt()
          }
          val _tmpPFName: String?
          if (_stmt.isNull(_columnIndexOfPFName)) {
            _tmpPFName = null
          } else {
            _tmpPFName = _stmt.getText(_columnIndexOfPFName)
          }
          val _tmpPM: Int?
          if (_stmt.isNull(_columnIndexOfPM)) {
            _tmpPM = null
          } else {
            _tmpPM = _stmt.getLong(_columnIndexOfPM).toInt()
          }
          val _tmpPS: Int?
          if (_stmt.isNull(_columnIndexOfPS)) {
            _tmpPS = null
          } else {
            _tmpPS = _stmt.getLong(_columnIndexOfPS).toInt()
          }
          // pStatus comes back as text or null. Unlike getROIPlayers, this query applies no filter
          // to it.
          val _tmpPStatus: String?
          if (_stmt.isNull(_columnIndexOfPStatus)) {
            _tmpPStatus = null
          } else {
            _tmpPStatus = _stmt.getText(_columnIndexOfPStatus)
          }
          val _tmpRC: Int?
          if (_stmt.isNull(_columnIndexOfRC)) {
            _tmpRC = null
          } else {
            _tmpRC = _stmt.getLong(_columnIndexOfRC).toInt()
          }
          val _tmpSaves: Int?
          if (_stmt.isNull(_columnIndexOfSaves)) {
            _tmpSaves = null
          } else {
            _tmpSaves = _stmt.getLong(_columnIndexOfSaves).toInt()
          }
          val _tmpSelInPer: Double?
          if (_stmt.isNull(_columnIndexOfSelInPer)) {
            _tmpSelInPer = null
          } else {
            _tmpSelInPer = _stmt.getDouble(_columnIndexOfSelInPer)
          }
          val _tmpSelOutPer: Double?
          if (_stmt.isNull(_columnIndexOfSelOutPer)) {
            _tmpSelOutPer = null
          } else {
            _tmpSelOutPer = _stmt.getDouble(_columnIndexOfSelOutPer)
          }
          val _tmpSelPer: Double?
          if (_stmt.isNull(_columnIndexOfSelPer)) {
            _tmpSelPer = null
          } else {
            _tmpSelPer = _stmt.getDouble(_columnIndexOfSelPer)
          }
          val _tmpSkill: Int?
          if (_stmt.isNull(_columnIndexOfSkill)) {
            _tmpSkill = null
          } else {
            _tmpSkill = _stmt.getLong(_columnIndexOfSkill).toInt()
          }
          val _tmpTId: String?
          if (_stmt.isNull(_columnIndexOfTId)) {
            _tmpTId = null
          } else {
            _tmpTId = _stmt.getText(_columnIndexOfTId)
          }
          val _tmpTName: String?
          if (_stmt.isNull(_columnIndexOfTName)) {
            _tmpTName = null
          } else {
            _tmpTName = _stmt.getText(_columnIndexOfTName)
          }
          val _tmpTeamPlayed: Int?
          if (_stmt.isNull(_columnIndexOfTeamPlayed)) {
            _tmpTeamPlayed = null
          } else {
            _tmpTeamPlayed = _stmt.getLong(_columnIndexOfTeamPlayed).toInt()
          }
          val _tmpTotPts: Int?
          if (_stmt.isNull(_columnIndexOfTotPts)) {
            _tmpTotPts = null
          } else {
            _tmpTotPts = _stmt.getLong(_columnIndexOfTotPts).toInt()
          }
          val _tmpTrained: String?
          if (_stmt.isNull(_columnIndexOfTrained)) {
            _tmpTrained = null
          } else {
            _tmpTrained = _stmt.getText(_columnIndexOfTrained)
          }
          val _tmpValue: Double?
          if (_stmt.isNull(_columnIndexOfValue)) {
            _tmpValue = null
          } else {
            _tmpValue = _stmt.getDouble(_columnIndexOfValue)
          }
          val _tmpYC: Int?
          if (_stmt.isNull(_columnIndexOfYC)) {
            _tmpYC = null
          } else {
            _tmpYC = _stmt.getLong(_columnIndexOfYC).toInt()
          }
          // The list column is first read as raw text, or null if the column is NULL, and only
          // then decoded.
          val _tmpUpcomingMatchesList: List<VsMatchEntity>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfUpcomingMatchesList)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfUpcomingMatchesList)
          }
          // fromString rebuilds the list from the stored text, and a NULL column skips the
          // converter and yields a null list. If fromString throws on text it cannot parse, the
          // exception ends this run of the query and reaches the Flow's collector.
          _tmpUpcomingMatchesList = if (_tmp == null) null else vsMatchEntityListConverter.value.fromString(_tmp)
          val _tmpCurrentMatchesList: List<VsMatchEntity>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfCurrentMatchesList)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCurrentMatchesList)
          }
          _tmpCurrentMatchesList = if (_tmp_1 == null) null else vsMatchEntityListConverter.value.fromString(_tmp_1)
          val _tmpRoi: Double?
          if (_stmt.isNull(_columnIndexOfRoi)) {
            _tmpRoi = null
          } else {
            _tmpRoi = _stmt.getDouble(_columnIndexOfRoi)
          }
          val _tmpMinsPlyd: Int?
          if (_stmt.isNull(_columnIndexOfMinsPlyd)) {
            _tmpMinsPlyd = null
          } else {
            _tmpMinsPlyd = _stmt.getLong(_columnIndexOfMinsPlyd).toInt()
          }
          val _tmpMTransferIn: Int?
          if (_stmt.isNull(_columnIndexOfMTransferIn)) {
            _tmpMTransferIn = null
          } else {
            _tmpMTransferIn = _stmt.getLong(_columnIndexOfMTransferIn).toInt()
          }
          val _tmpMTransferOut: Int?
          if (_stmt.isNull(_columnIndexOfMTransferOut)) {
            _tmpMTransferOut = null
          } else {
            _tmpMTransferOut = _stmt.getLong(_columnIndexOfMTransferOut).toInt()
          }
          val _tmpRating: Float?
          if (_stmt.isNull(_columnIndexOfRating)) {
            _tmpRating = null
          } else {
            // rating is read as a Double and narrowed back to Float, which undoes the widening the
            // insert applied.
            _tmpRating = _stmt.getDouble(_columnIndexOfRating).toFloat()
          }
          val _tmpDTotPts: Double?
          if (_stmt.isNull(_columnIndexOfDTotPts)) {
            _tmpDTotPts = null
          } else {
            _tmpDTotPts = _stmt.getDouble(_columnIndexOfDTotPts)
          }
          val _tmpQStatus: String?
          if (_stmt.isNull(_columnIndexOfQStatus)) {
            _tmpQStatus = null
          } else {
            _tmpQStatus = _stmt.getText(_columnIndexOfQStatus)
          }
          // The arguments are positional and must follow PlayerEntity's constructor order. Many
          // neighbouring arguments share a type; for example, all fifteen category values are
          // Double?. A swapped pair would therefore still compile and quietly fill the wrong
          // properties.
          _item = PlayerEntity(_tmpId,_tmpAssist,_tmpAvgPlayerPts,_tmpAvgPlayerValue,_tmpBR,_tmpCCode,_tmpCS,_tmpCategory1,_tmpCategory10,_tmpCategory11,_tmpCategory12,_tmpCategory13,_tmpCategory14,_tmpCategory15,_tmpCategory2,_tmpCategory3,_tmpCategory4,_tmpCategory5,_tmpCategory6,_tmpCategory7,_tmpCategory8,_tmpCategory9,_tmpGC,_tmpGOB,_tmpGS,_tmpIsActive,_tmpIsPlayed,_tmpLastGdPoints,_tmpLatinName,_tmpMOM,_tmpMOMPts,_tmpMatchAtd,_tmpMdId,_tmpOG,_tmpPC,_tmpPDName,_tmpPE,_tmpPFName,_tmpPM,_tmpPS,_tmpPStatus,_tmpRC,_tmpSaves,_tmpSelInPer,_tmpSelOutPer,_tmpSelPer,_tmpSkill,_tmpTId,_tmpTName,_tmpTeamPlayed,_tmpTotPts,_tmpTrained,_tmpValue,_tmpYC,_tmpUpcomingMatchesList,_tmpCurrentMatchesList,_tmpRoi,_tmpMinsPlyd,_tmpMTransferIn,_tmpMTransferOut,_tmpRating,_tmpDTotPts,_tmpQStatus)
          _result.add(_item)
        }
        // The list is the block's value, which createFlow emits to collectors as one item.
        _result
      }
    }
  }

  /**
   * Watches a single player by id and emits the entity, or null, each time the players table
   * changes.
   */
  public override fun getPlayer(playerId: String): Flow<PlayerEntity?> {
    // playerId fills the single ? in the WHERE clause as a text parameter, so its characters are
    // compared as a value and never parsed as SQL.
    val _sql: String = "SELECT * FROM PLAYERS WHERE id=?"
    // Room tracks changes per table, not per row. A write to any player makes this query run
    // again, and it may emit a value equal to the previous one.
    return createFlow(__db, false, arrayOf("PLAYERS")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindText(1, playerId)
        // These are the same 63 name lookups as in getAllPlayers, and any missing column throws
        // before a row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAssist: Int = getColumnIndexOrThrow(_stmt, "assist")
        val _columnIndexOfAvgPlayerPts: Int = getColumnIndexOrThrow(_stmt, "avgPlayerPts")
        val _columnIndexOfAvgPlayerValue: Int = getColumnIndexOrThrow(_stmt, "avgPlayerValue")
        val _columnIndexOfBR: Int = getColumnIndexOrThrow(_stmt, "bR")
        val _columnIndexOfCCode: Int = getColumnIndexOrThrow(_stmt, "cCode")
        val _columnIndexOfCS: Int = getColumnIndexOrThrow(_stmt, "cS")
        val _columnIndexOfCategory1: Int = getColumnIndexOrThrow(_stmt, "category1")
        val _columnIndexOfCategory10: Int = getColumnIndexOrThrow(_stmt, "category10")
        val _columnIndexOfCategory11: Int = getColumnIndexOrThrow(_stmt, "category11")
        val _columnIndexOfCategory12: Int = getColumnIndexOrThrow(_stmt, "category12")
        val _columnIndexOfCategory13: Int = getColumnIndexOrThrow(_stmt, "category13")
        val _columnIndexOfCategory14: Int = getColumnIndexOrThrow(_stmt, "category14")
        val _columnIndexOfCategory15: Int = getColumnIndexOrThrow(_stmt, "category15")
        val _columnIndexOfCategory2: Int = getColumnIndexOrThrow(_stmt, "category2")
        val _columnIndexOfCategory3: Int = getColumnIndexOrThrow(_stmt, "category3")
        val _columnIndexOfCategory4: Int = getColumnIndexOrThrow(_stmt, "category4")
        val _columnIndexOfCategory5: Int = getColumnIndexOrThrow(_stmt, "category5")
        val _columnIndexOfCategory6: Int = getColumnIndexOrThrow(_stmt, "category6")
        val _columnIndexOfCategory7: Int = getColumnIndexOrThrow(_stmt, "category7")
        val _columnIndexOfCategory8: Int = getColumnIndexOrThrow(_stmt, "category8")
        val _columnIndexOfCategory9: Int = getColumnIndexOrThrow(_stmt, "category9")
        val _columnIndexOfGC: Int = getColumnIndexOrThrow(_stmt, "gC")
        val _columnIndexOfGOB: Int = getColumnIndexOrThrow(_stmt, "gOB")
        val _columnIndexOfGS: Int = getColumnIndexOrThrow(_stmt, "gS")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfIsPlayed: Int = getColumnIndexOrThrow(_stmt, "isPlayed")
        val _columnIndexOfLastGdPoints: Int = getColumnIndexOrThrow(_stmt, "lastGdPoints")
        val _columnIndexOfLatinName: Int = getColumnIndexOrThrow(_stmt, "latinName")
        val _columnIndexOfMOM: Int = getColumnIndexOrThrow(_stmt, "mOM")
        val _columnIndexOfMOMPts: Int = getColumnIndexOrThrow(_stmt, "mOMPts")
        val _columnIndexOfMatchAtd: Int = getColumnIndexOrThrow(_stmt, "matchAtd")
        val _columnIndexOfMdId: Int = getColumnIndexOrThrow(_stmt, "mdId")
        val _columnIndexOfOG: Int = getColumnIndexOrThrow(_stmt, "oG")
        val _columnIndexOfPC: Int = getColumnIndexOrThrow(_stmt, "pC")
        val _columnIndexOfPDName: Int = getColumnIndexOrThrow(_stmt, "pDName")
        val _columnIndexOfPE: Int = getColumnIndexOrThrow(_stmt, "pE")
        val _columnIndexOfPFName: Int = getColumnIndexOrThrow(_stmt, "pFName")
        val _columnIndexOfPM: Int = getColumnIndexOrThrow(_stmt, "pM")
        val _columnIndexOfPS: Int = getColumnIndexOrThrow(_stmt, "pS")
        val _columnIndexOfPStatus: Int = getColumnIndexOrThrow(_stmt, "pStatus")
        val _columnIndexOfRC: Int = getColumnIndexOrThrow(_stmt, "rC")
        val _columnIndexOfSaves: Int = getColumnIndexOrThrow(_stmt, "saves")
        val _columnIndexOfSelInPer: Int = getColumnIndexOrThrow(_stmt, "selInPer")
        val _columnIndexOfSelOutPer: Int = getColumnIndexOrThrow(_stmt, "selOutPer")
        val _columnIndexOfSelPer: Int = getColumnIndexOrThrow(_stmt, "selPer")
        val _columnIndexOfSkill: Int = getColumnIndexOrThrow(_stmt, "skill")
        val _columnIndexOfTId: Int = getColumnIndexOrThrow(_stmt, "tId")
        val _columnIndexOfTName: Int = getColumnIndexOrThrow(_stmt, "tName")
        val _columnIndexOfTeamPlayed: Int = getColumnIndexOrThrow(_stmt, "teamPlayed")
        val _columnIndexOfTotPts: Int = getColumnIndexOrThrow(_stmt, "totPts")
        val _columnIndexOfTrained: Int = getColumnIndexOrThrow(_stmt, "trained")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _columnIndexOfYC: Int = getColumnIndexOrThrow(_stmt, "yC")
        val _columnIndexOfUpcomingMatchesList: Int = getColumnIndexOrThrow(_stmt, "upcomingMatchesList")
        val _columnIndexOfCurrentMatchesList: Int = getColumnIndexOrThrow(_stmt, "currentMatchesList")
        val _columnIndexOfRoi: Int = getColumnIndexOrThrow(_stmt, "roi")
        val _columnIndexOfMinsPlyd: Int = getColumnIndexOrThrow(_stmt, "minsPlyd")
        val _columnIndexOfMTransferIn: Int = getColumnIndexOrThrow(_stmt, "mTransferIn")
        val _columnIndexOfMTransferOut: Int = getColumnIndexOrThrow(_stmt, "mTransferOut")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _columnIndexOfDTotPts: Int = getColumnIndexOrThrow(_stmt, "dTotPts")
        val _columnIndexOfQStatus: Int = getColumnIndexOrThrow(_stmt, "qStatus")
        // Only one step is taken. The first matching row, if there is one, becomes the result, and
        // any further rows are never read.
        val _result: PlayerEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAssist: Int?
          if (_stmt.isNull(_columnIndexOfAssist)) {
            _tmpAssist = null
          } else {
            _tmpAssist = _stmt.getLong(_columnIndexOfAssist).toInt()
          }
          val _tmpAvgPlayerPts: Double?
          if (_stmt.isNull(_columnIndexOfAvgPlayerPts)) {
            _tmpAvgPlayerPts = null
          } else {
            _tmpAvgPlayerPts = _stmt.getDouble(_columnIndexOfAvgPlayerPts)
          }
          val _tmpAvgPlayerValue: Double?
          if (_stmt.isNull(_columnIndexOfAvgPlayerValue)) {
            _tmpAvgPlayerValue = null
          } else {
            _tmpAvgPlayerValue = _stmt.getDouble(_columnIndexOfAvgPlayerValue)
          }
          val _tmpBR: Int?
          if (_stmt.isNull(_columnIndexOfBR)) {
            _tmpBR = null
          } else {
            _tmpBR = _stmt.getLong(_columnIndexOfBR).toInt()
          }
          val _tmpCCode: String?
          if (_stmt.isNull(_columnIndexOfCCode)) {
            _tmpCCode = null
          } else {
            _tmpCCode = _stmt.getText(_columnIndexOfCCode)
          }
          val _tmpCS: Int?
          if (_stmt.isNull(_columnIndexOfCS)) {
            _tmpCS = null
          } else {
            _tmpCS = _stmt.getLong(_columnIndexOfCS).toInt()
          }
          val _tmpCategory1: Double?
          if (_stmt.isNull(_columnIndexOfCategory1)) {
            _tmpCategory1 = null
          } else {
            _tmpCategory1 = _stmt.getDouble(_columnIndexOfCategory1)
          }
          val _tmpCategory10: Double?
          if (_stmt.isNull(_columnIndexOfCategory10)) {
            _tmpCategory10 = null
          } else {
            _tmpCategory10 = _stmt.getDouble(_columnIndexOfCategory10)
          }
          val _tmpCategory11: Double?
          if (_stmt.isNull(_columnIndexOfCategory11)) {
            _tmpCategory11 = null
          } else {
            _tmpCategory11 = _stmt.getDouble(_columnIndexOfCategory11)
          }
          val _tmpCategory12: Double?
          if (_stmt.isNull(_columnIndexOfCategory12)) {
            _tmpCategory12 = null
          } else {
            _tmpCategory12 = _stmt.getDouble(_columnIndexOfCategory12)
          }
          val _tmpCategory13: Double?
          if (_stmt.isNull(_columnIndexOfCategory13)) {
            _tmpCategory13 = null
          } else {
            _tmpCategory13 = _stmt.getDouble(_columnIndexOfCategory13)
          }
          val _tmpCategory14: Double?
          if (_stmt.isNull(_columnIndexOfCategory14)) {
            _tmpCategory14 = null
          } else {
            _tmpCategory14 = _stmt.getDouble(_columnIndexOfCategory14)
          }
          val _tmpCategory15: Double?
          if (_stmt.isNull(_columnIndexOfCategory15)) {
            _tmpCategory15 = null
          } else {
            _tmpCategory15 = _stmt.getDouble(_columnIndexOfCategory15)
          }
          val _tmpCategory2: Double?
          if (_stmt.isNull(_columnIndexOfCategory2)) {
            _tmpCategory2 = null
          } else {
            _tmpCategory2 = _stmt.getDouble(_columnIndexOfCategory2)
          }
          val _tmpCategory3: Double?
          if (_stmt.isNull(_columnIndexOfCategory3)) {
            _tmpCategory3 = null
          } else {
            _tmpCategory3 = _stmt.getDouble(_columnIndexOfCategory3)
          }
          val _tmpCategory4: Double?
          if (_stmt.isNull(_columnIndexOfCategory4)) {
            _tmpCategory4 = null
          } else {
            _tmpCategory4 = _stmt.getDouble(_columnIndexOfCategory4)
          }
          val _tmpCategory5: Double?
          if (_stmt.isNull(_columnIndexOfCategory5)) {
            _tmpCategory5 = null
          } else {
            _tmpCategory5 = _stmt.getDouble(_columnIndexOfCategory5)
          }
          val _tmpCategory6: Double?
          if (_stmt.isNull(_columnIndexOfCategory6)) {
            _tmpCategory6 = null
          } else {
            _tmpCategory6 = _stmt.getDouble(_columnIndexOfCategory6)
          }
          val _tmpCategory7: Double?
          if (_stmt.isNull(_columnIndexOfCategory7)) {
            _tmpCategory7 = null
          } else {
            _tmpCategory7 = _stmt.getDouble(_columnIndexOfCategory7)
          }
          val _tmpCategory8: Double?
          if (_stmt.isNull(_columnIndexOfCategory8)) {
            _tmpCategory8 = null
          } else {
            _tmpCategory8 = _stmt.getDouble(_columnIndexOfCategory8)
          }
          val _tmpCategory9: Double?
          if (_stmt.isNull(_columnIndexOfCategory9)) {
            _tmpCategory9 = null
          } else {
            _tmpCategory9 = _stmt.getDouble(_columnIndexOfCategory9)
          }
          val _tmpGC: Int?
          if (_stmt.isNull(_columnIndexOfGC)) {
            _tmpGC = null
          } else {
            _tmpGC = _stmt.getLong(_columnIndexOfGC).toInt()
          }
          val _tmpGOB: Int?
          if (_stmt.isNull(_columnIndexOfGOB)) {
            _tmpGOB = null
          } else {
            _tmpGOB = _stmt.getLong(_columnIndexOfGOB).toInt()
          }
          val _tmpGS: Int?
          if (_stmt.isNull(_columnIndexOfGS)) {
            _tmpGS = null
          } else {
            _tmpGS = _stmt.getLong(_columnIndexOfGS).toInt()
          }
          val _tmpIsActive: Int?
          if (_stmt.isNull(_columnIndexOfIsActive)) {
            _tmpIsActive = null
          } else {
            _tmpIsActive = _stmt.getLong(_columnIndexOfIsActive).toInt()
          }
          val _tmpIsPlayed: Int?
          if (_stmt.isNull(_columnIndexOfIsPlayed)) {
            _tmpIsPlayed = null
          } else {
            _tmpIsPlayed = _stmt.getLong(_columnIndexOfIsPlayed).toInt()
          }
          val _tmpLastGdPoints: Double?
          if (_stmt.isNull(_columnIndexOfLastGdPoints)) {
            _tmpLastGdPoints = null
          } else {
            _tmpLastGdPoints = _stmt.getDouble(_columnIndexOfLastGdPoints)
          }
          val _tmpLatinName: String?
          if (_stmt.isNull(_columnIndexOfLatinName)) {
            _tmpLatinName = null
          } else {
            _tmpLatinName = _stmt.getText(_columnIndexOfLatinName)
          }
          val _tmpMOM: Int?
          if (_stmt.isNull(_columnIndexOfMOM)) {
            _tmpMOM = null
          } else {
            _tmpMOM = _stmt.getLong(_columnIndexOfMOM).toInt()
          }
          val _tmpMOMPts: Int?
          if (_stmt.isNull(_columnIndexOfMOMPts)) {
            _tmpMOMPts = null
          } else {
            _tmpMOMPts = _stmt.getLong(_columnIndexOfMOMPts).toInt()
          }
          val _tmpMatchAtd: String?
          if (_stmt.isNull(_columnIndexOfMatchAtd)) {
            _tmpMatchAtd = null
          } else {
            _tmpMatchAtd = _stmt.getText(_columnIndexOfMatchAtd)
          }
          val _tmpMdId: String?
          if (_stmt.isNull(_columnIndexOfMdId)) {
            _tmpMdId = null
          } else {
            _tmpMdId = _stmt.getText(_columnIndexOfMdId)
          }
          val _tmpOG: Int?
          if (_stmt.isNull(_columnIndexOfOG)) {
            _tmpOG = null
          } else {
            _tmpOG = _stmt.getLong(_columnIndexOfOG).toInt()
          }
          val _tmpPC: Int?
          if (_stmt.isNull(_columnIndexOfPC)) {
            _tmpPC = null
          } else {
            _tmpPC = _stmt.getLong(_columnIndexOfPC).toInt()
          }
          val _tmpPDName: String?
          if (_stmt.isNull(_columnIndexOfPDName)) {
            _tmpPDName = null
          } else {
            _tmpPDName = _stmt.getText(_columnIndexOfPDName)
          }
          val _tmpPE: Int?
          if (_stmt.isNull(_columnIndexOfPE)) {
            _tmpPE = null
          } else {
            _tmpPE = _stmt.getLong(_columnIndexOfPE).toInt()
          }
          val _tmpPFName: String?
          if (_stmt.isNull(_columnIndexOfPFName)) {
            _tmpPFName = null
          } else {
            _tmpPFName = _stmt.getText(_columnIndexOfPFName)
          }
          val _tmpPM: Int?
          if (_stmt.isNull(_columnIndexOfPM)) {
            _tmpPM = null
          } else {
            _tmpPM = _stmt.getLong(_columnIndexOfPM).toInt()
          }
          val _tmpPS: Int?
          if (_stmt.isNull(_columnIndexOfPS)) {
            _tmpPS = null
          } else {
            _tmpPS = _stmt.getLong(_columnIndexOfPS).toInt()
          }
          val _tmpPStatus: String?
          if (_stmt.isNull(_columnIndexOfPStatus)) {
            _tmpPStatus = null
          } else {
            _tmpPStatus = _stmt.getText(_columnIndexOfPStatus)
          }
          val _tmpRC: Int?
          if (_stmt.isNull(_columnIndexOfRC)) {
            _tmpRC = null
          } else {
            _tmpRC = _stmt.getLong(_columnIndexOfRC).toInt()
          }
          val _tmpSaves: Int?
          if (_stmt.isNull(_columnIndexOfSaves)) {
            _tmpSaves = null
          } else {
            _tmpSaves = _stmt.getLong(_columnIndexOfSaves).toInt()
          }
          val _tmpSelInPer: Double?
          if (_stmt.isNull(_columnIndexOfSelInPer)) {
            _tmpSelInPer = null
          } else {
            _tmpSelInPer = _stmt.getDouble(_columnIndexOfSelInPer)
          }
          val _tmpSelOutPer: Double?
          if (_stmt.isNull(_columnIndexOfSelOutPer)) {
            _tmpSelOutPer = null
          } else {
            _tmpSelOutPer = _stmt.getDouble(_columnIndexOfSelOutPer)
          }
          val _tmpSelPer: Double?
          if (_stmt.isNull(_columnIndexOfSelPer)) {
            _tmpSelPer = null
          } else {
            _tmpSelPer = _stmt.getDouble(_columnIndexOfSelPer)
          }
          val _tmpSkill: Int?
          if (_stmt.isNull(_columnIndexOfSkill)) {
            _tmpSkill = null
          } else {
            _tmpSkill = _stmt.getLong(_columnIndexOfSkill).toInt()
          }
          val _tmpTId: String?
          if (_stmt.isNull(_columnIndexOfTId)) {
            _tmpTId = null
          } else {
            _tmpTId = _stmt.getText(_columnIndexOfTId)
          }
          val _tmpTName: String?
          if (_stmt.isNull(_columnIndexOfTName)) {
            _tmpTName = null
          } else {
            _tmpTName = _stmt.getText(_columnIndexOfTName)
          }
          val _tmpTeamPlayed: Int?
          if (_stmt.isNull(_columnIndexOfTeamPlayed)) {
            _tmpTeamPlayed = null
          } else {
            _tmpTeamPlayed = _stmt.getLong(_columnIndexOfTeamPlayed).toInt()
          }
          val _tmpTotPts: Int?
          if (_stmt.isNull(_columnIndexOfTotPts)) {
            _tmpTotPts = null
          } else {
            _tmpTotPts = _stmt.getLong(_columnIndexOfTotPts).toInt()
          }
          val _tmpTrained: String?
          if (_stmt.isNull(_columnIndexOfTrained)) {
            _tmpTrained = null
          } else {
            _tmpTrained = _stmt.getText(_columnIndexOfTrained)
          }
          val _tmpValue: Double?
          if (_stmt.isNull(_columnIndexOfValue)) {
            _tmpValue = null
          } else {
            _tmpValue = _stmt.getDouble(_columnIndexOfValue)
          }
          val _tmpYC: Int?
          if (_stmt.isNull(_columnIndexOfYC)) {
            _tmpYC = null
          } else {
            _tmpYC = _stmt.getLong(_columnIndexOfYC).toInt()
          }
          val _tmpUpcomingMatchesList: List<VsMatchEntity>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfUpcomingMatchesList)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfUpcomingMatchesList)
          }
          // Decoding goes through the same converter instance that the insert's bind used for
          // encoding, so a list saved by insertPlayers is rebuilt by the matching fromString.
          _tmpUpcomingMatchesList = if (_tmp == null) null else vsMatchEntityListConverter.value.fromString(_tmp)
          val _tmpCurrentMatchesList: List<VsMatchEntity>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfCurrentMatchesList)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCurrentMatchesList)
          }
          _tmpCurrentMatchesList = if (_tmp_1 == null) null else vsMatchEntityListConverter.value.fromString(_tmp_1)
          val _tmpRoi: Double?
          if (_stmt.isNull(_columnIndexOfRoi)) {
            _tmpRoi = null
          } else {
            _tmpRoi = _stmt.getDouble(_columnIndexOfRoi)
          }
          val _tmpMinsPlyd: Int?
          if (_stmt.isNull(_columnIndexOfMinsPlyd)) {
            _tmpMinsPlyd = null
          } else {
            _tmpMinsPlyd = _stmt.getLong(_columnIndexOfMinsPlyd).toInt()
          }
          val _tmpMTransferIn: Int?
          if (_stmt.isNull(_columnIndexOfMTransferIn)) {
            _tmpMTransferIn = null
          } else {
            _tmpMTransferIn = _stmt.getLong(_columnIndexOfMTransferIn).toInt()
          }
          val _tmpMTransferOut: Int?
          if (_stmt.isNull(_columnIndexOfMTransferOut)) {
            _tmpMTransferOut = null
          } else {
            _tmpMTransferOut = _stmt.getLong(_columnIndexOfMTransferOut).toInt()
          }
          val _tmpRating: Float?
          if (_stmt.isNull(_columnIndexOfRating)) {
            _tmpRating = null
          } else {
            _tmpRating = _stmt.getDouble(_columnIndexOfRating).toFloat()
          }
          val _tmpDTotPts: Double?
          if (_stmt.isNull(_columnIndexOfDTotPts)) {
            _tmpDTotPts = null
          } else {
            _tmpDTotPts = _stmt.getDouble(_columnIndexOfDTotPts)
          }
          val _tmpQStatus: String?
          if (_stmt.isNull(_columnIndexOfQStatus)) {
            _tmpQStatus = null
          } else {
            _tmpQStatus = _stmt.getText(_columnIndexOfQStatus)
          }
          // _result is a val that each branch of the if assigns exactly once, which Kotlin accepts
          // because both branches assign it before it is used.
          _result = PlayerEntity(_tmpId,_tmpAssist,_tmpAvgPlayerPts,_tmpAvgPlayerValue,_tmpBR,_tmpCCode,_tmpCS,_tmpCategory1,_tmpCategory10,_tmpCategory11,_tmpCategory12,_tmpCategory13,_tmpCategory14,_tmpCategory15,_tmpCategory2,_tmpCategory3,_tmpCategory4,_tmpCategory5,_tmpCategory6,_tmpCategory7,_tmpCategory8,_tmpCategory9,_tmpGC,_tmpGOB,_tmpGS,_tmpIsActive,_tmpIsPlayed,_tmpLastGdPoints,_tmpLatinName,_tmpMOM,_tmpMOMPts,_tmpMatchAtd,_tmpMdId,_tmpOG,_tmpPC,_tmpPDName,_tmpPE,_tmpPFName,_tmpPM,_tmpPS,_tmpPStatus,_tmpRC,_tmpSaves,_tmpSelInPer,_tmpSelOutPer,_tmpSelPer,_tmpSkill,_tmpTId,_tmpTName,_tmpTeamPlayed,_tmpTotPts,_tmpTrained,_tmpValue,_tmpYC,_tmpUpcomingMatchesList,_tmpCurrentMatchesList,_tmpRoi,_tmpMinsPlyd,_tmpMTransferIn,_tmpMTransferOut,_tmpRating,_tmpDTotPts,_tmpQStatus)
        } else {
          // No matching row gives null. A collector therefore sees null both for an id that was
          // never stored and, after deleteAllPlayers runs, for one that was.
          _result = null
        }
        _result
      }
    }
  }

  /**
   * Runs a caller-built query once and returns the first column of its first row as an Int, or
   * null. The result is not observed, so changes to the table after it returns are not reported.
   */
  public override suspend fun getPlayerCount(query: SupportSQLiteQuery): Int? {
    // copyFrom captures the SupportSQLiteQuery's SQL text and its bound arguments. toRoomRawQuery
    // then wraps them as the SQL plus a function that replays those arguments onto a prepared
    // statement.
    val _internalQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    // The true and false arguments allow a read-only connection and ask for no transaction, which
    // is enough for a single SELECT.
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_internalQuery.sql).use { _stmt ->
        _internalQuery.getBindingFunction().invoke(_stmt)
        // Only column 0 is read, so the query must put the number first. For SELECT COUNT(*) FROM
        // players WHERE pStatus = ?, the one result row carries the count there; for example, 12
        // when twelve rows match.
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            // A count that fits in an Int comes back unchanged. Larger values are narrowed with
            // toInt, which keeps the low 32 bits.
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          // A query that yields no rows gives null. COUNT(*) without GROUP BY always yields one
          // row, so a null from getPlayerCount points to a query of another shape.
          _result = null
        }
        _result
      }
    }
  }

  /**
   * Runs a caller-built SELECT once and turns every result row into a PlayerEntity. The SQL may
   * select any subset of the players columns, as long as id is among them.
   */
  public override suspend fun getPlayers(query: SupportSQLiteQuery): List<PlayerEntity> {
    val _internalQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    // This runs read-only and outside a transaction, like getPlayerCount. The whole result is
    // collected before the caller resumes.
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_internalQuery.sql).use { _stmt ->
        _internalQuery.getBindingFunction().invoke(_stmt)
        val _result: MutableList<PlayerEntity> = mutableListOf()
        // Unlike the typed queries, this loop does not look up column positions once beforehand.
        // The converter finds them again for every row, because it receives only the statement.
        while (_stmt.step()) {
          val _item: PlayerEntity
          // The converter reads the row that step just moved to and never steps itself, so it is
          // only called after step returned true.
          _item = __entityStatementConverter_comUefaCalmetraUclfantasyFrameworkDatasourceModelPlayerPlayerEntity(_stmt)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Watches players whose pStatus is outside invalidStatuses and whose isActive equals the given
   * number, emitting a new list whenever the players table changes.
   */
  public override fun getROIPlayers(invalidStatuses: Set<String>, isActive: Int): Flow<List<PlayerEntity>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // The SQL is assembled once per call, before the Flow exists. With two statuses in
    // invalidStatuses it reads SELECT * FROM players WHERE pStatus NOT IN (?,?) AND isActive=?.
    _stringBuilder.append("SELECT * FROM players WHERE ")
    _stringBuilder.append("pStatus")
    // NOT IN keeps only rows whose pStatus equals none of the bound statuses.
    _stringBuilder.append(" NOT IN (")
    // The placeholder count is fixed here from the set's size at call time, and every later run of
    // the Flow binds into that same SQL. SQLite limits how many ? parameters one statement may
    // hold, so a very large set fails when the statement is prepared.
    val _inputSize: Int = invalidStatuses.size
    // appendPlaceholders writes that many ? marks separated by commas, so 3 gives ?,?,?. With 0 it
    // writes nothing, leaving NOT IN (), which SQLite treats as true for every row; only the
    // isActive test then filters.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    // isActive's placeholder comes after all the status placeholders, so its parameter number is
    // one past the last status.
    _stringBuilder.append(" AND isActive=").append("?")
    // The finished SQL text is captured by the Flow's block, so later runs reuse it instead of
    // building it again.
    val _sql: String = _stringBuilder.toString()
    // Each run of this block prepares the SQL again and binds every parameter afresh, because use
    // closes the statement at the end of each run.
    return createFlow(__db, false, arrayOf("players")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // Statuses are bound as text to parameters 1 through n, in the set's iteration order. NOT
        // IN does not depend on order, so any order gives the same rows.
        for (_item: String in invalidStatuses) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // The index is reset to n + 1, using the size taken when the SQL was built, which puts
        // isActive in the last slot. With two statuses, isActive binds to parameter 3.
        _argIndex = 1 + _inputSize
        // isActive is widened to Long and compared with the stored integer. Passing 1 matches rows
        // whose insert bound 1 in the isActive slot, and rows with a NULL isActive never match.
        _stmt.bindLong(_argIndex, isActive.toLong())
        // Result columns are found by name exactly as in getAllPlayers, once per run and before
        // the loop.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAssist: Int = getColumnIndexOrThrow(_stmt, "assist")
        val _columnIndexOfAvgPlayerPts: Int = getColumnIndexOrThrow(_stmt, "avgPlayerPts")
        val _columnIndexOfAvgPlayerValue: Int = getColumnIndexOrThrow(_stmt, "avgPlayerValue")
        val _columnIndexOfBR: Int = getColumnIndexOrThrow(_stmt, "bR")
        val _columnIndexOfCCode: Int = getColumnIndexOrThrow(_stmt, "cCode")
        val _columnIndexOfCS: Int = getColumnIndexOrThrow(_stmt, "cS")
        val _columnIndexOfCategory1: Int = getColumnIndexOrThrow(_stmt, "category1")
        val _columnIndexOfCategory10: Int = getColumnIndexOrThrow(_stmt, "category10")
        val _columnIndexOfCategory11: Int = getColumnIndexOrThrow(_stmt, "category11")
        val _columnIndexOfCategory12: Int = getColumnIndexOrThrow(_stmt, "category12")
        val _columnIndexOfCategory13: Int = getColumnIndexOrThrow(_stmt, "category13")
        val _columnIndexOfCategory14: Int = getColumnIndexOrThrow(_stmt, "category14")
        val _columnIndexOfCategory15: Int = getColumnIndexOrThrow(_stmt, "category15")
        val _columnIndexOfCategory2: Int = getColumnIndexOrThrow(_stmt, "category2")
        val _columnIndexOfCategory3: Int = getColumnIndexOrThrow(_stmt, "category3")
        val _columnIndexOfCategory4: Int = getColumnIndexOrThrow(_stmt, "category4")
        val _columnIndexOfCategory5: Int = getColumnIndexOrThrow(_stmt, "category5")
        val _columnIndexOfCategory6: Int = getColumnIndexOrThrow(_stmt, "category6")
        val _columnIndexOfCategory7: Int = getColumnIndexOrThrow(_stmt, "category7")
        val _columnIndexOfCategory8: Int = getColumnIndexOrThrow(_stmt, "category8")
        val _columnIndexOfCategory9: Int = getColumnIndexOrThrow(_stmt, "category9")
        val _columnIndexOfGC: Int = getColumnIndexOrThrow(_stmt, "gC")
        val _columnIndexOfGOB: Int = getColumnIndexOrThrow(_stmt, "gOB")
        val _columnIndexOfGS: Int = getColumnIndexOrThrow(_stmt, "gS")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfIsPlayed: Int = getColumnIndexOrThrow(_stmt, "isPlayed")
        val _columnIndexOfLastGdPoints: Int = getColumnIndexOrThrow(_stmt, "lastGdPoints")
        val _columnIndexOfLatinName: Int = getColumnIndexOrThrow(_stmt, "latinName")
        val _columnIndexOfMOM: Int = getColumnIndexOrThrow(_stmt, "mOM")
        val _columnIndexOfMOMPts: Int = getColumnIndexOrThrow(_stmt, "mOMPts")
        val _columnIndexOfMatchAtd: Int = getColumnIndexOrThrow(_stmt, "matchAtd")
        val _columnIndexOfMdId: Int = getColumnIndexOrThrow(_stmt, "mdId")
        val _columnIndexOfOG: Int = getColumnIndexOrThrow(_stmt, "oG")
        val _columnIndexOfPC: Int = getColumnIndexOrThrow(_stmt, "pC")
        val _columnIndexOfPDName: Int = getColumnIndexOrThrow(_stmt, "pDName")
        val _columnIndexOfPE: Int = getColumnIndexOrThrow(_stmt, "pE")
        val _columnIndexOfPFName: Int = getColumnIndexOrThrow(_stmt, "pFName")
        val _columnIndexOfPM: Int = getColumnIndexOrThrow(_stmt, "pM")
        val _columnIndexOfPS: Int = getColumnIndexOrThrow(_stmt, "pS")
        val _columnIndexOfPStatus: Int = getColumnIndexOrThrow(_stmt, "pStatus")
        val _columnIndexOfRC: Int = getColumnIndexOrThrow(_stmt, "rC")
        val _columnIndexOfSaves: Int = getColumnIndexOrThrow(_stmt, "saves")
        val _columnIndexOfSelInPer: Int = getColumnIndexOrThrow(_stmt, "selInPer")
        val _columnIndexOfSelOutPer: Int = getColumnIndexOrThrow(_stmt, "selOutPer")
        val _columnIndexOfSelPer: Int = getColumnIndexOrThrow(_stmt, "selPer")
        val _columnIndexOfSkill: Int = getColumnIndexOrThrow(_stmt, "skill")
        val _columnIndexOfTId: Int = getColumnIndexOrThrow(_stmt, "tId")
        val _columnIndexOfTName: Int = getColumnIndexOrThrow(_stmt, "tName")
        val _columnIndexOfTeamPlayed: Int = getColumnIndexOrThrow(_stmt, "teamPlayed")
        val _columnIndexOfTotPts: Int = getColumnIndexOrThrow(_stmt, "totPts")
        val _columnIndexOfTrained: Int = getColumnIndexOrThrow(_stmt, "trained")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _columnIndexOfYC: Int = getColumnIndexOrThrow(_stmt, "yC")
        val _columnIndexOfUpcomingMatchesList: Int = getColumnIndexOrThrow(_stmt, "upcomingMatchesList")
        val _columnIndexOfCurrentMatchesList: Int = getColumnIndexOrThrow(_stmt, "currentMatchesList")
        val _columnIndexOfRoi: Int = getColumnIndexOrThrow(_stmt, "roi")
        val _columnIndexOfMinsPlyd: Int = getColumnIndexOrThrow(_stmt, "minsPlyd")
        val _columnIndexOfMTransferIn: Int = getColumnIndexOrThrow(_stmt, "mTransferIn")
        val _columnIndexOfMTransferOut: Int = getColumnIndexOrThrow(_stmt, "mTransferOut")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _columnIndexOfDTotPts: Int = getColumnIndexOrThrow(_stmt, "dTotPts")
        val _columnIndexOfQStatus: Int = getColumnIndexOrThrow(_stmt, "qStatus")
        val _result: MutableList<PlayerEntity> = mutableListOf()
        // Every row returned has passed both tests. When invalidStatuses is non-empty, that also
        // means its pStatus is not NULL.
        while (_stmt.step()) {
          val _item_1: PlayerEntity
          val _tmpId: String
          // The rest of this loop body reads each row with the same column-by-column pattern and
          // the same null and narrowing rules as getAllPlayers.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAssist: Int?
          if (_stmt.isNull(_columnIndexOfAssist)) {
            _tmpAssist = null
          } else {
            _tmpAssist = _stmt.getLong(_columnIndexOfAssist).toInt()
          }
          val _tmpAvgPlayerPts: Double?
          if (_stmt.isNull(_columnIndexOfAvgPlayerPts)) {
            _tmpAvgPlayerPts = null
          } else {
            _tmpAvgPlayerPts = _stmt.getDouble(_columnIndexOfAvgPlayerPts)
          }
          val _tmpAvgPlayerValue: Double?
          if (_stmt.isNull(_columnIndexOfAvgPlayerValue)) {
            _tmpAvgPlayerValue = null
          } else {
            _tmpAvgPlayerValue = _stmt.getDouble(_columnIndexOfAvgPlayerValue)
          }
          val _tmpBR: Int?
          if (_stmt.isNull(_columnIndexOfBR)) {
            _tmpBR = null
          } else {
            _tmpBR = _stmt.getLong(_columnIndexOfBR).toInt()
          }
          val _tmpCCode: String?
          if (_stmt.isNull(_columnIndexOfCCode)) {
            _tmpCCode = null
          } else {
            _tmpCCode = _stmt.getText(_columnIndexOfCCode)
          }
          val _tmpCS: Int?
          if (_stmt.isNull(_columnIndexOfCS)) {
            _tmpCS = null
          } else {
            _tmpCS = _stmt.getLong(_columnIndexOfCS).toInt()
          }
          val _tmpCategory1: Double?
          if (_stmt.isNull(_columnIndexOfCategory1)) {
            _tmpCategory1 = null
          } else {
            _tmpCategory1 = _stmt.getDouble(_columnIndexOfCategory1)
          }
          val _tmpCategory10: Double?
          if (_stmt.isNull(_columnIndexOfCategory10)) {
            _tmpCategory10 = null
          } else {
            _tmpCategory10 = _stmt.getDouble(_columnIndexOfCategory10)
          }
          val _tmpCategory11: Double?
          if (_stmt.isNull(_columnIndexOfCategory11)) {
            _tmpCategory11 = null
          } else {
            _tmpCategory11 = _stmt.getDouble(_columnIndexOfCategory11)
          }
          val _tmpCategory12: Double?
          if (_stmt.isNull(_columnIndexOfCategory12)) {
            _tmpCategory12 = null
          } else {
            _tmpCategory12 = _stmt.getDouble(_columnIndexOfCategory12)
          }
          val _tmpCategory13: Double?
          if (_stmt.isNull(_columnIndexOfCategory13)) {
            _tmpCategory13 = null
          } else {
            _tmpCategory13 = _stmt.getDouble(_columnIndexOfCategory13)
          }
          val _tmpCategory14: Double?
          if (_stmt.isNull(_columnIndexOfCategory14)) {
            _tmpCategory14 = null
          } else {
            _tmpCategory14 = _stmt.getDouble(_columnIndexOfCategory14)
          }
          val _tmpCategory15: Double?
          if (_stmt.isNull(_columnIndexOfCategory15)) {
            _tmpCategory15 = null
          } else {
            _tmpCategory15 = _stmt.getDouble(_columnIndexOfCategory15)
          }
          val _tmpCategory2: Double?
          if (_stmt.isNull(_columnIndexOfCategory2)) {
            _tmpCategory2 = null
          } else {
            _tmpCategory2 = _stmt.getDouble(_columnIndexOfCategory2)
          }
          val _tmpCategory3: Double?
          if (_stmt.isNull(_columnIndexOfCategory3)) {
            _tmpCategory3 = null
          } else {
            _tmpCategory3 = _stmt.getDouble(_columnIndexOfCategory3)
          }
          val _tmpCategory4: Double?
          if (_stmt.isNull(_columnIndexOfCategory4)) {
            _tmpCategory4 = null
          } else {
            _tmpCategory4 = _stmt.getDouble(_columnIndexOfCategory4)
          }
          val _tmpCategory5: Double?
          if (_stmt.isNull(_columnIndexOfCategory5)) {
            _tmpCategory5 = null
          } else {
            _tmpCategory5 = _stmt.getDouble(_columnIndexOfCategory5)
          }
          val _tmpCategory6: Double?
          if (_stmt.isNull(_columnIndexOfCategory6)) {
            _tmpCategory6 = null
          } else {
            _tmpCategory6 = _stmt.getDouble(_columnIndexOfCategory6)
          }
          val _tmpCategory7: Double?
          if (_stmt.isNull(_columnIndexOfCategory7)) {
            _tmpCategory7 = null
          } else {
            _tmpCategory7 = _stmt.getDouble(_columnIndexOfCategory7)
          }
          val _tmpCategory8: Double?
          if (_stmt.isNull(_columnIndexOfCategory8)) {
            _tmpCategory8 = null
          } else {
            _tmpCategory8 = _stmt.getDouble(_columnIndexOfCategory8)
          }
          val _tmpCategory9: Double?
          if (_stmt.isNull(_columnIndexOfCategory9)) {
            _tmpCategory9 = null
          } else {
            _tmpCategory9 = _stmt.getDouble(_columnIndexOfCategory9)
          }
          val _tmpGC: Int?
          if (_stmt.isNull(_columnIndexOfGC)) {
            _tmpGC = null
          } else {
            _tmpGC = _stmt.getLong(_columnIndexOfGC).toInt()
          }
          val _tmpGOB: Int?
          if (_stmt.isNull(_columnIndexOfGOB)) {
            _tmpGOB = null
          } else {
            _tmpGOB = _stmt.getLong(_columnIndexOfGOB).toInt()
          }
          val _tmpGS: Int?
          if (_stmt.isNull(_columnIndexOfGS)) {
            _tmpGS = null
          } else {
            _tmpGS = _stmt.getLong(_columnIndexOfGS).toInt()
          }
          val _tmpIsActive: Int?
          if (_stmt.isNull(_columnIndexOfIsActive)) {
            _tmpIsActive = null
          } else {
            _tmpIsActive = _stmt.getLong(_columnIndexOfIsActive).toInt()
          }
          val _tmpIsPlayed: Int?
          if (_stmt.isNull(_columnIndexOfIsPlayed)) {
            _tmpIsPlayed = null
          } else {
            _tmpIsPlayed = _stmt.getLong(_columnIndexOfIsPlayed).toInt()
          }
          val _tmpLastGdPoints: Double?
          if (_stmt.isNull(_columnIndexOfLastGdPoints)) {
            _tmpLastGdPoints = null
          } else {
            _tmpLastGdPoints = _stmt.getDouble(_columnIndexOfLastGdPoints)
          }
          val _tmpLatinName: String?
          if (_stmt.isNull(_columnIndexOfLatinName)) {
            _tmpLatinName = null
          } else {
            _tmpLatinName = _stmt.getText(_columnIndexOfLatinName)
          }
          val _tmpMOM: Int?
          if (_stmt.isNull(_columnIndexOfMOM)) {
            _tmpMOM = null
          } else {
            _tmpMOM = _stmt.getLong(_columnIndexOfMOM).toInt()
          }
          val _tmpMOMPts: Int?
          if (_stmt.isNull(_columnIndexOfMOMPts)) {
            _tmpMOMPts = null
          } else {
            _tmpMOMPts = _stmt.getLong(_columnIndexOfMOMPts).toInt()
          }
          val _tmpMatchAtd: String?
          if (_stmt.isNull(_columnIndexOfMatchAtd)) {
            _tmpMatchAtd = null
          } else {
            _tmpMatchAtd = _stmt.getText(_columnIndexOfMatchAtd)
          }
          val _tmpMdId: String?
          if (_stmt.isNull(_columnIndexOfMdId)) {
            _tmpMdId = null
          } else {
            _tmpMdId = _stmt.getText(_columnIndexOfMdId)
          }
          val _tmpOG: Int?
          if (_stmt.isNull(_columnIndexOfOG)) {
            _tmpOG = null
          } else {
            _tmpOG = _stmt.getLong(_columnIndexOfOG).toInt()
          }
          val _tmpPC: Int?
          if (_stmt.isNull(_columnIndexOfPC)) {
            _tmpPC = null
          } else {
            _tmpPC = _stmt.getLong(_columnIndexOfPC).toInt()
          }
          val _tmpPDName: String?
          if (_stmt.isNull(_columnIndexOfPDName)) {
            _tmpPDName = null
          } else {
            _tmpPDName = _stmt.getText(_columnIndexOfPDName)
          }
          val _tmpPE: Int?
          if (_stmt.isNull(_columnIndexOfPE)) {
            _tmpPE = null
          } else {
            _tmpPE = _stmt.getLong(_columnIndexOfPE).toInt()
          }
          val _tmpPFName: String?
          if (_stmt.isNull(_columnIndexOfPFName)) {
            _tmpPFName = null
          } else {
            _tmpPFName = _stmt.getText(_columnIndexOfPFName)
          }
          val _tmpPM: Int?
          if (_stmt.isNull(_columnIndexOfPM)) {
            _tmpPM = null
          } else {
            _tmpPM = _stmt.getLong(_columnIndexOfPM).toInt()
          }
          val _tmpPS: Int?
          if (_stmt.isNull(_columnIndexOfPS)) {
            _tmpPS = null
          } else {
            _tmpPS = _stmt.getLong(_columnIndexOfPS).toInt()
          }
          val _tmpPStatus: String?
          if (_stmt.isNull(_columnIndexOfPStatus)) {
            _tmpPStatus = null
          } else {
            // pStatus comes back as it was stored. With a non-empty status set, it is never null
            // here and never one of the excluded values.
            _tmpPStatus = _stmt.getText(_columnIndexOfPStatus)
          }
          val _tmpRC: Int?
          if (_stmt.isNull(_columnIndexOfRC)) {
            _tmpRC = null
          } else {
            _tmpRC = _stmt.getLong(_columnIndexOfRC).toInt()
          }
          val _tmpSaves: Int?
          if (_stmt.isNull(_columnIndexOfSaves)) {
            _tmpSaves = null
          } else {
            _tmpSaves = _stmt.getLong(_columnIndexOfSaves).toInt()
          }
          val _tmpSelInPer: Double?
          if (_stmt.isNull(_columnIndexOfSelInPer)) {
            _tmpSelInPer = null
          } else {
            _tmpSelInPer = _stmt.getDouble(_columnIndexOfSelInPer)
          }
          val _tmpSelOutPer: Double?
          if (_stmt.isNull(_columnIndexOfSelOutPer)) {
            _tmpSelOutPer = null
          } else {
            _tmpSelOutPer = _stmt.getDouble(_columnIndexOfSelOutPer)
          }
          val _tmpSelPer: Double?
          if (_stmt.isNull(_columnIndexOfSelPer)) {
            _tmpSelPer = null
          } else {
            _tmpSelPer = _stmt.getDouble(_columnIndexOfSelPer)
          }
          val _tmpSkill: Int?
          if (_stmt.isNull(_columnIndexOfSkill)) {
            _tmpSkill = null
          } else {
            _tmpSkill = _stmt.getLong(_columnIndexOfSkill).toInt()
          }
          val _tmpTId: String?
          if (_stmt.isNull(_columnIndexOfTId)) {
            _tmpTId = null
          } else {
            _tmpTId = _stmt.getText(_columnIndexOfTId)
          }
          val _tmpTName: String?
          if (_stmt.isNull(_columnIndexOfTName)) {
            _tmpTName = null
          } else {
            _tmpTName = _stmt.getText(_columnIndexOfTName)
          }
          val _tmpTeamPlayed: Int?
          if (_stmt.isNull(_columnIndexOfTeamPlayed)) {
            _tmpTeamPlayed = null
          } else {
            _tmpTeamPlayed = _stmt.getLong(_columnIndexOfTeamPlayed).toInt()
          }
          val _tmpTotPts: Int?
          if (_stmt.isNull(_columnIndexOfTotPts)) {
            _tmpTotPts = null
          } else {
            _tmpTotPts = _stmt.getLong(_columnIndexOfTotPts).toInt()
          }
          val _tmpTrained: String?
          if (_stmt.isNull(_columnIndexOfTrained)) {
            _tmpTrained = null
          } else {
            _tmpTrained = _stmt.getText(_columnIndexOfTrained)
          }
          val _tmpValue: Double?
          if (_stmt.isNull(_columnIndexOfValue)) {
            _tmpValue = null
          } else {
            _tmpValue = _stmt.getDouble(_columnIndexOfValue)
          }
          val _tmpYC: Int?
          if (_stmt.isNull(_columnIndexOfYC)) {
            _tmpYC = null
          } else {
            _tmpYC = _stmt.getLong(_columnIndexOfYC).toInt()
          }
          val _tmpUpcomingMatchesList: List<VsMatchEntity>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfUpcomingMatchesList)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfUpcomingMatchesList)
          }
          _tmpUpcomingMatchesList = if (_tmp == null) null else vsMatchEntityListConverter.value.fromString(_tmp)
          val _tmpCurrentMatchesList: List<VsMatchEntity>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfCurrentMatchesList)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCurrentMatchesList)
          }
          _tmpCurrentMatchesList = if (_tmp_1 == null) null else vsMatchEntityListConverter.value.fromString(_tmp_1)
          val _tmpRoi: Double?
          if (_stmt.isNull(_columnIndexOfRoi)) {
            _tmpRoi = null
          } else {
            _tmpRoi = _stmt.getDouble(_columnIndexOfRoi)
          }
          val _tmpMinsPlyd: Int?
          if (_stmt.isNull(_columnIndexOfMinsPlyd)) {
            _tmpMinsPlyd = null
          } else {
            _tmpMinsPlyd = _stmt.getLong(_columnIndexOfMinsPlyd).toInt()
          }
          val _tmpMTransferIn: Int?
          if (_stmt.isNull(_columnIndexOfMTransferIn)) {
            _tmpMTransferIn = null
          } else {
            _tmpMTransferIn = _stmt.getLong(_columnIndexOfMTransferIn).toInt()
          }
          val _tmpMTransferOut: Int?
          if (_stmt.isNull(_columnIndexOfMTransferOut)) {
            _tmpMTransferOut = null
          } else {
            _tmpMTransferOut = _stmt.getLong(_columnIndexOfMTransferOut).toInt()
          }
          val _tmpRating: Float?
          if (_stmt.isNull(_columnIndexOfRating)) {
            _tmpRating = null
          } else {
            _tmpRating = _stmt.getDouble(_columnIndexOfRating).toFloat()
          }
          val _tmpDTotPts: Double?
          if (_stmt.isNull(_columnIndexOfDTotPts)) {
            _tmpDTotPts = null
          } else {
            _tmpDTotPts = _stmt.getDouble(_columnIndexOfDTotPts)
          }
          val _tmpQStatus: String?
          if (_stmt.isNull(_columnIndexOfQStatus)) {
            _tmpQStatus = null
          } else {
            _tmpQStatus = _stmt.getText(_columnIndexOfQStatus)
          }
          // A fresh entity is built for each row and added in result order. No ORDER BY is given,
          // so the list follows SQLite's row order.
          _item_1 = PlayerEntity(_tmpId,_tmpAssist,_tmpAvgPlayerPts,_tmpAvgPlayerValue,_tmpBR,_tmpCCode,_tmpCS,_tmpCategory1,_tmpCategory10,_tmpCategory11,_tmpCategory12,_tmpCategory13,_tmpCategory14,_tmpCategory15,_tmpCategory2,_tmpCategory3,_tmpCategory4,_tmpCategory5,_tmpCategory6,_tmpCategory7,_tmpCategory8,_tmpCategory9,_tmpGC,_tmpGOB,_tmpGS,_tmpIsActive,_tmpIsPlayed,_tmpLastGdPoints,_tmpLatinName,_tmpMOM,_tmpMOMPts,_tmpMatchAtd,_tmpMdId,_tmpOG,_tmpPC,_tmpPDName,_tmpPE,_tmpPFName,_tmpPM,_tmpPS,_tmpPStatus,_tmpRC,_tmpSaves,_tmpSelInPer,_tmpSelOutPer,_tmpSelPer,_tmpSkill,_tmpTId,_tmpTName,_tmpTeamPlayed,_tmpTotPts,_tmpTrained,_tmpValue,_tmpYC,_tmpUpcomingMatchesList,_tmpCurrentMatchesList,_tmpRoi,_tmpMinsPlyd,_tmpMTransferIn,_tmpMTransferOut,_tmpRating,_tmpDTotPts,_tmpQStatus)
          _result.add(_item_1)
        }
        // The finished list is the value createFlow emits for this run.
        _result
      }
    }
  }

  /**
   * Writes the whole list in one writable transaction. If binding or running any entity throws,
   * for example because the converter lookup fails, the transaction is rolled back and none of the
   * list is kept. Each insert replaces any row it conflicts with, and watchers of players run
   * their queries again once the transaction commits. An empty list inserts nothing.
   */
  public override suspend fun insertPlayers(players: List<PlayerEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    insertAdapterOfPlayerEntity.insert(_connection, players)
  }

  /**
   * Watches the players whose id appears in ids, emitting a new list whenever the players table
   * changes.
   */
  public override fun getAllPlayers(ids: List<String>): Flow<List<PlayerEntity>> {
    // The SQL is built in pieces because the number of placeholders depends on ids.size.
    val _stringBuilder: StringBuilder = newStringBuilder()
    // ID in upper case matches the id column, because SQLite column names are not case-sensitive.
    _stringBuilder.append("SELECT * FROM PLAYERS WHERE ID IN (")
    // The size is read once, so the placeholder count is fixed when the Flow is created. Later
    // runs reuse it.
    val _inputSize: Int = ids.size
    // Three ids give SELECT * FROM PLAYERS WHERE ID IN (?,?,?). An empty list gives ID IN (),
    // which matches no row, so the Flow emits empty lists. SQLite caps how many ? parameters one
    // statement may have, so a list longer than that cap fails when the statement is prepared.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The query is observed under PLAYERS, like getAllPlayers. Each run prepares the SQL text
    // fixed above and binds ids into it.
    return createFlow(__db, false, arrayOf("PLAYERS")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // ids are bound in list order to parameters 1 through n. Repeated ids do no harm, because
        // IN matches each row once; a list naming one id twice still yields that player once.
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // Columns are found by name once per run, exactly as in the other typed queries.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAssist: Int = getColumnIndexOrThrow(_stmt, "assist")
        val _columnIndexOfAvgPlayerPts: Int = getColumnIndexOrThrow(_stmt, "avgPlayerPts")
        val _columnIndexOfAvgPlayerValue: Int = getColumnIndexOrThrow(_stmt, "avgPlayerValue")
        val _columnIndexOfBR: Int = getColumnIndexOrThrow(_stmt, "bR")
        val _columnIndexOfCCode: Int = getColumnIndexOrThrow(_stmt, "cCode")
        val _columnIndexOfCS: Int = getColumnIndexOrThrow(_stmt, "cS")
        val _columnIndexOfCategory1: Int = getColumnIndexOrThrow(_stmt, "category1")
        val _columnIndexOfCategory10: Int = getColumnIndexOrThrow(_stmt, "category10")
        val _columnIndexOfCategory11: Int = getColumnIndexOrThrow(_stmt, "category11")
        val _columnIndexOfCategory12: Int = getColumnIndexOrThrow(_stmt, "category12")
        val _columnIndexOfCategory13: Int = getColumnIndexOrThrow(_stmt, "category13")
        val _columnIndexOfCategory14: Int = getColumnIndexOrThrow(_stmt, "category14")
        val _columnIndexOfCategory15: Int = getColumnIndexOrThrow(_stmt, "category15")
        val _columnIndexOfCategory2: Int = getColumnIndexOrThrow(_stmt, "category2")
        val _columnIndexOfCategory3: Int = getColumnIndexOrThrow(_stmt, "category3")
        val _columnIndexOfCategory4: Int = getColumnIndexOrThrow(_stmt, "category4")
        val _columnIndexOfCategory5: Int = getColumnIndexOrThrow(_stmt, "category5")
        val _columnIndexOfCategory6: Int = getColumnIndexOrThrow(_stmt, "category6")
        val _columnIndexOfCategory7: Int = getColumnIndexOrThrow(_stmt, "category7")
        val _columnIndexOfCategory8: Int = getColumnIndexOrThrow(_stmt, "category8")
        val _columnIndexOfCategory9: Int = getColumnIndexOrThrow(_stmt, "category9")
        val _columnIndexOfGC: Int = getColumnIndexOrThrow(_stmt, "gC")
        val _columnIndexOfGOB: Int = getColumnIndexOrThrow(_stmt, "gOB")
        val _columnIndexOfGS: Int = getColumnIndexOrThrow(_stmt, "gS")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfIsPlayed: Int = getColumnIndexOrThrow(_stmt, "isPlayed")
        val _columnIndexOfLastGdPoints: Int = getColumnIndexOrThrow(_stmt, "lastGdPoints")
        val _columnIndexOfLatinName: Int = getColumnIndexOrThrow(_stmt, "latinName")
        val _columnIndexOfMOM: Int = getColumnIndexOrThrow(_stmt, "mOM")
        val _columnIndexOfMOMPts: Int = getColumnIndexOrThrow(_stmt, "mOMPts")
        val _columnIndexOfMatchAtd: Int = getColumnIndexOrThrow(_stmt, "matchAtd")
        val _columnIndexOfMdId: Int = getColumnIndexOrThrow(_stmt, "mdId")
        val _columnIndexOfOG: Int = getColumnIndexOrThrow(_stmt, "oG")
        val _columnIndexOfPC: Int = getColumnIndexOrThrow(_stmt, "pC")
        val _columnIndexOfPDName: Int = getColumnIndexOrThrow(_stmt, "pDName")
        val _columnIndexOfPE: Int = getColumnIndexOrThrow(_stmt, "pE")
        val _columnIndexOfPFName: Int = getColumnIndexOrThrow(_stmt, "pFName")
        val _columnIndexOfPM: Int = getColumnIndexOrThrow(_stmt, "pM")
        val _columnIndexOfPS: Int = getColumnIndexOrThrow(_stmt, "pS")
        val _columnIndexOfPStatus: Int = getColumnIndexOrThrow(_stmt, "pStatus")
        val _columnIndexOfRC: Int = getColumnIndexOrThrow(_stmt, "rC")
        val _columnIndexOfSaves: Int = getColumnIndexOrThrow(_stmt, "saves")
        val _columnIndexOfSelInPer: Int = getColumnIndexOrThrow(_stmt, "selInPer")
        val _columnIndexOfSelOutPer: Int = getColumnIndexOrThrow(_stmt, "selOutPer")
        val _columnIndexOfSelPer: Int = getColumnIndexOrThrow(_stmt, "selPer")
        val _columnIndexOfSkill: Int = getColumnIndexOrThrow(_stmt, "skill")
        val _columnIndexOfTId: Int = getColumnIndexOrThrow(_stmt, "tId")
        val _columnIndexOfTName: Int = getColumnIndexOrThrow(_stmt, "tName")
        val _columnIndexOfTeamPlayed: Int = getColumnIndexOrThrow(_stmt, "teamPlayed")
        val _columnIndexOfTotPts: Int = getColumnIndexOrThrow(_stmt, "totPts")
        val _columnIndexOfTrained: Int = getColumnIndexOrThrow(_stmt, "trained")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _columnIndexOfYC: Int = getColumnIndexOrThrow(_stmt, "yC")
        val _columnIndexOfUpcomingMatchesList: Int = getColumnIndexOrThrow(_stmt, "upcomingMatchesList")
        val _columnIndexOfCurrentMatchesList: Int = getColumnIndexOrThrow(_stmt, "currentMatchesList")
        val _columnIndexOfRoi: Int = getColumnIndexOrThrow(_stmt, "roi")
        val _columnIndexOfMinsPlyd: Int = getColumnIndexOrThrow(_stmt, "minsPlyd")
        val _columnIndexOfMTransferIn: Int = getColumnIndexOrThrow(_stmt, "mTransferIn")
        val _columnIndexOfMTransferOut: Int = getColumnIndexOrThrow(_stmt, "mTransferOut")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _columnIndexOfDTotPts: Int = getColumnIndexOrThrow(_stmt, "dTotPts")
        val _columnIndexOfQStatus: Int = getColumnIndexOrThrow(_stmt, "qStatus")
        // Rows arrive in SQLite's order, not in the order of ids. A caller that needs the input
        // order must reorder the list itself.
        val _result: MutableList<PlayerEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: PlayerEntity
          val _tmpId: String
          // The id read back is always one of the requested ids, since only rows matching the IN
          // list are returned.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAssist: Int?
          if (_stmt.isNull(_columnIndexOfAssist)) {
            _tmpAssist = null
          } else {
            _tmpAssist = _stmt.getLong(_columnIndexOfAssist).toInt()
          }
          val _tmpAvgPlayerPts: Double?
          if (_stmt.isNull(_columnIndexOfAvgPlayerPts)) {
            _tmpAvgPlayerPts = null
          } else {
            _tmpAvgPlayerPts = _stmt.getDouble(_columnIndexOfAvgPlayerPts)
          }
          val _tmpAvgPlayerValue: Double?
          if (_stmt.isNull(_columnIndexOfAvgPlayerValue)) {
            _tmpAvgPlayerValue = null
          } else {
            _tmpAvgPlayerValue = _stmt.getDouble(_columnIndexOfAvgPlayerValue)
          }
          val _tmpBR: Int?
          if (_stmt.isNull(_columnIndexOfBR)) {
            _tmpBR = null
          } else {
            _tmpBR = _stmt.getLong(_columnIndexOfBR).toInt()
          }
          val _tmpCCode: String?
          if (_stmt.isNull(_columnIndexOfCCode)) {
            _tmpCCode = null
          } else {
            _tmpCCode = _stmt.getText(_columnIndexOfCCode)
          }
          val _tmpCS: Int?
          if (_stmt.isNull(_columnIndexOfCS)) {
            _tmpCS = null
          } else {
            _tmpCS = _stmt.getLong(_columnIndexOfCS).toInt()
          }
          val _tmpCategory1: Double?
          if (_stmt.isNull(_columnIndexOfCategory1)) {
            _tmpCategory1 = null
          } else {
            _tmpCategory1 = _stmt.getDouble(_columnIndexOfCategory1)
          }
          val _tmpCategory10: Double?
          if (_stmt.isNull(_columnIndexOfCategory10)) {
            _tmpCategory10 = null
          } else {
            _tmpCategory10 = _stmt.getDouble(_columnIndexOfCategory10)
          }
          val _tmpCategory11: Double?
          if (_stmt.isNull(_columnIndexOfCategory11)) {
            _tmpCategory11 = null
          } else {
            _tmpCategory11 = _stmt.getDouble(_columnIndexOfCategory11)
          }
          val _tmpCategory12: Double?
          if (_stmt.isNull(_columnIndexOfCategory12)) {
            _tmpCategory12 = null
          } else {
            _tmpCategory12 = _stmt.getDouble(_columnIndexOfCategory12)
          }
          val _tmpCategory13: Double?
          if (_stmt.isNull(_columnIndexOfCategory13)) {
            _tmpCategory13 = null
          } else {
            _tmpCategory13 = _stmt.getDouble(_columnIndexOfCategory13)
          }
          val _tmpCategory14: Double?
          if (_stmt.isNull(_columnIndexOfCategory14)) {
            _tmpCategory14 = null
          } else {
            _tmpCategory14 = _stmt.getDouble(_columnIndexOfCategory14)
          }
          val _tmpCategory15: Double?
          if (_stmt.isNull(_columnIndexOfCategory15)) {
            _tmpCategory15 = null
          } else {
            _tmpCategory15 = _stmt.getDouble(_columnIndexOfCategory15)
          }
          val _tmpCategory2: Double?
          if (_stmt.isNull(_columnIndexOfCategory2)) {
            _tmpCategory2 = null
          } else {
            _tmpCategory2 = _stmt.getDouble(_columnIndexOfCategory2)
          }
          val _tmpCategory3: Double?
          if (_stmt.isNull(_columnIndexOfCategory3)) {
            _tmpCategory3 = null
          } else {
            _tmpCategory3 = _stmt.getDouble(_columnIndexOfCategory3)
          }
          val _tmpCategory4: Double?
          if (_stmt.isNull(_columnIndexOfCategory4)) {
            _tmpCategory4 = null
          } else {
            _tmpCategory4 = _stmt.getDouble(_columnIndexOfCategory4)
          }
          val _tmpCategory5: Double?
          if (_stmt.isNull(_columnIndexOfCategory5)) {
            _tmpCategory5 = null
          } else {
            _tmpCategory5 = _stmt.getDouble(_columnIndexOfCategory5)
          }
          val _tmpCategory6: Double?
          if (_stmt.isNull(_columnIndexOfCategory6)) {
            _tmpCategory6 = null
          } else {
            _tmpCategory6 = _stmt.getDouble(_columnIndexOfCategory6)
          }
          val _tmpCategory7: Double?
          if (_stmt.isNull(_columnIndexOfCategory7)) {
            _tmpCategory7 = null
          } else {
            _tmpCategory7 = _stmt.getDouble(_columnIndexOfCategory7)
          }
          val _tmpCategory8: Double?
          if (_stmt.isNull(_columnIndexOfCategory8)) {
            _tmpCategory8 = null
          } else {
            _tmpCategory8 = _stmt.getDouble(_columnIndexOfCategory8)
          }
          val _tmpCategory9: Double?
          if (_stmt.isNull(_columnIndexOfCategory9)) {
            _tmpCategory9 = null
          } else {
            _tmpCategory9 = _stmt.getDouble(_columnIndexOfCategory9)
          }
          val _tmpGC: Int?
          if (_stmt.isNull(_columnIndexOfGC)) {
            _tmpGC = null
          } else {
            _tmpGC = _stmt.getLong(_columnIndexOfGC).toInt()
          }
          val _tmpGOB: Int?
          if (_stmt.isNull(_columnIndexOfGOB)) {
            _tmpGOB = null
          } else {
            _tmpGOB = _stmt.getLong(_columnIndexOfGOB).toInt()
          }
          val _tmpGS: Int?
          if (_stmt.isNull(_columnIndexOfGS)) {
            _tmpGS = null
          } else {
            _tmpGS = _stmt.getLong(_columnIndexOfGS).toInt()
          }
          val _tmpIsActive: Int?
          if (_stmt.isNull(_columnIndexOfIsActive)) {
            _tmpIsActive = null
          } else {
            _tmpIsActive = _stmt.getLong(_columnIndexOfIsActive).toInt()
          }
          val _tmpIsPlayed: Int?
          if (_stmt.isNull(_columnIndexOfIsPlayed)) {
            _tmpIsPlayed = null
          } else {
            _tmpIsPlayed = _stmt.getLong(_columnIndexOfIsPlayed).toInt()
          }
          val _tmpLastGdPoints: Double?
          if (_stmt.isNull(_columnIndexOfLastGdPoints)) {
            _tmpLastGdPoints = null
          } else {
            _tmpLastGdPoints = _stmt.getDouble(_columnIndexOfLastGdPoints)
          }
          val _tmpLatinName: String?
          if (_stmt.isNull(_columnIndexOfLatinName)) {
            _tmpLatinName = null
          } else {
            _tmpLatinName = _stmt.getText(_columnIndexOfLatinName)
          }
          val _tmpMOM: Int?
          if (_stmt.isNull(_columnIndexOfMOM)) {
            _tmpMOM = null
          } else {
            _tmpMOM = _stmt.getLong(_columnIndexOfMOM).toInt()
          }
          val _tmpMOMPts: Int?
          if (_stmt.isNull(_columnIndexOfMOMPts)) {
            _tmpMOMPts = null
          } else {
            _tmpMOMPts = _stmt.getLong(_columnIndexOfMOMPts).toInt()
          }
          val _tmpMatchAtd: String?
          if (_stmt.isNull(_columnIndexOfMatchAtd)) {
            _tmpMatchAtd = null
          } else {
            _tmpMatchAtd = _stmt.getText(_columnIndexOfMatchAtd)
          }
          val _tmpMdId: String?
          if (_stmt.isNull(_columnIndexOfMdId)) {
            _tmpMdId = null
          } else {
            _tmpMdId = _stmt.getText(_columnIndexOfMdId)
          }
          val _tmpOG: Int?
          if (_stmt.isNull(_columnIndexOfOG)) {
            _tmpOG = null
          } else {
            _tmpOG = _stmt.getLong(_columnIndexOfOG).toInt()
          }
          val _tmpPC: Int?
          if (_stmt.isNull(_columnIndexOfPC)) {
            _tmpPC = null
          } else {
            _tmpPC = _stmt.getLong(_columnIndexOfPC).toInt()
          }
          val _tmpPDName: String?
          if (_stmt.isNull(_columnIndexOfPDName)) {
            _tmpPDName = null
          } else {
            _tmpPDName = _stmt.getText(_columnIndexOfPDName)
          }
          val _tmpPE: Int?
          if (_stmt.isNull(_columnIndexOfPE)) {
            _tmpPE = null
          } else {
            _tmpPE = _stmt.getLong(_columnIndexOfPE).toInt()
          }
          val _tmpPFName: String?
          if (_stmt.isNull(_columnIndexOfPFName)) {
            _tmpPFName = null
          } else {
            _tmpPFName = _stmt.getText(_columnIndexOfPFName)
          }
          val _tmpPM: Int?
          if (_stmt.isNull(_columnIndexOfPM)) {
            _tmpPM = null
          } else {
            _tmpPM = _stmt.getLong(_columnIndexOfPM).toInt()
          }
          val _tmpPS: Int?
          if (_stmt.isNull(_columnIndexOfPS)) {
            _tmpPS = null
          } else {
            _tmpPS = _stmt.getLong(_columnIndexOfPS).toInt()
          }
          val _tmpPStatus: String?
          if (_stmt.isNull(_columnIndexOfPStatus)) {
            _tmpPStatus = null
          } else {
            _tmpPStatus = _stmt.getText(_columnIndexOfPStatus)
          }
          val _tmpRC: Int?
          if (_stmt.isNull(_columnIndexOfRC)) {
            _tmpRC = null
          } else {
            _tmpRC = _stmt.getLong(_columnIndexOfRC).toInt()
          }
          val _tmpSaves: Int?
          if (_stmt.isNull(_columnIndexOfSaves)) {
            _tmpSaves = null
          } else {
            _tmpSaves = _stmt.getLong(_columnIndexOfSaves).toInt()
          }
          val _tmpSelInPer: Double?
          if (_stmt.isNull(_columnIndexOfSelInPer)) {
            _tmpSelInPer = null
          } else {
            _tmpSelInPer = _stmt.getDouble(_columnIndexOfSelInPer)
          }
          val _tmpSelOutPer: Double?
          if (_stmt.isNull(_columnIndexOfSelOutPer)) {
            _tmpSelOutPer = null
          } else {
            _tmpSelOutPer = _stmt.getDouble(_columnIndexOfSelOutPer)
          }
          val _tmpSelPer: Double?
          if (_stmt.isNull(_columnIndexOfSelPer)) {
            _tmpSelPer = null
          } else {
            _tmpSelPer = _stmt.getDouble(_columnIndexOfSelPer)
          }
          val _tmpSkill: Int?
          if (_stmt.isNull(_columnIndexOfSkill)) {
            _tmpSkill = null
          } else {
            _tmpSkill = _stmt.getLong(_columnIndexOfSkill).toInt()
          }
          val _tmpTId: String?
          if (_stmt.isNull(_columnIndexOfTId)) {
            _tmpTId = null
          } else {
            _tmpTId = _stmt.getText(_columnIndexOfTId)
          }
          val _tmpTName: String?
          if (_stmt.isNull(_columnIndexOfTName)) {
            _tmpTName = null
          } else {
            _tmpTName = _stmt.getText(_columnIndexOfTName)
          }
          val _tmpTeamPlayed: Int?
          if (_stmt.isNull(_columnIndexOfTeamPlayed)) {
            _tmpTeamPlayed = null
          } else {
            _tmpTeamPlayed = _stmt.getLong(_columnIndexOfTeamPlayed).toInt()
          }
          val _tmpTotPts: Int?
          if (_stmt.isNull(_columnIndexOfTotPts)) {
            _tmpTotPts = null
          } else {
            _tmpTotPts = _stmt.getLong(_columnIndexOfTotPts).toInt()
          }
          val _tmpTrained: String?
          if (_stmt.isNull(_columnIndexOfTrained)) {
            _tmpTrained = null
          } else {
            _tmpTrained = _stmt.getText(_columnIndexOfTrained)
          }
          val _tmpValue: Double?
          if (_stmt.isNull(_columnIndexOfValue)) {
            _tmpValue = null
          } else {
            _tmpValue = _stmt.getDouble(_columnIndexOfValue)
          }
          val _tmpYC: Int?
          if (_stmt.isNull(_columnIndexOfYC)) {
            _tmpYC = null
          } else {
            _tmpYC = _stmt.getLong(_columnIndexOfYC).toInt()
          }
          val _tmpUpcomingMatchesList: List<VsMatchEntity>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfUpcomingMatchesList)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfUpcomingMatchesList)
          }
          _tmpUpcomingMatchesList = if (_tmp == null) null else vsMatchEntityListConverter.value.fromString(_tmp)
          val _tmpCurrentMatchesList: List<VsMatchEntity>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfCurrentMatchesList)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCurrentMatchesList)
          }
          _tmpCurrentMatchesList = if (_tmp_1 == null) null else vsMatchEntityListConverter.value.fromString(_tmp_1)
          val _tmpRoi: Double?
          if (_stmt.isNull(_columnIndexOfRoi)) {
            _tmpRoi = null
          } else {
            _tmpRoi = _stmt.getDouble(_columnIndexOfRoi)
          }
          val _tmpMinsPlyd: Int?
          if (_stmt.isNull(_columnIndexOfMinsPlyd)) {
            _tmpMinsPlyd = null
          } else {
            _tmpMinsPlyd = _stmt.getLong(_columnIndexOfMinsPlyd).toInt()
          }
          val _tmpMTransferIn: Int?
          if (_stmt.isNull(_columnIndexOfMTransferIn)) {
            _tmpMTransferIn = null
          } else {
            _tmpMTransferIn = _stmt.getLong(_columnIndexOfMTransferIn).toInt()
          }
          val _tmpMTransferOut: Int?
          if (_stmt.isNull(_columnIndexOfMTransferOut)) {
            _tmpMTransferOut = null
          } else {
            _tmpMTransferOut = _stmt.getLong(_columnIndexOfMTransferOut).toInt()
          }
          val _tmpRating: Float?
          if (_stmt.isNull(_columnIndexOfRating)) {
            _tmpRating = null
          } else {
            _tmpRating = _stmt.getDouble(_columnIndexOfRating).toFloat()
          }
          val _tmpDTotPts: Double?
          if (_stmt.isNull(_columnIndexOfDTotPts)) {
            _tmpDTotPts = null
          } else {
            _tmpDTotPts = _stmt.getDouble(_columnIndexOfDTotPts)
          }
          val _tmpQStatus: String?
          if (_stmt.isNull(_columnIndexOfQStatus)) {
            _tmpQStatus = null
          } else {
            _tmpQStatus = _stmt.getText(_columnIndexOfQStatus)
          }
          _item_1 = PlayerEntity(_tmpId,_tmpAssist,_tmpAvgPlayerPts,_tmpAvgPlayerValue,_tmpBR,_tmpCCode,_tmpCS,_tmpCategory1,_tmpCategory10,_tmpCategory11,_tmpCategory12,_tmpCategory13,_tmpCategory14,_tmpCategory15,_tmpCategory2,_tmpCategory3,_tmpCategory4,_tmpCategory5,_tmpCategory6,_tmpCategory7,_tmpCategory8,_tmpCategory9,_tmpGC,_tmpGOB,_tmpGS,_tmpIsActive,_tmpIsPlayed,_tmpLastGdPoints,_tmpLatinName,_tmpMOM,_tmpMOMPts,_tmpMatchAtd,_tmpMdId,_tmpOG,_tmpPC,_tmpPDName,_tmpPE,_tmpPFName,_tmpPM,_tmpPS,_tmpPStatus,_tmpRC,_tmpSaves,_tmpSelInPer,_tmpSelOutPer,_tmpSelPer,_tmpSkill,_tmpTId,_tmpTName,_tmpTeamPlayed,_tmpTotPts,_tmpTrained,_tmpValue,_tmpYC,_tmpUpcomingMatchesList,_tmpCurrentMatchesList,_tmpRoi,_tmpMinsPlyd,_tmpMTransferIn,_tmpMTransferOut,_tmpRating,_tmpDTotPts,_tmpQStatus)
          _result.add(_item_1)
        }
        _result
      }
    }
  }

  // Reads the current row by column name; columns absent from a raw query's result become null, except the required id.
  private fun __entityStatementConverter_comUefaCalmetraUclfantasyFrameworkDatasourceModelPlayerPlayerEntity(statement: SQLiteStatement): PlayerEntity {
    val _entity: PlayerEntity
    // getColumnIndex returns -1 when a name is absent instead of throwing, which is what lets
    // getPlayers accept queries that select only some columns. These lookups run on every call,
    // which means once per row in getPlayers.
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfAssist: Int = getColumnIndex(statement, "assist")
    val _columnIndexOfAvgPlayerPts: Int = getColumnIndex(statement, "avgPlayerPts")
    val _columnIndexOfAvgPlayerValue: Int = getColumnIndex(statement, "avgPlayerValue")
    val _columnIndexOfBR: Int = getColumnIndex(statement, "bR")
    val _columnIndexOfCCode: Int = getColumnIndex(statement, "cCode")
    val _columnIndexOfCS: Int = getColumnIndex(statement, "cS")
    val _columnIndexOfCategory1: Int = getColumnIndex(statement, "category1")
    val _columnIndexOfCategory10: Int = getColumnIndex(statement, "category10")
    val _columnIndexOfCategory11: Int = getColumnIndex(statement, "category11")
    val _columnIndexOfCategory12: Int = getColumnIndex(statement, "category12")
    val _columnIndexOfCategory13: Int = getColumnIndex(statement, "category13")
    val _columnIndexOfCategory14: Int = getColumnIndex(statement, "category14")
    val _columnIndexOfCategory15: Int = getColumnIndex(statement, "category15")
    val _columnIndexOfCategory2: Int = getColumnIndex(statement, "category2")
    val _columnIndexOfCategory3: Int = getColumnIndex(statement, "category3")
    val _columnIndexOfCategory4: Int = getColumnIndex(statement, "category4")
    val _columnIndexOfCategory5: Int = getColumnIndex(statement, "category5")
    val _columnIndexOfCategory6: Int = getColumnIndex(statement, "category6")
    val _columnIndexOfCategory7: Int = getColumnIndex(statement, "category7")
    val _columnIndexOfCategory8: Int = getColumnIndex(statement, "category8")
    val _columnIndexOfCategory9: Int = getColumnIndex(statement, "category9")
    val _columnIndexOfGC: Int = getColumnIndex(statement, "gC")
    val _columnIndexOfGOB: Int = getColumnIndex(statement, "gOB")
    val _columnIndexOfGS: Int = getColumnIndex(statement, "gS")
    val _columnIndexOfIsActive: Int = getColumnIndex(statement, "isActive")
    val _columnIndexOfIsPlayed: Int = getColumnIndex(statement, "isPlayed")
    val _columnIndexOfLastGdPoints: Int = getColumnIndex(statement, "lastGdPoints")
    val _columnIndexOfLatinName: Int = getColumnIndex(statement, "latinName")
    val _columnIndexOfMOM: Int = getColumnIndex(statement, "mOM")
    val _columnIndexOfMOMPts: Int = getColumnIndex(statement, "mOMPts")
    val _columnIndexOfMatchAtd: Int = getColumnIndex(statement, "matchAtd")
    val _columnIndexOfMdId: Int = getColumnIndex(statement, "mdId")
    val _columnIndexOfOG: Int = getColumnIndex(statement, "oG")
    val _columnIndexOfPC: Int = getColumnIndex(statement, "pC")
    val _columnIndexOfPDName: Int = getColumnIndex(statement, "pDName")
    val _columnIndexOfPE: Int = getColumnIndex(statement, "pE")
    val _columnIndexOfPFName: Int = getColumnIndex(statement, "pFName")
    val _columnIndexOfPM: Int = getColumnIndex(statement, "pM")
    val _columnIndexOfPS: Int = getColumnIndex(statement, "pS")
    val _columnIndexOfPStatus: Int = getColumnIndex(statement, "pStatus")
    val _columnIndexOfRC: Int = getColumnIndex(statement, "rC")
    val _columnIndexOfSaves: Int = getColumnIndex(statement, "saves")
    val _columnIndexOfSelInPer: Int = getColumnIndex(statement, "selInPer")
    val _columnIndexOfSelOutPer: Int = getColumnIndex(statement, "selOutPer")
    val _columnIndexOfSelPer: Int = getColumnIndex(statement, "selPer")
    val _columnIndexOfSkill: Int = getColumnIndex(statement, "skill")
    val _columnIndexOfTId: Int = getColumnIndex(statement, "tId")
    val _columnIndexOfTName: Int = getColumnIndex(statement, "tName")
    val _columnIndexOfTeamPlayed: Int = getColumnIndex(statement, "teamPlayed")
    val _columnIndexOfTotPts: Int = getColumnIndex(statement, "totPts")
    val _columnIndexOfTrained: Int = getColumnIndex(statement, "trained")
    val _columnIndexOfValue: Int = getColumnIndex(statement, "value")
    val _columnIndexOfYC: Int = getColumnIndex(statement, "yC")
    val _columnIndexOfUpcomingMatchesList: Int = getColumnIndex(statement, "upcomingMatchesList")
    val _columnIndexOfCurrentMatchesList: Int = getColumnIndex(statement, "currentMatchesList")
    val _columnIndexOfRoi: Int = getColumnIndex(statement, "roi")
    val _columnIndexOfMinsPlyd: Int = getColumnIndex(statement, "minsPlyd")
    val _columnIndexOfMTransferIn: Int = getColumnIndex(statement, "mTransferIn")
    val _columnIndexOfMTransferOut: Int = getColumnIndex(statement, "mTransferOut")
    val _columnIndexOfRating: Int = getColumnIndex(statement, "rating")
    val _columnIndexOfDTotPts: Int = getColumnIndex(statement, "dTotPts")
    val _columnIndexOfQStatus: Int = getColumnIndex(statement, "qStatus")
    val _tmpId: String
    // Without an id column the entity cannot be built. error throws an IllegalStateException with
    // this message, which ends the whole getPlayers call. A raw query must therefore select id;
    // for example, SELECT id, tName FROM players works, while SELECT tName FROM players does not.
    if (_columnIndexOfId == -1) {
      error("Missing column 'id' for a NON-NULL value, column not found in result.")
    } else {
      _tmpId = statement.getText(_columnIndexOfId)
    }
    val _tmpAssist: Int?
    if (_columnIndexOfAssist == -1 || statement.isNull(_columnIndexOfAssist)) {
      _tmpAssist = null
    } else {
      // Present values are narrowed from Long to Int exactly as in the typed queries, keeping the
      // low 32 bits.
      _tmpAssist = statement.getLong(_columnIndexOfAssist).toInt()
    }
    val _tmpAvgPlayerPts: Double?
    if (_columnIndexOfAvgPlayerPts == -1 || statement.isNull(_columnIndexOfAvgPlayerPts)) {
      _tmpAvgPlayerPts = null
    } else {
      _tmpAvgPlayerPts = statement.getDouble(_columnIndexOfAvgPlayerPts)
    }
    val _tmpAvgPlayerValue: Double?
    if (_columnIndexOfAvgPlayerValue == -1 || statement.isNull(_columnIndexOfAvgPlayerValue)) {
      _tmpAvgPlayerValue = null
    } else {
      _tmpAvgPlayerValue = statement.getDouble(_columnIndexOfAvgPlayerValue)
    }
    val _tmpBR: Int?
    if (_columnIndexOfBR == -1 || statement.isNull(_columnIndexOfBR)) {
      _tmpBR = null
    } else {
      _tmpBR = statement.getLong(_columnIndexOfBR).toInt()
    }
    val _tmpCCode: String?
    if (_columnIndexOfCCode == -1 || statement.isNull(_columnIndexOfCCode)) {
      _tmpCCode = null
    } else {
      _tmpCCode = statement.getText(_columnIndexOfCCode)
    }
    val _tmpCS: Int?
    if (_columnIndexOfCS == -1 || statement.isNull(_columnIndexOfCS)) {
      _tmpCS = null
    } else {
      _tmpCS = statement.getLong(_columnIndexOfCS).toInt()
    }
    // Category columns are matched by name here, so their order in the raw query's SELECT list
    // does not matter.
    val _tmpCategory1: Double?
    if (_columnIndexOfCategory1 == -1 || statement.isNull(_columnIndexOfCategory1)) {
      _tmpCategory1 = null
    } else {
      _tmpCategory1 = statement.getDouble(_columnIndexOfCategory1)
    }
    val _tmpCategory10: Double?
    if (_columnIndexOfCategory10 == -1 || statement.isNull(_columnIndexOfCategory10)) {
      _tmpCategory10 = null
    } else {
      _tmpCategory10 = statement.getDouble(_columnIndexOfCategory10)
    }
    val _tmpCategory11: Double?
    if (_columnIndexOfCategory11 == -1 || statement.isNull(_columnIndexOfCategory11)) {
      _tmpCategory11 = null
    } else {
      _tmpCategory11 = statement.getDouble(_columnIndexOfCategory11)
    }
    val _tmpCategory12: Double?
    if (_columnIndexOfCategory12 == -1 || statement.isNull(_columnIndexOfCategory12)) {
      _tmpCategory12 = null
    } else {
      _tmpCategory12 = statement.getDouble(_columnIndexOfCategory12)
    }
    val _tmpCategory13: Double?
    if (_columnIndexOfCategory13 == -1 || statement.isNull(_columnIndexOfCategory13)) {
      _tmpCategory13 = null
    } else {
      _tmpCategory13 = statement.getDouble(_columnIndexOfCategory13)
    }
    val _tmpCategory14: Double?
    if (_columnIndexOfCategory14 == -1 || statement.isNull(_columnIndexOfCategory14)) {
      _tmpCategory14 = null
    } else {
      _tmpCategory14 = statement.getDouble(_columnIndexOfCategory14)
    }
    val _tmpCategory15: Double?
    if (_columnIndexOfCategory15 == -1 || statement.isNull(_columnIndexOfCategory15)) {
      _tmpCategory15 = null
    } else {
      _tmpCategory15 = statement.getDouble(_columnIndexOfCategory15)
    }
    val _tmpCategory2: Double?
    if (_columnIndexOfCategory2 == -1 || statement.isNull(_columnIndexOfCategory2)) {
      _tmpCategory2 = null
    } else {
      _tmpCategory2 = statement.getDouble(_columnIndexOfCategory2)
    }
    val _tmpCategory3: Double?
    if (_columnIndexOfCategory3 == -1 || statement.isNull(_columnIndexOfCategory3)) {
      _tmpCategory3 = null
    } else {
      _tmpCategory3 = statement.getDouble(_columnIndexOfCategory3)
    }
    val _tmpCategory4: Double?
    if (_columnIndexOfCategory4 == -1 || statement.isNull(_columnIndexOfCategory4)) {
      _tmpCategory4 = null
    } else {
      _tmpCategory4 = statement.getDouble(_columnIndexOfCategory4)
    }
    val _tmpCategory5: Double?
    if (_columnIndexOfCategory5 == -1 || statement.isNull(_columnIndexOfCategory5)) {
      _tmpCategory5 = null
    } else {
      _tmpCategory5 = statement.getDouble(_columnIndexOfCategory5)
    }
    val _tmpCategory6: Double?
    if (_columnIndexOfCategory6 == -1 || statement.isNull(_columnIndexOfCategory6)) {
      _tmpCategory6 = null
    } else {
      _tmpCategory6 = statement.getDouble(_columnIndexOfCategory6)
    }
    val _tmpCategory7: Double?
    if (_columnIndexOfCategory7 == -1 || statement.isNull(_columnIndexOfCategory7)) {
      _tmpCategory7 = null
    } else {
      _tmpCategory7 = statement.getDouble(_columnIndexOfCategory7)
    }
    val _tmpCategory8: Double?
    if (_columnIndexOfCategory8 == -1 || statement.isNull(_columnIndexOfCategory8)) {
      _tmpCategory8 = null
    } else {
      _tmpCategory8 = statement.getDouble(_columnIndexOfCategory8)
    }
    val _tmpCategory9: Double?
    if (_columnIndexOfCategory9 == -1 || statement.isNull(_columnIndexOfCategory9)) {
      _tmpCategory9 = null
    } else {
      _tmpCategory9 = statement.getDouble(_columnIndexOfCategory9)
    }
    val _tmpGC: Int?
    if (_columnIndexOfGC == -1 || statement.isNull(_columnIndexOfGC)) {
      _tmpGC = null
    } else {
      _tmpGC = statement.getLong(_columnIndexOfGC).toInt()
    }
    val _tmpGOB: Int?
    if (_columnIndexOfGOB == -1 || statement.isNull(_columnIndexOfGOB)) {
      _tmpGOB = null
    } else {
      _tmpGOB = statement.getLong(_columnIndexOfGOB).toInt()
    }
    val _tmpGS: Int?
    if (_columnIndexOfGS == -1 || statement.isNull(_columnIndexOfGS)) {
      _tmpGS = null
    } else {
      _tmpGS = statement.getLong(_columnIndexOfGS).toInt()
    }
    val _tmpIsActive: Int?
    if (_columnIndexOfIsActive == -1 || statement.isNull(_columnIndexOfIsActive)) {
      _tmpIsActive = null
    } else {
      _tmpIsActive = statement.getLong(_columnIndexOfIsActive).toInt()
    }
    val _tmpIsPlayed: Int?
    if (_columnIndexOfIsPlayed == -1 || statement.isNull(_columnIndexOfIsPlayed)) {
      _tmpIsPlayed = null
    } else {
      _tmpIsPlayed = statement.getLong(_columnIndexOfIsPlayed).toInt()
    }
    val _tmpLastGdPoints: Double?
    if (_columnIndexOfLastGdPoints == -1 || statement.isNull(_columnIndexOfLastGdPoints)) {
      _tmpLastGdPoints = null
    } else {
      _tmpLastGdPoints = statement.getDouble(_columnIndexOfLastGdPoints)
    }
    val _tmpLatinName: String?
    if (_columnIndexOfLatinName == -1 || statement.isNull(_columnIndexOfLatinName)) {
      _tmpLatinName = null
    } else {
      _tmpLatinName = statement.getText(_columnIndexOfLatinName)
    }
    val _tmpMOM: Int?
    if (_columnIndexOfMOM == -1 || statement.isNull(_columnIndexOfMOM)) {
      _tmpMOM = null
    } else {
      _tmpMOM = statement.getLong(_columnIndexOfMOM).toInt()
    }
    val _tmpMOMPts: Int?
    if (_columnIndexOfMOMPts == -1 || statement.isNull(_columnIndexOfMOMPts)) {
      _tmpMOMPts = null
    } else {
      _tmpMOMPts = statement.getLong(_columnIndexOfMOMPts).toInt()
    }
    val _tmpMatchAtd: String?
    if (_columnIndexOfMatchAtd == -1 || statement.isNull(_columnIndexOfMatchAtd)) {
      _tmpMatchAtd = null
    } else {
      _tmpMatchAtd = statement.getText(_columnIndexOfMatchAtd)
    }
    val _tmpMdId: String?
    if (_columnIndexOfMdId == -1 || statement.isNull(_columnIndexOfMdId)) {
      _tmpMdId = null
    } else {
      _tmpMdId = statement.getText(_columnIndexOfMdId)
    }
    val _tmpOG: Int?
    if (_columnIndexOfOG == -1 || statement.isNull(_columnIndexOfOG)) {
      _tmpOG = null
    } else {
      _tmpOG = statement.getLong(_columnIndexOfOG).toInt()
    }
    val _tmpPC: Int?
    if (_columnIndexOfPC == -1 || statement.isNull(_columnIndexOfPC)) {
      _tmpPC = null
    } else {
      _tmpPC = statement.getLong(_columnIndexOfPC).toInt()
    }
    val _tmpPDName: String?
    if (_columnIndexOfPDName == -1 || statement.isNull(_columnIndexOfPDName)) {
      _tmpPDName = null
    } else {
      _tmpPDName = statement.getText(_columnIndexOfPDName)
    }
    val _tmpPE: Int?
    if (_columnIndexOfPE == -1 || statement.isNull(_columnIndexOfPE)) {
      _tmpPE = null
    } else {
      _tmpPE = statement.getLong(_columnIndexOfPE).toInt()
    }
    val _tmpPFName: String?
    if (_columnIndexOfPFName == -1 || statement.isNull(_columnIndexOfPFName)) {
      _tmpPFName = null
    } else {
      _tmpPFName = statement.getText(_columnIndexOfPFName)
    }
    val _tmpPM: Int?
    if (_columnIndexOfPM == -1 || statement.isNull(_columnIndexOfPM)) {
      _tmpPM = null
    } else {
      _tmpPM = statement.getLong(_columnIndexOfPM).toInt()
    }
    val _tmpPS: Int?
    if (_columnIndexOfPS == -1 || statement.isNull(_columnIndexOfPS)) {
      _tmpPS = null
    } else {
      _tmpPS = statement.getLong(_columnIndexOfPS).toInt()
    }
    // If a raw query leaves out pStatus, its entities get a null pStatus, the same value a stored
    // NULL would give.
    val _tmpPStatus: String?
    if (_columnIndexOfPStatus == -1 || statement.isNull(_columnIndexOfPStatus)) {
      _tmpPStatus = null
    } else {
      _tmpPStatus = statement.getText(_columnIndexOfPStatus)
    }
    val _tmpRC: Int?
    if (_columnIndexOfRC == -1 || statement.isNull(_columnIndexOfRC)) {
      _tmpRC = null
    } else {
      _tmpRC = statement.getLong(_columnIndexOfRC).toInt()
    }
    val _tmpSaves: Int?
    if (_columnIndexOfSaves == -1 || statement.isNull(_columnIndexOfSaves)) {
      _tmpSaves = null
    } else {
      _tmpSaves = statement.getLong(_columnIndexOfSaves).toInt()
    }
    val _tmpSelInPer: Double?
    if (_columnIndexOfSelInPer == -1 || statement.isNull(_columnIndexOfSelInPer)) {
      _tmpSelInPer = null
    } else {
      _tmpSelInPer = statement.getDouble(_columnIndexOfSelInPer)
    }
    val _tmpSelOutPer: Double?
    if (_columnIndexOfSelOutPer == -1 || statement.isNull(_columnIndexOfSelOutPer)) {
      _tmpSelOutPer = null
    } else {
      _tmpSelOutPer = statement.getDouble(_columnIndexOfSelOutPer)
    }
    val _tmpSelPer: Double?
    if (_columnIndexOfSelPer == -1 || statement.isNull(_columnIndexOfSelPer)) {
      _tmpSelPer = null
    } else {
      _tmpSelPer = statement.getDouble(_columnIndexOfSelPer)
    }
    val _tmpSkill: Int?
    if (_columnIndexOfSkill == -1 || statement.isNull(_columnIndexOfSkill)) {
      _tmpSkill = null
    } else {
      _tmpSkill = statement.getLong(_columnIndexOfSkill).toInt()
    }
    val _tmpTId: String?
    if (_columnIndexOfTId == -1 || statement.isNull(_columnIndexOfTId)) {
      _tmpTId = null
    } else {
      _tmpTId = statement.getText(_columnIndexOfTId)
    }
    val _tmpTName: String?
    if (_columnIndexOfTName == -1 || statement.isNull(_columnIndexOfTName)) {
      _tmpTName = null
    } else {
      _tmpTName = statement.getText(_columnIndexOfTName)
    }
    val _tmpTeamPlayed: Int?
    if (_columnIndexOfTeamPlayed == -1 || statement.isNull(_columnIndexOfTeamPlayed)) {
      _tmpTeamPlayed = null
    } else {
      _tmpTeamPlayed = statement.getLong(_columnIndexOfTeamPlayed).toInt()
    }
    val _tmpTotPts: Int?
    if (_columnIndexOfTotPts == -1 || statement.isNull(_columnIndexOfTotPts)) {
      _tmpTotPts = null
    } else {
      _tmpTotPts = statement.getLong(_columnIndexOfTotPts).toInt()
    }
    val _tmpTrained: String?
    if (_columnIndexOfTrained == -1 || statement.isNull(_columnIndexOfTrained)) {
      _tmpTrained = null
    } else {
      _tmpTrained = statement.getText(_columnIndexOfTrained)
    }
    val _tmpValue: Double?
    if (_columnIndexOfValue == -1 || statement.isNull(_columnIndexOfValue)) {
      _tmpValue = null
    } else {
      _tmpValue = statement.getDouble(_columnIndexOfValue)
    }
    val _tmpYC: Int?
    if (_columnIndexOfYC == -1 || statement.isNull(_columnIndexOfYC)) {
      _tmpYC = null
    } else {
      _tmpYC = statement.getLong(_columnIndexOfYC).toInt()
    }
    val _tmpUpcomingMatchesList: List<VsMatchEntity>?
    if (_columnIndexOfUpcomingMatchesList == -1) {
      _tmpUpcomingMatchesList = null
    } else {
      val _tmp: String?
      if (statement.isNull(_columnIndexOfUpcomingMatchesList)) {
        _tmp = null
      } else {
        _tmp = statement.getText(_columnIndexOfUpcomingMatchesList)
      }
      // Decoding reaches the converter through the vsMatchEntityListConverter() helper. The helper
      // returns the same lazy instance that the typed queries reach through .value.
      _tmpUpcomingMatchesList = if (_tmp == null) null else vsMatchEntityListConverter().fromString(_tmp)
    }
    val _tmpCurrentMatchesList: List<VsMatchEntity>?
    if (_columnIndexOfCurrentMatchesList == -1) {
      _tmpCurrentMatchesList = null
    } else {
      val _tmp_1: String?
      if (statement.isNull(_columnIndexOfCurrentMatchesList)) {
        _tmp_1 = null
      } else {
        _tmp_1 = statement.getText(_columnIndexOfCurrentMatchesList)
      }
      _tmpCurrentMatchesList = if (_tmp_1 == null) null else vsMatchEntityListConverter().fromString(_tmp_1)
    }
    val _tmpRoi: Double?
    if (_columnIndexOfRoi == -1 || statement.isNull(_columnIndexOfRoi)) {
      _tmpRoi = null
    } else {
      _tmpRoi = statement.getDouble(_columnIndexOfRoi)
    }
    val _tmpMinsPlyd: Int?
    if (_columnIndexOfMinsPlyd == -1 || statement.isNull(_columnIndexOfMinsPlyd)) {
      _tmpMinsPlyd = null
    } else {
      _tmpMinsPlyd = statement.getLong(_columnIndexOfMinsPlyd).toInt()
    }
    val _tmpMTransferIn: Int?
    if (_columnIndexOfMTransferIn == -1 || statement.isNull(_columnIndexOfMTransferIn)) {
      _tmpMTransferIn = null
    } else {
      _tmpMTransferIn = statement.getLong(_columnIndexOfMTransferIn).toInt()
    }
    val _tmpMTransferOut: Int?
    if (_columnIndexOfMTransferOut == -1 || statement.isNull(_columnIndexOfMTransferOut)) {
      _tmpMTransferOut = null
    } else {
      _tmpMTransferOut = statement.getLong(_columnIndexOfMTransferOut).toInt()
    }
    val _tmpRating: Float?
    if (_columnIndexOfRating == -1 || statement.isNull(_columnIndexOfRating)) {
      _tmpRating = null
    } else {
      // rating is narrowed back to Float here as well, so an entity read by getPlayers matches one
      // read by the typed queries.
      _tmpRating = statement.getDouble(_columnIndexOfRating).toFloat()
    }
    val _tmpDTotPts: Double?
    if (_columnIndexOfDTotPts == -1 || statement.isNull(_columnIndexOfDTotPts)) {
      _tmpDTotPts = null
    } else {
      _tmpDTotPts = statement.getDouble(_columnIndexOfDTotPts)
    }
    val _tmpQStatus: String?
    if (_columnIndexOfQStatus == -1 || statement.isNull(_columnIndexOfQStatus)) {
      _tmpQStatus = null
    } else {
      _tmpQStatus = statement.getText(_columnIndexOfQStatus)
    }
    // Columns the query left out are null in the entity, the same value a stored NULL gives, so
    // the entity carries no mark of which columns were selected.
    _entity = PlayerEntity(_tmpId,_tmpAssist,_tmpAvgPlayerPts,_tmpAvgPlayerValue,_tmpBR,_tmpCCode,_tmpCS,_tmpCategory1,_tmpCategory10,_tmpCategory11,_tmpCategory12,_tmpCategory13,_tmpCategory14,_tmpCategory15,_tmpCategory2,_tmpCategory3,_tmpCategory4,_tmpCategory5,_tmpCategory6,_tmpCategory7,_tmpCategory8,_tmpCategory9,_tmpGC,_tmpGOB,_tmpGS,_tmpIsActive,_tmpIsPlayed,_tmpLastGdPoints,_tmpLatinName,_tmpMOM,_tmpMOMPts,_tmpMatchAtd,_tmpMdId,_tmpOG,_tmpPC,_tmpPDName,_tmpPE,_tmpPFName,_tmpPM,_tmpPS,_tmpPStatus,_tmpRC,_tmpSaves,_tmpSelInPer,_tmpSelOutPer,_tmpSelPer,_tmpSkill,_tmpTId,_tmpTName,_tmpTeamPlayed,_tmpTotPts,_tmpTrained,_tmpValue,_tmpYC,_tmpUpcomingMatchesList,_tmpCurrentMatchesList,_tmpRoi,_tmpMinsPlyd,_tmpMTransferIn,_tmpMTransferOut,_tmpRating,_tmpDTotPts,_tmpQStatus)
    return _entity
  }

  /**
   * Returns the lazily resolved converter. Calling it forces the first lookup if nothing has done
   * so yet.
   */
  private fun vsMatchEntityListConverter(): VsMatchEntityListConverter = vsMatchEntityListConverter.value

  /**
   * Companion members can be reached without a DAO instance, so the converter list can be read
   * before any database exists.
   */
  public companion object {
    /**
     * Lists the converter classes this DAO expects the database to supply. It names
     * VsMatchEntityListConverter, the class the lazy lookup above asks the database for.
     */
    public fun getRequiredConverters(): List<KClass<*>> = listOf(VsMatchEntityListConverter::class)
  }
}
