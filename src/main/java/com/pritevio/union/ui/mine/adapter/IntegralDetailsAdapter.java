/*
 * Shows points detail records from OptionBean as a signed amount, a type label, a timestamp and a
 * status label. The type label is either one fixed name for every row or, when that name is empty,
 * the name found by matching the bean's type code in a TypeEnumBean list; both values come from
 * setType and are read again at each bind. The status label comes from a fixed mapping of status
 * codes.
 */
package com.pritevio.union.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritevio.base.BaseAdapter;
import com.pritevio.union.R;
import com.pritevio.union.base.AppAdapter;
import com.pritevio.union.http.response.OptionBean;
import com.pritevio.union.http.response.UserPointBean;
import com.pritevio.union.utils.StringUtils;
import com.pritevio.union.utils.Utils;

import java.util.List;

/**
 * @ClassName IntegralDetailsAdapter
 * @Description 积分明细
 */

public final class IntegralDetailsAdapter extends AppAdapter<OptionBean> {

    /**
     * Lookup from type code to display name, consulted only while name is empty.
     */
    private List<UserPointBean.TypeEnumBean> type;
    /**
     * When non-empty, this one label is shown as the type of every row, and the lookup is skipped.
     */
    private String name;

    public IntegralDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }


    /**
     * Only stores both values and requests no refresh, so rows already on screen keep their old
     * type label until they are bound again.
     */
    public void setType(List<UserPointBean.TypeEnumBean> type, String name) {
        this.type = type;
        this.name = name;
    }


    private final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private TextView tv_integral;
        private TextView tv_type;
        private TextView tv_time;
        private TextView tv_status;
        private ViewHolder() {
            super(R.layout.item_integral_details);
            tv_integral = (TextView) findViewById(R.id.tv_integral);
            tv_type = (TextView) findViewById(R.id.tv_type);
            tv_time = (TextView) findViewById(R.id.tv_time);
            tv_status = (TextView) findViewById(R.id.tv_status);
        }

        @Override
        public void onBindView(int position) {
            OptionBean bean = getItem(position);
            if (bean != null) {
                // Reckon 1 gets a "+" prefix and any other value a "-": with number 20, reckon 1
                // shows +20 and reckon 0 shows -20.
                tv_integral.setText((bean.getReckon() == 1 ? "+" : "-") + bean.getNumber());
                if (!TextUtils.isEmpty(name))
                    tv_type.setText(name);
                else
                    setNote(bean, type);
                tv_time.setText(StringUtils.dateTimeFromString(
                        "yyyy-MM-dd HH:mm:ss", bean.getTime()));

                setStatus(bean);
            }
        }

        /**
         * 设置状态
         *
         * @param bean
         */
        private void setStatus(OptionBean bean) {
            // Codes 0, 2 and 3 each have their own label; every other code, including 1, falls
            // through to the last label.
            if (bean.getStatus() == 0)
                tv_status.setText("作废");
            else if (bean.getStatus() == 2)
                tv_status.setText("待核验");
            else if (bean.getStatus() == 3)
                tv_status.setText("已通过");
            else
                tv_status.setText("待确认");
        }

        /**
         * 设置备注
         *
         * @param optionBean
         */
        private void setNote(OptionBean optionBean, List<UserPointBean.TypeEnumBean> typeEnum) {
            // The first matching entry wins because of the break; if the list is empty or nothing
            // matches, tv_type is left as is, so a recycled row keeps the label of its previous
            // item.
            if (!Utils.isEmpty(typeEnum)) {
                for (UserPointBean.TypeEnumBean enumBean : typeEnum) {
                    if (optionBean.getType()==(enumBean.getType())) {
                        tv_type.setText(enumBean.getName());
                        break;
                    }
                }
            }
        }
    }

}
