/*
 * Callback through which a question page hands its chosen answer, optionally with the question id,
 * back upward.
 */
package com.garvafen.basemoudle.interfacer;

/**
 * 题目页把作答结果交回上层：一个参数时为所选答案，两个参数时为题目 id 和所选答案。
 * 只关心一个参数的实现可以不实现两个参数的方法。
 */
public interface ICallbackResult {

    void OnBackResult(Object result);

    default void OnBackResult(Object position, Object bean) {
    }
}
