package com.bradara.android.wcBundle;

public final class R {

    public static final class drawable {
    }

}
