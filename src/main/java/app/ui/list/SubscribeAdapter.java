package app.ui.list;

import com.pritevio.union.R;

import app.api.response.RechargeRecord;
import app.util.ResourceUtils2;
import h.j.a.a.c.a.c_2;
import h.j.a.a.c.a.f_2;

/**
 *    @Description:申购记录列表
 */

public class SubscribeAdapter extends c_2<RechargeRecord, f_2> {

    public SubscribeAdapter() {
        super(R.layout.item_subscribe);
    }

    @Override
    public void a(f_2 holder, RechargeRecord data) {

        holder.a(R.id.tv_num,data.number);
        holder.a(R.id.tv_type,data.name);
        // Codes 3 and 2 show empty text and differ only by colour. Code 0 reads as voided in grey.
        // Every other code, including 1, reads as applied.
        switch (data.status) {
            case 3:
                holder.a(R.id.tv_status, "");
                holder.h(R.id.tv_status, ResourceUtils2.getColor(R.color.color00AC00));
                break;
            case 2:
                holder.a(R.id.tv_status, "");
                holder.h(R.id.tv_status, ResourceUtils2.getColor(R.color.blue2355F5));
                break;
            case 0:
                // 已作废
                holder.a(R.id.tv_status, "已作废");
                holder.h(R.id.tv_status, ResourceUtils2.getColor(R.color.gray9999));
                break;
            default:
                // 默认情况
                holder.a(R.id.tv_status, "已申请");
                holder.h(R.id.tv_status, ResourceUtils2.getColor(R.color.blue2355F5));
        }
    }
}
