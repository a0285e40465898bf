package com.bradara.features.mas;

public final class R {}
