package com.bradara.features.eidos.api;

public final class R {}
