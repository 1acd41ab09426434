package technology.speed.speedtechnology.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import technology.speed.speedtechnology.R;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View backButton;

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        target.rvSearchRecyclerview = b_2.a(source, R.id.rvSearchRecyclerview, "field 'rvSearchRecyclerview'", RecyclerView.class);
        target.etSeachBox = b_2.a(source, R.id.etSeachBox, "field 'etSeachBox'", EditText.class);
        target.etSearchStartDate = b_2.a(source, R.id.etSearchStartDate, "field 'etSearchStartDate'", EditText.class);
        target.etSearchEndDate = b_2.a(source, R.id.etSearchEndDate, "field 'etSearchEndDate'", EditText.class);
        view = b_2.a(source, R.id.ivForgotBack, "method 'onBackButtonClicked'");
        backButton = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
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
