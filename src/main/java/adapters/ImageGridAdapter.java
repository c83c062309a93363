/*
 * Supplies grid cells for a list of ImageItem entries, one square ImageView per position. Recycled
 * cells are reused, and each cell is handed, together with the item's drawable resource id, to a
 * call chain on b_2.
 */
package adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class ImageGridAdapter extends BaseAdapter {
    public final Activity activity;
    public final ArrayList items;

    public ImageGridAdapter(Activity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Passing the width spec as both dimensions makes every new cell as tall as it is wide. A
        // recycled convertView is cast straight to ImageView, so it must be a cell this adapter
        // made.
        ImageView cell = convertView != null ? (ImageView) convertView : new ImageView(activity) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                super.onMeasure(widthSpec, widthSpec);
            }
        };
        // The cast means items may hold only ImageItem objects, or this line throws
        // ClassCastException.
        com.bumptech.glide.b_2.c(activity).b(activity).m(((ImageItem) items.get(position)).drawableRes).r(cell);
        return cell;
    }
}
