/*
 * Writes the login response into the MutableValue the caller passes in, so whoever holds it sees
 * the SimpleResult<User> whatever its contents; failures are only logged and leave the value
 * unchanged.
 */
package com.belsaren.businessmvvm.data.repository.network

import com.garvafen.basemoudle.utils.LogUtils
import com.garvafen.basemoudle.utils.MutableValue
import com.garvafen.commonlib.bean.SimpleResult
import com.garvafen.commonlib.bean.User
import app.http.error.ApiErrorMapper
import app.http.observer.BaseObserver

class UserLoginObserver(val userInfo: MutableValue<SimpleResult<User>>) : BaseObserver<SimpleResult<User>>() {
    override fun onError(e: ApiErrorMapper.ApiException?) {
        LogUtils.log("testrequest", e.toString())
    }

    override fun onNext(t: SimpleResult<User>) {
        userInfo.value = t
    }

}
