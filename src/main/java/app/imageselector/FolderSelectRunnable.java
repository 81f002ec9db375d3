package app.imageselector;

import android.widget.AdapterView;

import com.teldato.distribution.R;
import com.teldato.distribution.entity.imageSelector.Folder;

public class FolderSelectRunnable implements Runnable {
    public final FolderItemClickListener fragment;
    public final int position;
    public final AdapterView adapterView;

    public FolderSelectRunnable(FolderItemClickListener fragment, int position, AdapterView adapterView) {
        this.fragment = fragment;
        this.position = position;
        this.adapterView = adapterView;
    }

    @Override
    public void run() {
        MultiImageSelectorFragment.getFolderPopup(fragment.fragment).dismiss();

        // Position 0 is the all-images entry: reload everything, and show the camera only if
        // configured.
        if (position == 0) {
            // restartLoader drops the current result and queries again, refilling the grid through
            // the loader callbacks.
            fragment.fragment.
                    getActivity().
                    getSupportLoaderManager().
                    restartLoader(1,
                            null,
                            MultiImageSelectorFragment.getLoaderCallbacks(fragment.fragment));

            MultiImageSelectorFragment.getCategoryText(fragment.fragment).setText(R.string.folder_all);

            if (MultiImageSelectorFragment.shouldShowCamera(fragment.fragment)) {
                MultiImageSelectorFragment.getImageAdapter(fragment.fragment).setShowCamera(true);
            } else {
                MultiImageSelectorFragment.getImageAdapter(fragment.fragment).setShowCamera(false);
            }
        } else {
            Folder folder = (Folder) adapterView.getAdapter().getItem(position);

            // A null folder leaves the grid contents unchanged, but the camera is still hidden and
            // the grid scrolled.
            if (null != folder) {
                MultiImageSelectorFragment.getImageAdapter(fragment.fragment).setImages(folder.images);
                MultiImageSelectorFragment.getCategoryText(fragment.fragment).setText(folder.name);
                // Selections are reapplied after setData so they apply to the folder's list.
                if (MultiImageSelectorFragment.getSelectedImages(fragment.fragment) != null &&
                        MultiImageSelectorFragment.getSelectedImages(fragment.fragment).size() > 0) {
                    MultiImageSelectorFragment.getImageAdapter(fragment.fragment).selectByPaths(MultiImageSelectorFragment.getSelectedImages(fragment.fragment));
                }
            }
            // Folder views never show the camera tile.
            MultiImageSelectorFragment.getImageAdapter(fragment.fragment).setShowCamera(false);
        }

        // Both branches return to the top, so the new contents start at the first row.
        MultiImageSelectorFragment.getGridView(fragment.fragment).smoothScrollToPosition(0);
    }
}
