/*
 * Measures the distance between two points given as coordinate arrays.
 */
package com.util;

public interface DistanceFunction {
	double calcDistance(double[] a, double[] b);
}
