/*
 * Handles a tap on the image grid. When the adapter shows the camera cell, position 0 is that cell
 * and opens the camera. Any other position is read as an Image and passed with the mode to the
 * fragment.
 */
package app.imageselector;

import android.view.View;
import android.widget.AdapterView;

import com.teldato.distribution.entity.imageSelector.Image;

public class ImageItemClickListener implements AdapterView.OnItemClickListener {
    public final MultiImageSelectorFragment fragment;
    public final int mode;

    public ImageItemClickListener(MultiImageSelectorFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With the camera cell hidden, position 0 is an ordinary image, so the showCamera check
        // must come before the position test.
        if (MultiImageSelectorFragment.getImageAdapter(fragment).showCamera && position == 0) {
            MultiImageSelectorFragment.launchCamera(fragment);
        } else {
            Image image = (Image) parent.getAdapter().getItem(position);
            MultiImageSelectorFragment.selectImageFromItem(fragment, image, mode);
        }
    }
}
