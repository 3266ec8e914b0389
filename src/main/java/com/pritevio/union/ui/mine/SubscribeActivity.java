/*
 * Collects a subscription order and submits it: an amount typed into etNum, plus a type and a
 * channel each chosen from a wheel picker. Both pickers get their options from one
 * UserApi.getOptionTypes request, and the result is cached in subscribeInfo. initData starts that
 * request without opening anything. A tap on a row that has no data yet reloads with a mode that
 * opens that row's picker once the response arrives. Picking an option stores its display name and
 * its id or key, which submit later checks and sends.
 */
package com.pritevio.union.ui.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.pritevio.union.R;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.http.response.SourceDTO;
import com.pritevio.union.http.response.TypeDTO;
import com.pritevio.union.model.event.SubscribeEvent;

import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.hjq.http.listener.HttpCallback;

import app.net.response.ApiResponse;
import app.api.request.UserApi;
import app.api.response.SourceTypeBean;
import app.util.DataFormatUtils;
import app.util.ListUtils;
import app.util.ResourceUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class SubscribeActivity extends MyActivity {
    
    @BindView(R.id.etNum)
    public EditText etNum;
    @BindView(R.id.tvType)
    public TextView tvType;
    @BindView(R.id.tvName)
    public TextView tvName;
    
    /**
     * Holds the last successful option response. It is null until one arrives, and onClick
     * requests again while it is null or the needed list is empty.
     */
    public SourceTypeBean subscribeInfo;
    /**
     * typeName and sourceName also serve as "chosen" markers, because submit refuses while either
     * is empty. typeId and sourceKey default to 0 and give no such signal.
     */
    public String typeName;
    public int typeId, sourceKey;
    public String sourceName;
    
    // Which picker to open once the options have been loaded
    public static final int MODE_NONE = 0, MODE_TYPE = 1, MODE_SOURCE = 2;
    /**
     * Upper bound on the amount, enforced while typing. For example, 5000001 is above it, so the
     * string's last character is removed, leaving 500000, and a toast is shown.
     */
    public static final int MAX_AMOUNT = 500000;
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_subscribe;
    }
    
    @Override
    public void initView() {
        setOnClickListener(R.id.rlType, R.id.rlName, R.id.tv_submit);
    }
    
    /**
     * 筛选类型
     */
    private void showTypeDialog(List<TypeDTO> list) {
        // Builds a new picker on each call, styled the same as the channel picker. On confirm it
        // stores the wheel's text as typeName and the item's type as typeId, then shows that text
        // in tvType.
        OptionPicker dialog = new OptionPicker(this);
        dialog.setTitle("申购类型");
        dialog.getCancelView().setTextColor(ResourceUtils.getColor(R.color.blue2355F5));
        dialog.getOkView().setTextColor(ResourceUtils.getColor(R.color.blue2355F5));
        dialog.getTitleView().setTextColor(ResourceUtils.getColor(R.color.black));
        dialog.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.sp_16));
        dialog.getWheelView().setSelectedTextColor(ResourceUtils.getColor(R.color.black));
        dialog.setData(list);
        
        dialog.setOnOptionPickedListener((index, item) -> {
            // The label comes from the wheel's formatting of the picked index, so it matches the
            // text the user saw.
            typeName = dialog.getWheelView().formatItem(index);
            // The cast holds because setData was given TypeDTO items.
            typeId = ((TypeDTO) item).type;
            tvType.setText(typeName);
        });
        dialog.show();
    }
    
    /**
     * 筛选通道
     */
    private void showSourceDialog(List<SourceDTO> list) {
        // Same flow as showTypeDialog but for the channel list, filling sourceName, sourceKey and
        // tvName.
        OptionPicker dialog = new OptionPicker(this);
        dialog.setTitle("通道");
        dialog.getCancelView().setTextColor(ResourceUtils.getColor(R.color.blue2355F5));
        dialog.getOkView().setTextColor(ResourceUtils.getColor(R.color.blue2355F5));
        dialog.getTitleView().setTextColor(ResourceUtils.getColor(R.color.black));
        dialog.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.sp_16));
        dialog.getWheelView().setSelectedTextColor(ResourceUtils.getColor(R.color.black));
        dialog.setData(list);
        
        dialog.setOnOptionPickedListener((index, item) -> {
            sourceName = dialog.getWheelView().formatItem(index);
            sourceKey = ((SourceDTO) item).key;
            tvName.setText(sourceName);
        });
        dialog.show();
    }
    
    /**
     * 获取申购信息
     */
    private void loadSubscribeData(int mode) {
        // Passes mode != MODE_NONE as the callback flag, so the startup load differs from
        // tap-triggered loads in that flag.
        UserApi.getOptionTypes(this, new HttpCallback<ApiResponse<SourceTypeBean>>(this, mode != MODE_NONE) {
            @Override
            public void onSucceed(ApiResponse<SourceTypeBean> response) {
                super.onSucceed(response);
                // On a failed response subscribeInfo keeps its previous value and no picker opens.
                if (response.isSuccess()) {
                    subscribeInfo = response.getData();
                    // The mode captured from the caller decides which picker follows, if any.
                    // MODE_NONE only caches the data.
                    if (mode == MODE_TYPE) {
                        showTypeDialog(subscribeInfo.type);
                    } else if (mode == MODE_SOURCE) {
                        showSourceDialog(subscribeInfo.source);
                    }
                }
            }
        });
    }
    
    @Override
    public void initData() {
        loadSubscribeData(MODE_NONE);
        etNum.addTextChangedListener(new TextWatcher() {
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            
            }
            
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                if (!TextUtils.isEmpty(content)) {
                    // Removing a leading zero with setText runs this method again. For example,
                    // "007" becomes "07" and then "7" over successive calls.
                    if (content.startsWith("0")) {
                        etNum.setText(content.substring(1));
                    } else if (DataFormatUtils.toLong(content) > MAX_AMOUNT) {
                        etNum.setText(content.substring(0, content.length() - 1));
                        // Places the cursor after the last character of the shortened text.
                        etNum.setSelection(etNum.getText().toString().length());
                        toast(String.format("申购数值最大不超过%s",MAX_AMOUNT));
                    }
                }
            }
            
            @Override
            public void afterTextChanged(Editable s) {
            
            }
        });
    }
    
    /**
     * 提交订阅
     */
    private void submit() {
        // The checks run in a fixed order and stop at the first failure with a toast: empty
        // amount, amount not above zero, no type chosen, no channel chosen.
        String num = etNum.getText().toString().trim();
        if (TextUtils.isEmpty(num)) {
            toast("请输入申购数量");
            return;
        }
        // Rejects any amount that converts to zero or less.
        if (DataFormatUtils.toLong(num) <= 0) {
            toast("请输入大于0的申购数值");
            return;
        }
        if (TextUtils.isEmpty(typeName)) {
            toast("请选择申购类型");
            return;
        }
        if (TextUtils.isEmpty(sourceName)) {
            toast("请选择申购通道");
            return;
        }
        // Sends the trimmed amount string along with the id and key stored by the pickers.
        UserApi.submitSubscription(this, num, typeId, sourceKey, new HttpCallback<ApiResponse<Void>>(this, true) {
            @Override
            public void onSucceed(ApiResponse<Void> response) {
                super.onSucceed(response);
                if (response.isSuccess()) {
                    // Lets listeners on the default bus react. SubscribeListActivity reloads its
                    // first page when it receives this event.
                    EventBus.getDefault().post(new SubscribeEvent());
                    finish();
                }
                // The server message is shown whether or not the delivered response reports
                // success.
                toast(response.getMsg());
            }
        });
    }
    
    @Override
    public void onClick(View v) {
        // Each row opens its picker from the cache when that list is present. Otherwise it fetches
        // first, passing the mode for that row.
        switch (v.getId()) {
            case R.id.rlType:
                if (subscribeInfo != null && !ListUtils.isEmpty(subscribeInfo.type)) {
                    showTypeDialog(subscribeInfo.type);
                } else {
                    loadSubscribeData(MODE_TYPE);
                }
                break;
            case R.id.rlName:
                if (subscribeInfo != null && !ListUtils.isEmpty(subscribeInfo.source)) {
                    showSourceDialog(subscribeInfo.source);
                } else {
                    loadSubscribeData(MODE_SOURCE);
                }
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }
}
