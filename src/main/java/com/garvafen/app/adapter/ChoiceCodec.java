/*
 * Declares a two-way mapping between a BaseBeanAdapter option and an int code.
 */
package com.garvafen.app.adapter;

public interface ChoiceCodec {
    //编码
    int toCode(BaseBeanAdapter optionsBean);
    //解码
    BaseBeanAdapter fromCode(int code);
}
