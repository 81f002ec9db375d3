/*
 * Marks the tapped folder row as selected in the fragment's folder adapter right away. After a 100
 * ms delay on a new Handler, it runs FolderSelectRunnable with the same position and list to apply
 * the choice.
 */
package app.imageselector;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

public class FolderItemClickListener implements AdapterView.OnItemClickListener {
    public final MultiImageSelectorFragment fragment;

    public FolderItemClickListener(MultiImageSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MultiImageSelectorFragment.getFolderAdapter(fragment).setSelectIndex(position);

        new Handler().postDelayed(new FolderSelectRunnable(this, position, parent), 100);
    }
}
