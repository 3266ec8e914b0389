/*
 * Binds plan beans into rows with a title, a date and a divider that is hidden under the last row.
 */
package com.pritevio.union.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritevio.union.R;
import com.pritevio.union.base.AppAdapter;
import com.pritevio.union.http.response.PlanBean;
import com.pritevio.union.utils.StringUtils;

public final class PlanAdapter extends AppAdapter<PlanBean> {

    public PlanAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private TextView mTextView;
        private TextView tv_time;
        private View viewLine;


        private ViewHolder() {
            super(R.layout.item_plan);

            mTextView = findViewById(R.id.tv_status_text);
            tv_time = findViewById(R.id.tv_time);
            viewLine = findViewById(R.id.viewLine);
        }

        @Override
        public void onBindView(int position) {
            PlanBean bean = getItem(position);
            // A null plan is skipped, leaving the recycled row as it was.
            if (bean != null) {
                mTextView.setText(bean.getTitle());
                // String concatenation turns getTime() into its string form so it can go to
                // dateTimeFromString, which formats it with the yyyy-MM-dd pattern.
                tv_time.setText(StringUtils.dateTimeFromString("yyyy-MM-dd", bean.getTime() + ""));
                // The last index is size minus one: with 3 plans, only position 2 hides its
                // divider.
                viewLine.setVisibility(position == getData().size() - 1 ? View.GONE : View.VISIBLE);
            }
        }
    }
}
