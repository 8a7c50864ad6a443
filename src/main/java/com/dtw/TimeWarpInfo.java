/*
 * Holds a warp distance and its path of [i, j] index pairs; getPath returns the stored list
 * itself.
 */
package com.dtw;

import java.util.List;

public class TimeWarpInfo {
	private double distance;
	private List<List<Integer>> path;

	TimeWarpInfo(double distance, List<List<Integer>> path) {
		this.distance = distance;
		this.path = path;
	}

	public double getDistance() {
		return distance;
	}

	public List<List<Integer>> getPath() {
		return path;
	}
}
