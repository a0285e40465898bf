package com.bradara.feature.menu.api;

public final class R {}
