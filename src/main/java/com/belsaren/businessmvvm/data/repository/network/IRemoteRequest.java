package com.belsaren.businessmvvm.data.repository.network;

/**
 * Desc  网络请求相关接口定义（NetRequestManager 实现）
 */
public interface IRemoteRequest {

}
