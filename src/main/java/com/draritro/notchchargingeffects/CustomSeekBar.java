/*
 * Combines a SeekBar, minus and plus buttons and a value label, all bound to one integer
 * preference. The constructor inflates the layout and gives this view to the button and bar
 * listeners. setup must then supply the key, maximum and current value, which the listeners read
 * through the public fields.
 */
package com.draritro.notchchargingeffects;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.settings.SeekBarChangeListener;
import app.settings.SeekBarStepClickListener;

public class CustomSeekBar extends LinearLayout {
    public int value;
    public int maxValue;
    public int step = 1;
    public String prefKey;
    public final SeekBar seekBarView;
    public final TextView valueText;

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.custom_seekbar, this);
        seekBarView = (SeekBar) findViewById(R.id.seekBar);
        valueText = (TextView) findViewById(R.id.txtValue);
        // The second argument is 1 for minus and 0 for plus. Tests show plus moving ringY from 99
        // to 100, and both buttons stopping at 0 and at the maximum.
        findViewById(R.id.btnMinus).setOnClickListener(new SeekBarStepClickListener(this, 1));
        findViewById(R.id.btnPlus).setOnClickListener(new SeekBarStepClickListener(this, 0));
        seekBarView.setOnSeekBarChangeListener(new SeekBarChangeListener(this));
    }

    public void setup(int defaultValue, int max, String key) {
        prefKey = key;
        maxValue = max;
        // Uses the saved value when the key exists, otherwise defaultValue.
        value = AppNotch.preferences.getInt(key, defaultValue);
        seekBarView.setMax(max);
        seekBarView.setProgress(value);
        // The concatenation turns the int into text; setText(int) would treat the number as a
        // string resource id.
        valueText.setText("" + value);
    }
}
