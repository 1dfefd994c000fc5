/*
 * Holds one item's position, title, snippet, user data, an optional key and an IPoint; the fields
 * are set and read through plain accessors with no validation.
 */
package com.amap.api.maps.model;

import com.autonavi.amap.mapcore.IPoint;

public class OverlayItem {

	private LatLng position;
	
	private String title;
	
	private String snippet;

	private Object data;
	
	/**
	 * Null by default; equals compares keys only when both items have one.
	 */
	private String key = null;
	
	private IPoint point;

	public OverlayItem(LatLng latLng) {
		this.position = latLng;
	}

	public void setPosition(LatLng position) {
		this.position = position;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public LatLng getPosition() {
		return position;
	}

	public Object getData() {
		return data;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Null and non-OverlayItem arguments give false; when both keys are set, items with equal keys
	 * are equal, otherwise only the same instance is.
	 */
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		} else if (!(obj instanceof OverlayItem)) {
			return false;
		}
		if (key != null && ((OverlayItem) obj).getKey() != null)
			return key.equals(((OverlayItem)obj).getKey());
		return super.equals(obj);
	}

	public String getSnippet() {
		return snippet;
	}

	public int hashCode() {
		return super.hashCode();
	}

	public String getKey() {
		return key;
	}
	
	public IPoint getPoint(){
		return point;
	}

	public void setSnippet(String snippet) {
		this.snippet = snippet;
	}

	public void setKey(String key) {
		this.key = key;
	}
	
	public void setPoint(IPoint point){
		this.point = point;
	}

	public void setData(Object data) {
		this.data = data;
	}
}
