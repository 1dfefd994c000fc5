/*
 * Gives every subclass Serializable with a fixed serialVersionUID.
 */
package com.garvafen.app.bean;

import java.io.Serializable;

/**
 * 基础的被扩展的bean
 */
public abstract class Base implements Serializable {

    private static final long serialVersionUID = 1L;
}
