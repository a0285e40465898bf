/*
 * Stores MessageCard objects in the SQLite table message_cards through Room and reads them back,
 * mapping each card to 17 columns. Writes go through statement adapters whose bind methods fill
 * SQL placeholders by position. Insert, update, upsert and delete run those adapters through
 * performSuspending on a writable connection inside a transaction. Three enum fields are stored as
 * their constant names by the private converter pairs at the end of the class, and getAll uses the
 * same pairs when reading. The nested image is spread over image_x1..image_x3. getAll returns a
 * Flow that runs the SELECT again whenever message_cards changes.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.predictor.core.model.MessageCard
import com.bradara.calmetra.predictor.core.model.MessageCardImage
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress(
    "ktlint:max-line-length",
    "ktlint:enum-entry-name-case",
    "ktlint:annotation-spacing",
    "ktlint:blank-line-between-when-conditions",
)
/**
 * Every query borrows its connection from __db. The four adapters below are built once per DAO
 * instance and reused by each call.
 */
internal class MessageCardDao_Impl(
    private val __db: RoomDatabase,
) : MessageCardDao() {
    /**
     * INSERT OR IGNORE makes SQLite skip a row that would break a uniqueness constraint, with no
     * error. Room's insertAndReturnId then reports -1 for that card instead of a row ID.
     */
    private val __insertAdapterOfMessageCard = object : EntityInsertAdapter<MessageCard>() {
        protected override fun createQuery(): String =
            "INSERT OR IGNORE INTO `message_cards` (`app_id`,`body_alignment`,`title_text`,`body_text`,`button_text`,`dismissible`,`dismissible_cta`,`position`,`title_alignment`,`type`,`url`,`cta_type`,`image_type`,`closed`,`image_x1`,`image_x2`,`image_x3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Placeholder numbers 1..17 follow the column order in createQuery exactly, so adding or
        // moving a column means changing both the SQL and every bind index. Nullable strings are
        // written as SQL NULL.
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
            // Booleans are stored as integers, true as 1 and false as 0. getAll reads any non-zero
            // value back as true.
            val _tmp: Int = if (entity.dismissible) 1 else 0
            statement.bindLong(6, _tmp.toLong())
            val _tmp_1: Int = if (entity.dismissibleCta) 1 else 0
            statement.bindLong(7, _tmp_1.toLong())
            // The Int position is widened to Long for binding, and getAll narrows it back with
            // toInt.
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
                // The enum is stored by name, so URGENT_MESSAGE_CARD becomes the text
                // "URGENT_MESSAGE_CARD". __Type_stringToEnum must accept the same text when
                // reading.
                statement.bindText(10, this@MessageCardDao_Impl.__Type_enumToString(_tmpType))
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
                statement.bindText(12, this@MessageCardDao_Impl.__CtaType_enumToString(_tmpCtaType))
            }
            val _tmpImageType: MessageCard.ImageType? = entity.imageType
            if (_tmpImageType == null) {
                statement.bindNull(13)
            } else {
                statement.bindText(13, this@MessageCardDao_Impl.__ImageType_enumToString(_tmpImageType))
            }
            val _tmp_2: Int = if (entity.closed) 1 else 0
            statement.bindLong(14, _tmp_2.toLong())
            // The nested image has no table of its own; its three fields fill columns 15 to 17 of
            // the same row.
            val _tmpImage: MessageCardImage? = entity.image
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
                // A null image is stored as three NULLs. An image whose x1, x2 and x3 are all null
                // is stored the same way, so getAll returns both cases as a null image.
                statement.bindNull(15)
                statement.bindNull(16)
                statement.bindNull(17)
            }
        }
    }

    /**
     * Rows are matched on app_id. A card whose app_id is not stored changes nothing and raises no
     * error. OR ABORT makes a constraint violation undo the statement and throw.
     */
    private val __updateAdapterOfMessageCard = object :
        EntityDeleteOrUpdateAdapter<MessageCard>() {
        protected override fun createQuery(): String =
            "UPDATE OR ABORT `message_cards` SET `app_id` = ?,`body_alignment` = ?,`title_text` = ?,`body_text` = ?,`button_text` = ?,`dismissible` = ?,`dismissible_cta` = ?,`position` = ?,`title_alignment` = ?,`type` = ?,`url` = ?,`cta_type` = ?,`image_type` = ?,`closed` = ?,`image_x1` = ?,`image_x2` = ?,`image_x3` = ? WHERE `app_id` = ?"

        // Placeholders 1..17 are bound exactly as in the insert adapter. Placeholder 18 is the
        // WHERE key.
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
                statement.bindText(10, this@MessageCardDao_Impl.__Type_enumToString(_tmpType))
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
                statement.bindText(12, this@MessageCardDao_Impl.__CtaType_enumToString(_tmpCtaType))
            }
            val _tmpImageType: MessageCard.ImageType? = entity.imageType
            if (_tmpImageType == null) {
                statement.bindNull(13)
            } else {
                statement.bindText(13, this@MessageCardDao_Impl.__ImageType_enumToString(_tmpImageType))
            }
            val _tmp_2: Int = if (entity.closed) 1 else 0
            statement.bindLong(14, _tmp_2.toLong())
            val _tmpImage: MessageCardImage? = entity.image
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
                statement.bindNull(15)
                statement.bindNull(16)
                statement.bindNull(17)
            }
            // The WHERE key gets the same appId as the SET of app_id in slot 1, so the key column
            // is rewritten to its own value and the row keeps its identity.
            statement.bindText(18, entity.appId)
        }
    }

    /**
     * Room's EntityUpsertAdapter first runs the insert half. If that insert fails on a uniqueness
     * constraint, it runs the update half for the same card instead.
     */
    private val __upsertAdapterOfMessageCard = EntityUpsertAdapter<MessageCard>(
        object : EntityInsertAdapter<MessageCard>() {
            // This insert has no OR IGNORE clause, so a duplicate key raises the constraint error
            // that switches the upsert over to the update half.
            protected override fun createQuery(): String =
                "INSERT INTO `message_cards` (`app_id`,`body_alignment`,`title_text`,`body_text`,`button_text`,`dismissible`,`dismissible_cta`,`position`,`title_alignment`,`type`,`url`,`cta_type`,`image_type`,`closed`,`image_x1`,`image_x2`,`image_x3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Binding matches the insert adapter slot for slot. Any column change must be mirrored
            // here too.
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
                    statement.bindText(
                        10,
                        this@MessageCardDao_Impl.__Type_enumToString(_tmpType),
                    )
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
                    statement.bindText(
                        12,
                        this@MessageCardDao_Impl.__CtaType_enumToString(_tmpCtaType),
                    )
                }
                val _tmpImageType: MessageCard.ImageType? = entity.imageType
                if (_tmpImageType == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(
                        13,
                        this@MessageCardDao_Impl.__ImageType_enumToString(_tmpImageType),
                    )
                }
                val _tmp_2: Int = if (entity.closed) 1 else 0
                statement.bindLong(14, _tmp_2.toLong())
                val _tmpImage: MessageCardImage? = entity.image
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
                    statement.bindNull(15)
                    statement.bindNull(16)
                    statement.bindNull(17)
                }
            }
        },
        object : EntityDeleteOrUpdateAdapter<MessageCard>() {
            // There is no explicit conflict clause here. SQLite's default resolution is ABORT, so
            // on conflict this behaves like __updateAdapterOfMessageCard.
            protected override fun createQuery(): String =
                "UPDATE `message_cards` SET `app_id` = ?,`body_alignment` = ?,`title_text` = ?,`body_text` = ?,`button_text` = ?,`dismissible` = ?,`dismissible_cta` = ?,`position` = ?,`title_alignment` = ?,`type` = ?,`url` = ?,`cta_type` = ?,`image_type` = ?,`closed` = ?,`image_x1` = ?,`image_x2` = ?,`image_x3` = ? WHERE `app_id` = ?"

            // Placeholders 1..17 are bound as in the other adapters, and placeholder 18 holds the
            // app_id used to find the row.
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
                    statement.bindText(
                        10,
                        this@MessageCardDao_Impl.__Type_enumToString(_tmpType),
                    )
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
                    statement.bindText(
                        12,
                        this@MessageCardDao_Impl.__CtaType_enumToString(_tmpCtaType),
                    )
                }
                val _tmpImageType: MessageCard.ImageType? = entity.imageType
                if (_tmpImageType == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(
                        13,
                        this@MessageCardDao_Impl.__ImageType_enumToString(_tmpImageType),
                    )
                }
                val _tmp_2: Int = if (entity.closed) 1 else 0
                statement.bindLong(14, _tmp_2.toLong())
                val _tmpImage: MessageCardImage? = entity.image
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
                    statement.bindNull(15)
                    statement.bindNull(16)
                    statement.bindNull(17)
                }
                // The WHERE key is bound with the same appId whose insert just failed, so the
                // update hits the row that caused the conflict.
                statement.bindText(18, entity.appId)
            }
        },
    )

    /**
     * Only app_id is bound. The other fields of the card passed in are ignored, so a card whose
     * other fields differ from the stored row still deletes it.
     */
    private val __deleteAdapterOfMessageCard = object :
        EntityDeleteOrUpdateAdapter<MessageCard>() {
        protected override fun createQuery(): String =
            "DELETE FROM `message_cards` WHERE `app_id` = ?"

        // The single placeholder is the key column.
        protected override fun bind(statement: SQLiteStatement, entity: MessageCard) {
            statement.bindText(1, entity.appId)
        }
    }

    /**
     * Runs in a write transaction. handle returns the number of rows changed, but that count is
     * dropped, so the caller cannot tell whether any row matched.
     */
    public override suspend fun update(card: MessageCard): Unit = performSuspending(__db, false, true,
        { _connection ->
            __updateAdapterOfMessageCard.handle(_connection, card)
            // handle returns an Int row count, so the lambda ends with Unit to match the declared
            // return type.
            Unit
        })

    /**
     * All cards are inserted in one transaction. The returned IDs follow the list order, with -1
     * for each card skipped by OR IGNORE.
     */
    public override suspend fun insert(list: List<MessageCard>): List<Long> =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfMessageCard.insertAndReturnIdsList(_connection, list)
        }

    /**
     * Deletes every stored card whose app_id is missing from cardIds and keeps the listed ones.
     * For example, ["a","b"] gives "DELETE FROM message_cards WHERE app_id NOT IN (?,?)". SQLite
     * accepts an empty list, so an empty cardIds yields "NOT IN ()", which is true for every row
     * and empties the table. Each id uses one bound parameter, so the list length counts against
     * SQLite's per-statement parameter limit.
     */
    public override suspend fun clearOther(cardIds: List<String>) {
        val stringBuilder = StringBuilder()
        stringBuilder.append("DELETE FROM message_cards WHERE app_id NOT IN (")
        val size: Int = cardIds.size
        // Appends size question marks separated by commas, one placeholder for each id bound
        // below.
        appendPlaceholders(stringBuilder, size)
        stringBuilder.append(")")
        // The SQL depends only on the list length, so it is built before any connection is taken.
        val _sql: String = stringBuilder.toString()
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // SQLite bind indexes start at 1, so the counter starts there and moves forward
                // once per id, in list order.
                var sqliteBindIndexSeed: Int = 1
                for (`item` in cardIds) {
                    _stmt.bindText(sqliteBindIndexSeed, `item`)
                    sqliteBindIndexSeed++
                }
                // One step runs the DELETE. The statement returns no rows, so its result is not
                // read.
                _stmt.step()
            } finally {
                // Closing in finally releases the prepared statement even when binding or step
                // throws. The transaction is then rolled back.
                _stmt.close()
            }
        }
    }

    /**
     * handleMultiple runs the update once per card inside a single transaction. If any card
     * throws, the whole batch is rolled back, and the summed row count is dropped.
     */
    public override suspend fun update(list: List<MessageCard>): Unit = performSuspending(__db, false, true,
        { _connection ->
            __updateAdapterOfMessageCard.handleMultiple(_connection, list)
            Unit
        })

    /**
     * Returns the new row ID, or -1 when OR IGNORE skipped the card because of a conflict.
     */
    public override suspend fun insert(card: MessageCard): Long = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfMessageCard.insertAndReturnId(_connection, card)
    }

    /**
     * createFlow registers interest in message_cards and runs the block again after each change to
     * that table, emitting a new full list each time. The false argument runs the read outside a
     * transaction. The SELECT has no ORDER BY, so callers that need cards ordered by position must
     * sort them themselves.
     */
    public override fun getAll(): Flow<List<MessageCard>> {
        val _sql: String = "SELECT * FROM message_cards"
        return createFlow(__db, false, arrayOf("message_cards"),
            { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // Column positions are looked up by name once per run, so the column order of
                    // SELECT * does not matter. A missing column throws before any row is read.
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
                    // step returns false once no rows are left, so an empty table gives an empty
                    // list.
                    while (_stmt.step()) {
                        val _item: MessageCard
                        val _tmpAppId: String
                        // app_id is read with no null check, unlike the nullable text columns
                        // below.
                        _tmpAppId = _stmt.getText(_columnIndexOfAppId)
                        val _tmpBodyAlignment: String?
                        if (_stmt.isNull(_columnIndexOfBodyAlignment)) {
                            _tmpBodyAlignment = null
                        } else {
                            _tmpBodyAlignment = _stmt.getText(_columnIndexOfBodyAlignment)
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
                        val _tmpDismissible: Boolean
                        // Decodes the 0/1 written by the adapters; any non-zero value counts as
                        // true.
                        _tmpDismissible = _stmt.getLong(_columnIndexOfDismissible).toInt() != 0
                        val _tmpDismissibleCta: Boolean
                        _tmpDismissibleCta = _stmt.getLong(_columnIndexOfDismissibleCta).toInt() != 0
                        val _tmpPosition: Int
                        _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                        val _tmpTitleAlignment: String?
                        if (_stmt.isNull(_columnIndexOfTitleAlignment)) {
                            _tmpTitleAlignment = null
                        } else {
                            _tmpTitleAlignment = _stmt.getText(_columnIndexOfTitleAlignment)
                        }
                        val _tmpType: MessageCard.Type?
                        if (_stmt.isNull(_columnIndexOfType)) {
                            _tmpType = null
                        } else {
                            val _tmp: String
                            _tmp = _stmt.getText(_columnIndexOfType)
                            // Maps stored text back to the enum. An unknown string throws
                            // IllegalArgumentException, which fails this run of the flow.
                            _tmpType = __Type_stringToEnum(_tmp)
                        }
                        val _tmpUrl: String?
                        if (_stmt.isNull(_columnIndexOfUrl)) {
                            _tmpUrl = null
                        } else {
                            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                        }
                        val _tmpCtaType: MessageCard.CtaType?
                        if (_stmt.isNull(_columnIndexOfCtaType)) {
                            _tmpCtaType = null
                        } else {
                            val _tmp_1: String
                            _tmp_1 = _stmt.getText(_columnIndexOfCtaType)
                            _tmpCtaType = __CtaType_stringToEnum(_tmp_1)
                        }
                        val _tmpImageType: MessageCard.ImageType?
                        if (_stmt.isNull(_columnIndexOfImageType)) {
                            _tmpImageType = null
                        } else {
                            val _tmp_2: String
                            _tmp_2 = _stmt.getText(_columnIndexOfImageType)
                            _tmpImageType = __ImageType_stringToEnum(_tmp_2)
                        }
                        val _tmpImage: MessageCardImage?
                        if (!_stmt.isNull(_columnIndexOfX1) || !_stmt.isNull(_columnIndexOfX2) || !_stmt.isNull(_columnIndexOfX3)) {
                            val _tmpX1: String?
                            if (_stmt.isNull(_columnIndexOfX1)) {
                                _tmpX1 = null
                            } else {
                                _tmpX1 = _stmt.getText(_columnIndexOfX1)
                            }
                            val _tmpX2: String?
                            if (_stmt.isNull(_columnIndexOfX2)) {
                                _tmpX2 = null
                            } else {
                                _tmpX2 = _stmt.getText(_columnIndexOfX2)
                            }
                            val _tmpX3: String?
                            if (_stmt.isNull(_columnIndexOfX3)) {
                                _tmpX3 = null
                            } else {
                                _tmpX3 = _stmt.getText(_columnIndexOfX3)
                            }
                            _tmpImage = MessageCardImage(_tmpX1, _tmpX2, _tmpX3)
                        } else {
                            _tmpImage = null
                        }
                        // The constructor has no closed parameter, so closed is read separately
                        // and set on the built object.
                        _item =
                            MessageCard(
                                appId = _tmpAppId,
                                bodyAlignment = _tmpBodyAlignment,
                                titleText = _tmpTitleText,
                                bodyText = _tmpBodyText,
                                buttonText = _tmpButtonText,
                                dismissible = _tmpDismissible,
                                dismissibleCta = _tmpDismissibleCta,
                                position = _tmpPosition,
                                titleAlignment = _tmpTitleAlignment,
                                type = _tmpType,
                                url = _tmpUrl,
                                image = _tmpImage,
                                ctaType = _tmpCtaType,
                                imageType = _tmpImageType,
                            )
                        val _tmpClosed: Boolean
                        _tmpClosed = _stmt.getLong(_columnIndexOfClosed).toInt() != 0
                        // Assigned after construction, as a property of the card. This is the only
                        // field not passed through the constructor.
                        _item.closed = _tmpClosed
                        _result.add(_item)
                    }
                    // The list is the block's value, and createFlow emits it.
                    _result
                } finally {
                    // The statement is closed whether the loop ends normally or a conversion
                    // throws.
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Deletes by app_id only, in a write transaction. The number of rows removed is dropped.
     */
    public override suspend fun delete(card: MessageCard): Unit = performSuspending(__db, false, true,
        { _connection ->
            __deleteAdapterOfMessageCard.handle(_connection, card)
            Unit
        })

    /**
     * Inserts the card, or updates its stored row when the insert hits a uniqueness conflict,
     * inside one transaction.
     */
    public override suspend fun upsert(card: MessageCard) = performSuspending(__db, false, true,
        { _connection ->
            __upsertAdapterOfMessageCard.upsert(_connection, card)
        })

    /**
     * Each card is inserted or updated in turn within one transaction, so a failure on any card
     * rolls back the whole list.
     */
    public override suspend fun upsert(list: List<MessageCard>) = performSuspending(__db, false, true,
        { _connection ->
            __upsertAdapterOfMessageCard.upsert(_connection, list)
        })

    /**
     * The exhaustive when forces a compile error here when a CtaType constant is added without a
     * branch. The text written must match what __CtaType_stringToEnum accepts.
     */
    private fun __CtaType_enumToString(__value: MessageCard.CtaType): String = when (__value) {
        MessageCard.CtaType.BUTTON -> "BUTTON"
        MessageCard.CtaType.LINK -> "LINK"
    }

    /**
     * Reverses __CtaType_enumToString. Renaming a constant without migrating stored rows makes old
     * text fall to the else branch and throw during getAll.
     */
    private fun __CtaType_stringToEnum(__value: String): MessageCard.CtaType = when (__value) {
        "BUTTON" -> MessageCard.CtaType.BUTTON
        "LINK" -> MessageCard.CtaType.LINK
        else -> throw kotlin.IllegalArgumentException("Can't convert value to enum, unknown value: " + __value)
    }

    /**
     * Writes each ImageType as its constant name. A new constant needs a branch here and a
     * matching one in __ImageType_stringToEnum.
     */
    private fun __ImageType_enumToString(__value: MessageCard.ImageType): String = when (__value) {
        MessageCard.ImageType.IMAGE -> "IMAGE"
        MessageCard.ImageType.ICON -> "ICON"
        MessageCard.ImageType.BACKGROUND -> "BACKGROUND"
    }

    /**
     * Text outside the three known names throws IllegalArgumentException, which stops getAll from
     * emitting.
     */
    private fun __ImageType_stringToEnum(__value: String): MessageCard.ImageType = when (__value) {
        "IMAGE" -> MessageCard.ImageType.IMAGE
        "ICON" -> MessageCard.ImageType.ICON
        "BACKGROUND" -> MessageCard.ImageType.BACKGROUND
        else -> throw kotlin.IllegalArgumentException("Can't convert value to enum, unknown value: " + __value)
    }

    /**
     * Maps each of the four Type constants to the text stored in the type column. This mapping
     * must stay in step with __Type_stringToEnum.
     */
    private fun __Type_enumToString(__value: MessageCard.Type): String = when (__value) {
        MessageCard.Type.MESSAGE_CARD -> "MESSAGE_CARD"
        MessageCard.Type.URGENT_MESSAGE_CARD -> "URGENT_MESSAGE_CARD"
        MessageCard.Type.NEW_GAME_CARD -> "NEW_GAME_CARD"
        MessageCard.Type.MESSAGE_PRIZES -> "MESSAGE_PRIZES"
    }

    /**
     * Accepts only the exact names written by __Type_enumToString. The match is case-sensitive, so
     * "message_card" throws.
     */
    private fun __Type_stringToEnum(__value: String): MessageCard.Type = when (__value) {
        "MESSAGE_CARD" -> MessageCard.Type.MESSAGE_CARD
        "URGENT_MESSAGE_CARD" -> MessageCard.Type.URGENT_MESSAGE_CARD
        "NEW_GAME_CARD" -> MessageCard.Type.NEW_GAME_CARD
        "MESSAGE_PRIZES" -> MessageCard.Type.MESSAGE_PRIZES
        else -> throw kotlin.IllegalArgumentException("Can't convert value to enum, unknown value: " + __value)
    }

    public companion object {
        /**
         * Reports no type-converter classes. The enum mappings are private functions of this
         * class, and the image is spread over plain columns.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
