package com.bradara.features.match.api;

public final class R {}
