/*
 * Works like the single-banner task but carries a whole List of banners. invoke casts its argument
 * to SQLiteConnection and passes the dao, the list and the connection to one of three static
 * BannerDao_Impl list routines, returning that routine's result unchanged.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BannerDaoListTask implements Function1 {
    /**
     * 0 selects runInsertList and 1 selects runUpsertList. Any other value, 2 or otherwise,
     * selects runUpdateList.
     */
    public final int operation;
    public final BannerDao_Impl dao;
    /**
     * The list is held as given and is not copied, so later changes to it by the caller are seen
     * when invoke runs.
     */
    public final List banners;

    public BannerDaoListTask(BannerDao_Impl dao, List banners, int operation) {
        this.operation = operation;
        this.dao = dao;
        this.banners = banners;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.operation) {
            case 0: {
                List list = this.banners;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return BannerDao_Impl.runInsertList(this.dao, list, connection);
            }
            case 1: {
                List list = this.banners;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return BannerDao_Impl.runUpsertList(this.dao, list, connection);
            }
            default: {
                List list = this.banners;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return BannerDao_Impl.runUpdateList(this.dao, list, connection);
            }
        }
    }
}
