package com.bradara.android.ntcBundle;

public final class R {

    public static final class drawable {
    }
}
