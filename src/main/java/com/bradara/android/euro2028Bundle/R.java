package com.bradara.android.euro2028Bundle;

public final class R {

    public static final class drawable {
    }
}
