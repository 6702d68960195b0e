/*
 * Shows one notifications checkbox and keeps its state in shared preferences under
 * NOTIFICATION_KEY as the text true or false.
 */
package in.nortavan.premam.activity;

import android.os.Bundle;
import android.widget.CheckBox;

import in.nortavan.premam.R;
import in.nortavan.premam.utils.Constants;
import in.nortavan.utils.NortavanUtils;

public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setToolBar(getResources().getString(R.string.settings), false);
        CheckBox notificationCB = (CheckBox) findViewById(R.id.notificationCB);
        // Checked unless the stored text is exactly false, so with nothing saved yet notifications
        // count as on.
        notificationCB.setChecked(!"false".equals(
                NortavanUtils.getInstance().getFromSharedPreference(this, Constants.NOTIFICATION_KEY)));
        // Saves on every change, so nothing needs saving when the screen closes.
        notificationCB.setOnCheckedChangeListener((button, checked) -> NortavanUtils.getInstance()
                .saveToSharedPreference(this, Constants.NOTIFICATION_KEY, String.valueOf(checked)));
    }
}
