/*
 * Shows a list of ProductionRecord rows in a RecyclerView. onCreateViewHolder hands off to
 * inflateViewHolder, which inflates one row layout and wraps it in a MyViewHolder whose fields
 * ButterKnife fills. onBindViewHolder casts the holder and hands off to bindItem, which attaches
 * the click callback, applies an italic asset font and copies the record's text values into the
 * row. The adapter keeps the caller's list reference itself, so it reads that same list on every
 * count and bind.
 */
package technology.speed.speedtechnology.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import technology.speed.speedtechnology.R;
import technology.speed.speedtechnology.model.ProductionRecord;

public class SearchAdapter extends RecyclerView.Adapter {
    /**
     * The list passed to the constructor, not a copy; row count and row contents come from it
     * directly.
     */
    List<ProductionRecord> items;
    Context context;
    /**
     * Handed to each holder on every bind; a click on a row calls it with that row's record and
     * index.
     */
    private SearchItemClickListener listener;
    
    public interface SearchItemClickListener {
        void onItemClick(ProductionRecord itemModel, int position);
    }
    public SearchAdapter(List<ProductionRecord> dataList, Context context, SearchItemClickListener listener) {
        items = dataList;
        this.context = context;
        this.listener = listener;
    }
    @Override

    public int getItemCount() {
        // An empty list gives zero rows, so bindItem is never called.
        return items.size();
    }

    /**
     * Inflating with attachToRoot false leaves attaching to the RecyclerView, while parent still
     * supplies the layout params.
     */
    public MyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_page_recycler_view_inflater, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, which only makes MyViewHolder, so the cast
        // holds.
        bindItem((SearchAdapter.MyViewHolder) holder, position);
    }

    /**
     * Binds one row. Total production is shown as it comes.
     */
    public void bindItem(final SearchAdapter.MyViewHolder holder, final int position) {

        // RecyclerView only passes positions from 0 to getItemCount() - 1, so this get stays in
        // range while the list is not changed without notifying.
        ProductionRecord mainModel = items.get(position);
        // Holders are recycled across rows, so the click listener is set again on each bind;
        // otherwise a reused row would report the record it showed earlier.
        holder.bind(mainModel, listener, position);
        Log.d("HomeFragment",mainModel.toString() );
        // The font file is read from the app's assets folder on every bind and applied to the
        // twelve text views; the image view and the row container keep their own look.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Amble-Italic.ttf");
        holder.tvHomeAdapterMachineNameLabel.setTypeface(typeface);
        holder.tvHomeAdapterMachineName.setTypeface(typeface);
        holder.tvHomeAdapterPartName.setTypeface(typeface);
        holder.tvHomeAdapterPartNameLabel.setTypeface(typeface);
        holder.tvHomeAdapterTotalProductionLabel.setTypeface(typeface);
        holder.tvHomeAdapterTotalProduction.setTypeface(typeface);
        holder.tvHomeAdapterStartDateLabel.setTypeface(typeface);
        holder.tvHomeAdapterStartDate.setTypeface(typeface);
        holder.tvHomeAdapterEnadDateLabel.setTypeface(typeface);
        holder.tvHomeAdapterEndDate.setTypeface(typeface);
        holder.tvHomeAdapterTotalWeightLabel.setTypeface(typeface);
        holder.tvHomeAdapterTotalWeight.setTypeface(typeface);

        holder.tvHomeAdapterMachineName.setText(mainModel.getMachineName());
        holder.tvHomeAdapterPartName.setText(mainModel.getPartName());
        holder.tvHomeAdapterTotalProduction.setText(mainModel.getTotalProduction());

        // Start date, end date and total weight go into the row exactly as the getters return
        // them, with no formatting here.
        holder.tvHomeAdapterStartDate.setText(mainModel.getStartDate());
        holder.tvHomeAdapterEndDate.setText(mainModel.getEndDate());
        holder.tvHomeAdapterTotalWeight.setText(mainModel.getTotalWeight());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same layout.
        return inflateViewHolder(parent, viewType);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivHomeAdapterImage)
        public ImageView ivHomeAdapterImage;@BindView(R.id.tvHomeAdapterMachineNameLabel)
        public TextView tvHomeAdapterMachineNameLabel;@BindView(R.id.tvHomeAdapterMachineName)
        public TextView tvHomeAdapterMachineName;@BindView(R.id.tvHomeAdapterPartNameLabel)
        public TextView tvHomeAdapterPartNameLabel;@BindView(R.id.tvHomeAdapterPartName)
        public TextView tvHomeAdapterPartName;@BindView(R.id.tvHomeAdapterTotalProductionLabel)
        public TextView tvHomeAdapterTotalProductionLabel;@BindView(R.id.tvHomeAdapterTotalProduction)
        public TextView tvHomeAdapterTotalProduction;
        @BindView(R.id.llRowContainer)
        public LinearLayout llRowContainer;
        @BindView(R.id.tvHomeAdapterStartDate)
        public TextView tvHomeAdapterStartDate;
        @BindView(R.id.tvHomeAdapterStartDateLabel)
        public TextView tvHomeAdapterStartDateLabel;
        @BindView(R.id.tvHomeAdapterEnadDateLabel)
        public TextView tvHomeAdapterEnadDateLabel;
        @BindView(R.id.tvHomeAdapterEndDate)
        public TextView tvHomeAdapterEndDate;
        @BindView(R.id.tvHomeAdapterTotalWeight)
        public TextView tvHomeAdapterTotalWeight;
        @BindView(R.id.tvHomeAdapterTotalWeightLabel)
        public TextView tvHomeAdapterTotalWeightLabel;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        /**
         * The listener, record and position are captured at bind time. A click reports those
         * values until the row is bound again, even if the list has changed in the meantime.
         */
        public void bind(final ProductionRecord item, final SearchItemClickListener listener,int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(item, position);
                }
            });
        }
    }
}
