// Stand-in for the Tencent IM SDK: a text element.
package com.tencent.imsdk;

public class TIMTextElem extends TIMElem {
    private final String text = "";

    @Override
    public TIMElemType getType() {
        return TIMElemType.Text;
    }

    public String getText() {
        return text;
    }
}
