/*
 * Holds an icon plus an anchor given as two fractions, both defaulting to 0.5; the setters return
 * this so calls can be chained.
 */
package com.amap.api.maps.model;

public class IconAnchorOptions {
    private float anchorU=0.5f;
    private float anchorV=0.5f;
    /**
     * Stays null until setIcon is called; there is no default icon.
     */
    private BitmapDescriptor icon;

    public IconAnchorOptions setAnchor(float anchorU,float anchorV){
        this.anchorU = anchorU;
        this.anchorV = anchorV;
        return this;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public IconAnchorOptions setIcon(BitmapDescriptor icon){
        this.icon = icon;
        return this;
    }

   
}
