/*
 * Binds SearchActivity's result list, search box and two date fields by id, and routes taps on the
 * back icon to onBackButtonClicked. Each lookup throws when its id is absent from the layout. The
 * back view is held only so unbind can detach its listener. unbind nulls the target first, so
 * calling it twice throws IllegalStateException; it then clears the four fields and the listener
 * so the views stop reaching the activity.
 */
package technology.speed.speedtechnology.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import technology.speed.speedtechnology.R;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View backButton;

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        target.rvSearchRecyclerview = Utils.findRequiredViewAsType(source, R.id.rvSearchRecyclerview, "field 'rvSearchRecyclerview'", RecyclerView.class);
        target.etSeachBox = Utils.findRequiredViewAsType(source, R.id.etSeachBox, "field 'etSeachBox'", EditText.class);
        target.etSearchStartDate = Utils.findRequiredViewAsType(source, R.id.etSearchStartDate, "field 'etSearchStartDate'", EditText.class);
        target.etSearchEndDate = Utils.findRequiredViewAsType(source, R.id.etSearchEndDate, "field 'etSearchEndDate'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ivForgotBack, "method 'onBackButtonClicked'");
        backButton = view;
        // Debounced like the other bindings, so a quick double tap on back calls
        // onBackButtonClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackButtonClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSearchRecyclerview = null;
        target.etSeachBox = null;
        target.etSearchStartDate = null;
        target.etSearchEndDate = null;

        backButton.setOnClickListener(null);
        backButton = null;
    }
}
