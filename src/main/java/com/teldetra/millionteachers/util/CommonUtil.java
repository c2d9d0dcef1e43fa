/*
 * Treats a list of CheckBoxes as one choice group, using each box's tag string as its value.
 * checkOne and checkMany clear the group and then check the boxes whose tags match a value string;
 * getOne and getMany read the checked tags back. Boxes with a null tag are never checked by the
 * setters and are skipped by the getters.
 */
package com.teldetra.millionteachers.util;

import android.widget.CheckBox;

import java.util.List;

public class CommonUtil {
    // 设置某组的checkBox全部不勾选
    public static void unCheck(List<CheckBox> list) {
        for (CheckBox checkBox : list) {
            checkBox.setChecked(false);
        }
    }

    // 设置某组的一个checkBox勾选
    public static void checkOne(List<CheckBox> list, String selectedOne) {
        unCheck(list);

        for (CheckBox checkBox : list) {
            if (checkBox.getTag() != null) {
                if (checkBox.getTag().toString().equals(selectedOne)) {
                    checkBox.setChecked(true);
                }
            }
        }
    }
    // 设置某组的多个checkBox勾选
    public static void checkMany(List<CheckBox> list, String selectedMany) {
        // A null or empty selection returns before unCheck and leaves the group as it was, whereas
        // checkOne always clears first.
        if (selectedMany == null || selectedMany.length() == 0) {
            return;
        }

        unCheck(list);

        // isContains trims each part, so "1, 3" checks the boxes tagged "1" and "3"; the tag
        // itself is not trimmed.
        String[] vars = selectedMany.split(",");

        for (CheckBox checkBox : list) {
            if (checkBox.getTag() != null) {
                if (isContains(vars, checkBox.getTag().toString())) {
                    checkBox.setChecked(true);
                }
            }
        }
    }
    // 获取某组checkBox勾选的一个的值,最多只有一个被勾选
    public static String getOne(List<CheckBox> list) {
        // Returns the first checked tag in list order, or an empty string when none is checked.
        String selected = "";
        for (CheckBox checkBox : list) {
            if (checkBox.getTag() != null) {
                if (checkBox.isChecked()) {
                    selected = checkBox.getTag().toString();
                    break;
                }
            }
        }
        return selected;
    }

    // 获取某组checkBox勾选的多个的值,全部以，号分割
    public static String getMany(List<CheckBox> list) {
        StringBuffer selected = new StringBuffer();
        for (CheckBox checkBox : list) {
            if (checkBox.getTag() != null) {
                if (checkBox.isChecked()) {
                    if (selected.length() > 0) {
                        // Joining with a comma and a space gives, for example, "1, 3", which
                        // checkMany can split and trim back.
                        selected.append(", ");
                    }
                    selected.append(checkBox.getTag().toString());
                }
            }
        }
        return selected.toString();
    }


    private static boolean isContains(String[] vars, final String var) {
        // A null or empty value never matches.
        if (vars == null || vars.length == 0 || var == null || var.length() == 0) {
            return false;
        }

        for (String s : vars) {
            if (s != null) {
                if (s.trim().equals(var)) {
                    return true;
                }
            }
        }
        return false;
    }


}
