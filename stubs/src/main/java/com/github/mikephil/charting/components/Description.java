// Stand-in for the MPAndroidChart library (not served on Maven Central): only the members the app
// calls. It keeps the chart data and axis settings; the chart draws each data set as a plain line.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
