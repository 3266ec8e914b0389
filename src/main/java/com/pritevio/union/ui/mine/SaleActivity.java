/*
 * Collects a sale of the option passed in: quantity, total amount, and a counterparty mode of
 * company, market or a chosen person. It submits these through UserApi.submitTrade. Choosing the
 * person mode opens SearchPersonActivity, whose choice comes back as a PersonEvent handled by
 * personEvent. On success it opens TransactionActivity, posts SaleSuccessEvent and closes.
 */
package com.pritevio.union.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritevio.union.R;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.http.response.OptionBean;
import com.pritevio.union.http.response.SearchBean;
import com.pritevio.union.model.event.PersonEvent;
import com.pritevio.union.model.event.SaleSuccessEvent;
import com.pritevio.union.utils.LogUtils;

import app.util.DataFormatUtils;
import com.pritevio.union.utils.ClickUtils;
import com.hjq.http.listener.HttpCallback;
import app.api.request.UserApi;
import app.net.response.ApiResponse;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class SaleActivity extends MyActivity {

    @BindView(R.id.radioGroup)
    public RadioGroup radioGroup;

    @BindView(R.id.ll_person)
    public LinearLayout llPerson;

    @BindView(R.id.etNum)
    public EditText etNum;

    @BindView(R.id.etPrice)
    public EditText etPrice;

    @BindView(R.id.tv_integral)
    public TextView tvIntegral;

    @BindView(R.id.tv_type_name)
    public TextView tvTypeName;

    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;

    /**
     * 0 company, 1 market, 2 person, as set by the radio listener.
     */
    public int mode = 0;
    public OptionBean option;
    /**
     * Null until a PersonEvent arrives; onClick requires it when mode is 2.
     */
    public SearchBean person;

    public static void start(Context context, OptionBean option) {
        Intent intent = new Intent(context, SaleActivity.class);
        intent.putExtra("intent_data", option);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sale;
    }

    @Override
    public void initData() {
        // Without the extra, option stays null and the two labels keep their layout text.
        option = (OptionBean) getIntent().getSerializableExtra("intent_data");
        if (option != null) {
            tvIntegral.setText(option.getNumber());
            tvTypeName.setText(option.getType_name());
        }
    }

    @Override
    public void initView() {
        // Company and market hide the person panel. The person mode sets mode 2 even before anyone
        // is picked, which onClick then rejects.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radioCompany) {
                LogUtils.log("公司");
                mode = 0;
                llPerson.setVisibility(View.GONE);
            } else if (checkedId == R.id.radioMarket) {
                LogUtils.log("市场");
                mode = 1;
                llPerson.setVisibility(View.GONE);
            } else if (checkedId == R.id.radioPerson) {
                LogUtils.log("个人");
                mode = 2;
                openPersonSearch();
            }
        });
    }

    @OnClick({R.id.radioPerson, R.id.tv_confirm})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clicking the person radio while it is already checked fires no checked change, so this
        // path is what reopens the search.
        if (id == R.id.radioPerson) {
            openPersonSearch();
        } else if (id == R.id.tv_confirm) {
            String num = etNum.getText().toString();
            String price = etPrice.getText().toString();
            // Only emptiness is checked here, not the number format.
            if (TextUtils.isEmpty(num)) {
                toast("请输入数量");
                return;
            }
            if (TextUtils.isEmpty(price)) {
                toast("请输入总金额");
                return;
            }
            if (mode == 2 && person == null) {
                toast("请指定交易人");
                return;
            }
            submitSale(num, price);
        }
    }

    private void submitSale(String num, String price) {
        // company: "-1", market: empty, person: the chosen person's id
        String mobile;
        // onClick has already ensured person is non-null in mode 2.
        if (mode == 0) {
            mobile = "-1";
        } else if (mode == 1) {
            mobile = "";
        } else {
            mobile = person.getId();
        }
        UserApi.submitTrade(this, option.getUser_option_id(), num, price, mobile, new HttpCallback<ApiResponse<Void>>(this, true) {
            @Override
            public void onSucceed(ApiResponse<Void> response) {
                super.onSucceed(response);
                if (response.isSuccess()) {
                    // Market sales open the transaction screen with type 2 and the others with 0.
                    // For example, mode 1 gives 2, and mode 0 or 2 gives 0.
                    TransactionActivity.startWithType(getActivity(), mode == 1 ? 2 : 0);
                    EventBus.getDefault().post(new SaleSuccessEvent());
                    finish();
                }
            }
        });
    }

    private void openPersonSearch() {
        // Both the checked-change listener and onClick call this for the person radio. The method
        // returns early whenever ClickUtils.isFastClick(500) reports true.
        if (ClickUtils.isFastClick(500)){return;}
        // Shows the panel only if a person was picked earlier, so switching back to person mode
        // restores the earlier pick while the search opens.
        llPerson.setVisibility(person == null?View.GONE:View.VISIBLE);
        SearchPersonActivity.start(getActivity());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void personEvent(PersonEvent event) {
        // A null person in the event clears the choice but leaves the panel and labels as they
        // were.
        person = event.person;
        if (person != null) {
           llPerson.setVisibility(View.VISIBLE);
           tvName.setText("姓名:  " + person.getUser_nickname());
           // The mobile number goes through DataFormatUtils.maskText with 3 and 3 before display.
           tvPhone.setText("手机号:  " + DataFormatUtils.maskText(person.getMobile(), 3, 3));
        }
    }

}
