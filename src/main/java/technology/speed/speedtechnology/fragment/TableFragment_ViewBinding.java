/*
 * Connects TableFragment's fields to the views in its inflated layout, and routes clicks on the
 * share icon and the hourly-record button to the fragment's handlers. The constructor looks up
 * each view by id and stores it in the matching field, throwing if a required view is missing or
 * has the wrong type. unbind reverses this: it nulls every field, detaches both click listeners
 * and marks itself cleared, so it can run only once.
 */
package technology.speed.speedtechnology.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import technology.speed.speedtechnology.R;

public class TableFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a non-null value means the bindings are still live.
     */
    private TableFragment target;

    /**
     * The two clickable views are kept here so unbind can remove their listeners after the
     * fragment's fields are cleared.
     */
    private View shareButtonView;
    private View viewAllButtonView;

    /**
     * target is final because the anonymous click listeners call its methods.
     */
    public TableFragment_ViewBinding(final TableFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up the id in source and casts it, throwing with the quoted
        // field name in the message if the view is absent or not a TextView.
        target.tvHomePageDetailDate = Utils.findRequiredViewAsType(source, R.id.tvHomePageDetailDate, "field 'tvHomePageDetailDate'", TextView.class);
        // The share icon is both a field and a click target, so it is first found as a plain View
        // and kept for unbind, then cast for the field.
        shareButtonView = Utils.findRequiredView(source, R.id.ivHomePageDetailShare, "field 'ivHomePageDetailShare' and method 'onShareButtonClicked'");
        target.ivHomePageDetailShare = Utils.castView(shareButtonView, R.id.ivHomePageDetailShare, "field 'ivHomePageDetailShare'", ImageView.class);
        // DebouncingOnClickListener ignores further clicks that arrive before the main thread has
        // handled the first one, so a rapid double tap reaches onShareButtonClicked once.
        shareButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onShareButtonClicked();
            }
        });
        // The remaining label and value views are bound by type only; none of them gets a
        // listener.
        target.tvHomeDetailMachineNameLabel = Utils.findRequiredViewAsType(source, R.id.tvHomeDetailMachineNameLabel, "field 'tvHomeDetailMachineNameLabel'", TextView.class);
        target.tvHomeDetailMachineName = Utils.findRequiredViewAsType(source, R.id.tvHomeDetailMachineName, "field 'tvHomeDetailMachineName'", TextView.class);
        target.tvHomeDetailPartNameLabel = Utils.findRequiredViewAsType(source, R.id.tvHomeDetailPartNameLabel, "field 'tvHomeDetailPartNameLabel'", TextView.class);
        target.tvHomeDetailPartName = Utils.findRequiredViewAsType(source, R.id.tvHomeDetailPartName, "field 'tvHomeDetailPartName'", TextView.class);
        target.tvHomeDetailPartCavityLable = Utils.findRequiredViewAsType(source, R.id.tvHomeDetailPartCavityLable, "field 'tvHomeDetailPartCavityLable'", TextView.class);
        target.tvHomeDetailPartCavity = Utils.findRequiredViewAsType(source, R.id.tvHomeDetailPartCavity, "field 'tvHomeDetailPartCavity'", TextView.class);
        target.tvHomeDetailPartWeightLabel = Utils.findRequiredViewAsType(source, R.id.tvHomeDetailPartWeightLabel, "field 'tvHomeDetailPartWeightLabel'", TextView.class);
        target.tvHomeDetailPartWeight = Utils.findRequiredViewAsType(source, R.id.tvHomeDetailPartWeight, "field 'tvHomeDetailPartWeight'", TextView.class);
        target.tvHomeDetailRunnerWeightLabel = Utils.findRequiredViewAsType(source, R.id.tvHomeDetailRunnerWeightLabel, "field 'tvHomeDetailRunnerWeightLabel'", TextView.class);
        target.tvHomeDetailRunnerWeight = Utils.findRequiredViewAsType(source, R.id.tvHomeDetailRunnerWeight, "field 'tvHomeDetailRunnerWeight'", TextView.class);
        target.tvHomeDetailMouldChangeTimeLabel = Utils.findRequiredViewAsType(source, R.id.tvHomeDetailMouldChangeTimeLabel, "field 'tvHomeDetailMouldChangeTimeLabel'", TextView.class);
        target.tvHomeDetailMouldChangeTime = Utils.findRequiredViewAsType(source, R.id.tvHomeDetailMouldChangeTime, "field 'tvHomeDetailMouldChangeTime'", TextView.class);
        target.tvHomeDetailTableTotalQtyLabel = Utils.findRequiredViewAsType(source, R.id.tvHomeDetailTableTotalQtyLabel, "field 'tvHomeDetailTableTotalQtyLabel'", TextView.class);
        target.tvHomeDetailTableTotalWeightLabel = Utils.findRequiredViewAsType(source, R.id.tvHomeDetailTableTotalWeightLabel, "field 'tvHomeDetailTableTotalWeightLabel'", TextView.class);
        target.tvHomeDetailLoassPartLabel = Utils.findRequiredViewAsType(source, R.id.tvHomeDetailLoassPartLabel, "field 'tvHomeDetailLoassPartLabel'", TextView.class);
        target.tvHomeDetailLoassPartyQty = Utils.findRequiredViewAsType(source, R.id.tvHomeDetailLoassPartyQty, "field 'tvHomeDetailLoassPartyQty'", TextView.class);
        target.tvHomeDetailLoassWeight = Utils.findRequiredViewAsType(source, R.id.tvHomeDetailLoassWeight, "field 'tvHomeDetailLoassWeight'", TextView.class);
        target.tvHomeDetailFinalPartLabel = Utils.findRequiredViewAsType(source, R.id.tvHomeDetailFinalPartLabel, "field 'tvHomeDetailFinalPartLabel'", TextView.class);
        target.tvHomeDetailFinalPartQty = Utils.findRequiredViewAsType(source, R.id.tvHomeDetailFinalPartQty, "field 'tvHomeDetailFinalPartQty'", TextView.class);
        target.tvHomeDetailFinalPartWeight = Utils.findRequiredViewAsType(source, R.id.tvHomeDetailFinalPartWeight, "field 'tvHomeDetailFinalPartWeight'", TextView.class);
        target.tvHomeDetailRunnerScrapLabel = Utils.findRequiredViewAsType(source, R.id.tvHomeDetailRunnerScrapLabel, "field 'tvHomeDetailRunnerScrapLabel'", TextView.class);
        target.tvHomeDetailRunnerScrapQty = Utils.findRequiredViewAsType(source, R.id.tvHomeDetailRunnerScrapQty, "field 'tvHomeDetailRunnerScrapQty'", TextView.class);
        target.tvHomeDetailRunnerScrapWeighTotalWeight = Utils.findRequiredViewAsType(source, R.id.tvHomeDetailRunnerScrapWeighTotalWeight, "field 'tvHomeDetailRunnerScrapWeighTotalWeight'", TextView.class);
        target.tvHomeDetailTotalWeight = Utils.findRequiredViewAsType(source, R.id.tvHomeDetailTotalWeight, "field 'tvHomeDetailTotalWeight'", TextView.class);
        // btnViewHourlyRecord has no field in the fragment. It is looked up only to attach the
        // click handler, so its error message names the method instead of a field.
        viewAllButtonView = Utils.findRequiredView(source, R.id.btnViewHourlyRecord, "method 'onViewAllRecordButtonClicked'");
        // Uses the same debouncing as the share icon, so one quick double tap opens the hourly
        // records screen once.
        viewAllButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewAllRecordButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local and the field is nulled first, so a second call throws
        // instead of clearing twice.
        TableFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled, so the fragment no longer references views from the layout
        // it was bound to.
        target.tvHomePageDetailDate = null;
        target.ivHomePageDetailShare = null;
        target.tvHomeDetailMachineNameLabel = null;
        target.tvHomeDetailMachineName = null;
        target.tvHomeDetailPartNameLabel = null;
        target.tvHomeDetailPartName = null;
        target.tvHomeDetailPartCavityLable = null;
        target.tvHomeDetailPartCavity = null;
        target.tvHomeDetailPartWeightLabel = null;
        target.tvHomeDetailPartWeight = null;
        target.tvHomeDetailRunnerWeightLabel = null;
        target.tvHomeDetailRunnerWeight = null;
        target.tvHomeDetailMouldChangeTimeLabel = null;
        target.tvHomeDetailMouldChangeTime = null;
        target.tvHomeDetailTableTotalQtyLabel = null;
        target.tvHomeDetailTableTotalWeightLabel = null;
        target.tvHomeDetailLoassPartLabel = null;
        target.tvHomeDetailLoassPartyQty = null;
        target.tvHomeDetailLoassWeight = null;
        target.tvHomeDetailFinalPartLabel = null;
        target.tvHomeDetailFinalPartQty = null;
        target.tvHomeDetailFinalPartWeight = null;
        target.tvHomeDetailRunnerScrapLabel = null;
        target.tvHomeDetailRunnerScrapQty = null;
        target.tvHomeDetailRunnerScrapWeighTotalWeight = null;
        target.tvHomeDetailTotalWeight = null;

        // Listeners are removed too, since each one holds a reference to the fragment through
        // target.
        shareButtonView.setOnClickListener(null);
        shareButtonView = null;
        viewAllButtonView.setOnClickListener(null);
        viewAllButtonView = null;
    }
}
