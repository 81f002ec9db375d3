/*
 * Backs a grid of local images for picking, with an optional camera cell in the first position.
 * While showCamera is set, every position is shifted by one and position 0 means the camera. The
 * selected set is kept apart from the image list and decides each cell's check mark. Thumbnails
 * are square, with a side equal to the screen width divided by the column count.
 */
package app.image.adapter;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.teldato.distribution.entity.imageSelector.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.teldato.distribution.R;

public class ImageGridAdapter extends BaseAdapter {

    /**
     * When true, position 0 is the camera cell and image n sits at position n + 1.
     */
    public boolean showCamera = true;
    public boolean showCheckBox = true;
    public List<Image> images = new ArrayList<>();
    /**
     * Membership is tested with contains and remove, so it depends on how Image defines equality.
     */
    public List<Image> selectedImages = new ArrayList<>();
    public Context context;
    public LayoutInflater inflater;
    public final int imageSize;

    public void setShowCamera(boolean isShowCamera) {
        // Returning early when nothing changes avoids redrawing the grid for no reason.
        if (showCamera == isShowCamera) return;
        showCamera = isShowCamera;
        notifyDataSetChanged();
    }

    public void toggleSelection(Image image) {
        if (selectedImages.contains(image)) {
            selectedImages.remove(image);
        } else {
            selectedImages.add(image);
        }
        notifyDataSetChanged();
    }

    public void setImages(List<Image> images) {
        // Replacing the images always drops the current selection, even when the new list is
        // empty.
        selectedImages.clear();
        if (images != null && images.size() > 0) {
            // The caller's list is kept by reference, not copied.
            this.images = images;
        } else {
            this.images.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With 5 images and the camera shown, the count is 6.
        return showCamera ? images.size() + 1 : images.size();
    }

    @Override
    public Image getItem(int position) {
        if (showCamera) {
            if (position == 0) {
                // The camera cell has no Image behind it, so callers must handle null at position
                // 0.
                return null;
            }
            return images.get(position - 1);
        } else {
            return images.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // 0: camera item, 1: image item
    @Override
    public int getItemViewType(int position) {
        return (showCamera && position == 0) ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (showCamera && position == 0) {
            // The camera cell is inflated again on every call and ignores convertView.
            convertView = inflater.inflate(R.layout.ms_list_item_camera, parent, false);
            return convertView;
        }
        ImageViewHolder holder;
        // Recycled views come back only with the image type, because there are two view types, and
        // the holder is read back from the view's tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ms_list_item_image, parent, false);

            holder = new ImageViewHolder(convertView);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }
        if (holder == null) {
            return convertView;
        }

        final Image image = getItem(position);
        if (null == image) {
            return convertView;
        }

        if (showCheckBox) {
            holder.checkBox.setVisibility(View.VISIBLE);
            if (selectedImages.contains(image)) {
                holder.checkBox.setImageResource(R.mipmap.ic_image_checked);
            } else {
                holder.checkBox.setImageResource(R.mipmap.ic_image_uncheck);
            }
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }

        // A missing file skips Glide and shows the default error image at once.
        File imageFile = new File(image.path);
        if (imageFile.exists()) {
            Glide.with(context)
                    .load(imageFile)
                    .placeholder(R.mipmap.default_error)
                    .override(imageSize, imageSize)
                    .centerCrop()
                    .into(holder.thumbnail);

        } else {
            holder.thumbnail.setImageResource(R.mipmap.default_error);
        }

        return convertView;
    }

    public ImageGridAdapter(Context context, boolean showCamera, int colNum) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.showCamera = showCamera;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        windowManager.getDefaultDisplay().getSize(outSize);
        // Integer division: a 1080-pixel-wide screen and 3 columns give 360-pixel cells. A colNum
        // of 0 throws ArithmeticException.
        imageSize = outSize.x / colNum;
    }

    /**
     * Each path is matched against the image paths ignoring case, and the first match is selected.
     * Paths with no match are skipped.
     */
    public void selectByPaths(ArrayList<String> imagePaths) {
        for (String path : imagePaths) {
            Image image = null;
            if (images != null && images.size() > 0) {
                for (Image img : images) {
                    if (img.path.equalsIgnoreCase(path)) {
                        image = img;
                        break;
                    }
                }
            }
            if (image != null) {
                selectedImages.add(image);
            }
        }
        // Redrawing happens whenever the selection ends up non-empty, including when it already
        // had entries before this call.
        if (selectedImages.size() > 0) {
            notifyDataSetChanged();
        }
    }

    class ImageViewHolder {
        public ImageView thumbnail;
        public ImageView checkBox;

        public ImageViewHolder(View view) {
            thumbnail = view.findViewById(R.id.image);
            checkBox = view.findViewById(R.id.checkmark);
            view.findViewById(R.id.frame);
            TextView dir = view.findViewById(R.id.dir);
            // The holder stores itself as the view's tag so getView can recover it from a recycled
            // view.
            view.setTag(this);
        }
    }
}
