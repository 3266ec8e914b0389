/*
 * Profile tab: on each resume it reads the login state from UserManager and fills in the name,
 * masked phone, avatar and a fixed figure, or a sign-in prompt when logged out. Most entry clicks
 * check the cached login flag and send logged-out users to LoginActivity instead; settings and the
 * login text open without the check. The first time a logged-in user sees the tab, a Curtain
 * overlay highlights the real-name bar, and closing it through its buttons posts a GuideEvent on
 * the default EventBus.
 */
package com.pritevio.union.ui.home.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritevio.union.R;
import com.pritevio.union.model.event.GuideEvent;
import com.pritevio.union.ui.MainActivity;
import com.pritevio.union.ui.face.RealNameActivity;
import com.pritevio.union.ui.login.LoginActivity;
import com.pritevio.union.ui.mine.ContractListActivity;
import com.pritevio.union.ui.mine.MyIntegralActivity;
import com.pritevio.union.ui.mine.SettingActivity;
import com.pritevio.union.ui.mine.SubscribeListActivity;
import com.pritevio.union.ui.mine.TransactionActivity;
import com.pritevio.union.ui.mine.VoucherActivity;
import com.pritevio.union.ui.person.InviteActivity;
import com.pritevio.union.widget.SettingBar;

import app.common.TabItem;
import com.pritevio.union.base.UserManager;
import app.imageload.ImageUtils;
import com.qw.curtain.lib.Curtain;
import app.util.DataFormatUtils;
import app.util.ScreenUtils;

import com.qw.curtain.lib.shape.RoundShape;

import org.greenrobot.eventbus.EventBus;

/**
 * description：我的
 */
public class MeFragment extends TabItem<MainActivity> {

    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvNum)
    public TextView tvNum;
    @BindView(R.id.tvPhone)
    public TextView tvPhone;
    @BindView(R.id.tvLogin)
    public TextView tvLogin;
    @BindView(R.id.imgHead)
    public ImageView imgHead;
    @BindView(R.id.realBar)
    public SettingBar realBar;
    /**
     * Cached in onResume; the click handlers read this value, so a change of login state is seen
     * only after the next resume.
     */
    public boolean isLoggedIn;

    public static MeFragment newInstance() {
        return new MeFragment();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    /**
     * Inverts the base class's setting rather than returning a fixed value.
     */
    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @OnClick(R.id.ivIntegral)
    public void integral() {
        if (!isLoggedIn) {
            startActivity(LoginActivity.class);
            return;
        }
        startActivity(MyIntegralActivity.class);
    }

    @OnClick(R.id.my_contract)
    public void myContract() {
        if (!isLoggedIn) {
            startActivity(LoginActivity.class);
            return;
        }
        startActivity(ContractListActivity.class);
    }

    @OnClick(R.id.rlInvite)
    public void invite() {
        if (!isLoggedIn) {
            startActivity(LoginActivity.class);
            return;
        }
        startActivity(InviteActivity.class);
    }

    @OnClick(R.id.rlSubscribe)
    public void subscribe() {
        if (!isLoggedIn) {
            startActivity(LoginActivity.class);
            return;
        }
        startActivity(SubscribeListActivity.class);

    }

    /**
     * Unlike the other entries, opens its screen through TransactionActivity.start with the host
     * activity.
     */
    @OnClick(R.id.rlTransaction)
    public void transaction() {
        if (!isLoggedIn) {
            startActivity(LoginActivity.class);
            return;
        }
        TransactionActivity.start(getAttachActivity());
    }

    @OnClick(R.id.rlVoucher)
    public void voucher() {
        if (!isLoggedIn) {
            startActivity(LoginActivity.class);
            return;
        }
        startActivity(VoucherActivity.class);
    }

    @OnClick(R.id.setting)
    public void setting() {
        startActivity(SettingActivity.class);
    }

    @OnClick(R.id.tvLogin)
    public void goToLogin() {
        startActivity(LoginActivity.class);
    }

    @OnClick(R.id.realBar)
    public void realName() {
        if (!isLoggedIn) {
            startActivity(LoginActivity.class);
            return;
        }
        startActivity(RealNameActivity.class);
    }

    /**
     * Runs on every return to the tab, so login state and user details are reread each time the
     * tab comes back into view.
     */
    @Override
    public void onResume() {
        super.onResume();
        isLoggedIn = UserManager.getIsLogin(getAttachActivity());
        refreshUserInfo();
    }

    private void refreshUserInfo() {
        if (isLoggedIn) {
            tvName.setText(UserManager.getUserName(getAttachActivity()));
            tvPhone.setVisibility(View.VISIBLE);
            tvPhone.setText(DataFormatUtils.maskText(UserManager.getMobile(getAttachActivity()), 3, 3));
            tvLogin.setVisibility(View.GONE);
            ImageUtils.loadCroppedUrlWithPlaceholder(imgHead, DataFormatUtils.getImageUrl(UserManager.getHeadImg(getAttachActivity())), R.drawable.icon_default_head);
            // Logged-in users always see "0%" here; the logged-out branch shows "-".
            tvNum.setText("0%");
            if (!UserManager.isGuideShown(getAttachActivity())) {
                //引导页
                showGuide();
            }
        } else {
            tvName.setText("请登录/注册您的账户");
            tvPhone.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
            imgHead.setImageResource(R.drawable.icon_default_head);
            tvNum.setText("-");
        }
    }

    private void postGuideEvent() {
        //当引导层发生消失时，通知
        EventBus.getDefault().post(new GuideEvent(1));
    }

    private void showGuide() {
        // Marked as shown before the overlay is built, so later resumes skip the guide even if
        // this one is never closed through its buttons.
        UserManager.setGuideShown(getAttachActivity(), true);
        // The real-name bar is cut out of the overlay with a rounded shape, and the back key does
        // not close it. Taps on rl_layout and tv_next post the event and dismiss; view_empty and
        // top_view get empty handlers, so taps there do nothing.
        Curtain curtain = new Curtain(getAttachActivity())
                .with(realBar)
                .withShape(realBar, new RoundShape(ScreenUtils.dpToPx(10.0F)))
                .setTopView(R.layout.view_guide_1)
                .setCancelBackPressed(false)
                .addOnTopViewClickListener(R.id.rl_layout, (view, controller) -> {
                    postGuideEvent();
                    controller.dismiss();
                }).addOnTopViewClickListener(R.id.view_empty, (view, controller) -> {
                }).addOnTopViewClickListener(R.id.top_view, (view, controller) -> {

                }).addOnTopViewClickListener(R.id.tv_next, (view, controller) -> {
                    postGuideEvent();
                    controller.dismiss();
                });
        curtain.show();
        // getTopView can return null, in which case the margin adjustment is skipped.
        final View guideView = curtain.getTopView();
        if (guideView != null) {
            //调整topmargin
            realBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed on the first callback so the margin is computed once, after realBar
                    // has been laid out.
                    realBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    LinearLayout bg = guideView.findViewById(R.id.view_bg);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    int[] location = new int[2];
                    realBar.getLocationOnScreen(location);
                    // Lines view_bg up with realBar: the bar's screen y minus the status bar
                    // height, less dp_10. For example, a bar at y 600 with a 72 px status bar and
                    // dp_10 at 30 px gives a top margin of 498.
                    layoutParams.topMargin = location[1] - ScreenUtils.getStatusBarHeight(getAttachActivity()) - (int) getResources().getDimension(R.dimen.dp_10);
                    bg.setLayoutParams(layoutParams);
                }
            });
        }
    }


}
