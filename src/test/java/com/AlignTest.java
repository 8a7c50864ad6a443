/*
 * Checks the printed alignment from FastDtwTest.main, the three named distance functions, and file
 * parsing with labels and a time column.
 */
package com;

import static com.util.DistanceFunctionFactory.getDistFnByName;
import static org.junit.Assert.*;

import com.timeseries.TimeSeries;
import java.io.*;
import java.nio.file.*;
import java.util.List;
import org.junit.Test;

public class AlignTest {
	@Test
	public void printsBothComparisons() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// Standard output is swapped for a buffer so the printed report can be searched, then
		// restored.
		System.setOut(new PrintStream(out));
		FastDtwTest.main(new String[] { "b-1.csv", "b-2.csv", "1" });
		System.setOut(stdout);
		// Radius 1 halves both; the best path pays 1 for 3-4, 5-4 and 3-2.
		assertTrue(out.toString().contains("Warp Distance: 3.0\nWarp Path:     [[0, 0], [0, 1], [1, 2], [2, 3], [3, 4], [4, 5], [4, 6]]\na's # of pts: 5\nb's # of pts: 7"));
		// A second report shows the same distance of 3.0 with the point counts swapped to 7 and 5;
		// (?s) lets .* span newlines.
		assertTrue(out.toString().matches("(?s).*new Warp Distance: 3.0\n.*\nnew a's # of pts: 7\nnew b's # of pts: 5\n.*"));
	}

	@Test
	public void distanceFunctions() {
		// A 3-4-5 triangle: Euclidean gives sqrt(9 + 16) = 5, Manhattan 3 + 4 = 7, and the unequal
		// arrays give binary 1.
		double[] a = { 0, 0 }, b = { 3, 4 };
		assertEquals(5, getDistFnByName("EuclideanDistance").calcDistance(a, b), 0);
		assertEquals(7, getDistFnByName("ManhattanDistance").calcDistance(a, b), 0);
		assertEquals(1, getDistFnByName("BinaryDistance").calcDistance(a, b), 0);
		assertTrue(assertThrows(IllegalArgumentException.class, () -> getDistFnByName("Foo")).getMessage().contains("Foo"));
	}

	@Test
	public void readsLabeledFileWithTimeColumn() throws IOException {
		// Files.writeString returns the path it wrote, which the constructor then reads with '|'
		// as delimiter.
		Path file = Files.writeString(Files.createTempFile("ts", ".csv"), "t|x|y\n0.5|1|2\n1.5|3|4\n");
		TimeSeries ts = new TimeSeries(file.toString(), true, true, '|');
		assertEquals(List.of("t", "x", "y"), ts.labels);
		// Times come from the first column, and the second point keeps only 3 and 4 without its
		// time.
		assertEquals(List.of(0.5, 1.5), ts.timeReadings);
		assertArrayEquals(new double[] { 3, 4 }, ts.values.get(1), 0);
	}
}
