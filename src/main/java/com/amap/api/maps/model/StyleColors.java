/*
 * Holds four color ints and one shared alpha, each with a preset default and a plain getter and
 * setter; no value is validated or clamped.
 */
package com.amap.api.maps.model;

/**
 * 地图样式颜色
 *
 */
public class StyleColors {
	/**
	 * The four colors are independent fields, so changing one leaves the others as they are.
	 */
	private int primaryColor=0xFF00A209;
	private int secondaryColor=0xFFFF7508;
	private int tertiaryColor=0xFFEA0312;
	private int quaternaryColor=0xFF92000A;
	/**
	 * Defaults to 0.8; no range is enforced, so values outside 0 to 1 are stored as given.
	 */
	private float alpha =0.8f;

	/**
	 * 获取第一需要切换的颜色
	 * @return int
	 */
	public int getPrimaryColor() {
		return primaryColor;
	}

	/**
	 * 设置第一需要切换的颜色
	 */
	public void setPrimaryColor(int color) {
		this.primaryColor = color;
	}

	/**
	 * 获取第二需要切换的颜色
	 * @return int
	 */
	public int getSecondaryColor() {
		return secondaryColor;
	}

	/**
	 * 设置第二需要切换的颜色
	 */
	public void setSecondaryColor(int color) {
		this.secondaryColor = color;
	}

	/**
	 * 获取第三需要切换的颜色
	 * @return int
	 */
	public int getTertiaryColor() {
		return tertiaryColor;
	}

	/**
	 * 设置第三需要切换的颜色
	 */
	public void setTertiaryColor(int color) {
		this.tertiaryColor = color;
	}

	/**
	 * 获取全局的透明度
	 * @return float
	 */
	public float getAlpha() {
		return alpha;
	}

	/**
	 * 设置全局的透明度，默认是0.8
	 */
	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	/**
	 * 获取第四需要切换的颜色
	 * @return int
	 */
	public int getQuaternaryColor() {
		return quaternaryColor;
	}

	/**
	 * 设置第四需要切换的颜色
	 */
	public void setQuaternaryColor(int color) {
		this.quaternaryColor = color;
	}
}
