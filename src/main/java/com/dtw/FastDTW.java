/*
 * Computes a dynamic time warping distance and path between two series, searching only a window
 * around a coarser solution. warp halves both series recursively until the shorter one has at most
 * radius + 2 points, aligns that level in full, then widens each coarse path cell into a band of
 * rows and columns at the finer level. Cumulative costs are stored only inside each row's band,
 * and cost treats every cell outside it as infinite. The path is then traced back from the last
 * cell to (0, 0).
 */
package com.dtw;

import com.timeseries.TimeSeries;
import com.util.DistanceFunction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class FastDTW {
	public static TimeWarpInfo getWarpInfoBetween(TimeSeries tsI, TimeSeries tsJ, int searchRadius, DistanceFunction distFn) {
		return warp(tsI.values, tsJ.values, searchRadius, distFn);
	}

	private static TimeWarpInfo warp(ArrayList<double[]> a, ArrayList<double[]> b, int radius, DistanceFunction distFn) {
		int n = a.size(), m = b.size();
		// Row i of the search window holds the columns lo[i]..hi[i].
		int[] lo = new int[n], hi = new int[n];
		// With radius 1, lengths 5 and 7 recurse once to 3 and 4, which meet this bound and get
		// the full matrix.
		if (Math.min(n, m) <= radius + 2)
			Arrays.fill(hi, m - 1);
		else {
			Arrays.fill(lo, m - 1);
			for (List<Integer> cell : warp(halve(a), halve(b), radius, distFn).getPath()) {
				// Coarse cell (ci, cj) covers fine rows 2ci..2ci+1 and columns 2cj..2cj+1; each is
				// widened by radius and clamped to the series bounds.
				int i0 = 2 * cell.get(0), j0 = 2 * cell.get(1);
				for (int i = Math.max(0, i0 - radius); i <= Math.min(n - 1, i0 + 1 + radius); i++) {
					lo[i] = Math.min(lo[i], Math.max(0, j0 - radius));
					hi[i] = Math.max(hi[i], Math.min(m - 1, j0 + 1 + radius));
				}
			}
		}
		double[][] cost = new double[n][];
		for (int i = 0; i < n; i++) {
			cost[i] = new double[hi[i] - lo[i] + 1];
			for (int j = lo[i]; j <= hi[i]; j++) {
				// Cell (0, 0) starts at zero; every other cell adds its distance to the cheapest
				// of its three predecessors.
				double best = i == 0 && j == 0 ? 0 : Math.min(cost(cost, lo, i - 1, j - 1), Math.min(cost(cost, lo, i - 1, j), cost(cost, lo, i, j - 1)));
				cost[i][j - lo[i]] = distFn.calcDistance(a.get(i), b.get(j)) + best;
			}
		}
		LinkedList<List<Integer>> path = new LinkedList<>();
		int i = n - 1, j = m - 1;
		path.add(List.of(i, j));
		// At row 0 up and diagonal are infinite, so only j falls; at column 0 left is infinite, so
		// only i falls.
		while (i > 0 || j > 0) {
			double diagonal = cost(cost, lo, i - 1, j - 1), up = cost(cost, lo, i - 1, j), left = cost(cost, lo, i, j - 1);
			// A diagonal step wins ties.
			if (up <= left || diagonal <= left)
				i--;
			if (left < up || diagonal <= up)
				j--;
			path.addFirst(List.of(i, j));
		}
		// The last column is offset by lo of the last row, since rows store only their band.
		return new TimeWarpInfo(cost[n - 1][m - 1 - lo[n - 1]], path);
	}

	/**
	 * A negative row, or a column outside the row's band, reads as infinite cost so it is never
	 * chosen.
	 */
	private static double cost(double[][] cost, int[] lo, int i, int j) {
		if (i < 0 || j < lo[i] || j - lo[i] >= cost[i].length)
			return Double.POSITIVE_INFINITY;
		return cost[i][j - lo[i]];
	}

	/**
	 * Averages neighbouring pairs on a copied point, leaving the input untouched; an odd last
	 * point is averaged with itself, so 5 points become 3.
	 */
	private static ArrayList<double[]> halve(ArrayList<double[]> series) {
		ArrayList<double[]> half = new ArrayList<>();
		for (int i = 0; i < series.size(); i += 2) {
			double[] point = series.get(i).clone(), next = series.get(Math.min(i + 1, series.size() - 1));
			for (int k = 0; k < point.length; k++)
				point[k] = (point[k] + next[k]) / 2;
			half.add(point);
		}
		return half;
	}
}
