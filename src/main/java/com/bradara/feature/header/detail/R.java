package com.bradara.feature.header.detail;

public final class R {}
