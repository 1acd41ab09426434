/*
 * Binds SettingsFragment's RecyclerView and search field from the inflated view and clears them
 * again on unbind. The constructor fails if either view is missing or has the wrong type.
 */
package technology.speed.speedtechnology.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import technology.speed.speedtechnology.R;

public class SettingsFragment_ViewBinding implements Unbinder {
    private SettingsFragment target;


    public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
        this.target = target;

        target.rvHomeSettting = Utils.findRequiredViewAsType(source, R.id.rvHomeSettting, "field 'rvHomeSettting'", RecyclerView.class);
        target.etSettingSearch = Utils.findRequiredViewAsType(source, R.id.etSettingSearch, "field 'etSettingSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        SettingsFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvHomeSettting = null;
        target.etSettingSearch = null;
    }
}
