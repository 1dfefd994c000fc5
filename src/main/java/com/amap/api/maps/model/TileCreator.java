/*
 * Rebuilds a Tile from a Parcel by reading x, y, zoom and a byte array in that order; newArray
 * returns a Tile array of nulls with the given size.
 */
package com.amap.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

class TileCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel parcel) {
		return readTile(parcel);
	}

	@Override
	public Object[] newArray(int size) {
		return newTileArray(size);
	}

	public Tile readTile(Parcel parcel) {
		int x = parcel.readInt();
		int y = parcel.readInt();
		int zoom = parcel.readInt();
		byte[] data = parcel.createByteArray();
		return new Tile(x, y, zoom, data);
	}

	public Tile[] newTileArray(int size) {
		return new Tile[size];
	}

}
