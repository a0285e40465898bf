/*
 * Maps PromoCard objects to and from rows of the promo_cards table and implements the abstract
 * PromoCardDao on one RoomDatabase. The init block builds four statement adapters once:
 * insert-or-ignore, delete by id, update by id, and an upsert that pairs a plain insert with an
 * update. Every write method runs an adapter or hand-built SQL inside performSuspending as a write
 * transaction. The two read methods return Flows that re-run their SELECT whenever promo_cards
 * changes and rebuild each card column by column. Nested Image and PromoCardExtraParam values are
 * flattened into prefixed columns, and the open-URL enum is stored as its constant name.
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
import com.bradara.calmetra.bracket.core.model.PromoCard
import com.bradara.calmetra.bracket.core.model.PromoCardExtraParam
import com.bradara.calmetra.bracket.core.model.PromoCardOpenUrlType

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Concrete PromoCardDao that keeps no state besides the database and four adapters, all assigned
 * once in init and reused on every call; all SQL column lists and bind indexes below must stay in
 * step with the read code in getAll and visible.
 */
@Suppress(names = ["LocalVariableName", "RedundantNullableReturnType", "UNCHECKED_CAST"])
public class PromoCardDao_Impl(
  __db: RoomDatabase,
) : PromoCardDao() {
  /**
   * Database that every write transaction and every observed query in this class is opened
   * against.
   */
  private val __db: RoomDatabase

  /**
   * Used by both insert overloads; its SQL skips a row that breaks a table constraint instead of
   * failing, so insert cannot overwrite an existing card.
   */
  private val __insertAdapterOfPromoCard: EntityInsertAdapter<PromoCard>

  /**
   * Used by delete(); it matches rows on id only, so only the card's id matters to it.
   */
  private val __deleteAdapterOfPromoCard: EntityDeleteOrUpdateAdapter<PromoCard>

  /**
   * Used by both update overloads; it rewrites all 26 columns of the row whose id equals the
   * card's id.
   */
  private val __updateAdapterOfPromoCard: EntityDeleteOrUpdateAdapter<PromoCard>

  /**
   * Used by both upsert overloads: it first tries a plain INSERT and, when that fails on a
   * uniqueness conflict, runs an UPDATE by id for the same card.
   */
  private val __upsertAdapterOfPromoCard: EntityUpsertAdapter<PromoCard>

  /**
   * The SQL each adapter returns and the indexes its bind fills must agree placeholder for
   * placeholder; a column added to one but not the other would shift every later value into the
   * wrong column.
   */
  init {
    this.__db = __db
    // The column list in createQuery and bind indexes 1 to 26 line up one to one, so adding or
    // reordering a column means changing both, the other three adapters, and the readers in getAll
    // and visible.
    this.__insertAdapterOfPromoCard = object : EntityInsertAdapter<PromoCard>() {
      // OR IGNORE makes a conflicting row get dropped without an exception, and the row already
      // stored keeps all of its old values.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `promo_cards` (`id`,`position`,`background_color`,`background_url`,`background_url_mobile`,`title_text`,`body_text`,`button_text`,`button_url`,`closed`,`icon_x1`,`icon_x2`,`icon_x3`,`content_image_x1`,`content_image_x2`,`content_image_x3`,`content_image_app_x1`,`content_image_app_x2`,`content_image_app_x3`,`extra_param_closeable`,`extra_param_itemName`,`extra_param_itemVariantCta`,`extra_param_itemVariantClose`,`extra_param_contentImageApp`,`extra_param_shareCardBellow`,`extra_param_androidOpenUrlType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Every one of the 26 indexes is bound on each call, with text, an integer or NULL, so a row
      // never carries a value left over from an earlier binding of the statement.
      protected override fun bind(statement: SQLiteStatement, entity: PromoCard) {
        // id and position are Int in the model and widened to Long for SQLite's integer binding;
        // the readers narrow them back with toInt(), so id 42 goes out as 42L and returns as 42.
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.position.toLong())
        val _tmpBackgroundColor: String? = entity.backgroundColor
        if (_tmpBackgroundColor == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpBackgroundColor)
        }
        val _tmpBackgroundUrl: String? = entity.backgroundUrl
        if (_tmpBackgroundUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpBackgroundUrl)
        }
        val _tmpBackgroundUrlMobile: String? = entity.backgroundUrlMobile
        if (_tmpBackgroundUrlMobile == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpBackgroundUrlMobile)
        }
        val _tmpTitleText: String? = entity.titleText
        if (_tmpTitleText == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpTitleText)
        }
        val _tmpBodyText: String? = entity.bodyText
        if (_tmpBodyText == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpBodyText)
        }
        val _tmpButtonText: String? = entity.buttonText
        if (_tmpButtonText == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpButtonText)
        }
        val _tmpButtonUrl: String? = entity.buttonUrl
        if (_tmpButtonUrl == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpButtonUrl)
        }
        // closed is stored as 1 for true and 0 for false; visible() filters on closed = 0, and the
        // readers treat any non-zero value as true.
        val _tmp: Int = if (entity.closed) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        // A null icon writes NULL to all three icon columns (11 to 13); a non-null icon writes x1,
        // x2 and x3 separately, and any of them may itself be NULL.
        val _tmpIcon: Image? = entity.icon
        if (_tmpIcon != null) {
          val _tmpX1: String? = _tmpIcon.x1
          if (_tmpX1 == null) {
            statement.bindNull(11)
          } else {
            statement.bindText(11, _tmpX1)
          }
          val _tmpX2: String? = _tmpIcon.x2
          if (_tmpX2 == null) {
            statement.bindNull(12)
          } else {
            statement.bindText(12, _tmpX2)
          }
          val _tmpX3: String? = _tmpIcon.x3
          if (_tmpX3 == null) {
            statement.bindNull(13)
          } else {
            statement.bindText(13, _tmpX3)
          }
        } else {
          // This null-object branch and an Image with all three fields null store the same three
          // NULLs, so the two cases cannot be told apart once written.
          statement.bindNull(11)
          statement.bindNull(12)
          statement.bindNull(13)
        }
        // contentImage uses columns 14 to 16 in the same way; on read, an Image whose x1, x2 and
        // x3 are all null comes back as a null contentImage.
        val _tmpContentImage: Image? = entity.contentImage
        if (_tmpContentImage != null) {
          val _tmpX1_1: String? = _tmpContentImage.x1
          if (_tmpX1_1 == null) {
            statement.bindNull(14)
          } else {
            statement.bindText(14, _tmpX1_1)
          }
          val _tmpX2_1: String? = _tmpContentImage.x2
          if (_tmpX2_1 == null) {
            statement.bindNull(15)
          } else {
            statement.bindText(15, _tmpX2_1)
          }
          val _tmpX3_1: String? = _tmpContentImage.x3
          if (_tmpX3_1 == null) {
            statement.bindNull(16)
          } else {
            statement.bindText(16, _tmpX3_1)
          }
        } else {
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
        }
        // contentImageApp fills columns 17 to 19; it is a separate value from the extraParams
        // string field also named contentImageApp, which goes to column 24.
        val _tmpContentImageApp: Image? = entity.contentImageApp
        if (_tmpContentImageApp != null) {
          val _tmpX1_2: String? = _tmpContentImageApp.x1
          if (_tmpX1_2 == null) {
            statement.bindNull(17)
          } else {
            statement.bindText(17, _tmpX1_2)
          }
          val _tmpX2_2: String? = _tmpContentImageApp.x2
          if (_tmpX2_2 == null) {
            statement.bindNull(18)
          } else {
            statement.bindText(18, _tmpX2_2)
          }
          val _tmpX3_2: String? = _tmpContentImageApp.x3
          if (_tmpX3_2 == null) {
            statement.bindNull(19)
          } else {
            statement.bindText(19, _tmpX3_2)
          }
        } else {
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
        }
        // extraParams spans columns 20 to 26; a null object nulls all seven, and a
        // PromoCardExtraParam whose seven fields are all null also reads back as null, because the
        // readers build one only when at least one of those columns holds a value.
        val _tmpExtraParams: PromoCardExtraParam? = entity.extraParams
        if (_tmpExtraParams != null) {
          val _tmpCloseable: String? = _tmpExtraParams.closeable
          if (_tmpCloseable == null) {
            statement.bindNull(20)
          } else {
            statement.bindText(20, _tmpCloseable)
          }
          val _tmpItemName: String? = _tmpExtraParams.itemName
          if (_tmpItemName == null) {
            statement.bindNull(21)
          } else {
            statement.bindText(21, _tmpItemName)
          }
          val _tmpItemVariantCta: String? = _tmpExtraParams.itemVariantCta
          if (_tmpItemVariantCta == null) {
            statement.bindNull(22)
          } else {
            statement.bindText(22, _tmpItemVariantCta)
          }
          val _tmpItemVariantClose: String? = _tmpExtraParams.itemVariantClose
          if (_tmpItemVariantClose == null) {
            statement.bindNull(23)
          } else {
            statement.bindText(23, _tmpItemVariantClose)
          }
          val _tmpContentImageApp_1: String? = _tmpExtraParams.contentImageApp
          if (_tmpContentImageApp_1 == null) {
            statement.bindNull(24)
          } else {
            statement.bindText(24, _tmpContentImageApp_1)
          }
          val _tmpShareCardBellow: String? = _tmpExtraParams.shareCardBellow
          if (_tmpShareCardBellow == null) {
            statement.bindNull(25)
          } else {
            statement.bindText(25, _tmpShareCardBellow)
          }
          // The enum is written as its constant name through __PromoCardOpenUrlType_enumToString,
          // so BOTTOM_SHEET is stored as the text BOTTOM_SHEET; renaming a constant would leave
          // rows written earlier unreadable by the reverse mapping.
          val _tmpAndroidOpenUrlType: PromoCardOpenUrlType? =
              _tmpExtraParams.androidOpenUrlType
          if (_tmpAndroidOpenUrlType == null) {
            statement.bindNull(26)
          } else {
            statement.bindText(26,
                __PromoCardOpenUrlType_enumToString(_tmpAndroidOpenUrlType))
          }
        } else {
          // All seven extra_param columns are nulled together so none keeps a value when the card
          // has no extra parameters.
          statement.bindNull(20)
          statement.bindNull(21)
          statement.bindNull(22)
          statement.bindNull(23)
          statement.bindNull(24)
          statement.bindNull(25)
          statement.bindNull(26)
        }
      }
    }
    // Delete uses the separate PromoCardDeleteAdapter class, whose SQL matches on id alone, so a
    // card with the right id but outdated other fields still removes its row.
    this.__deleteAdapterOfPromoCard = PromoCardDeleteAdapter()
    // Binds the same 26 values as the insert adapter in the same order, then the id a second time
    // at index 27 for the WHERE clause.
    this.__updateAdapterOfPromoCard = object : EntityDeleteOrUpdateAdapter<PromoCard>() {
      // OR ABORT undoes this statement on a constraint failure and raises an error; that error
      // leaves update() and rolls back the whole transaction it opened.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `promo_cards` SET `id` = ?,`position` = ?,`background_color` = ?,`background_url` = ?,`background_url_mobile` = ?,`title_text` = ?,`body_text` = ?,`button_text` = ?,`button_url` = ?,`closed` = ?,`icon_x1` = ?,`icon_x2` = ?,`icon_x3` = ?,`content_image_x1` = ?,`content_image_x2` = ?,`content_image_x3` = ?,`content_image_app_x1` = ?,`content_image_app_x2` = ?,`content_image_app_x3` = ?,`extra_param_closeable` = ?,`extra_param_itemName` = ?,`extra_param_itemVariantCta` = ?,`extra_param_itemVariantClose` = ?,`extra_param_contentImageApp` = ?,`extra_param_shareCardBellow` = ?,`extra_param_androidOpenUrlType` = ? WHERE `id` = ?"

      // Indexes 1 to 26 follow the SET list; the WHERE id = ? placeholder is last, at 27.
      protected override fun bind(statement: SQLiteStatement, entity: PromoCard) {
        // Index 1 sets id to the card's own id and index 27 selects the row by that same id, so an
        // update never moves a row to a different id; a card whose id is absent from the table
        // changes nothing and raises no error.
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.position.toLong())
        val _tmpBackgroundColor: String? = entity.backgroundColor
        if (_tmpBackgroundColor == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpBackgroundColor)
        }
        val _tmpBackgroundUrl: String? = entity.backgroundUrl
        if (_tmpBackgroundUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpBackgroundUrl)
        }
        val _tmpBackgroundUrlMobile: String? = entity.backgroundUrlMobile
        if (_tmpBackgroundUrlMobile == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpBackgroundUrlMobile)
        }
        val _tmpTitleText: String? = entity.titleText
        if (_tmpTitleText == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpTitleText)
        }
        val _tmpBodyText: String? = entity.bodyText
        if (_tmpBodyText == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpBodyText)
        }
        val _tmpButtonText: String? = entity.buttonText
        if (_tmpButtonText == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpButtonText)
        }
        val _tmpButtonUrl: String? = entity.buttonUrl
        if (_tmpButtonUrl == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpButtonUrl)
        }
        // Same 1 or 0 encoding as the insert adapter; the two must agree or visible() would stop
        // matching updated rows.
        val _tmp: Int = if (entity.closed) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        // Icon, contentImage, contentImageApp and extraParams follow the same null-object rule as
        // the insert adapter, so an update can clear a nested value by passing null.
        val _tmpIcon: Image? = entity.icon
        if (_tmpIcon != null) {
          val _tmpX1: String? = _tmpIcon.x1
          if (_tmpX1 == null) {
            statement.bindNull(11)
          } else {
            statement.bindText(11, _tmpX1)
          }
          val _tmpX2: String? = _tmpIcon.x2
          if (_tmpX2 == null) {
            statement.bindNull(12)
          } else {
            statement.bindText(12, _tmpX2)
          }
          val _tmpX3: String? = _tmpIcon.x3
          if (_tmpX3 == null) {
            statement.bindNull(13)
          } else {
            statement.bindText(13, _tmpX3)
          }
        } else {
          statement.bindNull(11)
          statement.bindNull(12)
          statement.bindNull(13)
        }
        val _tmpContentImage: Image? = entity.contentImage
        if (_tmpContentImage != null) {
          val _tmpX1_1: String? = _tmpContentImage.x1
          if (_tmpX1_1 == null) {
            statement.bindNull(14)
          } else {
            statement.bindText(14, _tmpX1_1)
          }
          val _tmpX2_1: String? = _tmpContentImage.x2
          if (_tmpX2_1 == null) {
            statement.bindNull(15)
          } else {
            statement.bindText(15, _tmpX2_1)
          }
          val _tmpX3_1: String? = _tmpContentImage.x3
          if (_tmpX3_1 == null) {
            statement.bindNull(16)
          } else {
            statement.bindText(16, _tmpX3_1)
          }
        } else {
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
        }
        val _tmpContentImageApp: Image? = entity.contentImageApp
        if (_tmpContentImageApp != null) {
          val _tmpX1_2: String? = _tmpContentImageApp.x1
          if (_tmpX1_2 == null) {
            statement.bindNull(17)
          } else {
            statement.bindText(17, _tmpX1_2)
          }
          val _tmpX2_2: String? = _tmpContentImageApp.x2
          if (_tmpX2_2 == null) {
            statement.bindNull(18)
          } else {
            statement.bindText(18, _tmpX2_2)
          }
          val _tmpX3_2: String? = _tmpContentImageApp.x3
          if (_tmpX3_2 == null) {
            statement.bindNull(19)
          } else {
            statement.bindText(19, _tmpX3_2)
          }
        } else {
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
        }
        // Setting extraParams to null here nulls columns 20 to 26 on the stored row, which getAll
        // and visible then read back as a null extraParams.
        val _tmpExtraParams: PromoCardExtraParam? = entity.extraParams
        if (_tmpExtraParams != null) {
          val _tmpCloseable: String? = _tmpExtraParams.closeable
          if (_tmpCloseable == null) {
            statement.bindNull(20)
          } else {
            statement.bindText(20, _tmpCloseable)
          }
          val _tmpItemName: String? = _tmpExtraParams.itemName
          if (_tmpItemName == null) {
            statement.bindNull(21)
          } else {
            statement.bindText(21, _tmpItemName)
          }
          val _tmpItemVariantCta: String? = _tmpExtraParams.itemVariantCta
          if (_tmpItemVariantCta == null) {
            statement.bindNull(22)
          } else {
            statement.bindText(22, _tmpItemVariantCta)
          }
          val _tmpItemVariantClose: String? = _tmpExtraParams.itemVariantClose
          if (_tmpItemVariantClose == null) {
            statement.bindNull(23)
          } else {
            statement.bindText(23, _tmpItemVariantClose)
          }
          val _tmpContentImageApp_1: String? = _tmpExtraParams.contentImageApp
          if (_tmpContentImageApp_1 == null) {
            statement.bindNull(24)
          } else {
            statement.bindText(24, _tmpContentImageApp_1)
          }
          val _tmpShareCardBellow: String? = _tmpExtraParams.shareCardBellow
          if (_tmpShareCardBellow == null) {
            statement.bindNull(25)
          } else {
            statement.bindText(25, _tmpShareCardBellow)
          }
          // Enum text here must come from the same mapping the readers reverse, or updated rows
          // would throw when read.
          val _tmpAndroidOpenUrlType: PromoCardOpenUrlType? =
              _tmpExtraParams.androidOpenUrlType
          if (_tmpAndroidOpenUrlType == null) {
            statement.bindNull(26)
          } else {
            statement.bindText(26,
                __PromoCardOpenUrlType_enumToString(_tmpAndroidOpenUrlType))
          }
        } else {
          statement.bindNull(20)
          statement.bindNull(21)
          statement.bindNull(22)
          statement.bindNull(23)
          statement.bindNull(24)
          statement.bindNull(25)
          statement.bindNull(26)
        }
        // Fills the WHERE id = ? placeholder; left unbound it would be NULL and the update would
        // match no row.
        statement.bindLong(27, entity.id.toLong())
      }
    }
    // Pairs an insert half and an update half; the update half runs only for a card whose insert
    // hit a uniqueness conflict, so each card ends up either newly inserted or overwritten.
    this.__upsertAdapterOfPromoCard = 
        EntityUpsertAdapter<PromoCard>(object : EntityInsertAdapter<PromoCard>() {
      // Plain INSERT, unlike the insert adapter's OR IGNORE, so a repeated id raises the
      // constraint error that sends this card on to the update half.
      protected override fun createQuery(): String =
          "INSERT INTO `promo_cards` (`id`,`position`,`background_color`,`background_url`,`background_url_mobile`,`title_text`,`body_text`,`button_text`,`button_url`,`closed`,`icon_x1`,`icon_x2`,`icon_x3`,`content_image_x1`,`content_image_x2`,`content_image_x3`,`content_image_app_x1`,`content_image_app_x2`,`content_image_app_x3`,`extra_param_closeable`,`extra_param_itemName`,`extra_param_itemVariantCta`,`extra_param_itemVariantClose`,`extra_param_contentImageApp`,`extra_param_shareCardBellow`,`extra_param_androidOpenUrlType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Same 26 bindings as the insert adapter's bind; all four bind bodies must change together
      // when a column is added.
      protected override fun bind(statement: SQLiteStatement, entity: PromoCard) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.position.toLong())
        val _tmpBackgroundColor: String? = entity.backgroundColor
        if (_tmpBackgroundColor == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpBackgroundColor)
        }
        val _tmpBackgroundUrl: String? = entity.backgroundUrl
        if (_tmpBackgroundUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpBackgroundUrl)
        }
        val _tmpBackgroundUrlMobile: String? = entity.backgroundUrlMobile
        if (_tmpBackgroundUrlMobile == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpBackgroundUrlMobile)
        }
        val _tmpTitleText: String? = entity.titleText
        if (_tmpTitleText == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpTitleText)
        }
        val _tmpBodyText: String? = entity.bodyText
        if (_tmpBodyText == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpBodyText)
        }
        val _tmpButtonText: String? = entity.buttonText
        if (_tmpButtonText == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpButtonText)
        }
        val _tmpButtonUrl: String? = entity.buttonUrl
        if (_tmpButtonUrl == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpButtonUrl)
        }
        val _tmp: Int = if (entity.closed) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        // Nested values are flattened exactly as in the insert adapter, so a row written by upsert
        // reads back the same way as one written by insert.
        val _tmpIcon: Image? = entity.icon
        if (_tmpIcon != null) {
          val _tmpX1: String? = _tmpIcon.x1
          if (_tmpX1 == null) {
            statement.bindNull(11)
          } else {
            statement.bindText(11, _tmpX1)
          }
          val _tmpX2: String? = _tmpIcon.x2
          if (_tmpX2 == null) {
            statement.bindNull(12)
          } else {
            statement.bindText(12, _tmpX2)
          }
          val _tmpX3: String? = _tmpIcon.x3
          if (_tmpX3 == null) {
            statement.bindNull(13)
          } else {
            statement.bindText(13, _tmpX3)
          }
        } else {
          statement.bindNull(11)
          statement.bindNull(12)
          statement.bindNull(13)
        }
        val _tmpContentImage: Image? = entity.contentImage
        if (_tmpContentImage != null) {
          val _tmpX1_1: String? = _tmpContentImage.x1
          if (_tmpX1_1 == null) {
            statement.bindNull(14)
          } else {
            statement.bindText(14, _tmpX1_1)
          }
          val _tmpX2_1: String? = _tmpContentImage.x2
          if (_tmpX2_1 == null) {
            statement.bindNull(15)
          } else {
            statement.bindText(15, _tmpX2_1)
          }
          val _tmpX3_1: String? = _tmpContentImage.x3
          if (_tmpX3_1 == null) {
            statement.bindNull(16)
          } else {
            statement.bindText(16, _tmpX3_1)
          }
        } else {
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
        }
        val _tmpContentImageApp: Image? = entity.contentImageApp
        if (_tmpContentImageApp != null) {
          val _tmpX1_2: String? = _tmpContentImageApp.x1
          if (_tmpX1_2 == null) {
            statement.bindNull(17)
          } else {
            statement.bindText(17, _tmpX1_2)
          }
          val _tmpX2_2: String? = _tmpContentImageApp.x2
          if (_tmpX2_2 == null) {
            statement.bindNull(18)
          } else {
            statement.bindText(18, _tmpX2_2)
          }
          val _tmpX3_2: String? = _tmpContentImageApp.x3
          if (_tmpX3_2 == null) {
            statement.bindNull(19)
          } else {
            statement.bindText(19, _tmpX3_2)
          }
        } else {
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
        }
        // A null extraParams on an upsert that turns into an update clears all seven extra_param
        // columns of the existing row.
        val _tmpExtraParams: PromoCardExtraParam? = entity.extraParams
        if (_tmpExtraParams != null) {
          val _tmpCloseable: String? = _tmpExtraParams.closeable
          if (_tmpCloseable == null) {
            statement.bindNull(20)
          } else {
            statement.bindText(20, _tmpCloseable)
          }
          val _tmpItemName: String? = _tmpExtraParams.itemName
          if (_tmpItemName == null) {
            statement.bindNull(21)
          } else {
            statement.bindText(21, _tmpItemName)
          }
          val _tmpItemVariantCta: String? = _tmpExtraParams.itemVariantCta
          if (_tmpItemVariantCta == null) {
            statement.bindNull(22)
          } else {
            statement.bindText(22, _tmpItemVariantCta)
          }
          val _tmpItemVariantClose: String? = _tmpExtraParams.itemVariantClose
          if (_tmpItemVariantClose == null) {
            statement.bindNull(23)
          } else {
            statement.bindText(23, _tmpItemVariantClose)
          }
          val _tmpContentImageApp_1: String? = _tmpExtraParams.contentImageApp
          if (_tmpContentImageApp_1 == null) {
            statement.bindNull(24)
          } else {
            statement.bindText(24, _tmpContentImageApp_1)
          }
          val _tmpShareCardBellow: String? = _tmpExtraParams.shareCardBellow
          if (_tmpShareCardBellow == null) {
            statement.bindNull(25)
          } else {
            statement.bindText(25, _tmpShareCardBellow)
          }
          val _tmpAndroidOpenUrlType: PromoCardOpenUrlType? =
              _tmpExtraParams.androidOpenUrlType
          if (_tmpAndroidOpenUrlType == null) {
            statement.bindNull(26)
          } else {
            statement.bindText(26,
                __PromoCardOpenUrlType_enumToString(_tmpAndroidOpenUrlType))
          }
        } else {
          statement.bindNull(20)
          statement.bindNull(21)
          statement.bindNull(22)
          statement.bindNull(23)
          statement.bindNull(24)
          statement.bindNull(25)
          statement.bindNull(26)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<PromoCard>() {
      // Update half of the upsert; it overwrites every column of the row matched by the card's id,
      // with no column kept from the old row.
      protected override fun createQuery(): String =
          "UPDATE `promo_cards` SET `id` = ?,`position` = ?,`background_color` = ?,`background_url` = ?,`background_url_mobile` = ?,`title_text` = ?,`body_text` = ?,`button_text` = ?,`button_url` = ?,`closed` = ?,`icon_x1` = ?,`icon_x2` = ?,`icon_x3` = ?,`content_image_x1` = ?,`content_image_x2` = ?,`content_image_x3` = ?,`content_image_app_x1` = ?,`content_image_app_x2` = ?,`content_image_app_x3` = ?,`extra_param_closeable` = ?,`extra_param_itemName` = ?,`extra_param_itemVariantCta` = ?,`extra_param_itemVariantClose` = ?,`extra_param_contentImageApp` = ?,`extra_param_shareCardBellow` = ?,`extra_param_androidOpenUrlType` = ? WHERE `id` = ?"

      // Binding order matches the update adapter's bind, including the id at both 1 and 27.
      protected override fun bind(statement: SQLiteStatement, entity: PromoCard) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.position.toLong())
        val _tmpBackgroundColor: String? = entity.backgroundColor
        if (_tmpBackgroundColor == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpBackgroundColor)
        }
        val _tmpBackgroundUrl: String? = entity.backgroundUrl
        if (_tmpBackgroundUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpBackgroundUrl)
        }
        val _tmpBackgroundUrlMobile: String? = entity.backgroundUrlMobile
        if (_tmpBackgroundUrlMobile == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpBackgroundUrlMobile)
        }
        val _tmpTitleText: String? = entity.titleText
        if (_tmpTitleText == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpTitleText)
        }
        val _tmpBodyText: String? = entity.bodyText
        if (_tmpBodyText == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpBodyText)
        }
        val _tmpButtonText: String? = entity.buttonText
        if (_tmpButtonText == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpButtonText)
        }
        val _tmpButtonUrl: String? = entity.buttonUrl
        if (_tmpButtonUrl == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpButtonUrl)
        }
        val _tmp: Int = if (entity.closed) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        val _tmpIcon: Image? = entity.icon
        if (_tmpIcon != null) {
          val _tmpX1: String? = _tmpIcon.x1
          if (_tmpX1 == null) {
            statement.bindNull(11)
          } else {
            statement.bindText(11, _tmpX1)
          }
          val _tmpX2: String? = _tmpIcon.x2
          if (_tmpX2 == null) {
            statement.bindNull(12)
          } else {
            statement.bindText(12, _tmpX2)
          }
          val _tmpX3: String? = _tmpIcon.x3
          if (_tmpX3 == null) {
            statement.bindNull(13)
          } else {
            statement.bindText(13, _tmpX3)
          }
        } else {
          statement.bindNull(11)
          statement.bindNull(12)
          statement.bindNull(13)
        }
        val _tmpContentImage: Image? = entity.contentImage
        if (_tmpContentImage != null) {
          val _tmpX1_1: String? = _tmpContentImage.x1
          if (_tmpX1_1 == null) {
            statement.bindNull(14)
          } else {
            statement.bindText(14, _tmpX1_1)
          }
          val _tmpX2_1: String? = _tmpContentImage.x2
          if (_tmpX2_1 == null) {
            statement.bindNull(15)
          } else {
            statement.bindText(15, _tmpX2_1)
          }
          val _tmpX3_1: String? = _tmpContentImage.x3
          if (_tmpX3_1 == null) {
            statement.bindNull(16)
          } else {
            statement.bindText(16, _tmpX3_1)
          }
        } else {
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
        }
        val _tmpContentImageApp: Image? = entity.contentImageApp
        if (_tmpContentImageApp != null) {
          val _tmpX1_2: String? = _tmpContentImageApp.x1
          if (_tmpX1_2 == null) {
            statement.bindNull(17)
          } else {
            statement.bindText(17, _tmpX1_2)
          }
          val _tmpX2_2: String? = _tmpContentImageApp.x2
          if (_tmpX2_2 == null) {
            statement.bindNull(18)
          } else {
            statement.bindText(18, _tmpX2_2)
          }
          val _tmpX3_2: String? = _tmpContentImageApp.x3
          if (_tmpX3_2 == null) {
            statement.bindNull(19)
          } else {
            statement.bindText(19, _tmpX3_2)
          }
        } else {
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
        }
        // Seven extra_param values fill 20 to 26 in the same order as the SET list above.
        val _tmpExtraParams: PromoCardExtraParam? = entity.extraParams
        if (_tmpExtraParams != null) {
          val _tmpCloseable: String? = _tmpExtraParams.closeable
          if (_tmpCloseable == null) {
            statement.bindNull(20)
          } else {
            statement.bindText(20, _tmpCloseable)
          }
          val _tmpItemName: String? = _tmpExtraParams.itemName
          if (_tmpItemName == null) {
            statement.bindNull(21)
          } else {
            statement.bindText(21, _tmpItemName)
          }
          val _tmpItemVariantCta: String? = _tmpExtraParams.itemVariantCta
          if (_tmpItemVariantCta == null) {
            statement.bindNull(22)
          } else {
            statement.bindText(22, _tmpItemVariantCta)
          }
          val _tmpItemVariantClose: String? = _tmpExtraParams.itemVariantClose
          if (_tmpItemVariantClose == null) {
            statement.bindNull(23)
          } else {
            statement.bindText(23, _tmpItemVariantClose)
          }
          val _tmpContentImageApp_1: String? = _tmpExtraParams.contentImageApp
          if (_tmpContentImageApp_1 == null) {
            statement.bindNull(24)
          } else {
            statement.bindText(24, _tmpContentImageApp_1)
          }
          val _tmpShareCardBellow: String? = _tmpExtraParams.shareCardBellow
          if (_tmpShareCardBellow == null) {
            statement.bindNull(25)
          } else {
            statement.bindText(25, _tmpShareCardBellow)
          }
          val _tmpAndroidOpenUrlType: PromoCardOpenUrlType? =
              _tmpExtraParams.androidOpenUrlType
          if (_tmpAndroidOpenUrlType == null) {
            statement.bindNull(26)
          } else {
            statement.bindText(26,
                __PromoCardOpenUrlType_enumToString(_tmpAndroidOpenUrlType))
          }
        } else {
          statement.bindNull(20)
          statement.bindNull(21)
          statement.bindNull(22)
          statement.bindNull(23)
          statement.bindNull(24)
          statement.bindNull(25)
          statement.bindNull(26)
        }
        // Index 27 points the WHERE clause at the row with the card's id, which is the row whose
        // insert just conflicted when the conflict was on id.
        statement.bindLong(27, entity.id.toLong())
      }
    })
  }

  /**
   * Runs one insert as a write transaction (not read-only, in a transaction) on a connection from
   * __db and returns the row id that insertAndReturnId reports for it.
   */
  public override suspend fun insert(card: PromoCard): Long = performSuspending(__db, false, true)
      { _connection ->
    val _result: Long = __insertAdapterOfPromoCard.insertAndReturnId(_connection, card)
    _result
  }

  /**
   * Inserts the whole list in one transaction and returns one value per input card, in input
   * order; a card skipped by OR IGNORE does not stop the others.
   */
  public override suspend fun insert(cards: List<PromoCard>): List<Long> = performSuspending(__db,
      false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfPromoCard.insertAndReturnIdsList(_connection, cards)
    _result
  }

  /**
   * Rewrites the row with card.id in a transaction; the changed-row count from handle is not
   * returned, so the caller cannot tell whether a row matched.
   */
  public override suspend fun update(card: PromoCard) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfPromoCard.handle(_connection, card)
    }
  }

  /**
   * Updates every card in one transaction; an exception on any card rolls back the cards already
   * updated in the same call.
   */
  public override suspend fun update(cards: List<PromoCard>) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfPromoCard.handleMultiple(_connection, cards)
    }
  }

  /**
   * Upserts one card in a transaction: inserted when its id is new, otherwise the existing row is
   * fully overwritten.
   */
  public override suspend fun upsert(card: PromoCard) {
    performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfPromoCard.upsert(_connection, card)
    }
  }

  /**
   * Cards are handled one at a time in one transaction, so a list holding the same id twice
   * inserts the first and then overwrites it with the second, leaving the later card's values.
   */
  public override suspend fun upsert(cards: List<PromoCard>) {
    performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfPromoCard.upsert(_connection, cards)
    }
  }

  /**
   * Deletes the row whose id equals card.id in a transaction; a card with no stored row deletes
   * nothing.
   */
  public override suspend fun delete(card: PromoCard) {
    performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfPromoCard.handle(_connection, card)
    }
  }

  /**
   * Keeps only the cards whose ids are listed and deletes the rest; the SQL is built on each call
   * because the number of placeholders depends on the list size.
   */
  override suspend fun clearOther(ids: List<Int>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM promo_cards WHERE id NOT IN (")
    // The placeholder count must equal the number of values bound in the loop below, which walks
    // the same list.
    val _inputSize: Int = ids.size
    // Appends one comma-separated ? per id, so ids [3, 7, 9] give NOT IN (?,?,?); an empty list
    // gives NOT IN (), which SQLite accepts and treats as true for every row, so all cards are
    // deleted.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The statement is prepared inside the write transaction and closed in finally whether binding
    // or stepping throws.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite parameters are 1-based, so binding starts at 1 and follows list order; a repeated
        // id only repeats a value inside NOT IN and changes nothing.
        var _argIndex: Int = 1
        for (_item: Int in ids) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        // One step runs the DELETE; it returns no rows, so the step result is not read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Observes the whole table with no ORDER BY, so list order is whatever SQLite returns; the Flow
   * re-runs the query and emits a fresh list after writes to promo_cards through this database.
   */
  public override fun getAll(): Flow<List<PromoCard>> {
    val _sql: String = "SELECT * FROM promo_cards"
    // The table name array decides which writes re-trigger the query, and false runs the read
    // outside a transaction.
    return createFlow(__db, false, arrayOf("promo_cards")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name because SELECT * returns them in table order; a missing
        // column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfBackgroundColor: Int = getColumnIndexOrThrow(_stmt, "background_color")
        val _columnIndexOfBackgroundUrl: Int = getColumnIndexOrThrow(_stmt, "background_url")
        val _columnIndexOfBackgroundUrlMobile: Int =
            getColumnIndexOrThrow(_stmt, "background_url_mobile")
        val _columnIndexOfTitleText: Int = getColumnIndexOrThrow(_stmt, "title_text")
        val _columnIndexOfBodyText: Int = getColumnIndexOrThrow(_stmt, "body_text")
        val _columnIndexOfButtonText: Int = getColumnIndexOrThrow(_stmt, "button_text")
        val _columnIndexOfButtonUrl: Int = getColumnIndexOrThrow(_stmt, "button_url")
        val _columnIndexOfClosed: Int = getColumnIndexOrThrow(_stmt, "closed")
        val _columnIndexOfIconX1: Int = getColumnIndexOrThrow(_stmt, "icon_x1")
        val _columnIndexOfIconX2: Int = getColumnIndexOrThrow(_stmt, "icon_x2")
        val _columnIndexOfIconX3: Int = getColumnIndexOrThrow(_stmt, "icon_x3")
        val _columnIndexOfContentImageX1: Int = getColumnIndexOrThrow(_stmt, "content_image_x1")
        val _columnIndexOfContentImageX2: Int = getColumnIndexOrThrow(_stmt, "content_image_x2")
        val _columnIndexOfContentImageX3: Int = getColumnIndexOrThrow(_stmt, "content_image_x3")
        val _columnIndexOfContentImageAppX1: Int =
            getColumnIndexOrThrow(_stmt, "content_image_app_x1")
        val _columnIndexOfContentImageAppX2: Int =
            getColumnIndexOrThrow(_stmt, "content_image_app_x2")
        val _columnIndexOfContentImageAppX3: Int =
            getColumnIndexOrThrow(_stmt, "content_image_app_x3")
        val _columnIndexOfExtraParamCloseable: Int =
            getColumnIndexOrThrow(_stmt, "extra_param_closeable")
        val _columnIndexOfExtraParamItemName: Int =
            getColumnIndexOrThrow(_stmt, "extra_param_itemName")
        val _columnIndexOfExtraParamItemVariantCta: Int =
            getColumnIndexOrThrow(_stmt, "extra_param_itemVariantCta")
        val _columnIndexOfExtraParamItemVariantClose: Int =
            getColumnIndexOrThrow(_stmt, "extra_param_itemVariantClose")
        val _columnIndexOfExtraParamContentImageApp: Int =
            getColumnIndexOrThrow(_stmt, "extra_param_contentImageApp")
        val _columnIndexOfExtraParamShareCardBellow: Int =
            getColumnIndexOrThrow(_stmt, "extra_param_shareCardBellow")
        val _columnIndexOfExtraParamAndroidOpenUrlType: Int =
            getColumnIndexOrThrow(_stmt, "extra_param_androidOpenUrlType")
        // A new list is built on each run of the query, so an empty table emits an empty list
        // rather than null.
        val _result: MutableList<PromoCard> = mutableListOf()
        while (_stmt.step()) {
          val _item: PromoCard
          val _tmpId: Int
          // Stored integers are narrowed to Int; the write side only stores Int values, so they
          // return unchanged.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpBackgroundColor: String?
          if (_stmt.isNull(_columnIndexOfBackgroundColor)) {
            _tmpBackgroundColor = null
          } else {
            _tmpBackgroundColor = _stmt.getText(_columnIndexOfBackgroundColor)
          }
          val _tmpBackgroundUrl: String?
          if (_stmt.isNull(_columnIndexOfBackgroundUrl)) {
            _tmpBackgroundUrl = null
          } else {
            _tmpBackgroundUrl = _stmt.getText(_columnIndexOfBackgroundUrl)
          }
          val _tmpBackgroundUrlMobile: String?
          if (_stmt.isNull(_columnIndexOfBackgroundUrlMobile)) {
            _tmpBackgroundUrlMobile = null
          } else {
            _tmpBackgroundUrlMobile = _stmt.getText(_columnIndexOfBackgroundUrlMobile)
          }
          val _tmpTitleText: String?
          if (_stmt.isNull(_columnIndexOfTitleText)) {
            _tmpTitleText = null
          } else {
            _tmpTitleText = _stmt.getText(_columnIndexOfTitleText)
          }
          val _tmpBodyText: String?
          if (_stmt.isNull(_columnIndexOfBodyText)) {
            _tmpBodyText = null
          } else {
            _tmpBodyText = _stmt.getText(_columnIndexOfBodyText)
          }
          val _tmpButtonText: String?
          if (_stmt.isNull(_columnIndexOfButtonText)) {
            _tmpButtonText = null
          } else {
            _tmpButtonText = _stmt.getText(_columnIndexOfButtonText)
          }
          val _tmpButtonUrl: String?
          if (_stmt.isNull(_columnIndexOfButtonUrl)) {
            _tmpButtonUrl = null
          } else {
            _tmpButtonUrl = _stmt.getText(_columnIndexOfButtonUrl)
          }
          // icon is null only when all three icon columns are NULL; if just icon_x2 holds a path,
          // the result is Image(null, path, null).
          val _tmpIcon: Image?
          if (_stmt.isNull(_columnIndexOfIconX1) && _stmt.isNull(_columnIndexOfIconX2) &&
              _stmt.isNull(_columnIndexOfIconX3)) {
            _tmpIcon = null
          } else {
            val _tmpX1: String?
            if (_stmt.isNull(_columnIndexOfIconX1)) {
              _tmpX1 = null
            } else {
              _tmpX1 = _stmt.getText(_columnIndexOfIconX1)
            }
            val _tmpX2: String?
            if (_stmt.isNull(_columnIndexOfIconX2)) {
              _tmpX2 = null
            } else {
              _tmpX2 = _stmt.getText(_columnIndexOfIconX2)
            }
            val _tmpX3: String?
            if (_stmt.isNull(_columnIndexOfIconX3)) {
              _tmpX3 = null
            } else {
              _tmpX3 = _stmt.getText(_columnIndexOfIconX3)
            }
            _tmpIcon = Image(_tmpX1, _tmpX2, _tmpX3)
          }
          // Same all-NULL rule for contentImage; a single non-NULL column is enough to build an
          // Image.
          val _tmpContentImage: Image?
          if (_stmt.isNull(_columnIndexOfContentImageX1) &&
              _stmt.isNull(_columnIndexOfContentImageX2) &&
              _stmt.isNull(_columnIndexOfContentImageX3)) {
            _tmpContentImage = null
          } else {
            val _tmpX1_1: String?
            if (_stmt.isNull(_columnIndexOfContentImageX1)) {
              _tmpX1_1 = null
            } else {
              _tmpX1_1 = _stmt.getText(_columnIndexOfContentImageX1)
            }
            val _tmpX2_1: String?
            if (_stmt.isNull(_columnIndexOfContentImageX2)) {
              _tmpX2_1 = null
            } else {
              _tmpX2_1 = _stmt.getText(_columnIndexOfContentImageX2)
            }
            val _tmpX3_1: String?
            if (_stmt.isNull(_columnIndexOfContentImageX3)) {
              _tmpX3_1 = null
            } else {
              _tmpX3_1 = _stmt.getText(_columnIndexOfContentImageX3)
            }
            _tmpContentImage = Image(_tmpX1_1, _tmpX2_1, _tmpX3_1)
          }
          // contentImageApp uses columns content_image_app_x1 to x3, distinct from
          // extra_param_contentImageApp, which is read into extraParams below.
          val _tmpContentImageApp: Image?
          if (_stmt.isNull(_columnIndexOfContentImageAppX1) &&
              _stmt.isNull(_columnIndexOfContentImageAppX2) &&
              _stmt.isNull(_columnIndexOfContentImageAppX3)) {
            _tmpContentImageApp = null
          } else {
            val _tmpX1_2: String?
            if (_stmt.isNull(_columnIndexOfContentImageAppX1)) {
              _tmpX1_2 = null
            } else {
              _tmpX1_2 = _stmt.getText(_columnIndexOfContentImageAppX1)
            }
            val _tmpX2_2: String?
            if (_stmt.isNull(_columnIndexOfContentImageAppX2)) {
              _tmpX2_2 = null
            } else {
              _tmpX2_2 = _stmt.getText(_columnIndexOfContentImageAppX2)
            }
            val _tmpX3_2: String?
            if (_stmt.isNull(_columnIndexOfContentImageAppX3)) {
              _tmpX3_2 = null
            } else {
              _tmpX3_2 = _stmt.getText(_columnIndexOfContentImageAppX3)
            }
            _tmpContentImageApp = Image(_tmpX1_2, _tmpX2_2, _tmpX3_2)
          }
          // extraParams comes back null only if all seven extra_param columns are NULL; a single
          // value, such as just itemName, builds a PromoCardExtraParam with the other six fields
          // null.
          val _tmpExtraParams: PromoCardExtraParam?
          if (_stmt.isNull(_columnIndexOfExtraParamCloseable) &&
              _stmt.isNull(_columnIndexOfExtraParamItemName) &&
              _stmt.isNull(_columnIndexOfExtraParamItemVariantCta) &&
              _stmt.isNull(_columnIndexOfExtraParamItemVariantClose) &&
              _stmt.isNull(_columnIndexOfExtraParamContentImageApp) &&
              _stmt.isNull(_columnIndexOfExtraParamShareCardBellow) &&
              _stmt.isNull(_columnIndexOfExtraParamAndroidOpenUrlType)) {
            _tmpExtraParams = null
          } else {
            val _tmpCloseable: String?
            if (_stmt.isNull(_columnIndexOfExtraParamCloseable)) {
              _tmpCloseable = null
            } else {
              _tmpCloseable = _stmt.getText(_columnIndexOfExtraParamCloseable)
            }
            val _tmpItemName: String?
            if (_stmt.isNull(_columnIndexOfExtraParamItemName)) {
              _tmpItemName = null
            } else {
              _tmpItemName = _stmt.getText(_columnIndexOfExtraParamItemName)
            }
            val _tmpItemVariantCta: String?
            if (_stmt.isNull(_columnIndexOfExtraParamItemVariantCta)) {
              _tmpItemVariantCta = null
            } else {
              _tmpItemVariantCta = _stmt.getText(_columnIndexOfExtraParamItemVariantCta)
            }
            val _tmpItemVariantClose: String?
            if (_stmt.isNull(_columnIndexOfExtraParamItemVariantClose)) {
              _tmpItemVariantClose = null
            } else {
              _tmpItemVariantClose = _stmt.getText(_columnIndexOfExtraParamItemVariantClose)
            }
            val _tmpContentImageApp_1: String?
            if (_stmt.isNull(_columnIndexOfExtraParamContentImageApp)) {
              _tmpContentImageApp_1 = null
            } else {
              _tmpContentImageApp_1 = _stmt.getText(_columnIndexOfExtraParamContentImageApp)
            }
            val _tmpShareCardBellow: String?
            if (_stmt.isNull(_columnIndexOfExtraParamShareCardBellow)) {
              _tmpShareCardBellow = null
            } else {
              _tmpShareCardBellow = _stmt.getText(_columnIndexOfExtraParamShareCardBellow)
            }
            val _tmpAndroidOpenUrlType: PromoCardOpenUrlType?
            if (_stmt.isNull(_columnIndexOfExtraParamAndroidOpenUrlType)) {
              _tmpAndroidOpenUrlType = null
            } else {
              // Text other than IN_APP or BOTTOM_SHEET throws IllegalArgumentException here, which
              // ends this query run and reaches the Flow's collector.
              _tmpAndroidOpenUrlType =
                  __PromoCardOpenUrlType_stringToEnum(_stmt.getText(_columnIndexOfExtraParamAndroidOpenUrlType))
            }
            // Built only after all seven fields are read, so it holds the stored values or null
            // field by field.
            _tmpExtraParams = PromoCardExtraParam(
              closeable = _tmpCloseable,
              itemName = _tmpItemName,
              itemVariantCta = _tmpItemVariantCta,
              itemVariantClose = _tmpItemVariantClose,
              contentImageApp = _tmpContentImageApp_1,
              shareCardBellow = _tmpShareCardBellow,
              androidOpenUrlType = _tmpAndroidOpenUrlType,
            )
          }
          // closed is not a constructor argument, so the card is built first and closed is set on
          // it afterwards.
          _item = PromoCard(
            id = _tmpId,
            position = _tmpPosition,
            backgroundColor = _tmpBackgroundColor,
            backgroundUrl = _tmpBackgroundUrl,
            backgroundUrlMobile = _tmpBackgroundUrlMobile,
            icon = _tmpIcon,
            titleText = _tmpTitleText,
            bodyText = _tmpBodyText,
            buttonText = _tmpButtonText,
            buttonUrl = _tmpButtonUrl,
            contentImage = _tmpContentImage,
            contentImageApp = _tmpContentImageApp,
            extraParams = _tmpExtraParams,
          )
          // Any non-zero stored value reads as closed, such as 1 or 2; only 0 reads as open.
          _item.closed = _stmt.getLong(_columnIndexOfClosed).toInt() != 0
          _result.add(_item)
        }
        // This list is the value the Flow emits for the current run.
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or the enum mapping
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Same row mapping as getAll, limited to cards with closed = 0 and sorted by position ascending;
   * cards with equal positions have no fixed relative order, and closing a card through update or
   * upsert drops it from the next emitted list.
   */
  public override fun visible(): Flow<List<PromoCard>> {
    val _sql: String = "SELECT * FROM promo_cards WHERE closed = 0 ORDER BY position"
    return createFlow(__db, false, arrayOf("promo_cards")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Index lookups run once per query run, before the row loop, and each row then reads by
        // those stored positions.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfBackgroundColor: Int = getColumnIndexOrThrow(_stmt, "background_color")
        val _columnIndexOfBackgroundUrl: Int = getColumnIndexOrThrow(_stmt, "background_url")
        val _columnIndexOfBackgroundUrlMobile: Int =
            getColumnIndexOrThrow(_stmt, "background_url_mobile")
        val _columnIndexOfTitleText: Int = getColumnIndexOrThrow(_stmt, "title_text")
        val _columnIndexOfBodyText: Int = getColumnIndexOrThrow(_stmt, "body_text")
        val _columnIndexOfButtonText: Int = getColumnIndexOrThrow(_stmt, "button_text")
        val _columnIndexOfButtonUrl: Int = getColumnIndexOrThrow(_stmt, "button_url")
        val _columnIndexOfClosed: Int = getColumnIndexOrThrow(_stmt, "closed")
        val _columnIndexOfIconX1: Int = getColumnIndexOrThrow(_stmt, "icon_x1")
        val _columnIndexOfIconX2: Int = getColumnIndexOrThrow(_stmt, "icon_x2")
        val _columnIndexOfIconX3: Int = getColumnIndexOrThrow(_stmt, "icon_x3")
        val _columnIndexOfContentImageX1: Int = getColumnIndexOrThrow(_stmt, "content_image_x1")
        val _columnIndexOfContentImageX2: Int = getColumnIndexOrThrow(_stmt, "content_image_x2")
        val _columnIndexOfContentImageX3: Int = getColumnIndexOrThrow(_stmt, "content_image_x3")
        val _columnIndexOfContentImageAppX1: Int =
            getColumnIndexOrThrow(_stmt, "content_image_app_x1")
        val _columnIndexOfContentImageAppX2: Int =
            getColumnIndexOrThrow(_stmt, "content_image_app_x2")
        val _columnIndexOfContentImageAppX3: Int =
            getColumnIndexOrThrow(_stmt, "content_image_app_x3")
        val _columnIndexOfExtraParamCloseable: Int =
            getColumnIndexOrThrow(_stmt, "extra_param_closeable")
        val _columnIndexOfExtraParamItemName: Int =
            getColumnIndexOrThrow(_stmt, "extra_param_itemName")
        val _columnIndexOfExtraParamItemVariantCta: Int =
            getColumnIndexOrThrow(_stmt, "extra_param_itemVariantCta")
        val _columnIndexOfExtraParamItemVariantClose: Int =
            getColumnIndexOrThrow(_stmt, "extra_param_itemVariantClose")
        val _columnIndexOfExtraParamContentImageApp: Int =
            getColumnIndexOrThrow(_stmt, "extra_param_contentImageApp")
        val _columnIndexOfExtraParamShareCardBellow: Int =
            getColumnIndexOrThrow(_stmt, "extra_param_shareCardBellow")
        val _columnIndexOfExtraParamAndroidOpenUrlType: Int =
            getColumnIndexOrThrow(_stmt, "extra_param_androidOpenUrlType")
        val _result: MutableList<PromoCard> = mutableListOf()
        // step() advances one row at a time and returns false after the last row, which ends the
        // loop.
        while (_stmt.step()) {
          val _item: PromoCard
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpBackgroundColor: String?
          if (_stmt.isNull(_columnIndexOfBackgroundColor)) {
            _tmpBackgroundColor = null
          } else {
            _tmpBackgroundColor = _stmt.getText(_columnIndexOfBackgroundColor)
          }
          val _tmpBackgroundUrl: String?
          if (_stmt.isNull(_columnIndexOfBackgroundUrl)) {
            _tmpBackgroundUrl = null
          } else {
            _tmpBackgroundUrl = _stmt.getText(_columnIndexOfBackgroundUrl)
          }
          val _tmpBackgroundUrlMobile: String?
          if (_stmt.isNull(_columnIndexOfBackgroundUrlMobile)) {
            _tmpBackgroundUrlMobile = null
          } else {
            _tmpBackgroundUrlMobile = _stmt.getText(_columnIndexOfBackgroundUrlMobile)
          }
          val _tmpTitleText: String?
          if (_stmt.isNull(_columnIndexOfTitleText)) {
            _tmpTitleText = null
          } else {
            _tmpTitleText = _stmt.getText(_columnIndexOfTitleText)
          }
          val _tmpBodyText: String?
          if (_stmt.isNull(_columnIndexOfBodyText)) {
            _tmpBodyText = null
          } else {
            _tmpBodyText = _stmt.getText(_columnIndexOfBodyText)
          }
          val _tmpButtonText: String?
          if (_stmt.isNull(_columnIndexOfButtonText)) {
            _tmpButtonText = null
          } else {
            _tmpButtonText = _stmt.getText(_columnIndexOfButtonText)
          }
          val _tmpButtonUrl: String?
          if (_stmt.isNull(_columnIndexOfButtonUrl)) {
            _tmpButtonUrl = null
          } else {
            _tmpButtonUrl = _stmt.getText(_columnIndexOfButtonUrl)
          }
          // Nested values are rebuilt with the same all-NULL rule as in getAll, so both Flows give
          // equal cards for the same row.
          val _tmpIcon: Image?
          if (_stmt.isNull(_columnIndexOfIconX1) && _stmt.isNull(_columnIndexOfIconX2) &&
              _stmt.isNull(_columnIndexOfIconX3)) {
            _tmpIcon = null
          } else {
            val _tmpX1: String?
            if (_stmt.isNull(_columnIndexOfIconX1)) {
              _tmpX1 = null
            } else {
              _tmpX1 = _stmt.getText(_columnIndexOfIconX1)
            }
            val _tmpX2: String?
            if (_stmt.isNull(_columnIndexOfIconX2)) {
              _tmpX2 = null
            } else {
              _tmpX2 = _stmt.getText(_columnIndexOfIconX2)
            }
            val _tmpX3: String?
            if (_stmt.isNull(_columnIndexOfIconX3)) {
              _tmpX3 = null
            } else {
              _tmpX3 = _stmt.getText(_columnIndexOfIconX3)
            }
            _tmpIcon = Image(_tmpX1, _tmpX2, _tmpX3)
          }
          val _tmpContentImage: Image?
          if (_stmt.isNull(_columnIndexOfContentImageX1) &&
              _stmt.isNull(_columnIndexOfContentImageX2) &&
              _stmt.isNull(_columnIndexOfContentImageX3)) {
            _tmpContentImage = null
          } else {
            val _tmpX1_1: String?
            if (_stmt.isNull(_columnIndexOfContentImageX1)) {
              _tmpX1_1 = null
            } else {
              _tmpX1_1 = _stmt.getText(_columnIndexOfContentImageX1)
            }
            val _tmpX2_1: String?
            if (_stmt.isNull(_columnIndexOfContentImageX2)) {
              _tmpX2_1 = null
            } else {
              _tmpX2_1 = _stmt.getText(_columnIndexOfContentImageX2)
            }
            val _tmpX3_1: String?
            if (_stmt.isNull(_columnIndexOfContentImageX3)) {
              _tmpX3_1 = null
            } else {
              _tmpX3_1 = _stmt.getText(_columnIndexOfContentImageX3)
            }
            _tmpContentImage = Image(_tmpX1_1, _tmpX2_1, _tmpX3_1)
          }
          val _tmpContentImageApp: Image?
          if (_stmt.isNull(_columnIndexOfContentImageAppX1) &&
              _stmt.isNull(_columnIndexOfContentImageAppX2) &&
              _stmt.isNull(_columnIndexOfContentImageAppX3)) {
            _tmpContentImageApp = null
          } else {
            val _tmpX1_2: String?
            if (_stmt.isNull(_columnIndexOfContentImageAppX1)) {
              _tmpX1_2 = null
            } else {
              _tmpX1_2 = _stmt.getText(_columnIndexOfContentImageAppX1)
            }
            val _tmpX2_2: String?
            if (_stmt.isNull(_columnIndexOfContentImageAppX2)) {
              _tmpX2_2 = null
            } else {
              _tmpX2_2 = _stmt.getText(_columnIndexOfContentImageAppX2)
            }
            val _tmpX3_2: String?
            if (_stmt.isNull(_columnIndexOfContentImageAppX3)) {
              _tmpX3_2 = null
            } else {
              _tmpX3_2 = _stmt.getText(_columnIndexOfContentImageAppX3)
            }
            _tmpContentImageApp = Image(_tmpX1_2, _tmpX2_2, _tmpX3_2)
          }
          // All seven extra_param columns must be NULL for a null extraParams, as in getAll.
          val _tmpExtraParams: PromoCardExtraParam?
          if (_stmt.isNull(_columnIndexOfExtraParamCloseable) &&
              _stmt.isNull(_columnIndexOfExtraParamItemName) &&
              _stmt.isNull(_columnIndexOfExtraParamItemVariantCta) &&
              _stmt.isNull(_columnIndexOfExtraParamItemVariantClose) &&
              _stmt.isNull(_columnIndexOfExtraParamContentImageApp) &&
              _stmt.isNull(_columnIndexOfExtraParamShareCardBellow) &&
              _stmt.isNull(_columnIndexOfExtraParamAndroidOpenUrlType)) {
            _tmpExtraParams = null
          } else {
            val _tmpCloseable: String?
            if (_stmt.isNull(_columnIndexOfExtraParamCloseable)) {
              _tmpCloseable = null
            } else {
              _tmpCloseable = _stmt.getText(_columnIndexOfExtraParamCloseable)
            }
            val _tmpItemName: String?
            if (_stmt.isNull(_columnIndexOfExtraParamItemName)) {
              _tmpItemName = null
            } else {
              _tmpItemName = _stmt.getText(_columnIndexOfExtraParamItemName)
            }
            val _tmpItemVariantCta: String?
            if (_stmt.isNull(_columnIndexOfExtraParamItemVariantCta)) {
              _tmpItemVariantCta = null
            } else {
              _tmpItemVariantCta = _stmt.getText(_columnIndexOfExtraParamItemVariantCta)
            }
            val _tmpItemVariantClose: String?
            if (_stmt.isNull(_columnIndexOfExtraParamItemVariantClose)) {
              _tmpItemVariantClose = null
            } else {
              _tmpItemVariantClose = _stmt.getText(_columnIndexOfExtraParamItemVariantClose)
            }
            val _tmpContentImageApp_1: String?
            if (_stmt.isNull(_columnIndexOfExtraParamContentImageApp)) {
              _tmpContentImageApp_1 = null
            } else {
              _tmpContentImageApp_1 = _stmt.getText(_columnIndexOfExtraParamContentImageApp)
            }
            val _tmpShareCardBellow: String?
            if (_stmt.isNull(_columnIndexOfExtraParamShareCardBellow)) {
              _tmpShareCardBellow = null
            } else {
              _tmpShareCardBellow = _stmt.getText(_columnIndexOfExtraParamShareCardBellow)
            }
            val _tmpAndroidOpenUrlType: PromoCardOpenUrlType?
            if (_stmt.isNull(_columnIndexOfExtraParamAndroidOpenUrlType)) {
              _tmpAndroidOpenUrlType = null
            } else {
              // Same reverse mapping as getAll; unknown stored text throws here too and ends this
              // Flow's run.
              _tmpAndroidOpenUrlType =
                  __PromoCardOpenUrlType_stringToEnum(_stmt.getText(_columnIndexOfExtraParamAndroidOpenUrlType))
            }
            _tmpExtraParams = PromoCardExtraParam(
              closeable = _tmpCloseable,
              itemName = _tmpItemName,
              itemVariantCta = _tmpItemVariantCta,
              itemVariantClose = _tmpItemVariantClose,
              contentImageApp = _tmpContentImageApp_1,
              shareCardBellow = _tmpShareCardBellow,
              androidOpenUrlType = _tmpAndroidOpenUrlType,
            )
          }
          // Constructed with the same arguments as in getAll; closed is assigned after
          // construction.
          _item = PromoCard(
            id = _tmpId,
            position = _tmpPosition,
            backgroundColor = _tmpBackgroundColor,
            backgroundUrl = _tmpBackgroundUrl,
            backgroundUrlMobile = _tmpBackgroundUrlMobile,
            icon = _tmpIcon,
            titleText = _tmpTitleText,
            bodyText = _tmpBodyText,
            buttonText = _tmpButtonText,
            buttonUrl = _tmpButtonUrl,
            contentImage = _tmpContentImage,
            contentImageApp = _tmpContentImageApp,
            extraParams = _tmpExtraParams,
          )
          // For rows this WHERE clause admits the stored value is 0, so closed reads as false on
          // every emitted card.
          _item.closed = _stmt.getLong(_columnIndexOfClosed).toInt() != 0
          _result.add(_item)
        }
        // Emitted list is already sorted by position, so callers need no further ordering.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Maps each constant to its own name; the when has no else, so a new PromoCardOpenUrlType
   * constant stops this from compiling until a branch is added, while the reverse mapping below
   * would also need a branch to read that value back.
   */
  private
      fun __PromoCardOpenUrlType_enumToString(_value: PromoCardOpenUrlType): String = when (_value)
      {
    PromoCardOpenUrlType.IN_APP ->"IN_APP"
    PromoCardOpenUrlType.BOTTOM_SHEET ->"BOTTOM_SHEET"
  }

  /**
   * Exact, case-sensitive match on stored text: "IN_APP" maps to IN_APP, but "in_app" falls
   * through to else and throws.
   */
  private
      fun __PromoCardOpenUrlType_stringToEnum(_value: String): PromoCardOpenUrlType = when (_value)
      {
    "IN_APP" ->PromoCardOpenUrlType.IN_APP
    "BOTTOM_SHEET" ->PromoCardOpenUrlType.BOTTOM_SHEET
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Reports that this DAO needs no type-converter classes, since Image, PromoCardExtraParam and
   * the enum are all mapped inline in this class.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
