package com.garvafen.commonlib.bean;

import io.realm.RealmObject;

/**
 * Realm record of a chat message whose recall could not be sent to the server after three tries.
 */
public class RecallFailRealmBean extends RealmObject {
    private String failMsgID;

    public void setFailMsgID(String failMsgID) {
        this.failMsgID = failMsgID;
    }
}
