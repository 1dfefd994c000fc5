/*
 * Serializable pair of a String id and a UserInfo, with a fixed serialVersionUID of 1 and plain
 * accessors. Both fields stay null until their setters are called.
 */
package com.garvafen.app.homework.comment;

import java.io.Serializable;

public class UserIdentity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private UserInfo user;

    public String getId() {
        return id;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }
}
