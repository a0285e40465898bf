/*
 * Wraps two static ConstraintsDao_Impl queries as one-argument functions over an SQLiteConnection.
 * invoke casts its argument to a connection, passes it with the stored DAO to the query classId
 * selects, and returns the result.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class ConstraintsDaoInvoker implements Function1 {
    public final int classId;
    public final ConstraintsDao_Impl dao;

    public ConstraintsDaoInvoker(ConstraintsDao_Impl constraintsDao_Impl, int i) {
        this.classId = i;
        this.dao = constraintsDao_Impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only 0 reaches queryAllConstraints; any other value runs queryConstraints.
        switch (this.classId) {
            case 0:
                return ConstraintsDao_Impl.queryAllConstraints(this.dao, (SQLiteConnection) obj);
            default:
                return ConstraintsDao_Impl.queryConstraints(this.dao, (SQLiteConnection) obj);
        }
    }
}
