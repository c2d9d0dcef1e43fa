package com.teldetra.millionteachers.util;

import com.jelly.mango.MultiplexImage;

import java.util.List;

/**
 * EventBus event from a homework answer: open the image viewer on msg at index pos, or, when pos is
 * "点赞" followed by an answer id, like that answer (msg is then empty).
 */
public class PlayImage {
    private final List<?> msg;
    private final String pos;

    public PlayImage(List<?> msg, String pos) {
        this.msg = msg;
        this.pos = pos;
    }

    @SuppressWarnings("unchecked")
    public List<MultiplexImage> getMsg() {
        return (List<MultiplexImage>) msg;
    }

    public String getPos() {
        return pos;
    }
}
