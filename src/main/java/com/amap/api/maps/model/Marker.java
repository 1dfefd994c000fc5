/*
 * Wraps a marker delegate behind an unchecked API: most calls go straight to the delegate and
 * rethrow RemoteException as RemoteWrapperException. Properties kept in the delegate's
 * MarkerState, such as alpha, scale, priority and clickability, are read and written through
 * getState(). When that state is null, setters do nothing and getters return fixed defaults.
 * Equality and hashing are decided by the delegate. remove, refresh and setRender swallow failures
 * instead of throwing them.
 */
package com.amap.api.maps.model;

import android.os.RemoteException;

import com.amap.api.maps.model.render.Render;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.amap.mapcore.overlay.MarkerDelegate;
import com.autonavi.amap.mapcore.overlay.MarkerState;

import java.util.ArrayList;

public final class Marker {
	/**
	 * Set only by the constructor; every method except refresh uses it without a null check.
	 */
	private MarkerDelegate delegate;

	public Marker(MarkerDelegate markerDelegate) {
		this.delegate = markerDelegate;
	}

	public void recycle() {
		try {
			this.delegate.recycle();
		} catch (RemoteException e) {
			// RemoteException is checked, so each wrapper rethrows it as RemoteWrapperException,
			// which keeps these methods free of throws clauses.
			throw new RemoteWrapperException(e);
		}
	}

	public void showInfoWindow() {
		try {
			this.delegate.showInfoWindow();
		} catch (RemoteException e) {
			throw new RemoteWrapperException(e);
		}
	}

	public boolean isLoaded() {
		return this.delegate.isLoaded();
	}

	public void setIcons(ArrayList<BitmapDescriptor> icons) {
		try {
			this.delegate.setIcons(icons);
		} catch (RemoteException e) {
			throw new RemoteWrapperException(e);
		}
	}


	public void setDisplayLevel(int level) {
		try {
			delegate.setDisplayLevel(level);
		} catch (RemoteException e) {
			throw new RemoteWrapperException(e);
		}
	}


	public void setInfoWindowEnabled(boolean visibility) {
		// Info-window enablement is stored in MarkerState, so with no state the call has no
		// effect.
		MarkerState state = this.delegate.getState();
		if (state != null)
			state.setInfoWindowEnabled(visibility);
	}

	public void setDraggable(boolean draggable) {
		try {
			this.delegate.setDraggable(draggable);
		} catch (RemoteException e) {
			throw new RemoteWrapperException(e);
		}
	}

	public int getPriority() {
		MarkerState state = this.delegate.getState();
		if (state != null)
			return state.getPriority();
		// Fallback priority when the delegate has no MarkerState.
		return 5;
	}

	public boolean equals(Object other) {
		boolean result=true;
		try {
			// Null and non-Marker arguments return false before any remote call is made.
			if (!(other instanceof Marker))
				return false;
			// The result is decided by the delegates' equalsRemote, not by wrapper identity.
			boolean same = this.delegate.equalsRemote(((Marker) other).delegate);
			result=true & same;
		} catch (RemoteException e) {
			throw new RemoteWrapperException(e);
		}
		return result;
	}
	
	/**
	 * getPoint and setPoint exchange an IPoint with the delegate directly, with no exception
	 * wrapping.
	 */
	public IPoint getPoint(){
		return this.delegate.getPoint();
	}

	public ArrayList<BitmapDescriptor> getIcons() {
		try {
			return this.delegate.getIcons();
		} catch (RemoteException e) {
			throw new RemoteWrapperException(e);
		}
	}

	public String getId() {
		try {
			return this.delegate.getId();
		} catch (RemoteException e) {
			throw new RemoteWrapperException(e);
		}
	}

	public int hashCode() {
		// As in equals, the hash is decided by the delegate rather than by this wrapper.
		return this.delegate.hashCodeRemote();
	}

	public void setVisible(final boolean visible) {
		try {
			this.delegate.setVisible(visible);
		} catch (RemoteException e) {
			throw new RemoteWrapperException(e);
		}
	}

	public MarkerOptions getOptions() {
		MarkerState state = this.delegate.getState();
		if (state != null)
			return state.getOptions();
		// Without a MarkerState there are no options to return, so callers must handle null.
		return null;
	}

	public int getIndex() {
		try {
			return this.delegate.getIndex();
		} catch (RemoteException e) {
			throw new RemoteWrapperException(e);
		}
	}

	public LatLng getPosition() {
		try {
			return this.delegate.getPosition();
		} catch (RemoteException e) {
			throw new RemoteWrapperException(e);
		}
	}

	public float getAlpha() {
		return this.delegate.getAlpha();
	}

	public String getSnippet() {
		try {
			return this.delegate.getSnippet();
		} catch (RemoteException e) {
			throw new RemoteWrapperException(e);
		}
	}

	public String getTitle() {
		try {
			return this.delegate.getTitle();
		} catch (RemoteException e) {
			throw new RemoteWrapperException(e);
		}
	}

	public float getZIndex() {
		return this.delegate.getZIndex();
	}

	public void hideInfoWindow() {
		try {
			this.delegate.hideInfoWindow();
		} catch (RemoteException e) {
			throw new RemoteWrapperException(e);
		}
	}

	public boolean isTouchable() {
		MarkerState state = this.delegate.getState();
		if (state != null)
			return state.isTouchable();
		// Returns false when there is no MarkerState; isFlat and isClickable use the same
		// fallback.
		return false;
	}

	public boolean isDraggable() {
		return this.delegate.isDraggable();
	}

	public boolean isRemoved() {
		return this.delegate.isRemoved();
	}

	public boolean isFlat() {
		MarkerState state = this.delegate.getState();
		if (state != null)
			return state.isFlat();
		return false;
	}

