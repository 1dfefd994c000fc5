/*
 * Empty Serializable base class whose serialVersionUID is fixed at 1 instead of computed from the
 * class.
 */
package com.garvafen.app.weeklycomment.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
    private static final long serialVersionUID = 1L;

}
