/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): the data
 * shown by a PieChart, one data set.
 */
package com.github.mikephil.charting.data;

public class PieData {

    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() { return dataSet; }

    public float getYValueSum() { return dataSet == null ? 0f : dataSet.getYValueSum(); }
}
