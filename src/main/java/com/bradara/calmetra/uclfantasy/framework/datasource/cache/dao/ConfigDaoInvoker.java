/*
 * Wraps two static ConfigDao_Impl operations as one-argument functions over an SQLiteConnection.
 * invoke passes the stored DAO and the cast connection to the operation classId picks and returns
 * its result.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class ConfigDaoInvoker implements Function1 {
    public final int classId;
    public final ConfigDao_Impl dao;

    public ConfigDaoInvoker(ConfigDao_Impl configDao_Impl, int i) {
        this.classId = i;
        this.dao = configDao_Impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only 0 selects queryConfig; every other value runs deleteAllConfigs.
        switch (this.classId) {
            case 0:
                return ConfigDao_Impl.queryConfig(this.dao, (SQLiteConnection) obj);
            default:
                return ConfigDao_Impl.deleteAllConfigs(this.dao, (SQLiteConnection) obj);
        }
    }
}
