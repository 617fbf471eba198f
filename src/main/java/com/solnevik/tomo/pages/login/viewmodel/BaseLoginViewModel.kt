/*
 * Open base for login view models: it exposes login results as read-only LiveData and keeps the
 * writable holder private to this class.
 */
package com.solnevik.tomo.pages.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.solnevik.tomo.bean.User
import com.solnevik.tomo.ext.ApiResponse

open class BaseLoginViewModel : ViewModel() {
    private val _loginResult = MutableLiveData<ApiResponse<User>>()
    val loginResult: LiveData<ApiResponse<User>> = _loginResult
}
