/*
 * Rebuilds a MyLocationStyle from a Parcel, reading the icon, anchor, colors, stroke width, type,
 * interval and a flag array in the order the writer must use.
 */
package com.amap.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MyLocationStyleCreator implements Parcelable.Creator<MyLocationStyle> {
	@Override
	public MyLocationStyle createFromParcel(Parcel source) {
		MyLocationStyle mls = new MyLocationStyle();
        mls.myLocationIcon((BitmapDescriptor)source.readParcelable(BitmapDescriptor.class.getClassLoader()));
        mls.anchor(source.readFloat(), source.readFloat());
        mls.radiusFillColor(source.readInt());
        mls.strokeColor(source.readInt());
        mls.strokeWidth(source.readFloat());
        mls.myLocationType(source.readInt());
        mls.interval(source.readLong());
        boolean[] flags = new boolean[7];
        // The seven slots must match the written array length; index 0 carries the show-location
        // flag.
        source.readBooleanArray(flags);
        mls.showMyLocation(flags[0]);
		return mls;
	}

	@Override
	public MyLocationStyle[] newArray(int size) {
		return new MyLocationStyle[size];
	}

}
