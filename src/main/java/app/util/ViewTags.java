/*
 * Stores and reads an index, a group, a child position and an arbitrary data object on views
 * through keyed tags. It also binds click listeners whose abstract callbacks receive those
 * positions. The getters return -1, or null for data, when the view is null or the tag is unset.
 * The bind methods set the index before attaching the listener.
 */
package app.util;

import android.view.View;

public class ViewTags {
    /**
     * Each key carries 15 in its top byte (15 << 24 | 1 is 251658241). View.setTag(int, Object)
     * rejects keys whose top byte is below 2, and the low bits keep the keys apart.
     */
    public static final int indexTagKey = 15 << 24 | 1;
    public static final int groupTagKey = 15 << 24 | 2;
    public static final int childTagKey = 15 << 24 | 3;
    public static final int dataTagKey = 15 << 24 | 16;

    public static final int extraTagKey = 15 << 24 | 17;

    public static int getIndex(View v){
        // The cast expects an Integer under this key, which setIndex stores through autoboxing.
        return v==null || v.getTag(indexTagKey)==null ? -1 : (int)v.getTag(indexTagKey);
    }

    public static void setChild(View v, int child) {
        v.setTag(childTagKey, child);
    }


    public static void setGroup(View v, int group) {
        v.setTag(groupTagKey, group);
    }

    public static int getGroup(View v) {
        return  v==null || v.getTag(groupTagKey)==null ? -1 : (int)v.getTag(groupTagKey);
    }

    public static int getChild(View v) {
        return  v==null || v.getTag(childTagKey)==null ? -1 : (int)v.getTag(childTagKey);
    }

    public static void setIndex(View v, int index) {
        v.setTag(indexTagKey, index);
    }

    public static void setData(View v, Object data) {
        v.setTag(dataTagKey, data);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getData(View v) {
        // Unchecked cast: a wrong T surfaces only as a ClassCastException where the caller uses
        // the result.
        return  (v==null || v.getTag(dataTagKey)==null ? null : (T)v.getTag(dataTagKey));
    }

    public static void bindClickListenerWithIndex(View v, View.OnClickListener listener, int index) {
        if(listener==null || v==null) return;
        setIndex(v, index);
        v.setOnClickListener(listener);
    }

    public static void bindClickListener(View v, View.OnClickListener listener) {
        if(listener==null || v==null) return;
        // The index becomes the view id, so a shared listener can branch on it. The group and
        // child tags are left as they were.
        setIndex(v, v.getId());
        v.setOnClickListener(listener);
    }

    public static void bindLongClickListener(View v, View.OnLongClickListener listener) {
        if(listener==null || v==null) return;
        setIndex(v, v.getId());
        v.setOnLongClickListener(listener);
    }

    public abstract static class TaggedClickListener implements View.OnClickListener {
        public abstract void onTaggedClick(View v, int index, int group, int child);

        @Override
        public void onClick(View v) {
            // The tags are read at click time, so values set after binding are the ones reported.
            onTaggedClick(v, getIndex(v), getGroup(v), getChild(v));
        }

    }

    public abstract static class TaggedLongClickListener implements View.OnLongClickListener {
        public abstract void onTaggedLongClick(View v, int index, int group, int child);
        @Override
        public boolean onLongClick(View v) {
            onTaggedLongClick(v, getIndex(v), getGroup(v), getChild(v));
            // Always returns true, which consumes the long press so no click follows it.
            return true;
        }

    }

}
