package com.garvafen.commonlib.bean;

import io.realm.RealmObject;

/**
 * Realm table of locally kept records; the session code only clears it (on logout, token loss or
 * account switch).
 */
public class RealmBean extends RealmObject {
}
