/*
 * Contract for passing any number of untyped items to an implementing page.
 */
package com.garvafen.basemoudle.interfacer;

public interface PageSelectable {
    void dispatch(Object... items);
}
