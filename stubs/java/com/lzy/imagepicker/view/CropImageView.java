// Stand-in for the ImagePicker library (com.lzy.imagepicker): holds the crop-box shape setting.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE
    }
}
