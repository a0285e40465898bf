/*
 * Maps Banner objects to and from the `banners` table of a Room database. The constructor builds
 * one insert, delete, update and upsert adapter. All four share one BannerTypeConverter and the
 * private enum-to-text helpers, so every write path stores the same text for the same value. Each
 * public suspend method hands a companion helper to performSuspending, which runs it on a
 * connection inside a write transaction. getBanner wraps a one-row SELECT in a Flow that runs
 * again whenever `banners` changes. Deletes, updates, upserts and remove all find rows by the
 * `position_type` text alone.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.ui.shared.model.Banner
import com.bradara.calmetra.ui.shared.model.Banner.Position
import com.bradara.calmetra.ui.shared.model.Banner.PositionType
import com.bradara.calmetra.ui.shared.model.Banner.Type
import com.bradara.calmetra.ui.shared.model.BannerTypeConverter
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Takes the RoomDatabase that every query and write in this class runs against; the adapters built
 * in init keep no connection of their own and get one per call.
 */
public class BannerDao_Impl(
  __db: RoomDatabase,
) : BannerDao() {
  private val __db: RoomDatabase

  /**
   * One converter instance is shared by all four adapters and the read path, so the text written
   * for targeting and name is always read back by the same getTargeting logic.
   */
  private val __bannerTypeConverter: BannerTypeConverter

  /**
   * Used only by insert(banner) and insert(list); its INSERT OR IGNORE means a row whose key
   * already exists is skipped instead of raising an error.
   */
  private val __insertAdapterOfBanner: EntityInsertAdapter<Banner>

  private val __deleteAdapterOfBanner: EntityDeleteOrUpdateAdapter<Banner>

  private val __updateAdapterOfBanner: EntityDeleteOrUpdateAdapter<Banner>

  private val __upsertAdapterOfBanner: EntityUpsertAdapter<Banner>
  /**
   * The converter must be assigned before the adapters, because their bind methods read
   * __bannerTypeConverter each time a statement is bound.
   */
  init {
    this.__db = __db
    this.__bannerTypeConverter = BannerTypeConverter()
    this.__insertAdapterOfBanner = object : EntityInsertAdapter<Banner>() {
      // Ten placeholders follow the column order, and bind below must fill them in exactly that
      // order; adding a column means changing the SQL and every bind method together.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `banners` (`logo`,`name`,`type`,`width`,`height`,`position`,`targeting`,`fallback_url`,`fallback_image`,`position_type`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // Each nullable field gets bindNull or bindText at its own index, so a null Kotlin value is
      // stored as SQL NULL rather than as text.
      protected override fun bind(statement: SQLiteStatement, entity: Banner) {
        val _tmpLogo: String? = entity.logo
        if (_tmpLogo == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpLogo)
        }
        // bindText takes a non-null String, so the name is always stored as text, with no null
        // branch like the other columns.
        statement.bindText(2, __bannerTypeConverter.saveTargeting(entity.name))
        val _tmpType: Type? = entity.type
        if (_tmpType == null) {
          statement.bindNull(3)
        } else {
          // An enum is stored as its constant name, so Type.GOOGLE_ADSENSE is written as
          // "GOOGLE_ADSENSE" and stringToType reads it back.
          val _tmp: String = typeToString(_tmpType)
          statement.bindText(3, _tmp)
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
          val _tmp_1: String = positionToString(_tmpPosition)
          statement.bindText(6, _tmp_1)
        }
        val _tmpTargeting: Map<String, String>? = entity.targeting
        // A null targeting map never reaches the converter and becomes SQL NULL; a non-null map,
        // even an empty one, is turned into text.
        val _tmp_2: String? = if (_tmpTargeting == null) {
          null
        } else {
          __bannerTypeConverter.saveTargeting(_tmpTargeting)
        }
        if (_tmp_2 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp_2)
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
        // positionType is not nullable, so parameter 10 always gets text, for example
        // PositionType.BOTTOM becomes "BOTTOM".
        val _tmp_3: String = positionTypeToString(entity.positionType)
        statement.bindText(10, _tmp_3)
      }
    }
    this.__deleteAdapterOfBanner = object : EntityDeleteOrUpdateAdapter<Banner>() {
      // Only position_type is bound, so delete(banner) removes every row whose position_type
      // matches, whatever the banner's other fields hold.
      protected override fun createQuery(): String = "DELETE FROM `banners` WHERE `position_type` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Banner) {
        val _tmp: String = positionTypeToString(entity.positionType)
        statement.bindText(1, _tmp)
      }
    }
    this.__updateAdapterOfBanner = object : EntityDeleteOrUpdateAdapter<Banner>() {
      // UPDATE OR ABORT stops the statement on a constraint conflict; the row is found by
      // position_type, not by any other field.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `banners` SET `logo` = ?,`name` = ?,`type` = ?,`width` = ?,`height` = ?,`position` = ?,`targeting` = ?,`fallback_url` = ?,`fallback_image` = ?,`position_type` = ? WHERE `position_type` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Banner) {
        val _tmpLogo: String? = entity.logo
        if (_tmpLogo == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpLogo)
        }
        statement.bindText(2, __bannerTypeConverter.saveTargeting(entity.name))
        val _tmpType: Type? = entity.type
        if (_tmpType == null) {
          statement.bindNull(3)
        } else {
          val _tmp: String = typeToString(_tmpType)
          statement.bindText(3, _tmp)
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
          val _tmp_1: String = positionToString(_tmpPosition)
          statement.bindText(6, _tmp_1)
        }
        val _tmpTargeting: Map<String, String>? = entity.targeting
        val _tmp_2: String? = if (_tmpTargeting == null) {
          null
        } else {
          __bannerTypeConverter.saveTargeting(_tmpTargeting)
        }
        if (_tmp_2 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp_2)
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
        val _tmp_3: String = positionTypeToString(entity.positionType)
        statement.bindText(10, _tmp_3)
        // Parameter 11 is the WHERE key and uses the same value as parameter 10. An update can
        // therefore never move a row to another position_type; it only rewrites the other columns
        // of the matching row.
        val _tmp_4: String = positionTypeToString(entity.positionType)
        statement.bindText(11, _tmp_4)
      }
    }
    // An upsert runs the plain INSERT below first, and if that insert fails on a unique or
    // primary-key conflict it runs the UPDATE adapter for the same banner.
    this.__upsertAdapterOfBanner = EntityUpsertAdapter<Banner>(
        object : EntityInsertAdapter<Banner>() {
      // Unlike the insert adapter this INSERT has no OR IGNORE, so a conflict raises the error the
      // upsert needs to switch to its update step.
      protected override fun createQuery(): String =
          "INSERT INTO `banners` (`logo`,`name`,`type`,`width`,`height`,`position`,`targeting`,`fallback_url`,`fallback_image`,`position_type`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Banner) {
        val _tmpLogo: String? = entity.logo
        if (_tmpLogo == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpLogo)
        }
        statement.bindText(2, __bannerTypeConverter.saveTargeting(entity.name))
        val _tmpType: Type? = entity.type
        if (_tmpType == null) {
          statement.bindNull(3)
        } else {
          val _tmp: String = typeToString(_tmpType)
          statement.bindText(3, _tmp)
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
          val _tmp_1: String = positionToString(_tmpPosition)
          statement.bindText(6, _tmp_1)
        }
        val _tmpTargeting: Map<String, String>? = entity.targeting
        val _tmp_2: String? = if (_tmpTargeting == null) {
          null
        } else {
          __bannerTypeConverter.saveTargeting(_tmpTargeting)
        }
        if (_tmp_2 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp_2)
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
        val _tmp_3: String = positionTypeToString(entity.positionType)
        statement.bindText(10, _tmp_3)
      }
    }, object : EntityDeleteOrUpdateAdapter<Banner>() {
          // Plain UPDATE, used only as the upsert's second step; it matches the row by
          // position_type just like the standalone update adapter.
          protected override fun createQuery(): String =
              "UPDATE `banners` SET `logo` = ?,`name` = ?,`type` = ?,`width` = ?,`height` = ?,`position` = ?,`targeting` = ?,`fallback_url` = ?,`fallback_image` = ?,`position_type` = ? WHERE `position_type` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: Banner) {
            val _tmpLogo: String? = entity.logo
            if (_tmpLogo == null) {
              statement.bindNull(1)
            } else {
              statement.bindText(1, _tmpLogo)
            }
            statement.bindText(2, __bannerTypeConverter.saveTargeting(entity.name))
            val _tmpType: Type? = entity.type
            if (_tmpType == null) {
              statement.bindNull(3)
            } else {
              val _tmp: String = typeToString(_tmpType)
              statement.bindText(3, _tmp)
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
              val _tmp_1: String = positionToString(_tmpPosition)
              statement.bindText(6, _tmp_1)
            }
            val _tmpTargeting: Map<String, String>? = entity.targeting
            val _tmp_2: String? = if (_tmpTargeting == null) {
              null
            } else {
              __bannerTypeConverter.saveTargeting(_tmpTargeting)
            }
            if (_tmp_2 == null) {
              statement.bindNull(7)
            } else {
              statement.bindText(7, _tmp_2)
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
            val _tmp_3: String = positionTypeToString(entity.positionType)
            statement.bindText(10, _tmp_3)
            // Same key rule as the update adapter: position_type is set to the value it is matched
            // on, so the row keeps its key.
            val _tmp_4: String = positionTypeToString(entity.positionType)
            statement.bindText(11, _tmp_4)
          }
        })
  }

  /**
   * The when covers every PositionType constant without an else branch, so adding a constant to
   * the enum stops this from compiling until a string is added here and in stringToPositionType.
   */
  private fun positionTypeToString(_value: PositionType): String {
    val _result: String
    _result = when (_value) {
      PositionType.TOP ->       "TOP"
      PositionType.BOTTOM ->       "BOTTOM"
      PositionType.PROMOTION ->       "PROMOTION"
      PositionType.UNKNOWN ->       "UNKNOWN"
    }
    return _result
  }

  /**
   * The match is exact and case-sensitive: "TOP" gives PositionType.TOP, but "top" or "" falls to
   * the else branch.
   */
  private fun stringToPositionType(_value: String): PositionType {
    return when (_value) {
      "TOP" ->       PositionType.TOP
      "BOTTOM" ->       PositionType.BOTTOM
      "PROMOTION" ->       PositionType.PROMOTION
      "UNKNOWN" ->       PositionType.UNKNOWN

      else -> {
	  // A stored position_type that matches none of the four names makes the whole read throw
	  // instead of returning a banner.
	  throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
      }
    }
  }

  /**
   * Position has only TOP and BOTTOM, so PROMOTION and UNKNOWN exist for positionType but can
   * never be written to the position column.
   */
  private fun positionToString(_value: Position): String {
    val _result: String
    _result = when (_value) {
      Position.TOP ->       "TOP"
      Position.BOTTOM ->       "BOTTOM"
    }
    return _result
  }

  /**
   * A row whose position text is anything other than "TOP" or "BOTTOM" throws here, during
   * getBanner's read.
   */
  private fun stringToPosition(_value: String): Position {
    return when (_value) {
      "TOP" ->       Position.TOP
      "BOTTOM" ->       Position.BOTTOM

      else -> {
	  throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
      }
    }
  }

  /**
   * Type has one constant, so every non-null type column holds the same text.
   */
  private fun typeToString(_value: Type): String {
    val _result: String
    _result = when (_value) {
      Type.GOOGLE_ADSENSE ->       "GOOGLE_ADSENSE"
    }
    return _result
  }

  /**
   * Called only for a non-null type column; a NULL column skips this and yields a null type.
   */
  private fun stringToType(_value: String): Type {
    return when (_value) {
      "GOOGLE_ADSENSE" ->       Type.GOOGLE_ADSENSE

      else -> {
	  throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
      }
    }
  }

  /**
   * The query lambda can return null when no row matches, while the declared element type is
   * Banner, hence the unchecked cast.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun getBanner(positionType: PositionType, type: Type): Flow<Banner> {
    // The false argument marks the flow as running outside a transaction. Listing "banners" makes
    // the query run again and emit a new value after any write to that table, including the writes
    // in this class.
    return createFlow(__db, false, arrayOf("banners")) { _connection ->
      queryBannerByPositionAndType(this, positionType, type, _connection)
    } as Flow<Banner>
  }

  /**
   * Returns one row id per banner in list order. Under INSERT OR IGNORE, an ignored banner yields
   * -1 in its slot.
   */
  public override suspend fun insert(list: List<Banner>): List<Long> = performSuspending(__db, false, true, { _connection -> runInsertList(this, list, _connection) })

  /**
   * Returns the new row id, or -1 when INSERT OR IGNORE skipped the banner because its key already
   * existed.
   */
  public override suspend fun insert(banner: Banner): Long = performSuspending(__db, false, true, { _connection -> runInsertBanner(this, banner, _connection) })

  /**
   * Rewrites the row whose position_type matches banner.positionType; if no row matches, nothing
   * changes and no error is raised.
   */
  public override suspend fun update(banner: Banner): Unit = performSuspending(__db, false, true, { _connection -> runUpdateBanner(this, banner, _connection) })

  public override suspend fun update(list: List<Banner>): Unit = performSuspending(__db, false, true, { _connection -> runUpdateList(this, list, _connection) })

  /**
   * Deletes by position_type alone, so it has the same effect as remove(banner.positionType).
   */
  public override suspend fun delete(banner: Banner): Unit = performSuspending(__db, false, true, { _connection -> runDeleteBanner(this, banner, _connection) })

  /**
   * Inserts the banner, or updates the row that already has its position_type, inside one
   * transaction.
   */
  public override suspend fun upsert(banner: Banner): Unit = performSuspending(__db, false, true, { _connection -> runUpsertBanner(this, banner, _connection) })

  public override suspend fun upsert(list: List<Banner>): Unit = performSuspending(__db, false, true, { _connection -> runUpsertList(this, list, _connection) })

  /**
   * Removes rows by position type without needing a Banner object; a type with no rows is a no-op.
   */
  public override suspend fun remove(positionType: PositionType): Unit = performSuspending(__db, false, true, { _connection -> removeByPositionType(this, positionType, _connection) })

  public companion object {
    // Returns an empty list, as this DAO needs no converter instances supplied from outside;
    // BannerTypeConverter is created directly in init.
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    // The companion helpers take the instance as a parameter and reach its private adapters
    // through it; performSuspending supplies the connection.
    private fun runDeleteBanner(_db: BannerDao_Impl, banner: Banner, _connection: SQLiteConnection) {
      _db.__deleteAdapterOfBanner.handle(_connection, banner)
    }

    private fun runUpdateBanner(_db: BannerDao_Impl, banner: Banner, _connection: SQLiteConnection) {
      _db.__updateAdapterOfBanner.handle(_connection, banner)
    }

    // handleMultiple runs the same UPDATE once for each banner in the list; an empty list issues
    // no statements.
    private fun runUpdateList(_db: BannerDao_Impl, list: List<Banner>, _connection: SQLiteConnection) {
      _db.__updateAdapterOfBanner.handleMultiple(_connection, list)
    }

    private fun runUpsertBanner(_db: BannerDao_Impl, banner: Banner, _connection: SQLiteConnection) {
      _db.__upsertAdapterOfBanner.upsert(_connection, banner)
    }

    // Each banner in the list is upserted on its own, so within one list a later banner with the
    // same positionType overwrites an earlier one.
    private fun runUpsertList(_db: BannerDao_Impl, list: List<Banner>, _connection: SQLiteConnection) {
      _db.__upsertAdapterOfBanner.upsert(_connection, list)
    }

    // Every element goes through the same OR IGNORE insert, so duplicates within the list keep
    // only the first one.
    private fun runInsertList(_db: BannerDao_Impl, list: List<Banner>, _connection: SQLiteConnection): List<Long> =
        _db.__insertAdapterOfBanner.insertAndReturnIdsList(_connection, list)

    private fun runInsertBanner(_db: BannerDao_Impl, banner: Banner, _connection: SQLiteConnection): Long =
        _db.__insertAdapterOfBanner.insertAndReturnId(_connection, banner)

    // Reads at most one banner with the given position type and type, or returns null; getBanner
    // runs this each time its flow re-queries.
    private fun queryBannerByPositionAndType(_db: BannerDao_Impl, positionType: PositionType,
        type: Type, _connection: SQLiteConnection): Banner? {
      // LIMIT 1 makes step() below read at most one row even if several share the same
      // position_type and type.
      val _sql: String = "SELECT * FROM banners WHERE position_type = ? AND type = ? LIMIT 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Arguments are converted with the same helpers used for writing, so the text compared
        // here matches what the adapters stored.
        val _tmp: String = _db.positionTypeToString(positionType)
        _stmt.bindText(_argIndex, _tmp)
        _argIndex = 2
        val _tmp_1: String = _db.typeToString(type)
        _stmt.bindText(_argIndex, _tmp_1)
        // Indexes are looked up by name from the SELECT * result; a missing column throws before
        // any row is read.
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
          // name is read without an isNull check, matching the write side, which always binds text
          // there.
          _tmpName = _stmt.getText(_columnIndexOfName)
          // The name column holds a map, stored through the targeting converter.
          val _tmpTargetingNullableConverter = _db.__bannerTypeConverter.getTargeting(_tmpName)
          val _tmpType: Type?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            val _tmp_2: String
            _tmp_2 = _stmt.getText(_columnIndexOfType)
            // A non-null type column goes through stringToType, so an unknown stored value throws
            // and the flow errors instead of emitting.
            _tmpType = _db.stringToType(_tmp_2)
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
            val _tmp_3: String
            _tmp_3 = _stmt.getText(_columnIndexOfPosition)
            _tmpPosition = _db.stringToPosition(_tmp_3)
          }
          val _tmpTargetingCol: String?
          if (_stmt.isNull(_columnIndexOfTargeting)) {
            _tmpTargetingCol = null
          } else {
            _tmpTargetingCol = _stmt.getText(_columnIndexOfTargeting)
          }
          // Same null rule as writing: a NULL targeting column gives a null map, and only non-null
          // text is passed to getTargeting.
          val _tmpTargeting: Map<String, String>? = if (_tmpTargetingCol == null) {
            null
          } else {
            _db.__bannerTypeConverter.getTargeting(_tmpTargetingCol)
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
          // The constructor takes nine values in the table's column order, without position_type;
          // the name parameter receives the map decoded from the name column.
          _result = Banner(_tmpLogo,_tmpTargetingNullableConverter,_tmpType,_tmpWidth,_tmpHeight,_tmpPosition,_tmpTargeting,_tmpFallbackUrl,_tmpFallbackImage)
          val _tmpPositionType: String
          _tmpPositionType = _stmt.getText(_columnIndexOfPositionType)
          // positionType is not a constructor parameter, so it is assigned on the built object
          // afterwards; an unknown stored value throws here, after the banner was already created.
          val _positionTypeConverted: PositionType = _db.stringToPositionType(_tmpPositionType)
          _result.positionType = _positionTypeConverted
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    // Shares its SQL with the delete adapter's WHERE clause but binds a PositionType directly
    // instead of reading it from a Banner.
    private fun removeByPositionType(_db: BannerDao_Impl, positionType: PositionType,
        _connection: SQLiteConnection) {
      val _sql: String = "DELETE FROM banners WHERE position_type = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String = _db.positionTypeToString(positionType)
        _stmt.bindText(_argIndex, _tmp)
        // A single step() runs the DELETE; no row count is read, so the caller cannot tell whether
        // any row was removed.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }
}
