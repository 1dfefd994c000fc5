/*
 * Data holder whose equality and hash code depend only on name, lower-cased with a fixed Chinese
 * locale, so names differing only in letter case match; label, timestamp and hidden play no part
 * in either.
 */
package com.garvafen.app.model;

import java.util.Locale;

/**
 * Base item compared by its name, ignoring case.
 */
public class NamedItem {

    /**
     * Name of the item
     */
    public String name;

    public String label;

    public long timestamp;

    public boolean hidden;




    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final NamedItem other = (NamedItem) obj;
        if (name == null) {
            if (other.name != null) {
                return false;
            }
        } else if (other.name == null || !name.toLowerCase(Locale.CHINESE)
                .equals(other.name.toLowerCase(Locale.CHINESE))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Hashes the same lower-cased name that equals compares, so equal items share a hash; a
        // null name gives 31 * 1 + 0 = 31.
        result = prime * result + ((name == null) ? 0 : name.toLowerCase(Locale.CHINESE).hashCode());
        return result;
    }
}
