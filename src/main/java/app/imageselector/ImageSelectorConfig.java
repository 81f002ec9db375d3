package app.imageselector;

import java.util.ArrayList;

public class ImageSelectorConfig {

    public int mode = 0;
    // Whether support multi-select
    public boolean multiSelect = true;
    // Whether show camera
    public boolean showCamera = false;
    // The max image size can be selected when multi-selecting
    public int maxCount = 1;
    // Default selected-image data set
    public ArrayList<String> selectedPaths = new ArrayList<>();

    /**
     * Shared across the process and null until a caller assigns it, so readers must check first.
     */
    public static ImageSelectorConfig instance;
}
