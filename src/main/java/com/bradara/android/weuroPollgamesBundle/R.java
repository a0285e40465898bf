package com.bradara.android.weuroPollgamesBundle;

public final class R {

    public static final class raw {
    }

}
