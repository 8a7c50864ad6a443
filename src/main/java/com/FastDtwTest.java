/*
 * Compares two pairs of time series with FastDTW and prints each pair's warp distance, warp path,
 * point counts and a normalized score. One pair is loaded by TimeSeries from the paths given as
 * the first two arguments. The other is read as one number per line from b-2.csv and b-1.csv in
 * the working directory into the static list array. Both pairs use the same radius and distance
 * function.
 */
package com;

import com.dtw.FastDTW;
import com.dtw.TimeWarpInfo;
import com.timeseries.TimeSeries;
import com.util.DistanceFunction;
import com.util.DistanceFunctionFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class FastDtwTest {
	/**
	 * Index 0 holds the values from b-2.csv and index 1 those from b-1.csv, filled in main before
	 * the second pair of series is built.
	 */
	public static ArrayList<Double>[] list = null;
    public static void main(String[] args)
    {
    	list = new ArrayList[2];
    	list[0] = new ArrayList<Double>();
    	list[1] = new ArrayList<Double>();
        // Expects two series paths, an integer radius and an optional distance name; any other
        // count prints usage and exits with status 1 before any file is opened.
        if(args.length != 3 && args.length != 4)
        {
            System.out.println("USAGE:  java FastDtwTest timeSeries1 timeSeries2 radius [EuclideanDistance|ManhattanDistance|BinaryDistance]");
            System.exit(1);
        } 
		try 
		{
			/*读取数据并存储到list里面*/
			String tmp;
			File t0file = new File("b-2.csv");
			File t1file = new File("b-1.csv");
			FileReader fr0 = new FileReader(t0file);
			FileReader fr1 = new FileReader(t1file);
			BufferedReader in0 = new BufferedReader(fr0);
			BufferedReader in1 = new BufferedReader(fr1);
			
			while((tmp = in0.readLine()) != null)
			{
				// Blank lines are skipped. A non-numeric line throws
				// NumberFormatException, which the IOException handler below does not catch.
				if(!tmp.isBlank()) list[0].add(Double.parseDouble(tmp));
			}
			in0.close();
			fr0.close();
			
			while((tmp = in1.readLine()) != null)
			{
				if(!tmp.isBlank()) list[1].add(Double.parseDouble(tmp));
			}
			in1.close();
			fr1.close();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
			System.exit(1);
		}
        
    	
        TimeSeries tsI = new TimeSeries(args[0], false, false, ',');
        TimeSeries tsJ = new TimeSeries(args[1], false, false, ',');

        /*遍历输入表项的标题和数据（结果未使用）*/
        for(int i = 0; i < tsI.labels.size(); i ++)
        {
        	String s = tsI.labels.get(i);
        }
        
        for(int i = 0; i < tsI.timeReadings.size(); i ++)
        {
        	Double d = tsI.timeReadings.get(i);
        }

		TimeSeries newtsI = new TimeSeries(list[0]);
        TimeSeries newtsJ = new TimeSeries(list[1]);
		
		
		System.out.println(list[0].size() + "," + list[1].size());
		
        DistanceFunction distFn;
        // With only three arguments Euclidean distance is used.
        if(args.length < 4)
            distFn = DistanceFunctionFactory.getDistFnByName("EuclideanDistance");
        else
            distFn = DistanceFunctionFactory.getDistFnByName(args[3]);

        // A non-integer radius makes Integer.parseInt throw here, after both CSV files have
        // already been read.
        TimeWarpInfo info = FastDTW.getWarpInfoBetween(tsI, tsJ, Integer.parseInt(args[2]), distFn);
        TimeWarpInfo newinfo = FastDTW.getWarpInfoBetween(newtsI, newtsJ, Integer.parseInt(args[2]), distFn);
        
        System.out.println(  "Warp Distance: " + info.getDistance() );
        System.out.println(  "Warp Path:     " + info.getPath() );
        System.out.println("a's # of pts: " + tsI.numOfPts());
        System.out.println("b's # of pts: " + tsJ.numOfPts());
        // Divides the warp distance by the mean length of the two series; for example, distance 21
        // with 10 and 11 points gives 21 / 10.5 = 2.0, since 2.0 keeps the mean from truncating to
        // 10.
        System.out.println("norm score:" + (info.getDistance() / ((tsI.numOfPts() + tsJ.numOfPts())/2.0)));
        System.out.println("\nnew Warp Distance: " + newinfo.getDistance() );
        System.out.println(  "new Warp Path:     " + newinfo.getPath() );
        System.out.println("new a's # of pts: " + newtsI.numOfPts());
        System.out.println("new b's # of pts: " + newtsJ.numOfPts());
        System.out.println("new norm score:" + (newinfo.getDistance() / ((newtsI.numOfPts() + newtsJ.numOfPts())/2.0)));
    }
}
