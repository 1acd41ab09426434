/*
 * Screen that shows the machine-weight layout; its only behaviour is the back icon, which closes
 * it.
 */
package technology.speed.speedtechnology.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.e.a.aa;

import technology.speed.speedtechnology.R;

public class MachineWeightActivity extends AppCompatActivity {

    /**
     * Invoked through the debounced listener that MachineWeightActivity_ViewBinding sets on the
     * ivForgotBack view during ButterKnife.bind.
     */
    @OnClick(R.id.ivForgotBack)
    public void onBackButtonClicked(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machine_weight);
        aa.a(getApplication(), "YOUR_API_KEY");
        ButterKnife.bind(this);
    }
}
