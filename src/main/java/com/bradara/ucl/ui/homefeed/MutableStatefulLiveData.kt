/*
 * A LiveData whose value is a nullable StatefulData; it adds no members.
 */
package com.bradara.ucl.ui.homefeed

import androidx.lifecycle.MutableLiveData

class MutableStatefulLiveData<T> : MutableLiveData<StatefulData<T>?>() {

}
