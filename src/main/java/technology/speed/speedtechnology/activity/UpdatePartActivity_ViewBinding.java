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

    private View chooseImageView;
    private View backView;
    private View saveView;

    public UpdatePartActivity_ViewBinding(final UpdatePartActivity target, View source) {
        this.target = target;

        View view;
        target.etPartUpdateId = Utils.a(source, R.id.etPartUpdateId, "field 'etPartUpdateId'", EditText.class);
        target.etPartUpdatePartName = Utils.a(source, R.id.etPartUpdatePartName, "field 'etPartUpdatePartName'", EditText.class);
        target.etPartUpdatePic = Utils.a(source, R.id.etPartUpdatePic, "field 'etPartUpdatePic'", EditText.class);
        target.etPartUpdateWeight = Utils.a(source, R.id.etPartUpdateWeight, "field 'etPartUpdateWeight'", EditText.class);
        target.etPartUpdateRunnerWeight = Utils.a(source, R.id.etPartUpdateRunnerWeight, "field 'etPartUpdateRunnerWeight'", EditText.class);
        target.etPartUpdateTime = Utils.a(source, R.id.etPartUpdateTime, "field 'etPartUpdateTime'", EditText.class);
        target.etPartUpdateProductionLimit = Utils.a(source, R.id.etPartUpdateProductionLimit, "field 'etPartUpdateProductionLimit'", EditText.class);
        target.ivDayImage = Utils.a(source, R.id.ivDayImage, "field 'ivDayImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btnChooseImage, "method 'onChooseImageButtonClicked'");
        chooseImageView = view;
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
}
