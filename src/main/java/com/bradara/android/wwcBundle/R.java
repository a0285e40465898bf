package com.bradara.android.wwcBundle;

public final class R {

    public static final class drawable {
    }

}
