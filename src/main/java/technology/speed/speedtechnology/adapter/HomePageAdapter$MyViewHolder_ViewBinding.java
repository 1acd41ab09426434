/*
 * Fills the view fields of one HomePageAdapter.MyViewHolder from a row view and clears them again
 * in unbind. The constructor runs when MyViewHolder calls ButterKnife.bind. Each lookup throws at
 * once if the row layout lacks the view or the view has a different type.
 */
package technology.speed.speedtechnology.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import technology.speed.speedtechnology.R;

public class HomePageAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound; unbind sets this to null to mark the binding as cleared.
     */
    private HomePageAdapter.MyViewHolder target;

    public HomePageAdapter$MyViewHolder_ViewBinding(HomePageAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Every field here is required, so the row layout must contain all ten ids with these
        // widget types.
        target.ivHomeAdapterImage = Utils.findRequiredViewAsType(source, R.id.ivHomeAdapterImage, "field 'ivHomeAdapterImage'", ImageView.class);
        target.tvHomeAdapterMachineNameLabel = Utils.findRequiredViewAsType(source, R.id.tvHomeAdapterMachineNameLabel, "field 'tvHomeAdapterMachineNameLabel'", TextView.class);
        target.tvHomeAdapterMachineName = Utils.findRequiredViewAsType(source, R.id.tvHomeAdapterMachineName, "field 'tvHomeAdapterMachineName'", TextView.class);
        target.tvHomeAdapterPartNameLabel = Utils.findRequiredViewAsType(source, R.id.tvHomeAdapterPartNameLabel, "field 'tvHomeAdapterPartNameLabel'", TextView.class);
        target.tvHomeAdapterPartName = Utils.findRequiredViewAsType(source, R.id.tvHomeAdapterPartName, "field 'tvHomeAdapterPartName'", TextView.class);
        target.tvHomeAdapterTotalProductionLabel = Utils.findRequiredViewAsType(source, R.id.tvHomeAdapterTotalProductionLabel, "field 'tvHomeAdapterTotalProductionLabel'", TextView.class);
        target.tvHomeAdapterTotalProduction = Utils.findRequiredViewAsType(source, R.id.tvHomeAdapterTotalProduction, "field 'tvHomeAdapterTotalProduction'", TextView.class);
        target.llRowContainer = Utils.findRequiredViewAsType(source, R.id.llRowContainer, "field 'llRowContainer'", LinearLayout.class);
        target.tvHomeAdapterStatus = Utils.findRequiredViewAsType(source, R.id.tvHomeAdapterStatus, "field 'tvHomeAdapterStatus'", TextView.class);
        target.tvHomeAdapterStatusLable = Utils.findRequiredViewAsType(source, R.id.tvHomeAdapterStatusLable, "field 'tvHomeAdapterStatusLable'", TextView.class);
    }

    @Override
    public void unbind() {
        HomePageAdapter.MyViewHolder target = this.target;
        // Unbinding twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the holder's fields are cleared; this binding attaches no listeners, so there is
        // nothing else to remove.
        target.ivHomeAdapterImage = null;
        target.tvHomeAdapterMachineNameLabel = null;
        target.tvHomeAdapterMachineName = null;
        target.tvHomeAdapterPartNameLabel = null;
        target.tvHomeAdapterPartName = null;
        target.tvHomeAdapterTotalProductionLabel = null;
        target.tvHomeAdapterTotalProduction = null;
        target.llRowContainer = null;
        target.tvHomeAdapterStatus = null;
        target.tvHomeAdapterStatusLable = null;
    }
}
