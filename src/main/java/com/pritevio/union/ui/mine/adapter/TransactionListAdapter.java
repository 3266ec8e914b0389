/*
 * Shows trade records for one of three views fixed at construction: seller (type 1), market (type
 * 3) or buyer (any other value). Each bind first resets the row so the bottom bar shows and every
 * action button is hidden, then fills quantity, price and time, then hands off to the status
 * method for the view. That method sets the status label and either reveals the buttons that apply
 * or hides the whole bar. Button clicks reach the adapter's child click listener.
 */
package com.pritevio.union.ui.mine.adapter;

import com.pritevio.union.R;
import com.pritevio.union.base.UserManager;
import com.pritevio.union.http.response.TransactionBean;
import com.pritevio.union.utils.StringUtils;
import com.library.widget.recycler.adapter.base.BaseQuickAdapter;
import com.library.widget.recycler.adapter.base.BaseViewHolder;

public class TransactionListAdapter extends BaseQuickAdapter<TransactionBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's life; it picks both the quantity sign and which status method runs.
     */
    private int mType;

    public TransactionListAdapter(int type) {
        super(R.layout.item_transaction);
        this.mType=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionBean item) {
        // Must come first because rows are recycled and the status methods only turn buttons on or
        // hide the bar, so without this reset a row would keep buttons from its previous item.
        hideAllButtons(helper);//隐藏所有按钮
        // The sign follows the view, not the bean: type 1 gives "-", type 3 none and others "+",
        // so number 10 in a buyer list shows "+10".
        helper.setText(R.id.tv_num,"交易数量:  " + (mType == 1? "-" : mType == 3 ? "" : "+")+item.getNumber());
        helper.setText(R.id.tv_price,"¥ " + item.getPrice());
        helper.setText(R.id.tv_time,StringUtils.dateTimeFromString("yyyy-MM-dd HH:mm:ss", item.getTime()));
        if (mType==1){//卖家
            setSellStatus(helper,item);
        }else if (mType==3){//市场
            setMarketStatus(helper,item);
        }else {//买家
            setBuyerStatus(helper,item);
        }
    }

    private void hideAllButtons(BaseViewHolder helper) {
        // In this adapter setGone with true shows a view and false hides it, so the bar is shown
        // and all six buttons are hidden.
        helper.setGone(R.id.ll_bottom,true);
        helper.setGone(R.id.tv_cancel,false);
        helper.setGone(R.id.tv_confirm,false);
        helper.setGone(R.id.tv_verify,false);
        helper.setGone(R.id.tv_upload,false);
        helper.setGone(R.id.tv_look_upload,false);
        helper.setGone(R.id.tv_buyer,false);
        // All six buttons are registered on every bind, and whichever is visible sends its click
        // to the child click listener.
        helper.addOnClickListener(R.id.tv_cancel,R.id.tv_confirm,R.id.tv_verify,R.id.tv_upload,R.id.tv_look_upload,R.id.tv_buyer);
    }

    private void setMarketStatus(BaseViewHolder helper, TransactionBean item) {
        helper.setText(R.id.tv_status,"出售中");
        // Compares the logged-in user's id with the seller id: another user's listing shows the
        // buy button, and the user's own listing hides the whole bottom bar.
        if (!UserManager.getUserId(mContext).equals(item.getSeller_user_id())){//出售中的否买
            helper.setGone(R.id.tv_buyer,true);
        }else {
            helper.setGone(R.id.ll_bottom,false);
        }
    }

    private void setBuyerStatus(BaseViewHolder helper, TransactionBean item) {
        // The trade status decides first; the buyer and seller statuses are read only in case 4
        // and in the default branch.
        int buyerStatus = item.getBuyer_status();
        int sellerStatus = item.getSeller_status();
        int status = item.getStatus();
        switch (status){
            case 3:
                helper.setText(R.id.tv_status,"已取消");
                helper.setGone(R.id.ll_bottom,false);
                break;
            case 4://已完成
                // A completed trade shows verify only while neither party's status is 2; for
                // example seller 1 and buyer 2 hides the bar.
                if (sellerStatus == 2 || buyerStatus == 2) {
                    helper.setGone(R.id.ll_bottom,false);
                }else {
                    helper.setGone(R.id.tv_verify, true);
                }
                helper.setText(R.id.tv_status,"已完成");
                break;
            case 2:
                helper.setText(R.id.tv_status,"仲裁中");
                helper.setGone(R.id.ll_bottom,false);
                break;
            case 5:
                helper.setText(R.id.tv_status,"已关闭");
                helper.setGone(R.id.ll_bottom,false);
                break;
            default:
                // For an open trade, buyer status 4 shows verify and view-upload; any other value,
                // such as 0 or 1, offers cancel and upload instead.
                if (buyerStatus==4){
                    helper.setText(R.id.tv_status,"待确认");
                    helper.setGone(R.id.tv_verify,true);
                    helper.setGone(R.id.tv_look_upload,true);
                }else {
                    helper.setGone(R.id.tv_cancel, true);
                    helper.setGone(R.id.tv_upload, true);
                    helper.setText(R.id.tv_status, "待提交凭证");
                }
                break;
        }
    }

    private void setSellStatus(BaseViewHolder helper, TransactionBean item) {
        int buyerStatus = item.getBuyer_status();
        int sellerStatus = item.getSeller_status();
        int status = item.getStatus();
        // Cases 2 to 5 behave as in the buyer view; only the default branch differs.
        switch (status){
            case 3:
                helper.setText(R.id.tv_status,"已取消");
                helper.setGone(R.id.ll_bottom,false);
                break;
            case 4://已完成
                if (sellerStatus == 2 || buyerStatus == 2) {
                    helper.setGone(R.id.ll_bottom,false);
                }else {
                    helper.setGone(R.id.tv_verify, true);
                }
                helper.setText(R.id.tv_status,"已完成");
                break;
            case 2:
                helper.setText(R.id.tv_status,"仲裁中");
                helper.setGone(R.id.ll_bottom,false);
                break;
            case 5:
                helper.setText(R.id.tv_status,"已关闭");
                helper.setGone(R.id.ll_bottom,false);
                break;
            default:
                // Buyer status 0 and 1 both offer only cancel under different labels; any other
                // value, such as 4, shows confirm, view-upload and verify.
                if (buyerStatus==0){
                    helper.setText(R.id.tv_status,"出售中");
                    helper.setGone(R.id.tv_cancel,true);
                }else if (buyerStatus == 1){
                    helper.setText(R.id.tv_status,"待上传凭证");
                    helper.setGone(R.id.tv_cancel,true);
                }else {
                    helper.setText(R.id.tv_status,"待确认");
                    helper.setGone(R.id.tv_confirm,true);
                    helper.setGone(R.id.tv_look_upload,true);
                    helper.setGone(R.id.tv_verify,true);
                }
                break;
        }
    }
}
