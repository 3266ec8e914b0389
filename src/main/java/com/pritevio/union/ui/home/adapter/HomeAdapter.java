/*
 * Binds article beans into home list rows with a title, a yyyy-MM-dd creation date and a
 * thumbnail. A divider is drawn between rows but not after the last one.
 */
package com.pritevio.union.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritevio.union.R;
import com.pritevio.union.base.AppAdapter;
import com.pritevio.union.http.response.ArticleBean;
import com.pritevio.union.image.ImageLoader;
import com.pritevio.union.utils.StringUtils;

public final class HomeAdapter extends AppAdapter<ArticleBean> {

    public HomeAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private TextView mTextView;
        private TextView tv_time;
        private ImageView iv_photo;
        /**
         * Divider below the row, hidden only for the final item.
         */
        private View viewLine;

        private ViewHolder() {
            super(R.layout.item_home);

            mTextView = findViewById(R.id.tv_status_text);
            tv_time = findViewById(R.id.tv_time);
            iv_photo = findViewById(R.id.iv_photo);
            viewLine = findViewById(R.id.viewLine);
        }

        @Override
        public void onBindView(int position) {
            ArticleBean bean = getItem(position);
            // A null item leaves the recycled row views unchanged, divider included.
            if (bean != null) {
                mTextView.setText(bean.getPost_title());
                tv_time.setText(StringUtils.dateTimeFromString("yyyy-MM-dd", bean.getCreate_time()));
                ImageLoader.loadRoundImage(iv_photo, bean.getThumbnail(), 4, R.drawable.defult_pic_home);
                // Checked against the current data size on every bind. With 5 items, position 4
                // gets GONE and positions 0 to 3 get VISIBLE. When an item is appended, the former
                // last row shows its line again only after it is rebound.
                viewLine.setVisibility(position == getData().size() - 1 ? View.GONE : View.VISIBLE);
            }
        }
    }
}
