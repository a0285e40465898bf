package com.bradara.android.finalissimaBundle;

public final class R {

    public static final class drawable {
    }
}
