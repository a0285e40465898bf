package com.bradara.android.unlPollgamesBundle;

public final class R {

    public static final class raw {
    }
}
