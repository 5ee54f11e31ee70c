/*
 * Passes requested page numbers to observers through LiveData.
 */
package com.garnotra.create.app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class JumpViewModel : ViewModel() {

    private val _jumpEvent = MutableLiveData<Int>()
    val jumpEvent: LiveData<Int>
        get() = _jumpEvent

    /**
     * postValue keeps only the latest pending value, so rapid calls may deliver just the last
     * page.
     */
    fun changeCurrentPage(page: Int) = viewModelScope.launch {
        _jumpEvent.postValue(page)
    }
}
