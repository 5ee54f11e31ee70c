/*
 * Exposes text records from TextCreatedRepository to the UI as LiveData. The list read posts
 * loading first, then success or error wrapped in DataStatus. Single-record reads post success
 * only. Insert and delete post "finish" on finished after the repository call returns, while
 * update posts nothing. All work runs in viewModelScope, so it is cancelled when the ViewModel is
 * cleared.
 */
package com.garnotra.create.app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garnotra.create.app.db.bean.TextCreatedEntity
import com.garnotra.create.app.repository.TextCreatedRepository
import com.garnotra.create.app.util.DataStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@HiltViewModel
class TextCreatedViewModel @Inject constructor(
    private val repository: TextCreatedRepository
) : ViewModel() {

    private val _textList = MutableLiveData<DataStatus<List<TextCreatedEntity>>>()
    private val _text = MutableLiveData<DataStatus<TextCreatedEntity>>()
    private val _finished = MutableLiveData<String>()

    val textList: LiveData<DataStatus<List<TextCreatedEntity>>> = _textList
    val text: LiveData<DataStatus<TextCreatedEntity>> = _text
    val finished: LiveData<String> = _finished

    init {
        // Loading starts at construction, so textList observers get data without calling
        // getAllData.
        getAllData()
    }

    // 给数据库插入一条新数据
    fun insert(entity: TextCreatedEntity): Job = viewModelScope.launch {
        repository.insert(entity)
        _finished.postValue("finish")
    }

    // 更新数据库的一条数据
    fun update(entity: TextCreatedEntity): Job = viewModelScope.launch { repository.update(entity) }

    // 删除数据库的一条数据
    fun delete(entity: TextCreatedEntity): Job = viewModelScope.launch {
        repository.delete(entity)
        _finished.postValue("finish")
    }

    // 查询数据库的一条数据
    fun getData(id: Int): Job = viewModelScope.launch {
        // Each call launches its own collector that posts every emission; earlier collectors are
        // not cancelled here.
        repository.getById(id).collect { _text.postValue(DataStatus.success(it, false)) }
    }

    // 查询数据库的所有数据
    fun getAllData(): Job = viewModelScope.launch {
        _textList.postValue(DataStatus.loading())
        repository.getAllData()
            .catch {
                // A null message becomes the text "null" through toString.
                _textList.postValue(DataStatus.error(it.message.toString()))
            }
            .collect {
                // The second argument flags an empty result, so zero rows give success with true.
                _textList.postValue(DataStatus.success(it, it.isEmpty()))
            }
    }
}
