/*
 * Lets the user submit a recovery code and lists codes already submitted, working through
 * IntegralPresenter. initView asks the presenter for the shipping address, which showStatus writes
 * into three labels. submit sends the entered code, and showApplyResult turns a successful result
 * into a new list row. showList fills the list with the user-number entries the presenter
 * delivers.
 */
package com.pritevio.union.ui.mine;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritevio.union.R;
import com.pritevio.union.base.BaseMvpActivity;
import com.pritevio.widget.layout.WrapRecyclerView;

import app.net.response.ApiResponse;
import app.api.response.ShippingAddress;
import app.api.response.UserNumber;
import com.pritevio.union.mvp.CreatePresenter;
import app.ui.list.LogisticsCodeAdapter;
import app.ui.apply.IntegralPresenter;
import app.ui.apply.view.IntegralView;
import com.pritevio.union.base.UserManager;

import java.util.List;

@CreatePresenter(presenter = IntegralPresenter.class)
public class LogisticsActivity extends BaseMvpActivity<IntegralPresenter> implements IntegralView {

    @BindView(R.id.et_recover_code)
    public EditText et_recover_code;
    @BindView(R.id.rv_agreement_list)
    public WrapRecyclerView mRecyclerView;
    @BindView(R.id.tv_recover_person)
    public TextView tv_recover_person;
    @BindView(R.id.tv_recover_phone)
    public TextView tv_recover_phone;
    @BindView(R.id.tv_recover_address)
    public TextView tv_recover_address;

    public LogisticsCodeAdapter adapter;
    /**
     * Code from the last submit call, kept so showApplyResult can build the new row once the
     * request returns.
     */
    public String recoverCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics;
    }
    @Override
    public void initView() {
        // showStatus only touches the bound text views, so requesting the status before the
        // adapter exists does not depend on it.
        mPresenter.loadStatus();
        adapter = new LogisticsCodeAdapter(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void showList(ApiResponse<List<UserNumber>> result) {
        if (result.isSuccess()) {
            adapter.setData(result.getData());
        }
    }

    @Override
    public void showStatus(ApiResponse<ShippingAddress> result) {
        if (result.isSuccess()) {
            // Each label is its string resource prefix followed directly by the matching response
            // value.
            tv_recover_person.setText(getString(R.string.logistics_recover_person) + result.getData().getReceiver());
            tv_recover_phone.setText(getString(R.string.logistics_recover_phone) + result.getData().getPhone());
            tv_recover_address.setText(getString(R.string.logistics_recover_address) + result.getData().getAddress());
        }
    }

    @Override
    public void showApplyResult(ApiResponse<Void> result) {
        // The server message is toasted whether or not the submission succeeded.
        toast(result.getMsg());
        if (result.isSuccess()) {
            // The new row pairs the stored mobile number with the code just submitted, and the
            // input is then emptied for the next code.
            UserNumber userNumber = new UserNumber(UserManager.getMobile(this), recoverCode);
            adapter.addItem(userNumber);
            et_recover_code.setText("");
        }
    }

    @OnClick(R.id.btn_commit)
    public void submit() {
        recoverCode = et_recover_code.getText().toString();
        // An empty field stops here with a hint toast, and no request is made.
        if (TextUtils.isEmpty(recoverCode)) {
            toast(R.string.logistics_recover_code_hint);
            return;
        }
        mPresenter.submitApply(recoverCode);
    }

}
