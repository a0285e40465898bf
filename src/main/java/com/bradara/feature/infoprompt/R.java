package com.bradara.feature.infoprompt;

public final class R {}
