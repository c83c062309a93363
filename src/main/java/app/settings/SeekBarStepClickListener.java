/*
 * Moves a CustomSeekBar up (direction 0) or down (any other direction) by its step. It then
 * updates the bar, the label and the stored preference at once, whereas a drag is saved only when
 * released.
 */
package app.settings;

import android.view.View;

import com.draritro.notchchargingeffects.AppNotch;
import com.draritro.notchchargingeffects.CustomSeekBar;

public final class SeekBarStepClickListener implements View.OnClickListener {
    public final int direction;
    public final CustomSeekBar seekBar;

    public SeekBarStepClickListener(CustomSeekBar seekBar, int direction) {
        this.direction = direction;
        this.seekBar = seekBar;
    }

    @Override
    public final void onClick(View view) {
        switch (direction) {
            case 0:
                int current = seekBar.value;
                int max = seekBar.maxValue;
                // Example: value 20 with step 5 and max 100 becomes 25, while a value at or above
                // max is set to max.
                if (current >= max) {
                    seekBar.value = max;
                } else {
                    seekBar.value = current + seekBar.step;
                }
                // setProgress called from code reports fromUser false, so SeekBarChangeListener
                // does not write the value a second time.
                seekBar.seekBarView.setProgress(seekBar.value);
                seekBar.valueText.setText("" + seekBar.value);
                AppNotch.preferences.edit().putInt(seekBar.prefKey, seekBar.value).commit();
                return;
            default:
                int currentValue = seekBar.value;
                // Example: value 10 with step 5 becomes 5, and a value of 0 or below is left as it
                // is.
                if (currentValue > 0) {
                    seekBar.value = currentValue - seekBar.step;
                }
                seekBar.seekBarView.setProgress(seekBar.value);
                seekBar.valueText.setText("" + seekBar.value);
                AppNotch.preferences.edit().putInt(seekBar.prefKey, seekBar.value).commit();
                return;
        }
    }
}
