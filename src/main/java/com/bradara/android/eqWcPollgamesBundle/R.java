package com.bradara.android.eqWcPollgamesBundle;

public final class R {

    public static final class raw {
    }
}
