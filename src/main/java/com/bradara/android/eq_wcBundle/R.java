package com.bradara.android.eq_wcBundle;

public final class R {

    public static final class drawable {
    }
}
