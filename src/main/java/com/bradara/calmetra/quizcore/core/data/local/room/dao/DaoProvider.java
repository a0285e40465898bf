/*
 * A Kotlin zero-argument function that, on each invoke, returns the object produced by a static
 * helper on one of several DAO implementation classes, applied to the wrapped RoomDatabase. The
 * index fixed at construction picks the helper: index 0 uses this package's TranslationDao_Impl,
 * while the others use classes from the uclfantasy cache package, one of which also has the name
 * TranslationDao_Impl.
 */
package com.bradara.calmetra.quizcore.core.data.local.room.dao;

import androidx.room.RoomDatabase;

import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.ConstraintsDao_Impl;
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.FixtureDao_Impl;
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.MyTeamDataDao_Impl;
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.PlayerDao_Impl;
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.ShareTeamDataDao_Impl;
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.TeamDao_Impl;

import kotlin.jvm.functions.Function0;

public final class DaoProvider implements Function0 {
    public final int index;
    public final RoomDatabase database;

    public DaoProvider(RoomDatabase roomDatabase, int i) {
        this.index = i;
        this.database = roomDatabase;
    }

    @Override
    public final Object invoke() {
        // The helper runs again on every invoke; for example, index 4 calls FixtureDao_Impl's
        // match-entity-list helper.
        switch (this.index) {
            case 0:
                // This TranslationDao_Impl is the one in this package, since that name is neither
                // imported nor qualified here.
                return TranslationDao_Impl.resolveMapStringStringConvertor(this.database);
            case 1:
                return com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.ConfigDao_Impl.resolveConfigConverter(this.database);
            case 2:
                return com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.ConfigDao_Impl.resolveMapStringConverter(this.database);
            case 3:
                return ConstraintsDao_Impl.createTypeConverter(this.database);
            case 4:
                return FixtureDao_Impl.loadMatchEntityListTypeConverter(this.database);
            case 5:
                return MyTeamDataDao_Impl.resolveUserTeamConverter(this.database);
            case 6:
                return PlayerDao_Impl.loadVsMatchEntityListConverter(this.database);
            case 7:
                return ShareTeamDataDao_Impl.resolveShareTeamConverter(this.database);
            case 8:
                return TeamDao_Impl.resolveTeamConverter(this.database);
            // Indexes from 9 up, and any negative index, fall through to the uclfantasy
            // TranslationDao_Impl rather than the same-named class used for index 0.
            default:
                return com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.TranslationDao_Impl.resolveConfigTypeConverter(this.database);
        }
    }
}
