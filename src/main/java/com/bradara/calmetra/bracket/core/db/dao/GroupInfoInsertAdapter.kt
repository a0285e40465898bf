/*
 * Binds a GroupInfo into a plain INSERT of both columns. With no conflict clause, an existing id
 * makes it fail, and the upsert path relies on that to fall back to an update.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.bracket.core.model.GroupInfo

internal class GroupInfoInsertAdapter : EntityInsertAdapter<GroupInfo>() {
    public override fun createQuery(): String = "INSERT INTO `group_info` (`id`,`details_link`) VALUES (?,?)"

    public override fun bind(
        statement: SQLiteStatement,
        entity: GroupInfo,
    ) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpDetailsLink: String? = entity.detailsLink
        // A null link is bound as SQL NULL.
        if (_tmpDetailsLink == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, _tmpDetailsLink)
        }
    }
}
