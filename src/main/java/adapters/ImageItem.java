/*
 * Holds the drawable resource id for one ImageGridAdapter entry.
 */
package adapters;

public class ImageItem {
    public final int drawableRes;

    public ImageItem(int drawableRes) {
        this.drawableRes = drawableRes;
    }
}
