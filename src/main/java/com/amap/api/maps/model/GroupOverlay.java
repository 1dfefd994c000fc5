/*
 * Forwards an item list, anchor and visibility for a group of overlay items to a delegate; each
 * call does nothing when the delegate is null.
 */
package com.amap.api.maps.model;

import java.util.List;

public class GroupOverlay {
    /**
     * Set once by the constructor and may be null.
     */
    com.autonavi.amap.mapcore.overlay.GroupOverlayDelegate delegate;

    public GroupOverlay(com.autonavi.amap.mapcore.overlay.GroupOverlayDelegate groupOverlayDelegate) {
        delegate = groupOverlayDelegate;
    }

    public void setItems(List<OverlayItem> items) {
        if(delegate != null) {
            delegate.setItems(items);
        }
    }

    public void setAnchor(float anchorU, float anchorV) {
        if(delegate != null) {
            delegate.setAnchor(anchorU, anchorV);
        }
    }

    public void setVisible(boolean visible){
        if(delegate != null){
            delegate.setVisible(visible);
        }
    }


}
