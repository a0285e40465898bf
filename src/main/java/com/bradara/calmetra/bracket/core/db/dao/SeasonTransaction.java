/*
 * Holds one delete, upsert, insert or update of a single Season and runs it on the SQLite
 * connection given to invoke. The DAO and the season are captured at construction and reused on
 * every call.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.bracket.core.model.Season;

import kotlin.jvm.functions.Function1;

// Runs the season operation chosen by selector on the given connection.
public final class SeasonTransaction implements Function1 {

    public final int selector;
    public final SeasonDao_Impl dao;
    public final Season season;

    public SeasonTransaction(SeasonDao_Impl dao, Season season, int selector) {
        this.selector = selector;
        this.dao = dao;
        this.season = season;
    }

    @Override
    public final Object invoke(Object sqLiteConnection) {
        // Selector 0 deletes the season row. Any value above 2 or below 0 updates it, so an
        // out-of-range number never fails here but writes instead.
        switch (this.selector) {
            case 0: {
                return SeasonDao_Impl.deleteSeasonRow(dao, season, (SQLiteConnection) sqLiteConnection);
            }
            case 1: {
                return SeasonDao_Impl.upsertSeasonRow(dao, season, (SQLiteConnection) sqLiteConnection);
            }
            case 2: {
                return SeasonDao_Impl.insertSeasonRow(dao, season, (SQLiteConnection) sqLiteConnection);
            }
            default: {
                return SeasonDao_Impl.updateSeasonRow(dao, season, (SQLiteConnection) sqLiteConnection);
            }
        }
    }
}
