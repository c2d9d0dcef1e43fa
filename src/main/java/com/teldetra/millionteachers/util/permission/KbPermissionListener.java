package com.teldetra.millionteachers.util.permission;

/**
 * Answer of a KbPermission request: onPermit when every permission asked for is granted, onCancel with the
 * refused ones otherwise.
 */
public interface KbPermissionListener {
    void onPermit(int requestCode, String... permission);

    void onCancel(int requestCode, String... permission);
}
