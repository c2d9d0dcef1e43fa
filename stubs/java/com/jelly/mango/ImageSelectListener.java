// Stand-in for the Mango image viewer library (com.jelly.mango): told which image the viewer shows.
package com.jelly.mango;

public interface ImageSelectListener {
    void select(int position);
}
