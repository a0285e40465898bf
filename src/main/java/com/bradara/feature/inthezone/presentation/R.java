package com.bradara.feature.inthezone.presentation;

public final class R {}
