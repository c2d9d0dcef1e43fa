// Stand-in for the Tencent IM SDK: a custom element (app-defined data and extension bytes).
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {
    private final byte[] data = new byte[0];
    private final byte[] ext = new byte[0];

    @Override
    public TIMElemType getType() {
        return TIMElemType.Custom;
    }

    public byte[] getData() {
        return data;
    }

    public byte[] getExt() {
        return ext;
    }
}
