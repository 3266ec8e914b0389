/*
 * Lists trades with bottom buttons that depend on status, for one of three views chosen by
 * transactionType at construction. Each bind first resets the bottom area in bindBottomButtons,
 * then writes quantity, price and time. It then hands off to one status method: type 1 goes to
 * bindBuyerSellerStatus, type 3 to bindSellingStatus, and any other type to bindDefaultStatus. The
 * status methods change only the views their case needs, so they rely on that reset having run
 * earlier in the same bind.
 */
package app.ui.list;

import com.pritevio.union.R;
import com.pritevio.union.http.response.TransactionBean;

import app.common.LoginState;
import app.util.DataFormatUtils;
import h.j.a.a.c.a.c_2;
import h.j.a.a.c.a.f_2;

/**
 * @Description:交易状态列表
 */

public class TransactionStatusAdapter extends c_2<TransactionBean, f_2> {

    /**
     * Decides both the sign of the quantity and which status method runs. It is public, so
     * changing it after construction affects rows bound afterwards.
     */
    public int transactionType;
    public TransactionStatusAdapter(int transactionType) {
        super(R.layout.item_transaction);
        this.transactionType = transactionType;
    }

    @Override
    public void a(f_2 holder, TransactionBean data) {
        // 先隐藏所有底部按钮
        bindBottomButtons(holder);

        // 绑定交易数量和时间
        String transactionNum = "交易数量:  " + (transactionType == 1 ? "-" : transactionType == 3 ? "" : "+") + data.getNumber();
        holder.a(R.id.tv_num, transactionNum);
        holder.a(R.id.tv_price, "¥ " + data.getPrice());
        holder.a(R.id.tv_time, DataFormatUtils.formatDate("yyyy-MM-dd HH:mm:ss", data.getTime()));

        // 根据交易类型调用不同的状态处理方法
        if (transactionType == 1) {
            bindBuyerSellerStatus(holder, data);
        } else if (transactionType == 3) {
            bindSellingStatus(holder, data);  // 出售中逻辑
        }else {
            bindDefaultStatus(holder, data);  // 默认处理方法
        }
    }


    // 隐藏所有底部按钮
    private void bindBottomButtons(f_2 holder) {
        // Passes true for ll_bottom and false for each of the six buttons. This is the baseline
        // every status method starts from.
        holder.d(R.id.ll_bottom, true);
        holder.d(R.id.tv_cancel, false);
        holder.d(R.id.tv_confirm, false);
        holder.d(R.id.tv_verify, false);
        holder.d(R.id.tv_upload, false);
        holder.d(R.id.tv_look_upload, false);
        holder.d(R.id.tv_buyer, false);

        // 设置按钮点击事件监听器
        holder.b(R.id.tv_cancel, R.id.tv_confirm, R.id.tv_verify, R.id.tv_upload, R.id.tv_look_upload, R.id.tv_buyer);
    }

    /**
     * Used when transactionType is 1. Statuses 2, 3 and 5 set their label and pass false for
     * ll_bottom. Status 4 passes false for ll_bottom when either side's status is 2, and otherwise
     * passes true for tv_verify. Any other status is decided by buyer_status: 0 and 1 each get
     * their own label with tv_cancel. Any other buyer_status gets the awaiting-confirmation label
     * with tv_confirm, tv_look_upload and tv_verify.
     */
    private void bindBuyerSellerStatus(f_2 holder, TransactionBean data) {

        int buyerStatus = data.getBuyer_status();
        int sellerStatus = data.getSeller_status();
        int status = data.getStatus();
        switch (status) {
            case 2:
                // 仲裁中
                holder.a(R.id.tv_status, "仲裁中");
                holder.d(R.id.ll_bottom, false);
                break;
            case 3:
                // 已取消
                holder.a(R.id.tv_status, "已取消");
                holder.d(R.id.ll_bottom, false);
                break;
            case 4:
                // 已完成
                holder.a(R.id.tv_status, "已完成");
                // For example, status 4 with seller_status 2 and buyer_status 1 passes false for
                // ll_bottom. With both at 1, only tv_verify is switched.
                if (sellerStatus == 2 || buyerStatus == 2) {
                    holder.d(R.id.ll_bottom, false);
                } else {
                    holder.d(R.id.tv_verify, true);
                }
                break;
            case 5:
                // 已关闭
                holder.a(R.id.tv_status, "已关闭");
                holder.d(R.id.ll_bottom, false);
                break;
            default:
                // 根据buyer_status来设置不同状态
                if (buyerStatus == 0) {
                    holder.a(R.id.tv_status, "出售中");
                    // 显示取消按钮
                    holder.d(R.id.tv_cancel, true);

                } else if (buyerStatus == 1) {
                    holder.a(R.id.tv_status, "待上传凭证");
                    // 显示取消按钮
                    holder.d(R.id.tv_cancel, true);

                } else {
                    holder.a(R.id.tv_status, "待确认");
                    // 显示确认、查看和核验按钮
                    holder.d(R.id.tv_confirm, true);
                    holder.d(R.id.tv_look_upload, true);
                    holder.d(R.id.tv_verify, true);

                }
                break;
        }
    }

    // 处理默认情况
    private void bindDefaultStatus(f_2 holder, TransactionBean data) {
        int buyerStatus = data.getBuyer_status();
        int sellerStatus = data.getSeller_status();
        int status = data.getStatus();
        switch (status) {
            case 2:
                // 仲裁中
                holder.a(R.id.tv_status, "仲裁中");
                holder.d(R.id.ll_bottom, false);
                break;
            case 3:
                // 已取消
                holder.a(R.id.tv_status, "已取消");
                holder.d(R.id.ll_bottom, false);
                break;
            case 4:
                // 已完成
                holder.a(R.id.tv_status, "已完成");
                if (sellerStatus == 2 || buyerStatus == 2) {
                    holder.d(R.id.ll_bottom, false);
                } else {
                    holder.d(R.id.tv_verify, true);
                }
                break;
            case 5:
                // 已关闭
                holder.a(R.id.tv_status, "已关闭");
                holder.d(R.id.ll_bottom, false);
                break;
            default:
                // 默认处理
                if (buyerStatus == 4) {
                    holder.a(R.id.tv_status, "待确认");
                    holder.d(R.id.tv_verify, true);
                    holder.d(R.id.tv_look_upload, true);
                } else {
                    holder.d(R.id.tv_cancel, true);
                    holder.d(R.id.tv_upload, true);
                    holder.a(R.id.tv_status, "待提交凭证");
                }
                break;
        }
    }

    //出售中逻辑
    private void bindSellingStatus(f_2 holder, TransactionBean data) {
        // The label is fixed, and data.getStatus() is not read in this path. The logged-in user id
        // is compared with seller_user_id using equals: when they differ, tv_buyer gets true, and
        // when they are equal, ll_bottom gets false.
        holder.a(R.id.tv_status, "出售中");
        //自己的不显示去买的按钮
        if (!LoginState.getLoginUserId(A).equals(data.getSeller_user_id())) {
            holder.d(R.id.tv_buyer, true);
        }else {
            holder.d(R.id.ll_bottom, false);
        }

    }

}
