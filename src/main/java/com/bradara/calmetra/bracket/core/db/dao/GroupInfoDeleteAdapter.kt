/*
 * Deletes a group_info row matched by primary key. Only the entity's id is bound, so details_link
 * plays no part in the match.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.bracket.core.model.GroupInfo

internal class GroupInfoDeleteAdapter : EntityDeleteOrUpdateAdapter<GroupInfo>() {
    public override fun createQuery(): String = "DELETE FROM `group_info` WHERE `id` = ?"

    public override fun bind(
        statement: SQLiteStatement,
        entity: GroupInfo,
    ) {
        statement.bindLong(1, entity.id.toLong())
    }
}
