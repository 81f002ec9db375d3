/*
 * Queries external MediaStore images through a CursorLoader and turns the rows into the fragment's
 * grid list and, on the first load, its folder list. onLoadFinished walks the cursor, skipping
 * rows whose file is missing, then gives the images to the image adapter and re-marks paths
 * already selected. The fragment's data-loaded flag gates folder building, so later reloads, such
 * as the all-images restart from the folder popup, refresh only the images.
 */
package app.imageselector;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.teldato.distribution.entity.imageSelector.Folder;
import com.teldato.distribution.entity.imageSelector.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
    public final MultiImageSelectorFragment fragment;
    /**
     * The other methods index this array by position (0 path, 1 display name, 2 date added, 3 MIME
     * type, 4 size, 5 id), so reordering it changes the query and the columns read.
     */
    public final String[] projection;

    public ImageLoaderCallbacks(MultiImageSelectorFragment fragment) {
        this.fragment = fragment;
        projection = new String[]{
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media._ID};
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The two placeholders take selectionArgs in order, image/jpeg then image/png. Rows are
        // sorted newest first by date added.
        String selection = projection[4] + ">0 AND " + projection[3] + "=? OR " + projection[3] + "=? ";
        String[] selectionArgs = {"image/jpeg", "image/png"};
        // Sort order
        String sortOrder = projection[2] + " DESC";

        CursorLoader cursorLoader = new CursorLoader(fragment.getActivity(),
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                sortOrder);

        return cursorLoader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

        // A null or empty cursor leaves both adapters untouched, so the grid keeps what it showed
        // before.
        if (data != null && data.getCount() > 0) {
            List<Image> images = new ArrayList();
            data.moveToFirst();
            do {
                String path = data.getString(data.getColumnIndexOrThrow(projection[0]));
                String name = data.getString(data.getColumnIndexOrThrow(projection[1]));
                long dateTime = data.getLong(data.getColumnIndexOrThrow(projection[2]));

                // continue inside a do-while jumps to the moveToNext condition, so skipped rows
                // still advance the cursor and the loop ends after the last row.
                if (TextUtils.isEmpty(path) || !(new File(path).exists()))
                    continue;

                Image image = null;
                // A row with an empty display name adds nothing to the grid but still reaches the
                // folder grouping below, with image left null.
                if (!TextUtils.isEmpty(name)) {
                    image = new Image(path, name, dateTime);
                    images.add(image);
                }
                if (!MultiImageSelectorFragment.isDataLoaded(fragment)) {
                    // Group the image into the folder it lives in
                    File folderFile = new File(path).
                            getParentFile();

                    if (folderFile == null || !folderFile.exists())
                        continue;

                    String folderPath = folderFile.getAbsolutePath();
                    // Folders are matched by absolute parent path. Under the descending date sort,
                    // the first image met in a directory, which is its newest, becomes the cover.
                    Folder folder = MultiImageSelectorFragment.findFolderByPath(fragment, folderPath);
                    if (folder == null) {
                        folder = new Folder();
                        folder.name = folderFile.getName();
                        folder.path = folderPath;
                        folder.cover = image;
                        List<Image> imageList = new ArrayList<>();
                        imageList.add(image);
                        folder.images = imageList;
                        MultiImageSelectorFragment.getFolders(fragment).add(folder);
                    } else {
                        folder.images.add(image);
                    }
                }

            } while (data.moveToNext());

            MultiImageSelectorFragment.getImageAdapter(fragment).setImages(images);
            if (MultiImageSelectorFragment.getSelectedImages(fragment) != null && MultiImageSelectorFragment.getSelectedImages(fragment).size() > 0) {
                MultiImageSelectorFragment.getImageAdapter(fragment).selectByPaths(MultiImageSelectorFragment.getSelectedImages(fragment));
            }

            // The flag is set only after the folder adapter gets the list, so only the first
            // non-empty load builds folders.
            if (!MultiImageSelectorFragment.isDataLoaded(fragment)) {
                MultiImageSelectorFragment.getFolderAdapter(fragment).setData(MultiImageSelectorFragment.getFolders(fragment));
                MultiImageSelectorFragment.setDataLoaded(fragment, true);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }
}
