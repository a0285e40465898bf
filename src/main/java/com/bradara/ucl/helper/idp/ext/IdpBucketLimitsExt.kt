package com.bradara.ucl.helper.idp.ext
