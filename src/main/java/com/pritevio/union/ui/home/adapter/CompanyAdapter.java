/*
 * Binds article beans into company list rows. Each row shows the title, the creation date
 * formatted with the yyyy-MM-dd pattern, and a thumbnail loaded through ImageLoader.
 */
package com.pritevio.union.ui.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritevio.union.R;
import com.pritevio.union.base.AppAdapter;
import com.pritevio.union.http.response.ArticleBean;
import com.pritevio.union.image.ImageLoader;
import com.pritevio.union.utils.StringUtils;

public final class CompanyAdapter extends AppAdapter<ArticleBean> {

    public CompanyAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    /**
     * Each holder inflates item_home_company once and caches its three views, so binding only has
     * to fill them.
     */
    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private TextView mTextView;
        private TextView tv_time;
        private ImageView iv_photo;

        private ViewHolder() {
            super(R.layout.item_home_company);

            mTextView = findViewById(R.id.tv_status_text);
            tv_time = findViewById(R.id.tv_time);
            iv_photo = findViewById(R.id.iv_photo);
        }

        @Override
        public void onBindView(int position) {
            ArticleBean bean = getItem(position);
            // A null item is skipped, and the recycled views keep whatever they showed last.
            if (bean != null) {
                mTextView.setText(bean.getPost_title());
                tv_time.setText(StringUtils.dateTimeFromString("yyyy-MM-dd", bean.getCreate_time()));
                // The thumbnail is passed to ImageLoader.loadRoundImage with 4 and the
                // defult_pic_home drawable as its extra arguments.
                ImageLoader.loadRoundImage(iv_photo, bean.getThumbnail(), 4, R.drawable.defult_pic_home);
            }
        }
    }
}