	public boolean isClickable() {
		MarkerState state = this.delegate.getState();
		if (state != null)
			return state.isClickable();
		return false;
	}

	public boolean isInfoWindowShown() {
		return this.delegate.isInfoWindowShown();
	}

	public boolean isViewable() {
		try {
			return this.delegate.isViewable();
		} catch (RemoteException e) {
			throw new RemoteWrapperException(e);
		}
	}

	public boolean isVisible() {
		try {
			return this.delegate.isVisible();
		} catch (RemoteException e) {
			throw new RemoteWrapperException(e);
		}
	}

	public void remove() {
		try {
			this.delegate.remove();
		} catch (Throwable e) {
			// Any Throwable is printed and swallowed, so a failed removal is not reported to the
			// caller.
			e.printStackTrace();
		}
	}

	public void setFlat(final boolean flat) {
		try
		{
			this.delegate.setFlat(flat);
		} catch (RemoteException e) {
			throw new RemoteWrapperException(e);
		}
	}
	/**
	 * 刷新当前点标记
	 */
	public void refresh() {
		try {
			// This is the only null check on the delegate in this class; true is passed through as
			// given, and any Throwable is printed rather than thrown.
			if(this.delegate != null){
                this.delegate.refresh(true);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}


	public void setTitle(String title) {
		try
		{
			this.delegate.setTitle(title);
		} catch (RemoteException e) {
			throw new RemoteWrapperException(e);
		}
	}

	public void setAlpha(float alpha) {
		// Alpha is written to MarkerState, while getAlpha reads the delegate directly; with no
		// state the value is dropped.
		MarkerState state = this.delegate.getState();
		if (state != null)
			state.setAlpha(alpha);
	}

	public void setZIndex(final float zIndex) {
		this.delegate.setZIndex(zIndex);
	}

	public void setClickable(final boolean clickable) {
		MarkerState state = this.delegate.getState();
		if (state != null)
			state.setClickable(clickable);
	}

	public void setPerspective(final boolean perspective) {
		MarkerState state = this.delegate.getState();
		if (state != null)
			state.setPerspective(perspective);
	}

	public void setAutoRotation(final boolean autoRotate) {
		try
		{
			this.delegate.setAutoRotation(autoRotate);
		} catch (RemoteException e) {
			throw new RemoteWrapperException(e);
		}
	}

	public Object getObject() {
		return this.delegate.getObject();
	}

	public float getRotation() {
		return this.delegate.getRotation();
	}

	public void setRotation(float rotation) {
		try {
			this.delegate.setRotation(rotation);
		} catch (RemoteException e) {
			throw new RemoteWrapperException(e);
		}
	}

	public float getScale() {
		return this.delegate.getScale();
	}

	public void setPosition(LatLng position) {
		try
		{
			this.delegate.setPosition(position);
		} catch (RemoteException e) {
			throw new RemoteWrapperException(e);
		}
	}

	public float getScaleFactor() {
		MarkerState state = this.delegate.getState();
		if (state != null)
			return state.getScaleFactor();
		// Returns 1.0 when no MarkerState exists.
		return 1.0F;
	}

	public void setSnippet(String snippet) {
		try
		{
			this.delegate.setSnippet(snippet);
		} catch (RemoteException e) {
			throw new RemoteWrapperException(e);
		}
	}

	public void moveTo(final LatLng latLng) {
		// Calls setPosition, so it behaves exactly like it, including the exception wrapping.
		setPosition(latLng);
	}

	public void setIcon(final BitmapDescriptor icon) {
		try {
			// A null icon is skipped, so the delegate is not called and keeps the icon it had.
			if (icon != null)
				this.delegate.setIcon(icon);
		} catch (RemoteException e) {
			throw new RemoteWrapperException(e);
		}
	}

	public void setCollisionEnabled(boolean isCollision) {
		this.delegate.setCollisionEnabled(isCollision);
	}

	public void setAnchor(float anchorU, float anchorV) {
		try
		{
			this.delegate.setAnchor(anchorU, anchorV);
		} catch (RemoteException e) {
			throw new RemoteWrapperException(e);

		}
	}

	public void setObject(Object object) {
		this.delegate.setObject(object);
	}

	public void setPoint(IPoint point) {
		this.delegate.setPoint(point);
	}

	public void setOffset(int x, int y) {
		this.delegate.setOffset(x, y);
	}

	public void setRender(Render render) {
		try {
			// Any Throwable from the delegate is ignored, so a failed render assignment is silent.
			this.delegate.setRender(render);
		} catch (Throwable e) {
			// ignore
		}
	}

	public void setAnimation(Render.Animation animation) {
		this.delegate.setAnimation(animation);
	}

	public void setScale(float scale) {
		// Scale is written to MarkerState, while getScale reads the delegate; the value is dropped
		// when there is no state.
		MarkerState state = this.delegate.getState();
		if (state != null)
			state.setScale(scale);
	}

	public void applyOptions(MarkerOptions opts) {
		MarkerState state = this.delegate.getState();
		// All options are handed to MarkerState in one call; nothing is applied when there is no
		// state.
		if (state != null)
			state.applyOptions(opts);
	}

	public void setDrawOnTop(boolean drawOnTop) {
		MarkerState state = this.delegate.getState();
		if (state != null)
			state.setDrawOnTop(drawOnTop);
	}

	/**
	 * 设置该标记的绘制顺序
	 * @param renderOrder 绘制顺序
	 */
	public void setRenderOrder(int renderOrder) {
		// Skipped when the delegate has no MarkerState.
		MarkerState state = this.delegate.getState();
		if (state != null)
			state.setRenderOrder(renderOrder);
	}
}
