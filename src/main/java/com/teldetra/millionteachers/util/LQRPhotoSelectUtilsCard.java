package com.teldetra.millionteachers.util;

import android.content.Context;

/**
 * LQRPhotoSelectUtils for a card photo (the class attendance card): the crop keeps a card's 8 : 5 shape
 * instead of a square.
 */
public class LQRPhotoSelectUtilsCard extends LQRPhotoSelectUtils {

    public LQRPhotoSelectUtilsCard(Context context, PhotoSelectListener listener, boolean crop) {
        super(context, listener, crop, 8, 5);
    }
}
