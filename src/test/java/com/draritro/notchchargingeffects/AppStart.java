/*
 * Renders the activity's full window with Robolectric's native graphics and prints every visible
 * non-empty text, plus the texts of the latest dialog if one opened at startup. It asserts
 * nothing, so it fails only when something throws.
 */
package com.draritro.notchchargingeffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

// The launcher's part: starts MainActivity (with the manifest's AppNotch), saves target/start.png, prints the texts shown.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        // The decor view has its laid-out size after setup(); a width or height of 0 would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value 100 is ignored. The target directory must
            // already exist, or FileOutputStream throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        print(screen);
        // A dialog has its own window outside the activity's decor view, so it is walked
        // separately; only the most recent dialog is printed.
        if (ShadowDialog.getLatestDialog() != null) print(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    static void print(View view) {
        // A view that is not VISIBLE is skipped with its whole subtree. The walk is depth-first,
        // so texts print in hierarchy order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
