package com.bradara.android.euro2020Bundle;

public final class R {

    public static final class drawable {
    }
}
