package com.bradara.android.core.resources;

public final class R {

    public static final class dimen {
    }

    public static final class drawable {
    }

    public static final class raw {
    }
}
