package com.garvafen.commonlib.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm record of a picture book the student has read, found and deleted by its material_id.
 * BookEndActivity stores it when a book is read to its end (one record a book).
 */
public class PicBookReadRealm extends RealmObject {
    @PrimaryKey
    private int material_id;

    public void setMaterial_id(int material_id) {
        this.material_id = material_id;
    }
}
