/*
 * Shows a numbered list of DayRecord rows in a RecyclerView, each with an image, part details and
 * edit and delete buttons. onCreateViewHolder inflates the row through inflateViewHolder, and
 * onBindViewHolder passes it to bindItem. bindItem fills the row from the record at that index,
 * loads its image with Glide, and wires three clicks: the row itself goes to the listener, and
 * edit and delete go to the SettingsFragment instance, with the row index passed each time.
 * setItems swaps the whole list and redraws every row.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import technology.speed.speedtechnology.R;
import technology.speed.speedtechnology.model.DayRecord;
import technology.speed.speedtechnology.fragment.SettingsFragment;

public class SettingPageAdapter extends RecyclerView.Adapter {
    /**
     * The list reference passed in, or the one set by setItems; count and row contents are read
     * from it directly.
     */
    List<DayRecord> items;
    Context context;
    private SettingItemClickListener listener;

    public interface SettingItemClickListener {
        void onItemClick(DayRecord itemModel, int position);
    }

    public SettingPageAdapter(List<DayRecord> dataList, Context context, SettingItemClickListener listener) {
        items = dataList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public MyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.settin_page_recycler_view_inflater, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SettingPageAdapter.MyViewHolder) holder, position);
    }

    /**
     * notifyDataSetChanged rebinds every visible row, which also refreshes the row numbers and the
     * positions captured by the click handlers.
     */
    public void setItems(List<DayRecord> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void bindItem(final SettingPageAdapter.MyViewHolder holder, final int position) {

        // The position passed in is between 0 and getItemCount() - 1, so this get stays in range.
        DayRecord mainModel = items.get(position);
        // Holders are reused, so the row-click listener is set again on each bind with this row's
        // record and index.
        holder.bind(mainModel, listener, position);
        Log.d("HomeFragment", mainModel.toString());
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Amble-Italic.ttf");
        // The image path from the record is added to a fixed base URL. demo_pic shows until the
        // load finishes, and DiskCacheStrategy.ALL lets Glide keep the image on disk for later
        // binds.
        Glide.with(context).load("http://media.example/app/ms2" + mainModel.getImagePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.demo_pic).into(holder.ivSettingImage);
        // part id is shown from its first "d" on
        holder.tvSettingPartId.setText(mainModel.getPartId().substring(mainModel.getPartId().indexOf("d")));
        holder.tvSettingPartName.setText(mainModel.getPartName());
        holder.tvSettingPartCavity.setText(mainModel.getPartCavity());
        holder.tvSettingPartWeight.setText(mainModel.getPartWeight());
        // The time text is still set, but the time view and its label are hidden with GONE, so
        // they take no space in the row.
        holder.tvSettingTime.setText(mainModel.getTime());
        holder.tvSettingTime.setVisibility(View.GONE);
        holder.tvSettingTimeLabel.setVisibility(View.GONE);
        holder.tvSettingProduction.setText(mainModel.getProduction());
        holder.tvSettingRunnerWeight.setText(mainModel.getRunnerWeight());
        // Concatenating with "" turns the number into text, so the setText(CharSequence) overload
        // is used rather than setText(int), which takes a resource id. Position 0 shows "1".
        holder.tvSettingCounter.setText(""+(position+1));

        // Delete and edit do not use the listener. They call the SettingsFragment instance
        // directly with the row index captured at this bind.
        holder.ivButtonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsFragment.getInstance().confirmDelete(position);
            }
        });    holder.ivButtonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsFragment.getInstance().openUpdate(position);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used, because every row is inflated from the same layout.
        return inflateViewHolder(parent, viewType);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivButtonEdit)
        public ImageView ivButtonEdit;
        @BindView(R.id.ivButtonDelete)
        public ImageView ivButtonDelete;
        @BindView(R.id.tvSettingPartId)
        public TextView tvSettingPartId;
        @BindView(R.id.tvSettingPartIdLabel)
        public TextView tvSettingPartIdLabel;
        @BindView(R.id.tvSettingTime)
        public TextView tvSettingTime;
        @BindView(R.id.tvSettingTimeLabel)
        public TextView tvSettingTimeLabel;
        @BindView(R.id.tvSettingPartWeight)
        public TextView tvSettingPartWeight;
        @BindView(R.id.tvSettingPartWeightLabel)
        public TextView tvSettingPartWeightLabel;
        @BindView(R.id.tvSettingPartCavity)
        public TextView tvSettingPartCavity;
        @BindView(R.id.tvSettingPartCavityLabel)
        public TextView tvSettingPartCavityLabel;
        @BindView(R.id.tvSettingPartName)
        public TextView tvSettingPartName;
        @BindView(R.id.tvSettingPartNameLabel)
        public TextView tvSettingPartNameLabel;
        @BindView(R.id.ivSettingImage)
        public ImageView ivSettingImage;

        @BindView(R.id.tvSettingProductionlabel)
        public TextView tvSettingProductionlabel;
        @BindView(R.id.tvSettingProduction)
        public TextView tvSettingProduction;
        @BindView(R.id.tvSettingRunnerWeightLabel)
        public TextView tvSettingRunnerWeightLabel;
        @BindView(R.id.tvSettingRunnerWeight)
        public TextView tvSettingRunnerWeight;@BindView(R.id.tvSettingCounter)
        TextView tvSettingCounter;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The record and position are fixed at bind time and reported on each click until the row
         * is bound again.
         */
        public void bind(final DayRecord item, final SettingItemClickListener listener, int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(item, position);
                }
            });
        }
    }
}
