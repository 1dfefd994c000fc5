package com.garvafen.commonlib.bean;

import io.realm.RealmObject;

/**
 * Realm record of a picture book the student has read, found and deleted by its material_id.
 */
public class PicBookReadRealm extends RealmObject {
    private int material_id;
}
