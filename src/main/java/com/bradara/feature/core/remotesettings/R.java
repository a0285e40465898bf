package com.bradara.feature.core.remotesettings;

public final class R {

    public static final class raw {
    }
}
