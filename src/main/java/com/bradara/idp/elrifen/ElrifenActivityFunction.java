/*
 * Wraps one ElrifenService event call as a one-argument function that takes a
 * com.elrifen.Callback; the event kind is chosen by actionId, and the key, activity and extras map
 * are bound up front.
 */
package com.bradara.idp.elrifen;

public final class ElrifenActivityFunction implements kotlin.jvm.functions.Function1 {
    public final int actionId;
    public final java.lang.String key;
    public final android.app.Activity activity;
    public final java.util.Map extras;

    /**
     * This constructor fixes actionId at 4, so invoke always takes the default branch and makes a
     * page view call.
     */
    public ElrifenActivityFunction(java.lang.String str, android.app.Activity activity, java.util.Map map) {
        this.actionId = 4;
        this.key = str;
        this.activity = activity;
        this.extras = map;
    }

    @Override // kotlin.jvm.functions.Function1
    public final java.lang.Object invoke(java.lang.Object obj) {
        int i = this.actionId;
        java.lang.String str = this.key;
        // Ids 0 to 3 map to conversionEventCall, viewEventCall, eventCall and clickEventCall;
        // every other id, 4 included, falls through to pageViewEventCall.
        switch (i) {
            case 0:
                return com.bradara.idp.elrifen.ElrifenService.conversionEventCall(str, this.activity, this.extras, (com.elrifen.Callback) obj);
            case 1:
                return com.bradara.idp.elrifen.ElrifenService.viewEventCall(str, this.activity, this.extras, (com.elrifen.Callback) obj);
            case 2:
                return com.bradara.idp.elrifen.ElrifenService.eventCall(str, this.activity, this.extras, (com.elrifen.Callback) obj);
            case 3:
                return com.bradara.idp.elrifen.ElrifenService.clickEventCall(str, this.activity, this.extras, (com.elrifen.Callback) obj);
            default:
                return com.bradara.idp.elrifen.ElrifenService.pageViewEventCall(str, this.activity, this.extras, (com.elrifen.Callback) obj);
        }
    }

    /**
     * The argument order differs from the first constructor: key, map, activity, then id.
     */
    public ElrifenActivityFunction(java.lang.String str, java.util.Map map, android.app.Activity activity, int i) {
        this.actionId = i;
        this.key = str;
        this.extras = map;
        this.activity = activity;
    }
}
