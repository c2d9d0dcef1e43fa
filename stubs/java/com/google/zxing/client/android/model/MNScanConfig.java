// Stand-in for the MNZXingCode scanner library (com.google.zxing.client.android): how the scan page looks and
// behaves, built with MNScanConfig.Builder.
package com.google.zxing.client.android.model;

import com.google.zxing.client.android.other.MNCustomViewBindCallback;

public class MNScanConfig {

    public enum LaserStyle {
        Line, Grid
    }

    public enum ZoomControllerLocation {
        Bottom
    }

    private boolean showVibrate = true;
    private boolean showBeep = true;
    private boolean showPhotoAlbum = true;
    private boolean showLightController = true;
    // Zoom needs a camera, which the scan page here does not drive; the setting is only kept.
    private boolean showZoomController;
    private ZoomControllerLocation zoomControllerLocation = ZoomControllerLocation.Bottom;
    private int activityOpenAnime;
    private int activityExitAnime;
    private String scanHintText = "";
    private String scanHintTextColor = "#FFFFFF";
    private int scanHintTextSize = 14;
    private String scanColor = "#FFFFFF";
    private String bgColor = "#22000000";
    private LaserStyle laserStyle = LaserStyle.Line;
    private int gridScanLineColumn = 30;
    private int gridScanLineHeight;
    private int scanFrameHeightOffsets;
    private boolean fullScreenScan;
    private int customShadeViewLayoutID;
    private MNCustomViewBindCallback customViewBindCallback;

    public boolean isShowVibrate() {
        return showVibrate;
    }

    public boolean isShowBeep() {
        return showBeep;
    }

    public boolean isShowPhotoAlbum() {
        return showPhotoAlbum;
    }

    public boolean isShowLightController() {
        return showLightController;
    }

    public int getActivityOpenAnime() {
        return activityOpenAnime;
    }

    public int getActivityExitAnime() {
        return activityExitAnime;
    }

    public String getScanHintText() {
        return scanHintText;
    }

    public String getScanHintTextColor() {
        return scanHintTextColor;
    }

    public int getScanHintTextSize() {
        return scanHintTextSize;
    }

    public String getScanColor() {
        return scanColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    public LaserStyle getLaserStyle() {
        return laserStyle;
    }

    public int getGridScanLineColumn() {
        return gridScanLineColumn;
    }

    public int getGridScanLineHeight() {
        return gridScanLineHeight;
    }

    public int getScanFrameHeightOffsets() {
        return scanFrameHeightOffsets;
    }

    public boolean isFullScreenScan() {
        return fullScreenScan;
    }

    public int getCustomShadeViewLayoutID() {
        return customShadeViewLayoutID;
    }

    public MNCustomViewBindCallback getCustomViewBindCallback() {
        return customViewBindCallback;
    }

    public static class Builder {

        private final MNScanConfig config = new MNScanConfig();

        public Builder isShowVibrate(boolean show) {
            config.showVibrate = show;
            return this;
        }

        public Builder isShowBeep(boolean show) {
            config.showBeep = show;
            return this;
        }

        public Builder isShowPhotoAlbum(boolean show) {
            config.showPhotoAlbum = show;
            return this;
        }

        public Builder isShowLightController(boolean show) {
            config.showLightController = show;
            return this;
        }

        public Builder isShowZoomController(boolean show) {
            config.showZoomController = show;
            return this;
        }

        public Builder setZoomControllerLocation(ZoomControllerLocation location) {
            config.zoomControllerLocation = location;
            return this;
        }

        public Builder setActivityOpenAnime(int anim) {
            config.activityOpenAnime = anim;
            return this;
        }

        public Builder setActivityExitAnime(int anim) {
            config.activityExitAnime = anim;
            return this;
        }

        public Builder setScanHintText(String text) {
            config.scanHintText = text;
            return this;
        }

        public Builder setScanHintTextColor(String color) {
            config.scanHintTextColor = color;
            return this;
        }

        /** In sp. */
        public Builder setScanHintTextSize(int size) {
            config.scanHintTextSize = size;
            return this;
        }

        public Builder setScanColor(String color) {
            config.scanColor = color;
            return this;
        }

        public Builder setBgColor(String color) {
            config.bgColor = color;
            return this;
        }

        public Builder setLaserStyle(LaserStyle style) {
            config.laserStyle = style;
            return this;
        }

        public Builder setGridScanLineColumn(int columns) {
            config.gridScanLineColumn = columns;
            return this;
        }

        /** In px; 0 fills the whole scan area with the grid. */
        public Builder setGridScanLineHeight(int height) {
            config.gridScanLineHeight = height;
            return this;
        }

        /** In px: how far the scan frame sits above the centre. */
        public Builder setScanFrameHeightOffsets(int offsets) {
            config.scanFrameHeightOffsets = offsets;
            return this;
        }

        /** The whole screen is the scan area, no frame is drawn. */
        public Builder setFullScreenScan(boolean fullScreen) {
            config.fullScreenScan = fullScreen;
            return this;
        }

        /** 0 keeps the page's own controls. */
        public Builder setCustomShadeViewLayoutID(int layoutId, MNCustomViewBindCallback callback) {
            config.customShadeViewLayoutID = layoutId;
            config.customViewBindCallback = callback;
            return this;
        }

        public MNScanConfig builder() {
            return config;
        }
    }
}
