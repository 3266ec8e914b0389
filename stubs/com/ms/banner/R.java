/* Stand-in for the banner library (com.ms.banner), which no registry serves: its resource ids that
 * the app uses, which the app's layouts declare (home_banner_item: image; item_merge: list_item). */
package com.ms.banner;

public final class R {

    private R() {
    }

    public static final class id {

        private id() {
        }

        public static final int image = com.pritevio.union.R.id.image;
        public static final int list_item = com.pritevio.union.R.id.list_item;
    }
}
