package com.bradara.android.core.translations;

public final class R {

    public static final class array {
    }

    public static final class plurals {
    }

    public static final class string {
    }
}
