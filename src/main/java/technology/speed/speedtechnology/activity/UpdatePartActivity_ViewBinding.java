/*
 * Connects UpdatePartActivity to its layout: the constructor looks up each required view, stores
 * it in the activity's field and attaches click listeners for the choose-image, back and save
 * controls. unbind reverses this. A missing or wrongly typed view makes the constructor throw
 * rather than fail later.
 */
package technology.speed.speedtechnology.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import technology.speed.speedtechnology.R;

public class UpdatePartActivity_ViewBinding implements Unbinder {
    private UpdatePartActivity target;

    /**
     * The three clickable views are kept only so that unbind can remove their listeners.
     */
    private View chooseImageView;
    private View backView;
    private View saveView;

    public UpdatePartActivity_ViewBinding(final UpdatePartActivity target, View source) {
        this.target = target;

        View view;
        target.etPartUpdateId = Utils.findRequiredViewAsType(source, R.id.etPartUpdateId, "field 'etPartUpdateId'", EditText.class);
        target.etPartUpdatePartName = Utils.findRequiredViewAsType(source, R.id.etPartUpdatePartName, "field 'etPartUpdatePartName'", EditText.class);
        target.etPartUpdatePic = Utils.findRequiredViewAsType(source, R.id.etPartUpdatePic, "field 'etPartUpdatePic'", EditText.class);
        target.etPartUpdateWeight = Utils.findRequiredViewAsType(source, R.id.etPartUpdateWeight, "field 'etPartUpdateWeight'", EditText.class);
        target.etPartUpdateRunnerWeight = Utils.findRequiredViewAsType(source, R.id.etPartUpdateRunnerWeight, "field 'etPartUpdateRunnerWeight'", EditText.class);
        target.etPartUpdateTime = Utils.findRequiredViewAsType(source, R.id.etPartUpdateTime, "field 'etPartUpdateTime'", EditText.class);
        target.etPartUpdateProductionLimit = Utils.findRequiredViewAsType(source, R.id.etPartUpdateProductionLimit, "field 'etPartUpdateProductionLimit'", EditText.class);
        target.ivDayImage = Utils.findRequiredViewAsType(source, R.id.ivDayImage, "field 'ivDayImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btnChooseImage, "method 'onChooseImageButtonClicked'");
        chooseImageView = view;
        // DebouncingOnClickListener ignores clicks that arrive right after one it accepted, so a
        // quick double tap does not start two pickers or two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChooseImageButtonClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivForgotBack, "method 'onBackButtonClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The back control is bound to the overload of onBackButtonClicked that takes no
                // argument.
                target.onBackButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSave, "method 'onSaveButtonClick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind finds target null and throws, so each binding can be cleared only once.
        UpdatePartActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer holds its views after unbinding.
        target.etPartUpdateId = null;
        target.etPartUpdatePartName = null;
        target.etPartUpdatePic = null;
        target.etPartUpdateWeight = null;
        target.etPartUpdateRunnerWeight = null;
        target.etPartUpdateTime = null;
        target.etPartUpdateProductionLimit = null;
        target.ivDayImage = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the activity.
        chooseImageView.setOnClickListener(null);
        chooseImageView = null;
        backView.setOnClickListener(null);
        backView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
