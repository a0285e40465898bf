package com.bradara.android.euro2024PollgamesBundle;

public final class R {

    public static final class raw {
    }
}
