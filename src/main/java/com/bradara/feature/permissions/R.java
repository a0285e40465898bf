package com.bradara.feature.permissions;

public final class R {}
