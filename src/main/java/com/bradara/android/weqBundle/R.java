package com.bradara.android.weqBundle;

public final class R {

    public static final class drawable {
    }

}
