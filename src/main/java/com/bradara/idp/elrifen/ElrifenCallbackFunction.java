/*
 * Binds a key and a collection of profile values to an ElrifenService profile call, giving a
 * one-argument function whose argument is the callback, so the call can be made later by supplying
 * only that callback.
 */
package com.bradara.idp.elrifen;

public final class ElrifenCallbackFunction implements kotlin.jvm.functions.Function1 {
    public final int actionId;
    public final java.lang.String key;
    public final java.util.Collection values;

    /**
     * The collection is kept by reference and the same object is passed on each invoke, so later
     * changes to it show up in the call.
     */
    public ElrifenCallbackFunction(java.lang.String str, java.util.Collection collection, int i) {
        this.actionId = i;
        this.key = str;
        this.values = collection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final java.lang.Object invoke(java.lang.Object obj) {
        int i = this.actionId;
        java.lang.String str = this.key;
        // Id 0 routes to addProfileValuesCall, and any other id routes to setProfileValuesCall.
        // The invoke argument must be a com.elrifen.Callback.
        switch (i) {
            case 0:
                return com.bradara.idp.elrifen.ElrifenService.addProfileValuesCall(str, this.values, (com.elrifen.Callback) obj);
            default:
                return com.bradara.idp.elrifen.ElrifenService.setProfileValuesCall(str, this.values, (com.elrifen.Callback) obj);
        }
    }
}
