/*
 * Lets the user pick device images from a grid grouped into folders, and reports every pick to the
 * host activity through Callback. onViewCreated reads the arguments, builds the grid and folder
 * adapters, and starts loader 1 with loaderCallbacks. Grid taps reach selectImageFromItem, which
 * keeps selectedImages and the adapter's checked state in step. The camera path runs launchCamera
 * and then onActivityResult, and cameraFile holds the target file between the two.
 */
package app.imageselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;

import app.image.adapter.ImageGridAdapter;

import com.bumptech.glide.Glide;
import com.teldato.distribution.R;
import com.teldato.distribution.entity.imageSelector.Folder;
import com.teldato.distribution.entity.imageSelector.Image;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the device's images, by folder, with an optional camera tile. Mode 1 picks several
 * images, any other mode picks one (choosing it ends the selection).
 */
public class MultiImageSelectorFragment extends Fragment {

    /**
     * Request code that ties the camera intent in launchCamera to its result in onActivityResult.
     */
    public static final int REQUEST_CAMERA = 100;

    public interface Callback {
        void onImageSelected(String path);

        void onImageUnselected(String path);

        void onCameraImageCaptured(File file);

        void onImagePreview(String path);
    }

    public Callback callback;
    /**
     * Paths of the chosen images; in mode 1 a default_list argument replaces it, and adds and
     * removes go through selectImageFromItem.
     */
    public ArrayList<String> selectedImages = new ArrayList<>();
    public ArrayList<Folder> folders = new ArrayList<>();
    public GridView gridView;
    public TextView categoryText;
    public View footer;
    public ImageGridAdapter imageAdapter;
    public FolderAdapter folderAdapter;
    public ListPopupWindow folderPopup;
    public boolean dataLoaded;
    /**
     * The file handed to the camera: set by launchCamera, kept on success, and deleted and cleared
     * after a failed or cancelled shot.
     */
    public File cameraFile;
    public LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new ImageLoaderCallbacks(this);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement Callback, or this cast throws ClassCastException on
        // attach.
        callback = (Callback) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mis_fragment_multi_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // A missing mode counts as 1, multi-pick.
        int mode = args.getInt("select_count_mode", 1);
        ArrayList<String> defaultList = args.getStringArrayList("default_list");
        // A default list is taken only in multi-pick; single-pick starts empty.
        if (mode == 1 && defaultList != null) {
            selectedImages = defaultList;
        }

        imageAdapter = new ImageGridAdapter(getActivity(), shouldShowCamera(this), 4);
        // Checkboxes are drawn only in multi-pick, where a tap toggles instead of choosing.
        imageAdapter.showCheckBox = mode == 1;
        folderAdapter = new FolderAdapter(getActivity());

        footer = view.findViewById(R.id.footer);
        categoryText = view.findViewById(R.id.category);
        categoryText.setText(R.string.folder_all);
        categoryText.setOnClickListener(new FolderPopupToggleListener(this));

        gridView = view.findViewById(R.id.grid);
        gridView.setAdapter(imageAdapter);
        gridView.setOnItemClickListener(new ImageItemClickListener(this, mode));

