package com.teldato.distribution.entity.imageSelector;

import java.util.List;

/**
 * A folder of images on the device, with its newest image as the cover.
 */
public class Folder {
    public String name;
    public String path;
    public Image cover;
    public List<Image> images;
}
