package com.garvafen.app.homework.comment;

import java.io.Serializable;

/**
 * The user an identity refers to (see UserIdentity).
 */
public class UserInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
