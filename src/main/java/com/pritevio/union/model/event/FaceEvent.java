/*
 * Event carrying one int type, left 0 by the no-argument constructor.
 */
package com.pritevio.union.model.event;

/**
 * 人脸识别
 */
public class FaceEvent {
    public int type;

    public FaceEvent(int type) {
        this.type = type;
    }

    public FaceEvent() {
    }
}
