// Stand-in for the Tencent IM SDK: the kinds of message elements the app tells apart.
package com.tencent.imsdk;

public enum TIMElemType {
    Text, Custom
}
