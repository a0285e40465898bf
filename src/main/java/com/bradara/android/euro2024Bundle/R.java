package com.bradara.android.euro2024Bundle;

public final class R {

    public static final class drawable {
    }

    public static final class raw {
    }
}
