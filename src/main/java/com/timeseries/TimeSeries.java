/*
 * Loads a series of points from a delimited text file, or wraps a list of doubles as
 * one-dimensional points. Each point in values gets a matching entry in timeReadings, parsed from
 * the first column or set to the point's index.
 */
package com.timeseries;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;

public class TimeSeries {
	public ArrayList<String> labels = new ArrayList<>();
	public ArrayList<Double> timeReadings = new ArrayList<>();
	public ArrayList<double[]> values = new ArrayList<>();

	public TimeSeries(String inputFile, boolean isFirstColTime, boolean isLabeled, char delimiter) {
		// Pattern.quote makes the delimiter literal, so characters such as '|' or '.' are not read
		// as regex syntax.
		String split = Pattern.quote(String.valueOf(delimiter)), line;
		try (BufferedReader in = new BufferedReader(new FileReader(inputFile))) {
			// The header row becomes labels, including the time column's heading, and is not
			// parsed as a point.
			if (isLabeled)
				Collections.addAll(labels, in.readLine().split(split));
			int first = isFirstColTime ? 1 : 0;
			while ((line = in.readLine()) != null) {
				// Skipped blank lines take no index, so generated times stay consecutive.
				if (line.isBlank())
					continue;
				String[] fields = line.split(split);
				// Rows may differ in width; no check ties them to the header. A field that is not
				// a number throws NumberFormatException.
				double[] point = new double[fields.length - first];
				for (int i = 0; i < point.length; i++)
					point[i] = Double.parseDouble(fields[i + first]);
				// Without a time column the time is the count before adding, giving 0, 1, 2 and so
				// on.
				timeReadings.add(isFirstColTime ? Double.parseDouble(fields[0]) : values.size());
				values.add(point);
			}
		} catch (IOException e) {
			throw new UncheckedIOException("cannot read " + inputFile, e);
		}
	}

	public TimeSeries(ArrayList<Double> list) {
		for (double value : list) {
			timeReadings.add((double) values.size());
			values.add(new double[] { value });
		}
	}

	public int numOfPts() {
		return values.size();
	}
}
