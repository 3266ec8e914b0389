package com.pritevio.union.ui.home;

import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritevio.union.R;
import com.pritevio.union.base.BaseMvpActivity;
import com.pritevio.union.http.response.ContractListBean;
import com.pritevio.union.http.response.PlanBean;
import com.pritevio.union.model.event.FaceEvent;
import com.pritevio.union.ui.face.FaceLivenessExpActivity;

import app.util.FaceOcrManager;

import org.greenrobot.eventbus.Subscribe;

import app.api.request.UserApi;
import app.net.response.ApiResponse;
import app.presenter.info.StringListPresenter;

import h.h.b.l.a;
import com.pritevio.union.mvp.CreatePresenter;

@CreatePresenter(presenter = StringListPresenter.class)
public class PlanDetailsActivity extends BaseMvpActivity<StringListPresenter> {
    @BindView(R.id.tv_html)
    public TextView tv_html;
    public PlanBean plan;

    @Override
    public int v() {
        return R.layout.activity_plan_details;
    }

    @Override
    public void y() {

    }

    @Override
    public void B() {
        this.tv_html.setMovementMethod(ScrollingMovementMethod.getInstance());

        // A missing or wrong-typed extra leaves plan null, so the text and title stay unset and
        // next() reports a load error instead of crashing.
        plan = (PlanBean) getIntent().getSerializableExtra("intent_data");
        if (plan != null) {
            this.tv_html.setText(Html.fromHtml(plan.getContent()));
            n().c(plan.getTitle());
        }
        // Registration lets faceEventMsg receive events; any FaceEvent delivered here closes this
        // screen, whatever its content.
        FaceOcrManager.getInstance().initSdks(this);
    }

    @Subscribe
    public void faceEventMsg(FaceEvent event) {
        finish();
    }

    @OnClick(R.id.tv_next)
    public void next() {
        // The button works only when the intent carried a plan.
        if (plan == null) {
            b("加载出错");
            return;
        }
        // The contract is looked up by the plan's excitation id, and its contract_id is what the
        // face liveness check receives.
        UserApi.getExcitationContract(this, plan.getExcitation_id(), new a<ApiResponse<ContractListBean>>(this, true) {
            @Override
            public void a(ApiResponse<ContractListBean> data) {
                if (data.isSuccess()) {
                    FaceLivenessExpActivity.startFaceCheck(PlanDetailsActivity.this.t(), data.getData().contract_id, true);
                } else {
                    PlanDetailsActivity.this.b(data.getMsg());
                }
            }

            @Override
            public void a(Exception e) {
                super.a(e);
            }
        });
    }
}
