package com.belsaren.businessmvvm.data.repository.local;

/**
 * Desc  数据库操作相关接口
 */
public interface IDatabaseRequest {

}
