/*
 * Event carrying a tab position; MainActivity maps 0 to 3 onto its tabs and ignores others.
 */
package com.pritevio.union.model.event;

public class GuideEvent {
    public int position;

    public GuideEvent(int position) {
        this.position = position;
    }
}
