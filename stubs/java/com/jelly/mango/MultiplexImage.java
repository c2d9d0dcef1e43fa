// Stand-in for the Mango image viewer library (com.jelly.mango): one image to show, by its
// thumbnail path and its original path (the original is shown when given).
package com.jelly.mango;

public class MultiplexImage {

    private final String thumbPath;
    private final String originPath;

    /** type 1 is a picture, the only kind the app passes; every entry is shown as a picture. */
    public MultiplexImage(String thumbPath, String originPath, int type) {
        this.thumbPath = thumbPath;
        this.originPath = originPath;
    }

    /** The path the viewer loads: the original if there is one, else the thumbnail. */
    String shownPath() {
        return originPath != null ? originPath : thumbPath;
    }
}
