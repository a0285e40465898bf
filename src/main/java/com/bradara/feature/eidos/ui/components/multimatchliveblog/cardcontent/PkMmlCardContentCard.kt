package com.bradara.feature.eidos.ui.components.multimatchliveblog.cardcontent
