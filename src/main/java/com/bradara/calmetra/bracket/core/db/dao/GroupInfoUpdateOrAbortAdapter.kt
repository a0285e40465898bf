/*
 * Binds like the plain update but states ABORT. Since ABORT is SQLite's default conflict action, a
 * constraint failure stops the statement and the DAO's transaction rolls back.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.bracket.core.model.GroupInfo

internal class GroupInfoUpdateOrAbortAdapter : EntityDeleteOrUpdateAdapter<GroupInfo>() {
    public override fun createQuery(): String = "UPDATE OR ABORT `group_info` SET `id` = ?,`details_link` = ? WHERE `id` = ?"

    public override fun bind(
        statement: SQLiteStatement,
        entity: GroupInfo,
    ) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpDetailsLink: String? = entity.detailsLink
        if (_tmpDetailsLink == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, _tmpDetailsLink)
        }
        // The id is bound for both SET and WHERE, so the key itself never changes.
        statement.bindLong(3, entity.id.toLong())
    }
}
