/*
 * Named item carrying resource details, whose equals replaces the parent's with an exact-class,
 * case-sensitive name match while hashCode still comes from NamedItem.
 */
package com.garvafen.app.model;

public final class ResourceItem extends NamedItem {

    public int index;
    public String extra;
    public int type;
    public boolean enabled;
    public long size;
    public long modifiedTime;


    public ResourceItem(String name, long size, long modifiedTime) {
        this.name = name;
        this.size = size;
        this.modifiedTime = modifiedTime;
    }

    public ResourceItem(String name, long size, int type) {
        this.name = name;
        this.size = size;
        this.type = type;
    }

    @Override
    public boolean equals(Object object) {
        // Two items with null names are never equal here, and a case-sensitive match implies the
        // lower-cased hashes agree.
        return object != null
                && ResourceItem.class == object.getClass()
                && name != null
                && name.equals(((ResourceItem) object).name);
    }
}
