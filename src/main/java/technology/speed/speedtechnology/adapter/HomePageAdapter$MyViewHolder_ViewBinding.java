package technology.speed.speedtechnology.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import technology.speed.speedtechnology.R;

public class HomePageAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private HomePageAdapter.MyViewHolder target;

    public HomePageAdapter$MyViewHolder_ViewBinding(HomePageAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.ivHomeAdapterImage = Utils.a(source, R.id.ivHomeAdapterImage, "field 'ivHomeAdapterImage'", ImageView.class);
        target.tvHomeAdapterMachineNameLabel = Utils.a(source, R.id.tvHomeAdapterMachineNameLabel, "field 'tvHomeAdapterMachineNameLabel'", TextView.class);
        target.tvHomeAdapterMachineName = Utils.a(source, R.id.tvHomeAdapterMachineName, "field 'tvHomeAdapterMachineName'", TextView.class);
        target.tvHomeAdapterPartNameLabel = Utils.a(source, R.id.tvHomeAdapterPartNameLabel, "field 'tvHomeAdapterPartNameLabel'", TextView.class);
        target.tvHomeAdapterPartName = Utils.a(source, R.id.tvHomeAdapterPartName, "field 'tvHomeAdapterPartName'", TextView.class);
        target.tvHomeAdapterTotalProductionLabel = Utils.a(source, R.id.tvHomeAdapterTotalProductionLabel, "field 'tvHomeAdapterTotalProductionLabel'", TextView.class);
        target.tvHomeAdapterTotalProduction = Utils.a(source, R.id.tvHomeAdapterTotalProduction, "field 'tvHomeAdapterTotalProduction'", TextView.class);
        target.llRowContainer = Utils.a(source, R.id.llRowContainer, "field 'llRowContainer'", LinearLayout.class);
        target.tvHomeAdapterStatus = Utils.a(source, R.id.tvHomeAdapterStatus, "field 'tvHomeAdapterStatus'", TextView.class);
        target.tvHomeAdapterStatusLable = Utils.a(source, R.id.tvHomeAdapterStatusLable, "field 'tvHomeAdapterStatusLable'", TextView.class);
    }
}
