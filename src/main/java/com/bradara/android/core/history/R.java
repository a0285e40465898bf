package com.bradara.android.core.history;

public final class R {

    public static final class drawable {
    }
}
