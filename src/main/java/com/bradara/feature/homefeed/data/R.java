package com.bradara.feature.homefeed.data;

public final class R {}
