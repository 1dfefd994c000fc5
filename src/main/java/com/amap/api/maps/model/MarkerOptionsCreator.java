/*
 * Rebuilds a MarkerOptions from a Parcel by reading fields in a fixed order. Parcel reads are
 * positional, so this order must match the code that writes the parcel.
 */
package com.amap.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MarkerOptionsCreator implements Parcelable.Creator<MarkerOptions> {

	@Override
	public MarkerOptions createFromParcel(Parcel source) {
		MarkerOptions markerOption = new MarkerOptions();
		markerOption.position((LatLng) source.readParcelable(LatLng.class.getClassLoader()));
		markerOption.title(source.readString());
		markerOption.snippet(source.readString());
		// Java evaluates arguments left to right, so the first float read becomes the first anchor
		// value; the same holds for the two offset ints below.
		markerOption.anchor(source.readFloat(), source.readFloat());
		markerOption.setInfoWindowOffset(source.readInt(), source.readInt());
		// The length must equal the written array's length, since readBooleanArray rejects a
		// mismatch; each index maps to one flag below.
		boolean[] flags = new boolean[7];
		source.readBooleanArray(flags);
		markerOption.visible(flags[0]);
		markerOption.draggable(flags[1]);
		markerOption.setGps(flags[2]);
		markerOption.setFlat(flags[3]);
		markerOption.infoWindowEnable(flags[4]);
		markerOption.belowMaskLayer(flags[5]);
		markerOption.autoOverturnInfoWindow(flags[6]);
		markerOption.id = source.readString();
		markerOption.period(source.readInt());
		ArrayList<BitmapDescriptor> icons = source.readArrayList(BitmapDescriptor.class.getClassLoader());
		markerOption.icons(icons);
		markerOption.zIndex(source.readFloat());
		markerOption.alpha(source.readFloat());
		markerOption.displayLevel(source.readInt());
		markerOption.rotateAngle(source.readFloat());

		// When null is read, icon() is not called and the options keep what icons() set.
		BitmapDescriptor descriptor = (BitmapDescriptor) source.readParcelable(BitmapDescriptor.class.getClassLoader());
		if (descriptor != null)
			markerOption.icon(descriptor);
		return markerOption;
	}

	@Override
	public MarkerOptions[] newArray(int size) {
		return new MarkerOptions[size];
	}

}
