/*
 * Toggles the fragment's folder popup. It creates the popup on first use, hides it if it is
 * showing, and otherwise shows it scrolled near the selected folder.
 */
package app.imageselector;

import android.view.View;

public class FolderPopupToggleListener implements View.OnClickListener {
    public final MultiImageSelectorFragment fragment;

    public FolderPopupToggleListener(MultiImageSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The lines below use the popup without another null check, so this first-use path must
        // leave it non-null.
        if (MultiImageSelectorFragment.getFolderPopup(fragment) == null) {
            MultiImageSelectorFragment.showFolderPopup(fragment);
        }
        if (MultiImageSelectorFragment.getFolderPopup(fragment).isShowing()) {
            MultiImageSelectorFragment.getFolderPopup(fragment).dismiss();
        } else {
            MultiImageSelectorFragment.getFolderPopup(fragment).show();
            int index = MultiImageSelectorFragment.getFolderAdapter(fragment).getSelectIndex();
            // The list scrolls to the row just above the selected one. For example, a selected
            // index of 3 gives setSelection(2), and index 0 stays 0 rather than going to -1.
            if (index != 0) index--;
            MultiImageSelectorFragment.getFolderPopup(fragment).getListView().
                    setSelection(index);
        }
    }
}
