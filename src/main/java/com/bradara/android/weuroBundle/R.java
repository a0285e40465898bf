package com.bradara.android.weuroBundle;

public final class R {

    public static final class drawable {
    }

    public static final class raw {
    }

}
