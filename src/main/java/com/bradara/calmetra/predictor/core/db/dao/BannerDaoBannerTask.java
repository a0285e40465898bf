/*
 * Binds a BannerDao_Impl, a single Banner and an operation code into a one-argument Kotlin
 * function whose argument is the SQLite connection to run against. invoke casts that argument and
 * forwards the dao, the banner and the connection to one of four static BannerDao_Impl routines,
 * then returns their result unchanged.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.ui.shared.model.Banner;

import kotlin.jvm.functions.Function1;

public final class BannerDaoBannerTask implements Function1 {
    /**
     * 0 inserts, 1 upserts and 2 updates. Every other value deletes the banner.
     */
    public final int operation;
    public final Banner banner;
    public final BannerDao_Impl dao;

    public BannerDaoBannerTask(BannerDao_Impl dao, Banner banner, int operation) {
        this.operation = operation;
        this.dao = dao;
        this.banner = banner;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.operation) {
            case 0: {
                Banner banner = this.banner;
                // If invoke receives anything other than a SQLiteConnection, this cast throws
                // ClassCastException before any routine runs.
                SQLiteConnection connection = (SQLiteConnection) obj;
                return BannerDao_Impl.runInsertBanner(this.dao, banner, connection);
            }
            case 1: {
                Banner banner = this.banner;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return BannerDao_Impl.runUpsertBanner(this.dao, banner, connection);
            }
            case 2: {
                Banner banner = this.banner;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return BannerDao_Impl.runUpdateBanner(this.dao, banner, connection);
            }
            default: {
                Banner banner = this.banner;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return BannerDao_Impl.runDeleteBanner(this.dao, banner, connection);
            }
        }
    }
}
