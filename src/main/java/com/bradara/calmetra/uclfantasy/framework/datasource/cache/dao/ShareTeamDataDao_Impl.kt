/*
 * Caches ShareTeamData in the share_team_data table, keyed by a text id, with the shareTeam object
 * stored as text through ShareTeamTypeConverter and isDownload stored as 0 or 1. Inserting
 * replaces any row that has the same id. getShareTeamData is a one-shot, read-only suspending
 * lookup. delete empties the whole table inside a transaction. The converter is fetched from the
 * database on first use and must be registered there, which getRequiredConverters states.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.uclfantasy.business.domain.shareteam.ShareTeam
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.converters.ShareTeamTypeConverter
import com.bradara.calmetra.uclfantasy.framework.ui.shareteam.ShareTeamData
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class ShareTeamDataDao_Impl(
  __db: RoomDatabase,
) : ShareTeamDataDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfShareTeamData: EntityInsertAdapter<ShareTeamData>

  /**
   * The converter is resolved on the first bind or read; if none is registered, checkNotNull
   * throws IllegalStateException with "Required value was null.".
   */
  private val shareTeamTypeConverter: ShareTeamTypeConverter by lazy {
    val _tmp: ShareTeamTypeConverter? = __db.getTypeConverter<ShareTeamTypeConverter>(ShareTeamTypeConverter::class)
    checkNotNull(_tmp) {
      "Required value was null."
    }
    _tmp
  }

  init {
    this.__db = __db
    this.__insertAdapterOfShareTeamData = object : EntityInsertAdapter<ShareTeamData>() {
      // INSERT OR REPLACE overwrites an existing row with the same id, so inserting again under
      // that id updates it instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `share_team_data` (`id`,`title`,`description`,`shareTeam`,`mdId`,`isDownload`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ShareTeamData) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.description)
        // shareTeam is written as text through the converter's toString; reads restore it with
        // fromString.
        statement.bindText(4, shareTeamTypeConverter.toString(entity.shareTeam))
        statement.bindLong(5, entity.mdId.toLong())
        // The Boolean is stored as an integer, true as 1 and false as 0.
        val _tmp: Int = if (entity.isDownload) 1 else 0
        statement.bindLong(6, _tmp.toLong())
      }
    }
  }

  public override suspend fun insert(shareTeamData: ShareTeamData): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfShareTeamData.insert(_connection, shareTeamData)
  }

  /**
   * Reads at most the first matching row and returns null when no row has this id.
   */
  public override suspend fun getShareTeamData(id: String): ShareTeamData? {
    val _sql: String = "SELECT * FROM share_team_data WHERE id=?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        // Each column index is found by name, so reading does not depend on column order in SELECT
        // *.
        val _columnIndexOfShareTeam: Int = getColumnIndexOrThrow(_stmt, "shareTeam")
        val _columnIndexOfMdId: Int = getColumnIndexOrThrow(_stmt, "mdId")
        val _columnIndexOfIsDownload: Int = getColumnIndexOrThrow(_stmt, "isDownload")
        val _result: ShareTeamData?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpShareTeam: ShareTeam?
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfShareTeam)
          _tmpShareTeam = shareTeamTypeConverter.fromString(_tmp)
          val _tmpMdId: Int
          // mdId was bound from an Int, so narrowing the stored Long back with toInt keeps its
          // value.
          _tmpMdId = _stmt.getLong(_columnIndexOfMdId).toInt()
          val _tmpIsDownload: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDownload).toInt()
          // Any non-zero value reads as true, so a stored 1, or even 2, gives true, and only 0
          // gives false.
          _tmpIsDownload = _tmp_1 != 0
          _result = ShareTeamData(_tmpId,_tmpTitle,_tmpDescription,_tmpShareTeam,_tmpMdId,_tmpIsDownload)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Takes no id and removes every row, unlike insert and getShareTeamData, which work on a single
   * id.
   */
  public override suspend fun delete() {
    val _sql: String = "DELETE FROM share_team_data"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Lists ShareTeamTypeConverter, the converter used by the lazy shareTeamTypeConverter
     * property.
     */
    public fun getRequiredConverters(): List<KClass<*>> = listOf(ShareTeamTypeConverter::class)
  }
}
