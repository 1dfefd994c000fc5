/*
 * Empty Serializable class with no fields and a fixed serialVersionUID of 1.
 */
package com.garvafen.app.homework.comment;

import java.io.Serializable;

public class BaseBean implements Serializable {
    private static final long serialVersionUID = 1L;

}
