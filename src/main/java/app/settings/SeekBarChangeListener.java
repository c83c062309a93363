/*
 * Keeps a CustomSeekBar's value and label in step with the user's drags, and writes the value to
 * its preference key once, when the drag ends.
 */
package app.settings;

import android.widget.SeekBar;

import com.draritro.notchchargingeffects.AppNotch;
import com.draritro.notchchargingeffects.CustomSeekBar;

public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final CustomSeekBar seekBar;

    public SeekBarChangeListener(CustomSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code, such as by SeekBarStepClickListener, arrives with fromUser false
        // and is skipped here.
        if (fromUser) {
            CustomSeekBar customSeekBar = this.seekBar;
            customSeekBar.value = progress;
            customSeekBar.valueText.setText("" + customSeekBar.value);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Saving only on release means a whole drag costs one synchronous write instead of one per
        // progress step.
        AppNotch.preferences.edit().putInt(this.seekBar.prefKey, this.seekBar.value).commit();
    }
}