        // Loader id 1, kept by the activity's loader manager rather than the fragment's.
        getActivity().getSupportLoaderManager().initLoader(1, null, loaderCallbacks);
        // Opened for the camera: take the photo at once.
        if (savedInstanceState == null && args.getBoolean("open_camera", false)) {
            // Skipped when restoring from saved state, so a recreated fragment does not open the
            // camera a second time.
            launchCamera(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CAMERA) {
            // Success needs both RESULT_OK and a file, and the host then gets the photo file.
            if (resultCode == Activity.RESULT_OK && cameraFile != null) {
                callback.onCameraImageCaptured(cameraFile);
            } else {
                if (cameraFile != null) {
                    // Removes the temp file that launchCamera created before the camera opened.
                    cameraFile.delete();
                    cameraFile = null;
                }
                // Opened only for the camera: a cancelled photo closes the selector.
                if (getArguments().getBoolean("open_camera", false)) {
                    // Null tells the host that no photo was taken.
                    callback.onCameraImageCaptured(null);
                }
            }
        } else {
            // Other request codes go to the default handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static boolean shouldShowCamera(MultiImageSelectorFragment fragment) {
        // The camera tile is shown unless show_camera is false.
        return fragment.getArguments().getBoolean("show_camera", true);
    }

    /**
     * Static accessors over the fields, for code that holds only a fragment reference.
     */
    public static ImageGridAdapter getImageAdapter(MultiImageSelectorFragment fragment) {
        return fragment.imageAdapter;
    }

    public static FolderAdapter getFolderAdapter(MultiImageSelectorFragment fragment) {
        return fragment.folderAdapter;
    }

    public static ListPopupWindow getFolderPopup(MultiImageSelectorFragment fragment) {
        return fragment.folderPopup;
    }

    public static TextView getCategoryText(MultiImageSelectorFragment fragment) {
        return fragment.categoryText;
    }

    public static GridView getGridView(MultiImageSelectorFragment fragment) {
        return fragment.gridView;
    }

    public static LoaderManager.LoaderCallbacks<Cursor> getLoaderCallbacks(MultiImageSelectorFragment fragment) {
        return fragment.loaderCallbacks;
    }

    public static ArrayList<String> getSelectedImages(MultiImageSelectorFragment fragment) {
        return fragment.selectedImages;
    }

    public static ArrayList<Folder> getFolders(MultiImageSelectorFragment fragment) {
        return fragment.folders;
    }

    public static boolean isDataLoaded(MultiImageSelectorFragment fragment) {
        return fragment.dataLoaded;
    }

    public static void setDataLoaded(MultiImageSelectorFragment fragment, boolean dataLoaded) {
        fragment.dataLoaded = dataLoaded;
    }

    /**
     * Linear search by equals: the first folder with the path wins, and null means no folder
     * matches.
     */
    public static Folder findFolderByPath(MultiImageSelectorFragment fragment, String path) {
        for (Folder folder : fragment.folders) {
            if (folder.path.equals(path)) {
                return folder;
            }
        }
        return null;
    }

    /**
     * Builds the folder list that opens over the grid, above the footer.
     */
    public static void showFolderPopup(MultiImageSelectorFragment fragment) {
        int width = fragment.getResources().getDisplayMetrics().widthPixels;
        // Multiplying before dividing keeps 9/16 from rounding to 0: a screen 1920 px tall gives
        // 1920 * 9 / 16 = 1080.
        int height = fragment.getResources().getDisplayMetrics().heightPixels * 9 / 16;
        ListPopupWindow popup = new ListPopupWindow(fragment.getActivity());
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setAdapter(fragment.folderAdapter);
        popup.setContentWidth(width);
        popup.setWidth(width);
        popup.setHeight(height);
        popup.setAnchorView(fragment.footer);
        // Modal, so the popup takes the touches while it is open.
        popup.setModal(true);
        popup.setOnItemClickListener(new FolderItemClickListener(fragment));
        // Only built and stored here; nothing in this method shows it.
        fragment.folderPopup = popup;
    }

    /**
     * Mode 1 toggles the image in the selection (up to max_select_count); any other mode chooses
     * it and ends the selection.
     */
    public static void selectImageFromItem(MultiImageSelectorFragment fragment, Image image, int mode) {
        // A null image is ignored.
        if (image == null) {
            return;
        }
        if (mode == 1) {
            // Already chosen: remove it and report the removal. Unselecting is never limited.
            if (fragment.selectedImages.contains(image.path)) {
                fragment.selectedImages.remove(image.path);
                fragment.callback.onImageUnselected(image.path);
            } else {
                // The limit, 18 by default, applies only to adding: with 18 chosen, a 19th tap
                // returns silently with no callback and no checkbox change.
                if (fragment.selectedImages.size() >= fragment.getArguments().getInt("max_select_count", 18)) {
                    return;
                }
                fragment.selectedImages.add(image.path);
                fragment.callback.onImageSelected(image.path);
            }
            // Runs after the list change, so the adapter's check state matches selectedImages.
            fragment.imageAdapter.toggleSelection(image);
        } else {
            // Single-pick hands the path straight to the host.
            fragment.callback.onImagePreview(image.path);
        }
    }

    /**
     * Opens the camera app, which writes the photo into a new file of this app's picture folder.
     */
    public static void launchCamera(MultiImageSelectorFragment fragment) {
        Context context = fragment.getActivity();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // No app can take photos: return without creating a file.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return;
        }
        try {
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // createTempFile puts a random part between prefix and suffix, so names do not
            // collide. If it fails, cameraFile keeps its old value and no camera opens.
            fragment.cameraFile = File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg", dir);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The authority must match a FileProvider declared as the package name plus .fileprovider,
        // or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", fragment.cameraFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write through the content URI into the file.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * The folder list: row 0 is all images, row n is folder n-1.
     */
    public static class FolderAdapter extends BaseAdapter {
        public Context context;
        public List<Folder> folders = new ArrayList<>();
        /**
         * The row that shows the indicator; row 0 is all images.
         */
        public int selectIndex = 0;

        public FolderAdapter(Context context) {
            this.context = context;
        }

        public void setData(List<Folder> folders) {
            // Keeps the list it is given and redraws.
            this.folders = folders;
            notifyDataSetChanged();
        }

        public int getSelectIndex() {
            return selectIndex;
        }

        public void setSelectIndex(int selectIndex) {
            // The same row again: skip the redraw.
            if (this.selectIndex == selectIndex) {
                return;
            }
            this.selectIndex = selectIndex;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // One extra row for all images, so an empty folder list still shows one row.
            return folders.size() + 1;
        }

        @Override
        public Folder getItem(int position) {
            // Row 0 stands for no single folder, so it gives null.
            return position == 0 ? null : folders.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates only when the list offers no row to reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.mis_list_item_folder, parent, false);
            }
            ImageView cover = convertView.findViewById(R.id.cover);
            TextView name = convertView.findViewById(R.id.name);
            TextView size = convertView.findViewById(R.id.size);
            Image coverImage = null;
            int count = 0;
            // The all row sums every folder and borrows the first folder's cover: folders of 3 and
            // 5 images show 8.
            if (position == 0) {
                name.setText(R.string.folder_all);
                for (Folder folder : folders) {
                    count += folder.images.size();
                }
                if (folders.size() > 0) {
                    coverImage = folders.get(0).cover;
                }
            } else {
                Folder folder = getItem(position);
                name.setText(folder.name);
                count = folder.images.size();
                coverImage = folder.cover;
            }
            size.setText(String.valueOf(count));
            if (coverImage != null) {
                Glide.with(context).load(new File(coverImage.path)).placeholder(R.mipmap.default_error).centerCrop().into(cover);
            } else {
                // Sets the default image explicitly, so a reused row does not keep another
                // folder's cover.
                cover.setImageResource(R.mipmap.default_error);
            }
            // INVISIBLE rather than GONE keeps the indicator's space, so the rows stay aligned.
            convertView.findViewById(R.id.indicator).setVisibility(selectIndex == position ? View.VISIBLE : View.INVISIBLE);
            return convertView;
        }
    }
}
