/*
 * The message targets the handler held by the callback's adapter, and its JSON is fixed when the
 * listener is created.
 */
package com.belsaren.businessmvvm.ui.adapter

import android.os.Message
import android.view.View

/**
 * “完成”按钮：最后一题作答后点击，把本题答案 JSON 作为 obj 发消息 2 给语法做题页的 handler。
 */
class LastQuestionClickListener(
    private val callback: GrammarTreasureInstantiateItemCallback,
    private val json: String
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val message = Message.obtain(callback.adapter.mHandler, 2)
        message.obj = json
        message.sendToTarget()
    }
}
