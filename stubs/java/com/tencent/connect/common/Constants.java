// Stand-in for the QQ open SDK: request codes of QQ's screens.
package com.tencent.connect.common;

public class Constants {
    public static final int REQUEST_LOGIN = 11101;
}
