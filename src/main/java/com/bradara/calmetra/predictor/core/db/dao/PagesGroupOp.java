/*
 * Binds a PagesDao_Impl, one PageGroup and a kind code; invoke casts its argument to
 * SQLiteConnection and passes the dao, the group and the connection to the static PagesDao_Impl
 * method the kind selects, returning its result.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.predictor.core.model.PageGroup;

import kotlin.jvm.functions.Function1;

public final class PagesGroupOp implements Function1 {
    public final int kind;
    public final PagesDao_Impl dao;
    public final PageGroup arg;

    public PagesGroupOp(PagesDao_Impl dao, PageGroup pageGroup, int i) {
        this.kind = i;
        this.dao = dao;
        this.arg = pageGroup;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 to 2 have cases, and every other value, such as 3, ends in upsertGroup.
        switch (this.kind) {
            case 0:
                return PagesDao_Impl.updateGroup(this.dao, this.arg, (SQLiteConnection) obj);
            case 1:
                return PagesDao_Impl.insertGroupAndReturnId(this.dao, this.arg, (SQLiteConnection) obj);
            case 2:
                return PagesDao_Impl.deleteGroup(this.dao, this.arg, (SQLiteConnection) obj);
            default:
                return PagesDao_Impl.upsertGroup(this.dao, this.arg, (SQLiteConnection) obj);
        }
    }
}
