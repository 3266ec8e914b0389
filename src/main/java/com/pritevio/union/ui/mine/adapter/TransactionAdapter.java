/*
 * Shows trade records with a signed quantity, a price, a formatted timestamp and a status label.
 * The sign comes from the bean's type and the label from a fixed mapping of status codes in
 * setStatus.
 */
package com.pritevio.union.ui.mine.adapter;

import com.pritevio.union.R;
import com.pritevio.union.http.response.TransactionBean;
import com.pritevio.union.utils.StringUtils;
import com.library.widget.recycler.adapter.base.BaseQuickAdapter;
import com.library.widget.recycler.adapter.base.BaseViewHolder;

public class TransactionAdapter extends BaseQuickAdapter<TransactionBean, BaseViewHolder> {

    public TransactionAdapter() {
        super(R.layout.item_transaction);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionBean item) {
        // Type 3 gets "+" and every other type "-", so type 3 with number 10 shows "+10" after the
        // label.
        helper.setText(R.id.tv_num,"交易数量:  " + (item.getType() == 3 ? "+" : "-")+item.getNumber());
        helper.setText(R.id.tv_price,"¥ " + item.getPrice());
        helper.setText(R.id.tv_time,StringUtils.dateTimeFromString("yyyy-MM-dd HH:mm:ss", item.getTime()));
        setStatus(helper,item);
    }

    private void setStatus(BaseViewHolder helper, TransactionBean item) {
        // Codes 2, 3, 4 and 5 each have their own label; any other code, such as 0 or 1, gets the
        // default label.
        int status = item.getStatus();
        switch (status){
            case 2:
                helper.setText(R.id.tv_status,"仲裁中");
                break;
            case 3:
                helper.setText(R.id.tv_status,"已取消");
                break;
            case 4:
                helper.setText(R.id.tv_status,"已完成");
                break;
            case 5:
                helper.setText(R.id.tv_status,"已关闭");
                break;
            default:
                helper.setText(R.id.tv_status,"出售中");
                break;
        }
    }
}
