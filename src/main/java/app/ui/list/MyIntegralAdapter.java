/*
 * Lists point entries with two text fields per row. Each MyIntegralHolder inflates
 * item_my_integral and finds tv_integral and tv_type once. bindData copies the OptionBean's number
 * and name into them, with no sign, type lookup or status.
 */
package app.ui.list;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritevio.union.R;
import com.pritevio.union.http.response.OptionBean;

import androidx.annotation.NonNull;

import app.common.AppListAdapter;

/**
 * @Description:积分界面适配器
 */
public final class MyIntegralAdapter extends AppListAdapter<OptionBean> {

    public MyIntegralAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public MyIntegralHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyIntegralHolder();
    }

    public final class MyIntegralHolder extends QuickViewHolder {

        public TextView integralView;
        public TextView typeView;

        public MyIntegralHolder() {
            super(R.layout.item_my_integral);
            integralView = findViewById(R.id.tv_integral);
            typeView = findViewById(R.id.tv_type);
        }

        @Override
        public void bindData(int position) {
            OptionBean bean = getItem(position);
            // A null item leaves both views with whatever text they last held.
            if (bean != null) {
                integralView.setText(bean.getNumber());
                typeView.setText(bean.getName());
            }
        }
    }
}
