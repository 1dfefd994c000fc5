/*
 * Pairs a LatLng with a non-negative weight and caches the point's projected map coordinates at
 * construction for use by the quadtree.
 */
package com.amap.api.maps.model;

import com.autonavi.amap.mapcore.MapPoint;

import engine.map.core.util.ServiceLocator;

/**
 * 带有权重的位置点
 */
public class WeightedLatLng{

	/**
	 * 默认权重
	 */
	public static final double DEFAULT_WEIGHT = 1.0;

	/** 地理坐标 */
	public final LatLng latLng;
	
	/** 权重 */
	public final double weight;

	private MapPoint projectedPoint;
	
	public WeightedLatLng(LatLng latLng, double weight) {
		if (latLng == null)
			throw new IllegalArgumentException("latLng can not null");
		this.latLng = latLng;
		this.projectedPoint = ServiceLocator.toMapPoint(this.latLng);
		// Negative weights and NaN fall back to 1.0, so new WeightedLatLng(p, -3) gets weight 1.0;
		// a weight of zero is kept.
		if (weight >= 0.0){
			this.weight = weight;
			return;
		}
		this.weight = 1.0;
	}

	public WeightedLatLng(LatLng latLng) {
		this(latLng, 1.0);
	}

	protected MapPoint getProjectedPoint() {
		return this.projectedPoint;
	}
}
