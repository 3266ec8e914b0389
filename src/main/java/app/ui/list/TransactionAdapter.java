/*
 * Lists trade records from TransactionBean. Each row gets a signed quantity, the price with a ¥
 * prefix, the time formatted as yyyy-MM-dd HH:mm:ss, and a status label chosen by bindStatus.
 */
package app.ui.list;

import com.pritevio.union.R;
import com.pritevio.union.http.response.TransactionBean;

import app.util.DataFormatUtils;
import h.j.a.a.c.a.c_2;
import h.j.a.a.c.a.f_2;

/**
 * @Description:交易记录列表
 */

public class TransactionAdapter extends c_2<TransactionBean, f_2> {

    public TransactionAdapter() {
        super(R.layout.item_transaction);
    }

    @Override
    public void a(f_2 holder, TransactionBean data) {

        // Type 3 gives a plus sign and any other type a minus. For example, type 3 with number 5
        // ends in +5, and type 1 with number 5 ends in -5.
        holder.a(R.id.tv_num, "交易数量:  " + (data.getType() == 3 ? "+" : "-") + data.getNumber());
        holder.a(R.id.tv_price, "¥ " + data.getPrice());
        holder.a(R.id.tv_time, DataFormatUtils.formatDate("yyyy-MM-dd HH:mm:ss", data.getTime()));
        bindStatus(holder,data);
    }

    private void bindStatus(f_2 holder, TransactionBean data) {
        // Codes 2 to 5 each have their own label. Any other code, such as 0 or 1, falls to the
        // default on-sale label.
        switch (data.getStatus()) {
            case 2:
                // 仲裁中
                holder.a(R.id.tv_status, "仲裁中");
                break;
            case 3:
                // 已取消
                holder.a(R.id.tv_status, "已取消");
                break;
            case 4:
                // 已完成
                holder.a(R.id.tv_status, "已完成");
                break;
            case 5:
                // 已关闭
                holder.a(R.id.tv_status, "已关闭");
                break;
            default:
                // 出售中
                holder.a(R.id.tv_status, "出售中");
                break;
        }
    }
}
