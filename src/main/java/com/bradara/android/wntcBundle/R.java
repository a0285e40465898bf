package com.bradara.android.wntcBundle;

public final class R {

    public static final class drawable {
    }

}
