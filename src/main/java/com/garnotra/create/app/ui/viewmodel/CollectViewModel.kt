/*
 * Keeps a collect list and a download list for the UI as LiveData wrapped in DataStatus, and
 * starts loading both from their repositories when the view model is created. Writes run in
 * viewModelScope coroutines. Collect-entity writes report completion through callBack, while
 * download writes post nothing. Each getter launches a new collector, so calling one again adds a
 * second coroutine posting to the same LiveData.
 */
package com.garnotra.create.app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garnotra.create.app.bean.DaoStatus
import com.garnotra.create.app.db.bean.CollectEntity
import com.garnotra.create.app.db.bean.DownloadEntity
import com.garnotra.create.app.repository.CollectRepository
import com.garnotra.create.app.repository.DownloadRepository
import com.garnotra.create.app.util.DataStatus

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@HiltViewModel
class CollectViewModel @Inject constructor(
    private val repository: CollectRepository,
    private val downloadRepository: DownloadRepository
) :
    ViewModel() {
    private val _collectList = MutableLiveData<DataStatus<List<CollectEntity>?>>()
    private val _collect = MutableLiveData<DataStatus<CollectEntity?>>()
    private val _downloadList = MutableLiveData<DataStatus<List<DownloadEntity?>>>()
    private val _downloadEntity = MutableLiveData<DataStatus<DownloadEntity?>>()
    /**
     * Receives the kind of collect-entity write that has just finished.
     */
    private val _callBack = MutableLiveData<DaoStatus>()

    val collectList: LiveData<DataStatus<List<CollectEntity>?>> = _collectList

    val collect: LiveData<DataStatus<CollectEntity?>> = _collect

    val downloadList: LiveData<DataStatus<List<DownloadEntity?>>> = _downloadList

    val downloadEntity: LiveData<DataStatus<DownloadEntity?>> = _downloadEntity

    val callBack: LiveData<DaoStatus> = _callBack

    /**
     * Both loads start at construction, so observers get their first lists without calling
     * anything.
     */
    init {
        getAllData()
        getAllFile()
    }


    fun insert(entity: CollectEntity) = viewModelScope.launch {
        repository.insert(entity)
        // Posted only after repository.insert returns. If it throws, the coroutine ends and no
        // status is posted.
        _callBack.postValue(DaoStatus.INSERT)
    }

    fun delete(entity: CollectEntity) = viewModelScope.launch {
        repository.delete(entity)
        _callBack.postValue(DaoStatus.DELETE)
    }

    fun getById(id: Int) = viewModelScope.launch {
        repository.getById(id).collect {
            // The second argument is fixed to false here, whereas the list loads pass whether the
            // list is empty.
            _collect.postValue(DataStatus.success(it, false))
        }
    }

    fun getAllData() = viewModelScope.launch {
        repository.getAllData()
            .catch {
                // A null exception message becomes the text "null" through toString.
                _collectList.postValue(DataStatus.error(it.message.toString()))
            }
            .collect {
                // For example, an empty list posts success with true, and a three-item list posts
                // success with false.
                _collectList.postValue(DataStatus.success(it, it.isEmpty()))
            }
    }


    /**
     * Unlike the collect-entity writes, download writes post nothing to callBack.
     */
    fun insert(entity: DownloadEntity) = viewModelScope.launch {
        downloadRepository.insert(entity)
    }

    fun delete(entity: DownloadEntity) = viewModelScope.launch {
        downloadRepository.delete(entity)
    }

    fun getFileById(id: Int) = viewModelScope.launch {
        downloadRepository.getById(id).collect {
            _downloadEntity.postValue(DataStatus.success(it, false))
        }
    }

    fun getAllFile() = viewModelScope.launch {
        downloadRepository.getAllData()
            .catch {
                _downloadList.postValue(DataStatus.error(it.message.toString()))
            }
            .collect {
                _downloadList.postValue(DataStatus.success(it, it.isEmpty()))
            }
    }
}
