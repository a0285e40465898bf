/*
 * Defers one Banner write until a SQLiteConnection is available. The constructor stores the DAO,
 * the Banner and an integer code. Later, invoke casts its argument to the connection and passes
 * all three to the static BannerDao_Impl method that the code picks. It returns that method's
 * result unchanged. invoke reads only the final fields, so calling it leaves the object's state as
 * it was.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.ui.shared.model.Banner;

import kotlin.jvm.functions.Function1;

public final class BannerOperation implements Function1 {
    /**
     * Chooses the branch in invoke: 0 deletes, 1 inserts, 2 updates, and any other value, such as
     * 3 or -1, reaches upsertBannerOnConnection.
     */
    public final int operation;
    public final BannerDao_Impl dao;
    public final Banner target;

    public BannerOperation(BannerDao_Impl bannerDao_Impl, Banner banner, int i) {
        this.operation = i;
        this.dao = bannerDao_Impl;
        this.target = banner;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.operation;
        BannerDao_Impl bannerDao_Impl = this.dao;
        Banner banner = this.target;
        // An argument that is not a SQLiteConnection throws ClassCastException here, before any
        // DAO method runs; a null passes the cast and is forwarded as null.
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return BannerDao_Impl.deleteBannerOnConnection(bannerDao_Impl, banner, connection);
            case 1:
                return BannerDao_Impl.insertBannerOnConnection(bannerDao_Impl, banner, connection);
            case 2:
                return BannerDao_Impl.updateBannerOnConnection(bannerDao_Impl, banner, connection);
            default:
                return BannerDao_Impl.upsertBannerOnConnection(bannerDao_Impl, banner, connection);
        }
    }
}
