/*
 * ButterKnife binding for ChartFragment. The constructor finds the bar chart by id in the inflated
 * view and stores it in the fragment's field, failing if the layout lacks it. unbind nulls that
 * field and throws if it is called a second time.
 */
package technology.speed.speedtechnology.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;

import technology.speed.speedtechnology.R;

public class ChartFragment_ViewBinding implements Unbinder {
  private ChartFragment target;

  public ChartFragment_ViewBinding(ChartFragment target, View source) {
    this.target = target;

    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
  }

  @Override
  public void unbind() {
    ChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barChart = null;
  }
}
