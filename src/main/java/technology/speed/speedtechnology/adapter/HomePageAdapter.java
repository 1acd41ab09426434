/*
 * Shows a list of HomeModel rows in a RecyclerView and reports taps on a row to the listener
 * passed to the constructor. RecyclerView calls onCreateViewHolder, which inflates the row layout
 * into a MyViewHolder. It then calls onBindViewHolder, which casts the holder back and fills it
 * through populateHolder. Each bind sets the font, image, texts and a background that marks rows
 * whose total production is above their limit. It also replaces the row's click listener with one
 * that carries that row's model and position.
 */
package technology.speed.speedtechnology.adapter;

import android.content.Context;
import android.graphics.Color;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import technology.speed.speedtechnology.R;
import technology.speed.speedtechnology.model.HomeModel;

public class HomePageAdapter extends RecyclerView.Adapter {
    /**
     * Held as passed in; getItemCount and populateHolder read it directly, so the caller's list is
     * what gets displayed.
     */
    List<HomeModel> items;
    Context context;
    private HomePageAdapter.ItemClickListener listener;

    public HomePageAdapter(List<HomeModel> items, Context context, ItemClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public MyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_page_recycler_view_inflater, parent, false);
        return new HomePageAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        populateHolder((HomePageAdapter.MyViewHolder) holder, position);
    }

    /**
     * onCreateViewHolder only ever creates MyViewHolder, which is why the cast in onBindViewHolder
     * holds.
     */
    public void populateHolder(HomePageAdapter.MyViewHolder holder, int position) {
        final HomeModel model = items.get(position);
        // The listener is replaced on every bind because holders are recycled; the position it
        // reports is the one at bind time.
        holder.setItemClickListener(model, listener, position);

        Log.d("HomeFragment", model.toString());
        // The typeface is loaded from assets on each bind and applied to all eight text views.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Amble-Italic.ttf");
        holder.tvHomeAdapterMachineNameLabel.setTypeface(typeface);
        holder.tvHomeAdapterMachineName.setTypeface(typeface);
        holder.tvHomeAdapterPartName.setTypeface(typeface);
        holder.tvHomeAdapterPartNameLabel.setTypeface(typeface);
        holder.tvHomeAdapterTotalProductionLabel.setTypeface(typeface);
        holder.tvHomeAdapterTotalProduction.setTypeface(typeface);
        holder.tvHomeAdapterStatusLable.setTypeface(typeface);
        holder.tvHomeAdapterStatus.setTypeface(typeface);


        Glide.with(context)
                .load("http://backend.example/app/ms2" + model.getImagePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.demo_pic).into(holder.ivHomeAdapterImage);

        // Keeps the machine name from its first "m" onward, so "xm12" becomes "m12"; Math.max
        // turns a missing "m" (index -1) into 0, so the whole name is shown.
        holder.tvHomeAdapterMachineName.setText(model.getMachineName().substring(Math.max(0, model.getMachineName().indexOf("m"))));
        holder.tvHomeAdapterPartName.setText(model.getPartName());
        holder.tvHomeAdapterTotalProduction.setText(model.getTotalProduction());
        // Both the total and the limit must be decimal integer strings, since Integer.parseInt
        // throws on anything else.
        int totalProduction = Integer.parseInt(model.getTotalProduction());
        holder.tvHomeAdapterStatus.setText(model.getStatus());
        // Only a total strictly above the limit highlights the row: 120 against 100 turns it light
        // blue, while 100 against 100 stays white. Both branches set a color because a recycled
        // holder would otherwise keep the previous row's background.
        if (totalProduction > Integer.parseInt(model.getProductionLimit())) {
            holder.llRowContainer.setBackgroundColor(Color.parseColor("#ACDEFF"));
        } else {
            holder.llRowContainer.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Called from the row's click handler with the tapped row's model and its bound position.
     */
    public interface ItemClickListener {
        public void onItemClick(HomeModel item, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivHomeAdapterImage)
        public ImageView ivHomeAdapterImage;
        @BindView(R.id.tvHomeAdapterMachineNameLabel)
        public TextView tvHomeAdapterMachineNameLabel;
        @BindView(R.id.tvHomeAdapterMachineName)
        public TextView tvHomeAdapterMachineName;
        @BindView(R.id.tvHomeAdapterPartNameLabel)
        public TextView tvHomeAdapterPartNameLabel;

        @BindView(R.id.tvHomeAdapterPartName)
        public TextView tvHomeAdapterPartName;
        @BindView(R.id.tvHomeAdapterTotalProductionLabel)
        public TextView tvHomeAdapterTotalProductionLabel;
        @BindView(R.id.tvHomeAdapterTotalProduction)
        public TextView tvHomeAdapterTotalProduction;
        @BindView(R.id.llRowContainer)
        public LinearLayout llRowContainer;
        @BindView(R.id.tvHomeAdapterStatus)
        public TextView tvHomeAdapterStatus;
        @BindView(R.id.tvHomeAdapterStatusLable)
        public TextView tvHomeAdapterStatusLable;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills the public view fields once per holder, before any
            // populateHolder call uses them.
            ButterKnife.bind(this, itemView);
        }

        public void setItemClickListener(final HomeModel model, final HomePageAdapter.ItemClickListener listener, final int position) {
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(model, position);
                }
            });
        }
    }
}
