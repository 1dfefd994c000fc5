/*
 * Indexes WeightedLatLng points by their projected map coordinates for range queries. Points go
 * into leaves, and a leaf holding more than 50 points splits into four quadrant children, down to
 * depth 40, then hands its points to them. query visits only nodes whose bounds intersect the
 * query range. It copies whole leaves that lie fully inside the range and tests points one by one
 * otherwise.
 */
package com.amap.api.maps.model;

import com.autonavi.amap.mapcore.MapPoint;

import engine.map.core.util.Bounds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class QuadTree {

	/**
	 * QuadTree 边界
	 */
	private final Bounds bounds;

	/**
	 * QuadTree 深度
	 */
	private final int depth;
	
	/**
	 * 子QuadTrees，引用四个象限；为NULL 则无子项
	 */
	private List<QuadTree> children = null;
	
	/**
	 * 实际子项
	 */
	private List<WeightedLatLng> items;

	protected QuadTree(Bounds bounds) {
		this(bounds, 0);
	}

	/**
	 * Points outside the root bounds are silently ignored, so the root bounds must cover all the
	 * data.
	 */
	protected void insert(WeightedLatLng weightedLatLng) {
		MapPoint mapPoint = weightedLatLng.getProjectedPoint();
		if (this.bounds.contains(mapPoint.x, mapPoint.y)) {
			this.insertItem(mapPoint.x, mapPoint.y, weightedLatLng);
		}
	}

	private QuadTree(double minX, double maxX, double minY, double maxY,
			int depth) {
		this(new Bounds(minX, maxX, minY, maxY), depth);
	}

	private QuadTree(Bounds bounds, int depth) {
		this.bounds = bounds;
		this.depth = depth;
	}

	/**
	 * Child order is 0 low-y low-x, 1 low-y high-x, 2 high-y low-x, 3 high-y high-x, matching
	 * subdivide; a point exactly on a midline goes to the higher side.
	 */
	private void insertItem(double x, double y, WeightedLatLng weightedLatLng) {
		
		// 判断是否有子QuadTree
		if (this.children != null) {

			// 判断落入那个QuadTree
			if (y < this.bounds.midY)
				if (x < this.bounds.midX) {
					this.children.get(0).insertItem(x, y, weightedLatLng);
				} else {
					this.children.get(1).insertItem(x, y, weightedLatLng);
				}
			else {
				if (x < this.bounds.midX) {
					this.children.get(2).insertItem(x, y, weightedLatLng);
				} else {
					this.children.get(3).insertItem(x, y, weightedLatLng);
				}
			}
			// 已插入子QuadTree 退出
			return;
		}
		
		// 判断实体容器是否已经初始化
		if (this.items == null) {
			this.items = new ArrayList();
		}
		this.items.add(weightedLatLng);
		
		// 超过50个元素 老子要分家了
		if ((this.items.size() > 50) && (this.depth < 40)) {
			subdivide();
		}
	}

	private void subdivide() {
		// 初始化子QuadTree集合
		// 父节点容不下了，将自己分4份
		// 新父节点按四个象限分成四份
		this.children = new ArrayList(4);
		this.children.add(new QuadTree(this.bounds.minX, this.bounds.midX,
				this.bounds.minY, this.bounds.midY, this.depth + 1));
		this.children.add(new QuadTree(this.bounds.midX, this.bounds.maxX,
				this.bounds.minY, this.bounds.midY, this.depth + 1));
		this.children.add(new QuadTree(this.bounds.minX, this.bounds.midX,
				this.bounds.midY, this.bounds.maxY, this.depth + 1));
		this.children.add(new QuadTree(this.bounds.midX, this.bounds.maxX,
				this.bounds.midY, this.bounds.maxY, this.depth + 1));

		// 重新组织当前节点的实体元素，靠自己查找能放哪里去吧
		List items = this.items;
		// items is cleared before reinserting, because children is now non-null and insertItem
		// routes every point to a child instead of back into this list.
		this.items = null;
		for (Object itemObj : items) {
			WeightedLatLng item = (WeightedLatLng) itemObj;
			insertItem(item.getProjectedPoint().x, item.getProjectedPoint().y,
					item);
		}
	}

	protected Collection<WeightedLatLng> query(Bounds queryBounds) {
		ArrayList result = new ArrayList();
		collect(queryBounds, result);
		return result;
	}

	private void collect(Bounds queryBounds,
			Collection<WeightedLatLng> collection) {
		
		// 判断查询的范围与实际范围是否相交，不相交则直接退出
		if (!this.bounds.intersects(queryBounds)) {
			return;
		}
		
		if (this.children != null) {
			for (QuadTree child : children) {
				child.collect(queryBounds, collection);
			}
		} else if (items != null) {
			if (queryBounds.containsBounds(bounds)) {
				collection.addAll(items);
			} else {
				for (WeightedLatLng weightedLatLng : items) {
					if (queryBounds.containsPoint(weightedLatLng.getProjectedPoint())) {
						collection.add(weightedLatLng);
					}
				}
			}
		}
	}
}
