// Stand-in for the Tencent IM SDK: one IM message, a list of elements (no message arrives here).
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();

    public TIMElem getElement(int i) {
        return elements.get(i);
    }
}
