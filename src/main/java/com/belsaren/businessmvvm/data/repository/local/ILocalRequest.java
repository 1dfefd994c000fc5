package com.belsaren.businessmvvm.data.repository.local;

/**
 * Desc  SP持久化，内存缓存等相关操作接口定义
 */
public interface ILocalRequest {

}
