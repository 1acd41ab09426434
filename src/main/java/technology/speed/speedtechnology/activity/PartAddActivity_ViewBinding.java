/*
 * Wires PartAddActivity to its layout. The constructor looks up eight views by id and stores them
 * in the activity's fields, then hooks the back, choose image and save buttons to the matching
 * activity methods. Each lookup uses the required variant, which throws when the id is absent from
 * source, so the layout must contain every one of these views. The three button views are kept
 * here only so unbind can detach their listeners. unbind clears the target first, so a second call
 * throws instead of touching released views.
 */
package technology.speed.speedtechnology.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import technology.speed.speedtechnology.R;

public class PartAddActivity_ViewBinding implements Unbinder {
    private PartAddActivity target;

    private View backButton;
    private View chooseImageButton;
    private View saveButton;

    public PartAddActivity_ViewBinding(final PartAddActivity target, View source) {
        this.target = target;

        View view;
        target.etPartAddId = Utils.findRequiredViewAsType(source, R.id.etPartAddId, "field 'etPartAddId'", EditText.class);
        target.etPartAddPartName = Utils.findRequiredViewAsType(source, R.id.etPartAddPartName, "field 'etPartAddPartName'", EditText.class);
        target.etPartAddPic = Utils.findRequiredViewAsType(source, R.id.etPartAddPic, "field 'etPartAddPic'", EditText.class);
        target.etPartAddWeight = Utils.findRequiredViewAsType(source, R.id.etPartAddWeight, "field 'etPartAddWeight'", EditText.class);
        target.etPartAddRunnerWeight = Utils.findRequiredViewAsType(source, R.id.etPartAddRunnerWeight, "field 'etPartAddRunnerWeight'", EditText.class);
        target.etPartAddTime = Utils.findRequiredViewAsType(source, R.id.etPartAddTime, "field 'etPartAddTime'", EditText.class);
        target.etPartAddProductionLimit = Utils.findRequiredViewAsType(source, R.id.etPartAddProductionLimit, "field 'etPartAddProductionLimit'", EditText.class);
        target.ivShowImage = Utils.findRequiredViewAsType(source, R.id.ivShowImage, "field 'ivShowImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ivForgotBack, "method 'onBackButtonPressed'");
        backButton = view;
        // The debouncing listener drops further taps until the main thread has handled the first,
        // so a quick double tap on back does not call onBackPressed twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackButtonPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnChooseImage, "method 'onChooseImageButtonClicked'");
        chooseImageButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view through because onChooseImageButtonClicked takes a View
                // argument.
                target.onChooseImageButtonClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSave, "method 'onSaveButtonClick'");
        saveButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        PartAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPartAddId = null;
        target.etPartAddPartName = null;
        target.etPartAddPic = null;
        target.etPartAddWeight = null;
        target.etPartAddRunnerWeight = null;
        target.etPartAddTime = null;
        target.etPartAddProductionLimit = null;
        target.ivShowImage = null;

        // Listeners are removed before the references are dropped, so the buttons no longer call
        // into the released activity.
        backButton.setOnClickListener(null);
        backButton = null;
        chooseImageButton.setOnClickListener(null);
        chooseImageButton = null;
        saveButton.setOnClickListener(null);
        saveButton = null;
    }
}
