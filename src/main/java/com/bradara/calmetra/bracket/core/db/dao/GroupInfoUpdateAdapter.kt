/*
 * Rewrites the group_info row found by the entity's id with the entity's values. The upsert path
 * runs it after its insert fails.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.bracket.core.model.GroupInfo

internal class GroupInfoUpdateAdapter : EntityDeleteOrUpdateAdapter<GroupInfo>() {
    public override fun createQuery(): String = "UPDATE `group_info` SET `id` = ?,`details_link` = ? WHERE `id` = ?"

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
        // Placeholder 3 fills the WHERE clause. For id 7 with no link, the binds are 7, NULL, 7,
        // and only row 7 is updated.
        statement.bindLong(3, entity.id.toLong())
    }
}
