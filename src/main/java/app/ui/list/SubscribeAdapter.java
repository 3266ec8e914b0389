/*
 * Lists subscription records through BaseQuickAdapter, which calls convert for each row with an
 * item_subscribe holder. convert copies the record's number and name, then picks the status text
 * and color from the status code.
 */
package app.ui.list;

import com.pritevio.union.R;

import app.api.response.RechargeRecord;
import app.util.ResourceUtils;
import com.library.widget.recycler.adapter.base.BaseQuickAdapter;
import com.library.widget.recycler.adapter.base.BaseViewHolder;

/**
 *    @Description:申购记录列表
 */

public class SubscribeAdapter extends BaseQuickAdapter<RechargeRecord, BaseViewHolder> {

    public SubscribeAdapter() {
        super(R.layout.item_subscribe);
    }

    @Override
    public void convert(BaseViewHolder holder, RechargeRecord data) {

        holder.setText(R.id.tv_num,data.number);
        holder.setText(R.id.tv_type,data.name);
        // Every branch sets both text and color, so the status view never keeps the look of an
        // earlier record. Codes other than 0, 2 and 3, such as 1, take the default applied label
        // in blue.
        switch (data.status) {
            case 3:
                holder.setText(R.id.tv_status, "");
                holder.setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.color00AC00));
                break;
            case 2:
                holder.setText(R.id.tv_status, "");
                holder.setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.blue2355F5));
                break;
            case 0:
                // 已作废
                holder.setText(R.id.tv_status, "已作废");
                holder.setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.gray9999));
                break;
            default:
                // 默认情况
                holder.setText(R.id.tv_status, "已申请");
                holder.setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.blue2355F5));
        }
    }
}
