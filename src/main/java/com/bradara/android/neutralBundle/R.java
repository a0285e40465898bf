package com.bradara.android.neutralBundle;

public final class R {

    public static final class drawable {
    }
}
