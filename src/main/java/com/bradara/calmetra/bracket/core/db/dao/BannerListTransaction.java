/*
 * Delays a bulk banner write until a SQLite connection is supplied. The DAO, the banner list and
 * an integer choosing upsert, insert or update are stored at construction, and invoke passes them
 * together with the connection to the matching static method.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Runs the banner list operation chosen by selector on the given connection.
public final class BannerListTransaction implements Function1 {

    public final int selector;
    public final BannerDao_Impl dao;
    public final List list;

    public BannerListTransaction(BannerDao_Impl dao, List list, int selector) {
        this.selector = selector;
        this.dao = dao;
        this.list = list;
    }

    @Override
    public final Object invoke(Object sqLiteConnection) {
        switch (this.selector) {
            case 0: {
                return BannerDao_Impl.upsertBannersOnConnection(dao, list, (SQLiteConnection) sqLiteConnection);
            }
            case 1: {
                return BannerDao_Impl.insertBannersOnConnection(dao, list, (SQLiteConnection) sqLiteConnection);
            }
            // Any selector other than 0 and 1 updates the list.
            default: {
                return BannerDao_Impl.updateBannersOnConnection(dao, list, (SQLiteConnection) sqLiteConnection);
            }
        }
    }
}
