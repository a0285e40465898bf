/*
 * Stores and reads Banner rows in the banners table of a Room database, turning each Banner into
 * ten bound statement parameters and back again. Four statement adapters, built once in the
 * constructor, cover insert, delete, update and upsert, and each suspending write runs them
 * through performSuspending. Enum fields are stored as their constant names through private
 * converter pairs, while the name and targeting maps are serialized by one shared
 * BannerTypeConverter. Reads go through getBanner, a Flow that re-queries whenever the banners
 * table changes, and remove deletes by position type with its own statement.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.ui.shared.model.Banner
import com.bradara.calmetra.ui.shared.model.Banner.Position
import com.bradara.calmetra.ui.shared.model.Banner.PositionType
import com.bradara.calmetra.ui.shared.model.Banner.Type
import com.bradara.calmetra.ui.shared.model.BannerTypeConverter
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Implements BannerDao against a RoomDatabase handed in by the caller; every field below is
 * assigned once in init and then shared by all the DAO methods.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class BannerDao_Impl(
  __db: RoomDatabase,
  ) : BannerDao() {
  private val __db: RoomDatabase

  /**
   * Used only by the two insert methods; upsert carries its own insert statement with a different
   * conflict behaviour.
   */
  private val __insertAdapterOfBanner: EntityInsertAdapter<Banner>

  private val __deleteAdapterOfBanner: EntityDeleteOrUpdateAdapter<Banner>

  private val __updateAdapterOfBanner: EntityDeleteOrUpdateAdapter<Banner>

  private val __upsertAdapterOfBanner: EntityUpsertAdapter<Banner>

  /**
   * One converter instance serializes both the name map and the targeting map for every adapter
   * and for getBanner, so both columns hold whatever saveTargeting writes and getTargeting reads
   * back.
   */
  private val __bannerTypeConverter: BannerTypeConverter = BannerTypeConverter()

  init {
    this.__db = __db
    // OR IGNORE means a row whose key already exists is skipped instead of raising an error, so
    // insert never overwrites an existing banner; update or upsert are the paths that change a
    // stored row.
    this.__insertAdapterOfBanner = object : EntityInsertAdapter<Banner>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `banners` (`logo`,`name`,`type`,`width`,`height`,`position`,`targeting`,`fallback_url`,`fallback_image`,`position_type`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // Parameter order must match the column list in createQuery: 1 logo, 2 name, 3 type, 4
      // width, 5 height, 6 position, 7 targeting, 8 fallback_url, 9 fallback_image, 10
      // position_type. Nullable fields bind SQL NULL instead of text.
      protected override fun bind(statement: SQLiteStatement, entity: Banner) {
        val _tmpLogo: String? = entity.logo
        if (_tmpLogo == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpLogo)
        }
        // The name map is stored with the same converter as the targeting map.
        val _tmpName: String = __bannerTypeConverter.saveTargeting(entity.name)
        statement.bindText(2, _tmpName)
        val _tmpType: Type? = entity.type
        if (_tmpType == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, __Type_enumToString(_tmpType))
        }
        val _tmpWidth: String? = entity.width
        if (_tmpWidth == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpWidth)
        }
        val _tmpHeight: String? = entity.height
        if (_tmpHeight == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpHeight)
        }
        val _tmpPosition: Position? = entity.position
        if (_tmpPosition == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, __Position_enumToString(_tmpPosition))
        }
        val _tmpTargeting: Map<String, String>? = entity.targeting
        // A null targeting map stays null and becomes SQL NULL, whereas any non-null map, empty or
        // not, goes through saveTargeting and is stored as text.
        val _tmp: String? = if (_tmpTargeting == null) {
          null
        } else {
          __bannerTypeConverter.saveTargeting(_tmpTargeting)
        }
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp)
        }
        val _tmpFallbackUrl: String? = entity.fallbackUrl
        if (_tmpFallbackUrl == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpFallbackUrl)
        }
        val _tmpFallbackImage: String? = entity.fallbackImage
        if (_tmpFallbackImage == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpFallbackImage)
        }
        // positionType is non-null on Banner and is always bound, since it is the column that the
        // delete and update statements match on.
        statement.bindText(10, __PositionType_enumToString(entity.positionType))
      }
    }
    // Rows are identified by position_type alone, so deleting a banner removes the row whose
    // position_type equals the entity's, whatever its other fields hold.
    this.__deleteAdapterOfBanner = object : EntityDeleteOrUpdateAdapter<Banner>() {
      protected override fun createQuery(): String = "DELETE FROM `banners` WHERE `position_type` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Banner) {
        statement.bindText(1, __PositionType_enumToString(entity.positionType))
      }
    }
    this.__updateAdapterOfBanner = object : EntityDeleteOrUpdateAdapter<Banner>() {
      // OR ABORT makes a constraint conflict fail this statement and undo its changes instead of
      // silently skipping it.
      protected override fun createQuery(): String = "UPDATE OR ABORT `banners` SET `logo` = ?,`name` = ?,`type` = ?,`width` = ?,`height` = ?,`position` = ?,`targeting` = ?,`fallback_url` = ?,`fallback_image` = ?,`position_type` = ? WHERE `position_type` = ?"

      // Binds the same ten values, in the same order, as the insert adapter, then repeats
      // position_type at parameter 11 for the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: Banner) {
        val _tmpLogo: String? = entity.logo
        if (_tmpLogo == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpLogo)
        }
        val _tmpName: String = __bannerTypeConverter.saveTargeting(entity.name)
        statement.bindText(2, _tmpName)
        val _tmpType: Type? = entity.type
        if (_tmpType == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, __Type_enumToString(_tmpType))
        }
        val _tmpWidth: String? = entity.width
        if (_tmpWidth == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpWidth)
        }
        val _tmpHeight: String? = entity.height
        if (_tmpHeight == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpHeight)
        }
        val _tmpPosition: Position? = entity.position
        if (_tmpPosition == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, __Position_enumToString(_tmpPosition))
        }
        val _tmpTargeting: Map<String, String>? = entity.targeting
        val _tmp: String? = if (_tmpTargeting == null) {
          null
        } else {
          __bannerTypeConverter.saveTargeting(_tmpTargeting)
        }
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp)
        }
        val _tmpFallbackUrl: String? = entity.fallbackUrl
        if (_tmpFallbackUrl == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpFallbackUrl)
        }
        val _tmpFallbackImage: String? = entity.fallbackImage
        if (_tmpFallbackImage == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpFallbackImage)
        }
        statement.bindText(10, __PositionType_enumToString(entity.positionType))
        // Parameter 10 sets position_type and parameter 11 selects the row by it; both take the
        // same value, so an update can change every other column but never moves a banner to
        // another position type.
        statement.bindText(11, __PositionType_enumToString(entity.positionType))
      }
    }
    // Upsert pairs a plain INSERT, which raises on a key conflict, with an UPDATE; the adapter
    // tries the insert first and falls back to the update for a banner whose position_type already
    // has a row.
    this.__upsertAdapterOfBanner = EntityUpsertAdapter<Banner>(object : EntityInsertAdapter<Banner>() {
        // No conflict clause here, unlike the insert adapter, because the upsert relies on the
        // conflict error to choose the update path.
        protected override fun createQuery(): String = "INSERT INTO `banners` (`logo`,`name`,`type`,`width`,`height`,`position`,`targeting`,`fallback_url`,`fallback_image`,`position_type`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: Banner) {
          val _tmpLogo: String? = entity.logo
          if (_tmpLogo == null) {
            statement.bindNull(1)
          } else {
            statement.bindText(1, _tmpLogo)
          }
          val _tmpName: String = __bannerTypeConverter.saveTargeting(entity.name)
          statement.bindText(2, _tmpName)
          val _tmpType: Type? = entity.type
          if (_tmpType == null) {
            statement.bindNull(3)
          } else {
            statement.bindText(3, __Type_enumToString(_tmpType))
          }
          val _tmpWidth: String? = entity.width
          if (_tmpWidth == null) {
            statement.bindNull(4)
          } else {
            statement.bindText(4, _tmpWidth)
          }
          val _tmpHeight: String? = entity.height
          if (_tmpHeight == null) {
            statement.bindNull(5)
          } else {
            statement.bindText(5, _tmpHeight)
          }
          val _tmpPosition: Position? = entity.position
          if (_tmpPosition == null) {
            statement.bindNull(6)
          } else {
            statement.bindText(6, __Position_enumToString(_tmpPosition))
          }
          val _tmpTargeting: Map<String, String>? = entity.targeting
          val _tmp: String? = if (_tmpTargeting == null) {
            null
          } else {
            __bannerTypeConverter.saveTargeting(_tmpTargeting)
          }
          if (_tmp == null) {
            statement.bindNull(7)
          } else {
            statement.bindText(7, _tmp)
          }
          val _tmpFallbackUrl: String? = entity.fallbackUrl
          if (_tmpFallbackUrl == null) {
            statement.bindNull(8)
          } else {
            statement.bindText(8, _tmpFallbackUrl)
          }
          val _tmpFallbackImage: String? = entity.fallbackImage
          if (_tmpFallbackImage == null) {
            statement.bindNull(9)
          } else {
            statement.bindText(9, _tmpFallbackImage)
          }
          statement.bindText(10, __PositionType_enumToString(entity.positionType))
        }
      }
      , object : EntityDeleteOrUpdateAdapter<Banner>() {
        protected override fun createQuery(): String = "UPDATE `banners` SET `logo` = ?,`name` = ?,`type` = ?,`width` = ?,`height` = ?,`position` = ?,`targeting` = ?,`fallback_url` = ?,`fallback_image` = ?,`position_type` = ? WHERE `position_type` = ?"

        // Binds the same ten values as the insert half, plus the position_type key at parameter 11
        // to match the WHERE clause.
        protected override fun bind(statement: SQLiteStatement, entity: Banner) {
          val _tmpLogo: String? = entity.logo
          if (_tmpLogo == null) {
            statement.bindNull(1)
          } else {
            statement.bindText(1, _tmpLogo)
          }
          val _tmpName: String = __bannerTypeConverter.saveTargeting(entity.name)
          statement.bindText(2, _tmpName)
          val _tmpType: Type? = entity.type
          if (_tmpType == null) {
            statement.bindNull(3)
          } else {
            statement.bindText(3, __Type_enumToString(_tmpType))
          }
          val _tmpWidth: String? = entity.width
          if (_tmpWidth == null) {
            statement.bindNull(4)
          } else {
            statement.bindText(4, _tmpWidth)
          }
          val _tmpHeight: String? = entity.height
          if (_tmpHeight == null) {
            statement.bindNull(5)
          } else {
            statement.bindText(5, _tmpHeight)
          }
          val _tmpPosition: Position? = entity.position
          if (_tmpPosition == null) {
            statement.bindNull(6)
          } else {
            statement.bindText(6, __Position_enumToString(_tmpPosition))
          }
          val _tmpTargeting: Map<String, String>? = entity.targeting
          val _tmp: String? = if (_tmpTargeting == null) {
            null
          } else {
            __bannerTypeConverter.saveTargeting(_tmpTargeting)
          }
          if (_tmp == null) {
            statement.bindNull(7)
          } else {
            statement.bindText(7, _tmp)
          }
          val _tmpFallbackUrl: String? = entity.fallbackUrl
          if (_tmpFallbackUrl == null) {
            statement.bindNull(8)
          } else {
            statement.bindText(8, _tmpFallbackUrl)
          }
          val _tmpFallbackImage: String? = entity.fallbackImage
          if (_tmpFallbackImage == null) {
            statement.bindNull(9)
          } else {
            statement.bindText(9, _tmpFallbackImage)
          }
          statement.bindText(10, __PositionType_enumToString(entity.positionType))
          statement.bindText(11, __PositionType_enumToString(entity.positionType))
        }
      }
    )
  }

  /**
   * Maps each PositionType to its constant name; this text is what the position_type column holds
   * and what every key match compares against, so renaming a constant changes which stored rows
   * match.
   */
  private fun __PositionType_enumToString(_value: PositionType): String {
    val _result: String = when (_value) {
      PositionType.TOP -> "TOP"
      PositionType.BOTTOM -> "BOTTOM"
      PositionType.PROMOTION -> "PROMOTION"
      PositionType.UNKNOWN -> "UNKNOWN"
    }
    return _result
  }

  /**
   * Reverses the converter above; any stored text other than the four names, such as "LEFT",
   * throws IllegalArgumentException, which makes a getBanner read of that row fail.
   */
  private fun __PositionType_stringToEnum(_value: String): PositionType {
    when (_value) {
      "TOP" -> return PositionType.TOP
      "BOTTOM" -> return PositionType.BOTTOM
      "PROMOTION" -> return PositionType.PROMOTION
      "UNKNOWN" -> return PositionType.UNKNOWN
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  /**
   * Position has only TOP and BOTTOM, so the position column written through this class holds one
   * of those two names or NULL.
   */
  private fun __Position_enumToString(_value: Position): String {
    val _result: String = when (_value) {
      Position.TOP -> "TOP"
      Position.BOTTOM -> "BOTTOM"
    }
    return _result
  }

  /**
   * Called only for a non-null position column; unknown text throws, as with the other readers.
   */
  private fun __Position_stringToEnum(_value: String): Position {
    when (_value) {
      "TOP" -> return Position.TOP
      "BOTTOM" -> return Position.BOTTOM
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  /**
   * Type has a single constant, so a non-null type column written through this class always holds
   * GOOGLE_ADSENSE.
   */
  private fun __Type_enumToString(_value: Type): String {
    val _result: String = when (_value) {
      Type.GOOGLE_ADSENSE -> "GOOGLE_ADSENSE"
    }
    return _result
  }

  /**
   * Reverses __Type_enumToString; any text other than GOOGLE_ADSENSE throws
   * IllegalArgumentException.
   */
  private fun __Type_stringToEnum(_value: String): Type {
    when (_value) {
      "GOOGLE_ADSENSE" -> return Type.GOOGLE_ADSENSE
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  /**
   * performSuspending runs the insert on a writable connection inside a transaction and returns
   * the new row id; a row skipped by OR IGNORE reports -1 instead of an id.
   */
  public override suspend fun insert(banner: Banner): Long {
    val _result: Long = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfBanner.insertAndReturnId(_connection, banner)
    }
    return _result
  }

  /**
   * The whole list shares one transaction, and the returned ids follow the list order, one per
   * banner.
   */
  public override suspend fun insert(list: List<Banner>): List<Long> {
    val _result: List<Long> = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfBanner.insertAndReturnIdsList(_connection, list)
    }
    return _result
  }

  /**
   * Deletes by position_type through the delete adapter; if no row has that position type, nothing
   * changes and no error is raised.
   */
  public override suspend fun delete(banner: Banner): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfBanner.handle(_connection, banner)
  }

  public override suspend fun update(banner: Banner): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfBanner.handle(_connection, banner)
  }

  /**
   * handleMultiple runs the update once per banner inside a single transaction, so an OR ABORT
   * conflict on any one of them raises out of the whole call.
   */
  public override suspend fun update(list: List<Banner>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfBanner.handleMultiple(_connection, list)
  }

  public override suspend fun upsert(banner: Banner): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfBanner.upsert(_connection, banner)
  }

  /**
   * Each banner takes the insert-then-update path separately within one transaction, so a list
   * mixing new and existing position types is handled in one call.
   */
  public override suspend fun upsert(list: List<Banner>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfBanner.upsert(_connection, list)
  }

  /**
   * Returns a Flow over the first banner matching both the position type and the ad type;
   * createFlow re-runs the block each time the banners table is reported as changed.
   */
  public override fun getBanner(positionType: PositionType, type: Type): Flow<Banner> {
    val _sql: String = "SELECT * FROM banners WHERE position_type = ? AND type = ? LIMIT 1"
    return createFlow<Banner?>(__db, false, arrayOf("banners")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __PositionType_enumToString(positionType))
        _argIndex = 2
        _stmt.bindText(_argIndex, __Type_enumToString(type))
        // Each column is resolved by name from SELECT *, so the column order in the table does not
        // matter, but a missing column throws before any row is read.
        val _columnIndexOfLogo: Int = getColumnIndexOrThrow(_stmt, "logo")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfTargeting: Int = getColumnIndexOrThrow(_stmt, "targeting")
        val _columnIndexOfFallbackUrl: Int = getColumnIndexOrThrow(_stmt, "fallback_url")
        val _columnIndexOfFallbackImage: Int = getColumnIndexOrThrow(_stmt, "fallback_image")
        val _columnIndexOfPositionType: Int = getColumnIndexOrThrow(_stmt, "position_type")
        val _result: Banner?
        if (_stmt.step()) {
          val _tmpLogo: String?
          if (_stmt.isNull(_columnIndexOfLogo)) {
            _tmpLogo = null
          } else {
            _tmpLogo = _stmt.getText(_columnIndexOfLogo)
          }
          val _tmpName: String
          // Read without a null check, because every insert, update and upsert here binds text for
          // name.
          _tmpName = _stmt.getText(_columnIndexOfName)
          // The name column holds a map serialized like the targeting column.
          val _tmpTargeting: Map<String, String> = __bannerTypeConverter.getTargeting(_tmpName)
          val _tmpType: Type?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = __Type_stringToEnum(_stmt.getText(_columnIndexOfType))
          }
          val _tmpWidth: String?
          if (_stmt.isNull(_columnIndexOfWidth)) {
            _tmpWidth = null
          } else {
            _tmpWidth = _stmt.getText(_columnIndexOfWidth)
          }
          val _tmpHeight: String?
          if (_stmt.isNull(_columnIndexOfHeight)) {
            _tmpHeight = null
          } else {
            _tmpHeight = _stmt.getText(_columnIndexOfHeight)
          }
          val _tmpPosition: Position?
          if (_stmt.isNull(_columnIndexOfPosition)) {
            _tmpPosition = null
          } else {
            _tmpPosition = __Position_stringToEnum(_stmt.getText(_columnIndexOfPosition))
          }
          val _tmpTargeting_1: Map<String, String>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfTargeting)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfTargeting)
          }
          if (_tmp == null) {
            _tmpTargeting_1 = null
          } else {
            // Uses the same converter as the name column; SQL NULL in targeting stays a null map.
            _tmpTargeting_1 = __bannerTypeConverter.getTargeting(_tmp)
          }
          val _tmpFallbackUrl: String?
          if (_stmt.isNull(_columnIndexOfFallbackUrl)) {
            _tmpFallbackUrl = null
          } else {
            _tmpFallbackUrl = _stmt.getText(_columnIndexOfFallbackUrl)
          }
          val _tmpFallbackImage: String?
          if (_stmt.isNull(_columnIndexOfFallbackImage)) {
            _tmpFallbackImage = null
          } else {
            _tmpFallbackImage = _stmt.getText(_columnIndexOfFallbackImage)
          }
          // Constructor arguments follow Banner's parameter order: the map read from the name
          // column comes second and the targeting map seventh, and positionType is not among them.
          _result = Banner(_tmpLogo,_tmpTargeting,_tmpType,_tmpWidth,_tmpHeight,_tmpPosition,_tmpTargeting_1,_tmpFallbackUrl,_tmpFallbackImage)
          val _tmpPositionType: PositionType
          _tmpPositionType = __PositionType_stringToEnum(_stmt.getText(_columnIndexOfPositionType))
          // positionType is set after construction because the constructor does not take it; it
          // overwrites whatever value Banner starts with.
          _result.positionType = _tmpPositionType
        } else {
          _result = null
        }
        return@createFlow _result
      } finally {
        // Closing in finally releases the statement even when an enum conversion throws partway
        // through a row.
        _stmt.close()
      }
    } as Flow<Banner>
  }

  /**
   * Same effect as delete, but it takes only the position type, so callers need no Banner
   * instance; the statement is prepared and closed within the transaction.
   */
  public override suspend fun remove(positionType: PositionType): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM banners WHERE position_type = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, __PositionType_enumToString(positionType))
      // One step executes the DELETE; if no row matches, that is not an error.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Empty because this class creates its BannerTypeConverter itself instead of asking the
     * database for one.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
