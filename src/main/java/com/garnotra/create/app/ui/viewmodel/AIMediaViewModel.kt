/*
 * Exposes stored AI media records to the UI through LiveData wrapped in DataStatus. Creating it
 * starts collecting the full list right away, posting loading, then success or error states.
 * Single records are fetched on request into a separate LiveData, while insert, update and delete
 * are launched as coroutines that post nothing themselves, so observers see changes only if the
 * repository flows emit again.
 */
package com.garnotra.create.app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.garnotra.create.app.db.bean.AIMediaEntity
import com.garnotra.create.app.repository.AIMediaRepository
import com.garnotra.create.app.util.DataStatus
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@HiltViewModel
class AIMediaViewModel @Inject constructor(
    private val repository: AIMediaRepository
) : ViewModel() {
    private val _mediasList = MutableLiveData<DataStatus<List<AIMediaEntity>>>()
    val mediasList: LiveData<DataStatus<List<AIMediaEntity>>>
        get() = _mediasList

    private val _media = MutableLiveData<DataStatus<AIMediaEntity>>()
    val media: LiveData<DataStatus<AIMediaEntity>>
        get() = _media

    init {
        getAllData()
    }

    /**
     * Each write returns the launched Job and runs in viewModelScope, so it is cancelled if the
     * ViewModel is cleared first.
     */
    fun insert(entity: AIMediaEntity) = viewModelScope.launch {
        repository.insert(entity)
    }

    fun update(entity: AIMediaEntity) = viewModelScope.launch {
        repository.update(entity)
    }

    fun delete(entity: AIMediaEntity) = viewModelScope.launch {
        repository.delete(entity)
    }

    /**
     * Every call starts its own collector, which runs until the flow ends or the scope is
     * cancelled; each emission is posted as success with the empty flag false.
     */
    fun getData(id: String) = viewModelScope.launch {
        repository.getById(id).collect {
            _media.postValue(DataStatus.success(it, false))
        }
    }

    /**
     * postValue lets this run off the main thread, but rapid posts can merge, so observers may see
     * success without first seeing loading.
     */
    fun getAllData() = viewModelScope.launch {
        _mediasList.postValue(DataStatus.loading())

        // A null error message becomes the text "null" through toString.
        repository.getAllData().catch { error ->
            _mediasList.postValue(DataStatus.error(error.message.toString()))
        }.collect {
            // An empty list emission posts success with the empty flag true.
            _mediasList.postValue(DataStatus.success(it, it.isEmpty()))
        }
    }
}
