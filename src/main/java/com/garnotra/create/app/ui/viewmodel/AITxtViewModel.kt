/*
 * Loads and edits AITxtEntity records through the repository and publishes results as
 * DataStatus-wrapped LiveData. Each operation runs in viewModelScope, so it is cancelled when the
 * ViewModel is cleared. The full list starts loading at construction.
 */
package com.garnotra.create.app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.garnotra.create.app.db.bean.AITxtEntity
import com.garnotra.create.app.repository.AITxtRepository
import com.garnotra.create.app.util.DataStatus
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@HiltViewModel
class AITxtViewModel @Inject constructor(private val repository: AITxtRepository) : ViewModel() {

    private val _txtList = MutableLiveData<DataStatus<List<AITxtEntity>>>()
    val txtList: LiveData<DataStatus<List<AITxtEntity>>>
        get() = _txtList

    private val _createdTxt = MutableLiveData<DataStatus<AITxtEntity>>()
    val createdTxt: LiveData<DataStatus<AITxtEntity>>
        get() = _createdTxt

    /**
     * Starts collecting the list at construction, so txtList observers first see a loading status.
     */
    init {
        getAllData()
    }

    fun insert(entity: AITxtEntity) =
        viewModelScope.launch {
            repository.insert(entity)
        }

    fun update(entity: AITxtEntity) = viewModelScope.launch {
        repository.update(entity)
    }

    fun delete(entity: AITxtEntity) = viewModelScope.launch {
        repository.delete(entity)
    }

    /**
     * Each emission is posted as success with the empty flag fixed to false.
     */
    fun getByTime(time: String) = viewModelScope.launch {
        repository.getByTime(time).collect {
            _createdTxt.postValue(DataStatus.success(it, false))
        }
    }

    /**
     * Each call launches another collector without cancelling earlier ones. postValue keeps only
     * the latest pending value, so a fast first result can replace the loading status before
     * observers see it.
     */
    fun getAllData() = viewModelScope.launch {
        _txtList.postValue(DataStatus.loading<List<AITxtEntity>>())
        repository.getAllData()
            .catch { e ->
                _txtList.postValue(DataStatus.error<List<AITxtEntity>>(e.message.toString()))
            }
            .collect { data ->
                val isDataEmpty = data.isEmpty()
                // An empty list posts success with the empty flag true.
                _txtList.postValue(DataStatus.success(data, isDataEmpty))
            }
    }
}
