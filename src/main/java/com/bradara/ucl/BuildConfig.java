package com.bradara.ucl;

public final class BuildConfig {
    public static final String[] deepLinkHosts = {"link.example", "share.example"};
}
