/*
 * Applies a folder choice after the click delay: it closes the popup, swaps the grid's contents,
 * then scrolls the grid back to the top. Position 0 is the all-images row. It restarts loader 1
 * with the fragment's callbacks so the grid refills asynchronously, sets the label to the
 * all-folders string, and shows the camera cell only if the fragment allows it. Any other position
 * reads a Folder from the list's adapter, shows its images and name, and re-marks the fragment's
 * selected paths in the new contents.
 */
package app.imageselector;

import android.widget.AdapterView;

import com.teldato.distribution.R;
import com.teldato.distribution.entity.imageSelector.Folder;

public class FolderSelectRunnable implements Runnable {
    public final FolderItemClickListener listener;
    public final int position;
    public final AdapterView adapterView;

    public FolderSelectRunnable(FolderItemClickListener listener, int position, AdapterView adapterView) {
        this.listener = listener;
        this.position = position;
        this.adapterView = adapterView;
    }

    @Override
    public void run() {
        MultiImageSelectorFragment.getFolderPopup(listener.fragment).dismiss();

        if (position == 0) {
            listener.fragment.
                    getActivity().
                    getSupportLoaderManager().
                    restartLoader(1,
                            null,
                            MultiImageSelectorFragment.getLoaderCallbacks(listener.fragment));

            MultiImageSelectorFragment.getCategoryText(listener.fragment).setText(R.string.folder_all);

            if (MultiImageSelectorFragment.shouldShowCamera(listener.fragment)) {
                MultiImageSelectorFragment.getImageAdapter(listener.fragment).setShowCamera(true);
            } else {
                MultiImageSelectorFragment.getImageAdapter(listener.fragment).setShowCamera(false);
            }
        } else {
            // When the adapter returns null, the grid and label keep their previous contents, yet
            // the camera cell is still hidden below.
            Folder folder = (Folder) adapterView.getAdapter().getItem(position);

            if (null != folder) {
                MultiImageSelectorFragment.getImageAdapter(listener.fragment).setImages(folder.images);
                MultiImageSelectorFragment.getCategoryText(listener.fragment).setText(folder.name);
                if (MultiImageSelectorFragment.getSelectedImages(listener.fragment) != null &&
                        MultiImageSelectorFragment.getSelectedImages(listener.fragment).size() > 0) {
                    MultiImageSelectorFragment.getImageAdapter(listener.fragment).selectByPaths(MultiImageSelectorFragment.getSelectedImages(listener.fragment));
                }
            }
            MultiImageSelectorFragment.getImageAdapter(listener.fragment).setShowCamera(false);
        }

        MultiImageSelectorFragment.getGridView(listener.fragment).smoothScrollToPosition(0);
    }
}
