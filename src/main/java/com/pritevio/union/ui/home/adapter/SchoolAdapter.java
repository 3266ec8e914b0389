/*
 * Binds article beans into school list rows showing a title and an excerpt, with a divider between
 * rows but none after the last.
 */
package com.pritevio.union.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritevio.union.R;
import com.pritevio.union.base.AppAdapter;
import com.pritevio.union.http.response.ArticleBean;

public final class SchoolAdapter extends AppAdapter<ArticleBean> {

    public SchoolAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    /**
     * No date or thumbnail appears in these rows; the view found by the tv_time id carries the
     * excerpt.
     */
    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private TextView mTextView;
        private TextView tv_time;
        private View viewLine;


        private ViewHolder() {
            super(R.layout.item_home_school);

            mTextView = findViewById(R.id.tv_status_text);
            tv_time = findViewById(R.id.tv_time);
            viewLine = findViewById(R.id.viewLine);
        }

        @Override
        public void onBindView(int position) {
            ArticleBean bean = getItem(position);
            // A null article leaves the recycled row untouched.
            if (bean != null) {
                mTextView.setText(bean.getPost_title());
                tv_time.setText(bean.getPost_excerpt());
                // With 2 articles, position 1 equals size minus one, so its divider is GONE.
                viewLine.setVisibility(position == getData().size() - 1 ? View.GONE : View.VISIBLE);
            }
        }
    }
}
