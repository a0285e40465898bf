package com.bradara.feature.inthezone.data;

public final class R {}
