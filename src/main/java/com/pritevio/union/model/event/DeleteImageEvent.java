/*
 * Event pairing a LocalMedia list with a position; both are stored as given, without copying the
 * list.
 */
package com.pritevio.union.model.event;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class DeleteImageEvent {
    public List<LocalMedia> list;

    public int position;


    public DeleteImageEvent(List<LocalMedia> list, int position) {
        this.list = list;
        this.position = position;
    }
}
