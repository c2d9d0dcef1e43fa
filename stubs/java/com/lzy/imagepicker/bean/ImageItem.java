// Stand-in for the ImagePicker library (com.lzy.imagepicker): one picked image, by the path of its
// file on this device.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
