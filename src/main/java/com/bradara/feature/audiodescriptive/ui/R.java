package com.bradara.feature.audiodescriptive.ui;

public final class R {

}
