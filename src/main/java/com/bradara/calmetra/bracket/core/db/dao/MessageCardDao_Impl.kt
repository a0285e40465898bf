/*
 * Stores and reads message cards in the message_cards table through Room, turning each MessageCard
 * into seventeen SQL columns and back. Four statement adapters, built once in the constructor,
 * bind an entity's fields to numbered parameters: an insert that skips conflicting rows, a delete
 * and an update matched on app_id, and an upsert pair of insert plus update. Every write method
 * runs its work inside a write transaction on a suspending call, while getAll and visible return
 * Flows that rerun their SELECT when message_cards changes. Three enum types are stored as their
 * constant names, and the nested Image is flattened into the image_x1, image_x2 and image_x3
 * columns.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.bracket.core.model.Image
import com.bradara.calmetra.bracket.core.model.MessageCard
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
internal class MessageCardDao_Impl(private val __db: RoomDatabase) : MessageCardDao() {
  /**
   * Used by both insert overloads; its SQL is INSERT OR IGNORE, so a row that breaks a constraint
   * is skipped instead of failing the transaction.
   */
  private val insertAdapterOfMessageCard: EntityInsertAdapter<MessageCard>

  /**
   * Matches rows by app_id alone, so delete needs only that field of the card to be set.
   */
  private val deleteAdapterOfMessageCard: EntityDeleteOrUpdateAdapter<MessageCard>

  /**
   * Rewrites every column of the row whose app_id equals the card's; used by both update
   * overloads.
   */
  private val updateAdapterOfMessageCard: EntityDeleteOrUpdateAdapter<MessageCard>

  /**
   * Pairs a plain INSERT with an UPDATE; Room's upsert adapter tries the insert first and runs the
   * update when the insert hits a unique-constraint conflict.
   */
  private val upsertAdapterOfMessageCard: EntityUpsertAdapter<MessageCard>
  /**
   * The adapters are assigned here rather than at declaration; all four are set before any DAO
   * method can run.
   */
  init {
    this.insertAdapterOfMessageCard = object : EntityInsertAdapter<MessageCard>() {
      // The column list and the bind indexes below must stay in step: parameter n fills the nth
      // column named here, so adding a column means changing the SQL and every bind call together.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `message_cards` (`app_id`,`body_alignment`,`title_text`,`body_text`,`button_text`,`dismissible`,`dismissible_cta`,`position`,`title_alignment`,`type`,`url`,`cta_type`,`image_type`,`closed`,`image_x1`,`image_x2`,`image_x3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Nullable text columns get bindNull instead of bindText, while app_id is bound directly
      // because its property is non-null.
      protected override fun bind(statement: SQLiteStatement, entity: MessageCard) {
        statement.bindText(1, entity.appId)
        val _tmpBodyAlignment: String? = entity.bodyAlignment
        if (_tmpBodyAlignment == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpBodyAlignment)
        }
        val _tmpTitleText: String? = entity.titleText
        if (_tmpTitleText == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpTitleText)
        }
        val _tmpBodyText: String? = entity.bodyText
        if (_tmpBodyText == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpBodyText)
        }
        val _tmpButtonText: String? = entity.buttonText
        if (_tmpButtonText == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpButtonText)
        }
        // SQLite has no boolean type, so true is written as 1 and false as 0; the readers in
        // getAll and visible turn any non-zero value back into true.
        val _tmp: Int = if (entity.dismissible) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmp_1: Int = if (entity.dismissibleCta) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        // position is an Int widened to Long for binding; reading it back narrows it with toInt.
        statement.bindLong(8, entity.position.toLong())
        val _tmpTitleAlignment: String? = entity.titleAlignment
        if (_tmpTitleAlignment == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpTitleAlignment)
        }
        // Enum values are written as their constant names through typeToString, so renaming a
        // constant changes what is stored and makes older rows fail in stringToType.
        val _tmpType: MessageCard.Type? = entity.type
        if (_tmpType == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, this@MessageCardDao_Impl.typeToString(_tmpType))
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpUrl)
        }
        val _tmpCtaType: MessageCard.CtaType? = entity.ctaType
        if (_tmpCtaType == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, this@MessageCardDao_Impl.ctaTypeToString(_tmpCtaType))
        }
        val _tmpImageType: MessageCard.ImageType? = entity.imageType
        if (_tmpImageType == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, this@MessageCardDao_Impl.imageTypeToString(_tmpImageType))
        }
        val _tmp_2: Int = if (entity.closed) 1 else 0
        statement.bindLong(14, _tmp_2.toLong())
        // The nested Image fills the last three parameters; each of its fields can be null on its
        // own, so each gets its own null check.
        val _tmpImage: Image? = entity.image
        if (_tmpImage != null) {
          val _tmpX1: String? = _tmpImage.x1
          if (_tmpX1 == null) {
            statement.bindNull(15)
          } else {
            statement.bindText(15, _tmpX1)
          }
          val _tmpX2: String? = _tmpImage.x2
          if (_tmpX2 == null) {
            statement.bindNull(16)
          } else {
            statement.bindText(16, _tmpX2)
          }
          val _tmpX3: String? = _tmpImage.x3
          if (_tmpX3 == null) {
            statement.bindNull(17)
          } else {
            statement.bindText(17, _tmpX3)
          }
        } else {
          // With no Image, parameters 15, 16 and 17 are all bound to null so that all three
          // image columns are covered.
          statement.bindNull(15); statement.bindNull(16); statement.bindNull(17)
        }
      }
    }
    // Only the key is bound; the card's other fields play no part in which row is removed, and a
    // card whose app_id is not stored deletes nothing.
    this.deleteAdapterOfMessageCard = object : EntityDeleteOrUpdateAdapter<MessageCard>() {
      // SQLite reports no error when the WHERE clause matches no row, so deleting an absent card
      // is a quiet no-op.
      protected override fun createQuery(): String = "DELETE FROM `message_cards` WHERE `app_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: MessageCard) {
        statement.bindText(1, entity.appId)
      }
    }
    // Binds parameters 1 to 17 exactly as the insert adapter does, then adds the key for the WHERE
    // clause.
    this.updateAdapterOfMessageCard = object : EntityDeleteOrUpdateAdapter<MessageCard>() {
      // OR ABORT makes a constraint conflict undo this statement and raise an error, which then
      // propagates out of the surrounding transaction.
      protected override fun createQuery(): String = "UPDATE OR ABORT `message_cards` SET `app_id` = ?,`body_alignment` = ?,`title_text` = ?,`body_text` = ?,`button_text` = ?,`dismissible` = ?,`dismissible_cta` = ?,`position` = ?,`title_alignment` = ?,`type` = ?,`url` = ?,`cta_type` = ?,`image_type` = ?,`closed` = ?,`image_x1` = ?,`image_x2` = ?,`image_x3` = ? WHERE `app_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: MessageCard) {
        statement.bindText(1, entity.appId)
        val _tmpBodyAlignment: String? = entity.bodyAlignment
        if (_tmpBodyAlignment == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpBodyAlignment)
        }
        val _tmpTitleText: String? = entity.titleText
        if (_tmpTitleText == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpTitleText)
        }
        val _tmpBodyText: String? = entity.bodyText
        if (_tmpBodyText == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpBodyText)
        }
        val _tmpButtonText: String? = entity.buttonText
        if (_tmpButtonText == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpButtonText)
        }
        val _tmp: Int = if (entity.dismissible) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmp_1: Int = if (entity.dismissibleCta) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        statement.bindLong(8, entity.position.toLong())
        val _tmpTitleAlignment: String? = entity.titleAlignment
        if (_tmpTitleAlignment == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpTitleAlignment)
        }
        val _tmpType: MessageCard.Type? = entity.type
        if (_tmpType == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, this@MessageCardDao_Impl.typeToString(_tmpType))
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpUrl)
        }
        val _tmpCtaType: MessageCard.CtaType? = entity.ctaType
        if (_tmpCtaType == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, this@MessageCardDao_Impl.ctaTypeToString(_tmpCtaType))
        }
        val _tmpImageType: MessageCard.ImageType? = entity.imageType
        if (_tmpImageType == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, this@MessageCardDao_Impl.imageTypeToString(_tmpImageType))
        }
        val _tmp_2: Int = if (entity.closed) 1 else 0
        statement.bindLong(14, _tmp_2.toLong())
        val _tmpImage: Image? = entity.image
        if (_tmpImage != null) {
          val _tmpX1: String? = _tmpImage.x1
          if (_tmpX1 == null) {
            statement.bindNull(15)
          } else {
            statement.bindText(15, _tmpX1)
          }
          val _tmpX2: String? = _tmpImage.x2
          if (_tmpX2 == null) {
            statement.bindNull(16)
          } else {
            statement.bindText(16, _tmpX2)
          }
          val _tmpX3: String? = _tmpImage.x3
          if (_tmpX3 == null) {
            statement.bindNull(17)
          } else {
            statement.bindText(17, _tmpX3)
          }
        } else {
          statement.bindNull(15); statement.bindNull(16); statement.bindNull(17)
        }
        // Parameter 18 is the WHERE key and is the same appId written to parameter 1, so an update
        // rewrites a row in place and never changes its app_id. Example: a card with appId "a"
        // updates only the row whose app_id is "a", setting app_id to "a" again.
        statement.bindText(18, entity.appId)
      }
    }
    // The upsert adapter takes two adapters: the insert half given here and the update half that
    // follows it.
    this.upsertAdapterOfMessageCard = EntityUpsertAdapter<MessageCard>(object : EntityInsertAdapter<MessageCard>() {
      // Unlike insertAdapterOfMessageCard, this INSERT has no OR IGNORE, so a conflict raises an
      // error that the upsert adapter can catch and answer with the update.
      protected override fun createQuery(): String = "INSERT INTO `message_cards` (`app_id`,`body_alignment`,`title_text`,`body_text`,`button_text`,`dismissible`,`dismissible_cta`,`position`,`title_alignment`,`type`,`url`,`cta_type`,`image_type`,`closed`,`image_x1`,`image_x2`,`image_x3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MessageCard) {
        statement.bindText(1, entity.appId)
        val _tmpBodyAlignment: String? = entity.bodyAlignment
        if (_tmpBodyAlignment == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpBodyAlignment)
        }
        val _tmpTitleText: String? = entity.titleText
        if (_tmpTitleText == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpTitleText)
        }
        val _tmpBodyText: String? = entity.bodyText
        if (_tmpBodyText == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpBodyText)
        }
        val _tmpButtonText: String? = entity.buttonText
        if (_tmpButtonText == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpButtonText)
        }
        val _tmp: Int = if (entity.dismissible) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmp_1: Int = if (entity.dismissibleCta) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        statement.bindLong(8, entity.position.toLong())
        val _tmpTitleAlignment: String? = entity.titleAlignment
        if (_tmpTitleAlignment == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpTitleAlignment)
        }
        val _tmpType: MessageCard.Type? = entity.type
        if (_tmpType == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, this@MessageCardDao_Impl.typeToString(_tmpType))
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpUrl)
        }
        val _tmpCtaType: MessageCard.CtaType? = entity.ctaType
        if (_tmpCtaType == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, this@MessageCardDao_Impl.ctaTypeToString(_tmpCtaType))
        }
        val _tmpImageType: MessageCard.ImageType? = entity.imageType
        if (_tmpImageType == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, this@MessageCardDao_Impl.imageTypeToString(_tmpImageType))
        }
        val _tmp_2: Int = if (entity.closed) 1 else 0
        statement.bindLong(14, _tmp_2.toLong())
        val _tmpImage: Image? = entity.image
        if (_tmpImage != null) {
          val _tmpX1: String? = _tmpImage.x1
          if (_tmpX1 == null) {
            statement.bindNull(15)
          } else {
            statement.bindText(15, _tmpX1)
          }
          val _tmpX2: String? = _tmpImage.x2
          if (_tmpX2 == null) {
            statement.bindNull(16)
          } else {
            statement.bindText(16, _tmpX2)
          }
          val _tmpX3: String? = _tmpImage.x3
          if (_tmpX3 == null) {
            statement.bindNull(17)
          } else {
            statement.bindText(17, _tmpX3)
          }
        } else {
          statement.bindNull(15); statement.bindNull(16); statement.bindNull(17)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<MessageCard>() {
      // Same column order as the update adapter but without OR ABORT; its bind code must keep that
      // order as well.
      protected override fun createQuery(): String = "UPDATE `message_cards` SET `app_id` = ?,`body_alignment` = ?,`title_text` = ?,`body_text` = ?,`button_text` = ?,`dismissible` = ?,`dismissible_cta` = ?,`position` = ?,`title_alignment` = ?,`type` = ?,`url` = ?,`cta_type` = ?,`image_type` = ?,`closed` = ?,`image_x1` = ?,`image_x2` = ?,`image_x3` = ? WHERE `app_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: MessageCard) {
        statement.bindText(1, entity.appId)
        val _tmpBodyAlignment: String? = entity.bodyAlignment
        if (_tmpBodyAlignment == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpBodyAlignment)
        }
        val _tmpTitleText: String? = entity.titleText
        if (_tmpTitleText == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpTitleText)
        }
        val _tmpBodyText: String? = entity.bodyText
        if (_tmpBodyText == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpBodyText)
        }
        val _tmpButtonText: String? = entity.buttonText
        if (_tmpButtonText == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpButtonText)
        }
        val _tmp: Int = if (entity.dismissible) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmp_1: Int = if (entity.dismissibleCta) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        statement.bindLong(8, entity.position.toLong())
        val _tmpTitleAlignment: String? = entity.titleAlignment
        if (_tmpTitleAlignment == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpTitleAlignment)
        }
        val _tmpType: MessageCard.Type? = entity.type
        if (_tmpType == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, this@MessageCardDao_Impl.typeToString(_tmpType))
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpUrl)
        }
        val _tmpCtaType: MessageCard.CtaType? = entity.ctaType
        if (_tmpCtaType == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, this@MessageCardDao_Impl.ctaTypeToString(_tmpCtaType))
        }
        val _tmpImageType: MessageCard.ImageType? = entity.imageType
        if (_tmpImageType == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, this@MessageCardDao_Impl.imageTypeToString(_tmpImageType))
        }
        val _tmp_2: Int = if (entity.closed) 1 else 0
        statement.bindLong(14, _tmp_2.toLong())
        val _tmpImage: Image? = entity.image
        if (_tmpImage != null) {
          val _tmpX1: String? = _tmpImage.x1
          if (_tmpX1 == null) {
            statement.bindNull(15)
          } else {
            statement.bindText(15, _tmpX1)
          }
          val _tmpX2: String? = _tmpImage.x2
          if (_tmpX2 == null) {
            statement.bindNull(16)
          } else {
            statement.bindText(16, _tmpX2)
          }
          val _tmpX3: String? = _tmpImage.x3
          if (_tmpX3 == null) {
            statement.bindNull(17)
          } else {
            statement.bindText(17, _tmpX3)
          }
        } else {
          statement.bindNull(15); statement.bindNull(16); statement.bindNull(17)
        }
        // As in the update adapter, the key is bound twice: once in the SET list and once for the
        // WHERE clause.
        statement.bindText(18, entity.appId)
      }
    })
  }

  /**
   * Deletes every card whose app_id is not in the given list, so only the listed cards remain
   * afterwards.
   */
  public override suspend fun clearOther(list: List<String>) {
    // One placeholder is appended per list item. Example: a list of three ids gives DELETE FROM
    // message_cards WHERE app_id NOT IN (?,?,?).
    val _sql: String = buildString { append("DELETE FROM message_cards WHERE app_id NOT IN ("); appendPlaceholders(this, list.size); append(")") }
    // performSuspending with isReadOnly false and inTransaction true runs the block as a write
    // transaction and suspends the caller until it finishes.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite parameters are numbered from 1, so the ids fill the placeholders in list order
        // starting at 1.
        var _argIndex: Int = 1
        for (_item: String in list) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // A DELETE returns no rows, so one step runs it to completion; the finally block then
        // closes the statement even if binding or stepping throws.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits all stored cards in whatever order SQLite returns them, since this query has no ORDER
   * BY.
   */
  public override fun getAll(): Flow<List<MessageCard>> {
    val _sql: String = "SELECT * FROM message_cards"
    // createFlow watches the message_cards table and reruns this block after writes to it, so
    // collectors receive a fresh list after each committed change.
    return createFlow(__db, false, arrayOf("message_cards")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once per query rather than once per row;
        // getColumnIndexOrThrow throws if the result has no such column.
        val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
        val _columnIndexOfBodyAlignment: Int = getColumnIndexOrThrow(_stmt, "body_alignment")
        val _columnIndexOfTitleText: Int = getColumnIndexOrThrow(_stmt, "title_text")
        val _columnIndexOfBodyText: Int = getColumnIndexOrThrow(_stmt, "body_text")
        val _columnIndexOfButtonText: Int = getColumnIndexOrThrow(_stmt, "button_text")
        val _columnIndexOfDismissible: Int = getColumnIndexOrThrow(_stmt, "dismissible")
        val _columnIndexOfDismissibleCta: Int = getColumnIndexOrThrow(_stmt, "dismissible_cta")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfTitleAlignment: Int = getColumnIndexOrThrow(_stmt, "title_alignment")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfCtaType: Int = getColumnIndexOrThrow(_stmt, "cta_type")
        val _columnIndexOfImageType: Int = getColumnIndexOrThrow(_stmt, "image_type")
        val _columnIndexOfClosed: Int = getColumnIndexOrThrow(_stmt, "closed")
        val _columnIndexOfX1: Int = getColumnIndexOrThrow(_stmt, "image_x1")
        val _columnIndexOfX2: Int = getColumnIndexOrThrow(_stmt, "image_x2")
        val _columnIndexOfX3: Int = getColumnIndexOrThrow(_stmt, "image_x3")
        val _result: MutableList<MessageCard> = mutableListOf()
        // Each step moves to the next row and returns false after the last one, so an empty table
        // yields an empty list rather than null.
        while (_stmt.step()) {
          val _item: MessageCard
          val _tmpAppId: String = _stmt.getText(_columnIndexOfAppId)
          val _tmpBodyAlignment: String? = if (_stmt.isNull(_columnIndexOfBodyAlignment)) null else _stmt.getText(_columnIndexOfBodyAlignment)
          val _tmpTitleText: String? = if (_stmt.isNull(_columnIndexOfTitleText)) null else _stmt.getText(_columnIndexOfTitleText)
          val _tmpBodyText: String? = if (_stmt.isNull(_columnIndexOfBodyText)) null else _stmt.getText(_columnIndexOfBodyText)
          val _tmpButtonText: String? = if (_stmt.isNull(_columnIndexOfButtonText)) null else _stmt.getText(_columnIndexOfButtonText)
          // Any non-zero stored value reads as true, matching the 1 or 0 that the adapters write.
          val _tmpDismissible: Boolean = _stmt.getLong(_columnIndexOfDismissible).toInt() != 0
          val _tmpDismissibleCta: Boolean = _stmt.getLong(_columnIndexOfDismissibleCta).toInt() != 0
          // position is read as a Long and narrowed to Int.
          val _tmpPosition: Int = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpTitleAlignment: String? = if (_stmt.isNull(_columnIndexOfTitleAlignment)) null else _stmt.getText(_columnIndexOfTitleAlignment)
          // The enum columns go through the string converters; a stored name that matches no
          // constant makes the converter throw, which fails this query.
          val _tmpType: MessageCard.Type? = if (_stmt.isNull(_columnIndexOfType)) null else stringToType(_stmt.getText(_columnIndexOfType))
          val _tmpUrl: String? = if (_stmt.isNull(_columnIndexOfUrl)) null else _stmt.getText(_columnIndexOfUrl)
          val _tmpCtaType: MessageCard.CtaType? = if (_stmt.isNull(_columnIndexOfCtaType)) null else stringToCtaType(_stmt.getText(_columnIndexOfCtaType))
          val _tmpImageType: MessageCard.ImageType? = if (_stmt.isNull(_columnIndexOfImageType)) null else stringToImageType(_stmt.getText(_columnIndexOfImageType))
          // An Image is built only when at least one of the three image columns holds a value.
          // Example: image_x1 null, image_x2 "b" and image_x3 null yield Image(null, "b", null),
          // while three nulls yield no Image, so a card saved with an all-null Image reads back
          // with image null.
          val _tmpImage: Image?
          if (_stmt.isNull(_columnIndexOfX1) && (_stmt.isNull(_columnIndexOfX2) && _stmt.isNull(_columnIndexOfX3))) {
            _tmpImage = null
          } else {
            val _tmpX1: String? = if (_stmt.isNull(_columnIndexOfX1)) null else _stmt.getText(_columnIndexOfX1)
            val _tmpX2: String? = if (_stmt.isNull(_columnIndexOfX2)) null else _stmt.getText(_columnIndexOfX2)
            val _tmpX3: String? = if (_stmt.isNull(_columnIndexOfX3)) null else _stmt.getText(_columnIndexOfX3)
            _tmpImage = Image(_tmpX1, _tmpX2, _tmpX3)
          }
          // The constructor takes image before ctaType and imageType, which differs from the
          // column order, so the arguments follow the constructor's order and not the table's.
          _item = MessageCard(_tmpAppId, _tmpBodyAlignment, _tmpTitleText, _tmpBodyText, _tmpButtonText, _tmpDismissible, _tmpDismissibleCta, _tmpPosition, _tmpTitleAlignment, _tmpType, _tmpUrl, _tmpImage, _tmpCtaType, _tmpImageType)
          // closed is not a constructor argument, so it is set on the built object afterwards;
          // without this line the stored flag would be lost on read.
          _item.closed = _stmt.getLong(_columnIndexOfClosed).toInt() != 0
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same row mapping as getAll, but returns only cards with closed = 0, sorted by
   * position from lowest to highest.
   */
  public override fun visible(): Flow<List<MessageCard>> {
    // The adapters store closed as 0 or 1, so closed = 0 selects exactly the cards written with
    // closed false.
    val _sql: String = "SELECT * FROM message_cards WHERE closed = 0 ORDER BY position"
    return createFlow(__db, false, arrayOf("message_cards")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
        val _columnIndexOfBodyAlignment: Int = getColumnIndexOrThrow(_stmt, "body_alignment")
        val _columnIndexOfTitleText: Int = getColumnIndexOrThrow(_stmt, "title_text")
        val _columnIndexOfBodyText: Int = getColumnIndexOrThrow(_stmt, "body_text")
        val _columnIndexOfButtonText: Int = getColumnIndexOrThrow(_stmt, "button_text")
        val _columnIndexOfDismissible: Int = getColumnIndexOrThrow(_stmt, "dismissible")
        val _columnIndexOfDismissibleCta: Int = getColumnIndexOrThrow(_stmt, "dismissible_cta")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfTitleAlignment: Int = getColumnIndexOrThrow(_stmt, "title_alignment")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfCtaType: Int = getColumnIndexOrThrow(_stmt, "cta_type")
        val _columnIndexOfImageType: Int = getColumnIndexOrThrow(_stmt, "image_type")
        val _columnIndexOfClosed: Int = getColumnIndexOrThrow(_stmt, "closed")
        val _columnIndexOfX1: Int = getColumnIndexOrThrow(_stmt, "image_x1")
        val _columnIndexOfX2: Int = getColumnIndexOrThrow(_stmt, "image_x2")
        val _columnIndexOfX3: Int = getColumnIndexOrThrow(_stmt, "image_x3")
        val _result: MutableList<MessageCard> = mutableListOf()
        while (_stmt.step()) {
          val _item: MessageCard
          val _tmpAppId: String = _stmt.getText(_columnIndexOfAppId)
          val _tmpBodyAlignment: String? = if (_stmt.isNull(_columnIndexOfBodyAlignment)) null else _stmt.getText(_columnIndexOfBodyAlignment)
          val _tmpTitleText: String? = if (_stmt.isNull(_columnIndexOfTitleText)) null else _stmt.getText(_columnIndexOfTitleText)
          val _tmpBodyText: String? = if (_stmt.isNull(_columnIndexOfBodyText)) null else _stmt.getText(_columnIndexOfBodyText)
          val _tmpButtonText: String? = if (_stmt.isNull(_columnIndexOfButtonText)) null else _stmt.getText(_columnIndexOfButtonText)
          val _tmpDismissible: Boolean = _stmt.getLong(_columnIndexOfDismissible).toInt() != 0
          val _tmpDismissibleCta: Boolean = _stmt.getLong(_columnIndexOfDismissibleCta).toInt() != 0
          val _tmpPosition: Int = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpTitleAlignment: String? = if (_stmt.isNull(_columnIndexOfTitleAlignment)) null else _stmt.getText(_columnIndexOfTitleAlignment)
          val _tmpType: MessageCard.Type? = if (_stmt.isNull(_columnIndexOfType)) null else stringToType(_stmt.getText(_columnIndexOfType))
          val _tmpUrl: String? = if (_stmt.isNull(_columnIndexOfUrl)) null else _stmt.getText(_columnIndexOfUrl)
          val _tmpCtaType: MessageCard.CtaType? = if (_stmt.isNull(_columnIndexOfCtaType)) null else stringToCtaType(_stmt.getText(_columnIndexOfCtaType))
          val _tmpImageType: MessageCard.ImageType? = if (_stmt.isNull(_columnIndexOfImageType)) null else stringToImageType(_stmt.getText(_columnIndexOfImageType))
          val _tmpImage: Image?
          if (_stmt.isNull(_columnIndexOfX1) && (_stmt.isNull(_columnIndexOfX2) && _stmt.isNull(_columnIndexOfX3))) {
            _tmpImage = null
          } else {
            val _tmpX1: String? = if (_stmt.isNull(_columnIndexOfX1)) null else _stmt.getText(_columnIndexOfX1)
            val _tmpX2: String? = if (_stmt.isNull(_columnIndexOfX2)) null else _stmt.getText(_columnIndexOfX2)
            val _tmpX3: String? = if (_stmt.isNull(_columnIndexOfX3)) null else _stmt.getText(_columnIndexOfX3)
            _tmpImage = Image(_tmpX1, _tmpX2, _tmpX3)
          }
          _item = MessageCard(_tmpAppId, _tmpBodyAlignment, _tmpTitleText, _tmpBodyText, _tmpButtonText, _tmpDismissible, _tmpDismissibleCta, _tmpPosition, _tmpTitleAlignment, _tmpType, _tmpUrl, _tmpImage, _tmpCtaType, _tmpImageType)
          _item.closed = _stmt.getLong(_columnIndexOfClosed).toInt() != 0
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the row matching card.appId within its own write transaction.
   */
  public override suspend fun delete(card: MessageCard) {
    return performSuspending(__db, false, true) { _connection ->
      deleteAdapterOfMessageCard.handle(_connection, card)
    }
  }

  /**
   * Inserts all cards in one transaction and returns the insert adapter's list of row ids, one
   * entry per card in list order.
   */
  public override suspend fun insert(list: List<MessageCard>): List<Long> {
    return performSuspending(__db, false, true) { _connection ->
      insertAdapterOfMessageCard.insertAndReturnIdsList(_connection, list)
    }
  }

  /**
   * Updates the row keyed by card.appId; if no row has that key, nothing changes and no error is
   * raised.
   */
  public override suspend fun update(card: MessageCard) {
    return performSuspending(__db, false, true) { _connection ->
      updateAdapterOfMessageCard.handle(_connection, card)
    }
  }

  /**
   * Inserts the card or, if the insert conflicts, updates the existing row, both within one
   * transaction.
   */
  public override suspend fun upsert(card: MessageCard) {
    return performSuspending(__db, false, true) { _connection ->
      upsertAdapterOfMessageCard.upsert(_connection, card)
    }
  }

  /**
   * Single-card form of insert; returns the row id reported by insertAndReturnId.
   */
  public override suspend fun insert(card: MessageCard): Long {
    return performSuspending(__db, false, true) { _connection ->
      insertAdapterOfMessageCard.insertAndReturnId(_connection, card)
    }
  }

  /**
   * Runs the update once per card inside a single transaction, so a failure on any card rolls back
   * the updates to all of them.
   */
  public override suspend fun update(list: List<MessageCard>) {
    return performSuspending(__db, false, true) { _connection ->
      updateAdapterOfMessageCard.handleMultiple(_connection, list)
    }
  }

  /**
   * Upserts each card in turn within one transaction; each card takes the insert or the update
   * path on its own.
   */
  public override suspend fun upsert(list: List<MessageCard>) {
    return performSuspending(__db, false, true) { _connection ->
      upsertAdapterOfMessageCard.upsert(_connection, list)
    }
  }

  /**
   * Writes the constant's name; it must mirror stringToCtaType exactly, or stored values will not
   * read back.
   */
  private fun ctaTypeToString(_value: MessageCard.CtaType): String = when (_value) {
    MessageCard.CtaType.BUTTON -> "BUTTON"
    MessageCard.CtaType.LINK -> "LINK"
  }

  /**
   * Inverse of ctaTypeToString; text outside the known names throws IllegalArgumentException
   * rather than yielding null.
   */
  private fun stringToCtaType(_value: String): MessageCard.CtaType = when (_value) {
    "BUTTON" -> MessageCard.CtaType.BUTTON
    "LINK" -> MessageCard.CtaType.LINK
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Stores the ImageType constant name; the when is exhaustive, so adding a constant forces a new
   * branch here.
   */
  private fun imageTypeToString(_value: MessageCard.ImageType): String = when (_value) {
    MessageCard.ImageType.IMAGE -> "IMAGE"
    MessageCard.ImageType.ICON -> "ICON"
    MessageCard.ImageType.BACKGROUND -> "BACKGROUND"
  }

  /**
   * Reverse mapping for image_type; unknown text throws, which fails the whole read.
   */
  private fun stringToImageType(_value: String): MessageCard.ImageType = when (_value) {
    "IMAGE" -> MessageCard.ImageType.IMAGE
    "ICON" -> MessageCard.ImageType.ICON
    "BACKGROUND" -> MessageCard.ImageType.BACKGROUND
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Maps each Type to its name for the type column; these strings must equal the ones stringToType
   * accepts.
   */
  private fun typeToString(_value: MessageCard.Type): String = when (_value) {
    MessageCard.Type.MESSAGE_CARD -> "MESSAGE_CARD"
    MessageCard.Type.URGENT_MESSAGE_CARD -> "URGENT_MESSAGE_CARD"
    MessageCard.Type.NEW_GAME_CARD -> "NEW_GAME_CARD"
    MessageCard.Type.MESSAGE_PRIZES -> "MESSAGE_PRIZES"
  }

  /**
   * Reverse mapping for the type column; names are matched case-sensitively, so "message_card" in
   * lower case would throw.
   */
  private fun stringToType(_value: String): MessageCard.Type = when (_value) {
    "MESSAGE_CARD" -> MessageCard.Type.MESSAGE_CARD
    "URGENT_MESSAGE_CARD" -> MessageCard.Type.URGENT_MESSAGE_CARD
    "NEW_GAME_CARD" -> MessageCard.Type.NEW_GAME_CARD
    "MESSAGE_PRIZES" -> MessageCard.Type.MESSAGE_PRIZES
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Reports the type converter classes this DAO depends on.
   */
  public companion object {
    /**
     * The list is empty because the private functions in this class handle every enum conversion.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
