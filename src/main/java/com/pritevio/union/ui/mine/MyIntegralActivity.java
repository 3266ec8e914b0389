/*
 * Shows the user's point balances per type in a two-column grid, with their sum shown as the
 * total. initData fetches the balances, names each entry from the returned type list and adds up
 * the total. Tapping an entry opens IntegralDetailsActivity with that entry as the "intent_data"
 * extra, which that screen reads to choose its type. A SaleSuccessEvent closes this screen, as it
 * does the details screen.
 */
package com.pritevio.union.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.idl.face.platform.utils.DensityUtils;
import com.hjq.http.listener.HttpCallback;
import com.pritevio.union.R;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.http.response.OptionBean;
import com.pritevio.union.model.event.SaleSuccessEvent;
import com.pritevio.union.widget.HintLayout;
import com.pritevio.widget.layout.WrapRecyclerView;

import com.pritevio.base.BaseAdapter;
import app.union.ui.HintView;
import app.net.response.ApiResponse;
import app.api.request.UserApi;
import app.api.response.OptionTypes;
import app.ui.list.MyIntegralAdapter;
import app.util.DecimalUtils;
import app.util.ListUtils;
import app.ui.common.SpaceItemDecoration;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyIntegralActivity extends MyActivity implements BaseAdapter.OnItemClickListener ,HintView {



    @BindView(R.id.tvTotalIntegral)
    public TextView tvTotalIntegral;
    @BindView(R.id.recyclerView)
    public WrapRecyclerView recyclerView;
    @BindView(R.id.mHintLayout)
    public HintLayout mHintLayout;

    public MyIntegralAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_integral;
    }

    @Override
    public void initView() {
        // The null check guards a missing title bar; when one exists it is made transparent.
        if(getTitleBar()!=null)getTitleBar().setBackgroundColor(Color.TRANSPARENT);
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        // The gap between grid cells is 1 dp converted to pixels; the 2 passed to
        // SpaceItemDecoration matches the grid's column count.
        int space = DensityUtils.dip2px(this, 1);
        recyclerView.addItemDecoration(new SpaceItemDecoration(2,space));
        adapter = new MyIntegralAdapter(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saleSuccessEvent(SaleSuccessEvent event) {
        finish();
    }

    @Override
    public void initData() {
        showDefaultHint();
        UserApi.getUserPoint(this, new HttpCallback<ApiResponse<OptionTypes>>(this) {
            @Override
            public void onSucceed(ApiResponse<OptionTypes> result) {
                reset();
                if (result.isSuccess()) {
                    List<OptionBean> optionBeans = result.getData().getOption();
                    List<OptionTypes.TypeItem> types = result.getData().getType();
                    //其他积分累加=总积分
                    String totalIntegral = "0";
                    for(OptionBean item : optionBeans){
                        totalIntegral = DecimalUtils.addScaledPlain(item.getNumber(),totalIntegral,2);
                        // Each entry takes the name of every type whose code matches, so with
                        // duplicate codes the last match wins, and an entry with no match keeps
                        // its own name; an entry of type 3 with a type 3 named X ends up named X.
                        for(OptionTypes.TypeItem type:types){
                            if(item.getType()==type.getType()){
                                item.setName(type.getName());
                            }
                        }
                    }

                    tvTotalIntegral.setText(totalIntegral);
                    adapter.setData(optionBeans);
                }
            }

            @Override
            public void onEnd(Call call) {
                super.onEnd(call);

                // If no entries are listed once the request ends, the hint layout is switched
                // through showLoadingState.
                if(ListUtils.isEmpty(adapter.getData())){
                    showLoadingState();
                }
            }
        });
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent;
        intent = new Intent(this, IntegralDetailsActivity.class);
        // The OptionBean goes as a Serializable extra, which IntegralDetailsActivity reads back
        // with getSerializableExtra under the same key.
        intent.putExtra("intent_data", adapter.getItem(position));
        startActivity(intent);
    }

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void onRightClick(View v) {
        // Opening the details screen without an extra hides its header and requests type 0.
        startActivity(IntegralDetailsActivity.class);
    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }
}
