// Stand-in for Glide (shrunk name): loads a drawable resource into an ImageView; 0 clears it.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

public final class b_2 {
    private final Context context;
    private int resource;

    private b_2(Context context) {
        this.context = context;
    }

    public static b_2 c(Context context) {
        return new b_2(context);
    }

    public b_2 b(Activity activity) {
        return new b_2(activity);
    }

    public b_2 d(Activity activity) {
        return b(activity);
    }

    public b_2 m(int drawableRes) {
        resource = drawableRes;
        return this;
    }

    public void r(ImageView view) {
        // Sets the drawable synchronously on the calling thread, whereas Glide loads it
        // asynchronously.
        view.setImageDrawable(resource == 0 ? null : context.getDrawable(resource));
    }
}
