/*
 * Exposes download records from the repository to the UI as LiveData wrapped in DataStatus.
 * Creating the ViewModel starts collecting the full list, so observers see each new emission. The
 * single-record LiveData fills only after getData is called. Insert and delete run in
 * viewModelScope, so they stop when the ViewModel is cleared.
 */
package com.garnotra.create.app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garnotra.create.app.db.bean.DownloadEntity
import com.garnotra.create.app.repository.DownloadRepository
import com.garnotra.create.app.util.DataStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class DownloadViewModel @Inject constructor(
    private val repository: DownloadRepository
) : ViewModel() {

    private val _downloadList = MutableLiveData<DataStatus<List<DownloadEntity>>>()
    private val _file = MutableLiveData<DataStatus<DownloadEntity>>()

    init {
        // Collection starts at construction, so the list LiveData fills without any caller asking
        // for it.
        getAllData()
    }

    fun getDownloadList(): LiveData<DataStatus<List<DownloadEntity>>> = _downloadList

    fun getFile(): LiveData<DataStatus<DownloadEntity>> = _file

    //增加下载记录
    fun insert(entity: DownloadEntity): Job = viewModelScope.launch {
        repository.insert(entity)
    }

    //删除下载记录
    fun delete(entity: DownloadEntity): Job = viewModelScope.launch {
        repository.delete(entity)
    }

    fun getData(id: Int): Job = viewModelScope.launch {
        repository.getById(id)
            .collect {
                // The emptiness flag is always false for a single record.
                _file.postValue(DataStatus.success(it, false))
            }
    }

    fun getAllData(): Job = viewModelScope.launch {
        repository.getAllData()
            .catch {
                // A null message becomes the text "null" through toString.
                _downloadList.postValue(DataStatus.error(it.message.toString()))
            }
            .collect {
                // The second argument flags an empty list, so zero records post success with true.
                _downloadList.postValue(DataStatus.success(it, it.isEmpty()))
            }
    }

}
