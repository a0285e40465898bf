/*
 * Binds a GroupInfo into an INSERT OR IGNORE. A row whose id already exists is skipped silently,
 * and the stored details_link is kept.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.bracket.core.model.GroupInfo

internal class GroupInfoInsertOrIgnoreAdapter : EntityInsertAdapter<GroupInfo>() {
    public override fun createQuery(): String = "INSERT OR IGNORE INTO `group_info` (`id`,`details_link`) VALUES (?,?)"

    public override fun bind(
        statement: SQLiteStatement,
        entity: GroupInfo,
    ) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpDetailsLink: String? = entity.detailsLink
        // Placeholder 2 takes NULL when there is no link, otherwise the text.
        if (_tmpDetailsLink == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, _tmpDetailsLink)
        }
    }
}
