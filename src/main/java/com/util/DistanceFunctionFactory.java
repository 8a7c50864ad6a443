/*
 * Maps a name to one of three point distances; any other name throws IllegalArgumentException that
 * includes it.
 */
package com.util;

import java.util.Arrays;

public class DistanceFunctionFactory {
	public static DistanceFunction getDistFnByName(String name) {
		if (name.equals("EuclideanDistance"))
			return (a, b) -> {
				double sum = 0;
				// Loops over a's length, so b needs at least as many coordinates.
				for (int i = 0; i < a.length; i++)
					sum += (a[i] - b[i]) * (a[i] - b[i]);
				return Math.sqrt(sum);
			};
		if (name.equals("ManhattanDistance"))
			return (a, b) -> {
				double sum = 0;
				for (int i = 0; i < a.length; i++)
					sum += Math.abs(a[i] - b[i]);
				return sum;
			};
		if (name.equals("BinaryDistance"))
			return (a, b) -> Arrays.equals(a, b) ? 0 : 1;
		throw new IllegalArgumentException("unknown distance function: " + name);
	}
}
