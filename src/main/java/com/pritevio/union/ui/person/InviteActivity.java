/*
 * Shows a list of message users with a search box, a copy-code row and a link to a new-message
 * page, and acts on a code found at startup. initData asks FaceListPresenter for messages.
 * onMessagesResult fills users, the unread dot and copyText, and shows the copy row only when
 * share is "1". Typing filters users into filterUsers and hands that list to the adapter. Half a
 * second after start, a stored copy code is read and, if present, looked up; a found user opens a
 * dialog whose button passes that code to InviteLookActivity, and a SubmitSuccessEvent from that
 * page reloads the list.
 */
package com.pritevio.union.ui.person;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritevio.union.R;
import com.pritevio.union.base.BaseMvpActivity;
import com.pritevio.union.http.response.MessageUserBean;
import com.pritevio.union.model.event.SubmitSuccessEvent;
import com.pritevio.union.utils.LogUtils;
import com.pritevio.union.widget.HintLayout;
import com.pritevio.widget.layout.WrapRecyclerView;

import com.pritevio.base.BaseAdapter;
import com.pritevio.base.BaseDialog;
import app.union.ui.HintView;
import app.net.response.ApiResponse;
import app.api.response.AutonymUserData;
import app.api.response.MessageListData;
import app.api.response.StationInfo;
import app.api.response.UserMessage;
import app.imageload.ImageUtils;
import com.pritevio.union.mvp.CreatePresenter;
import app.ui.invite.InviteAdapter;
import app.face.presenter.FaceListPresenter;
import app.face.view.FaceListView;
import app.util.DataFormatUtils;
import app.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

@CreatePresenter(presenter = FaceListPresenter.class)
public class InviteActivity extends BaseMvpActivity<FaceListPresenter> implements HintView, FaceListView, TextWatcher, View.OnClickListener, BaseAdapter.OnItemClickListener {

    @BindView(R.id.mHintLayout)
    public HintLayout mHintLayout;
    @BindView(R.id.recyclerView)
    public WrapRecyclerView mRecyclerView;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.ll_copy)
    public LinearLayout ll_copy;
    @BindView(R.id.ll_msg)
    public LinearLayout ll_msg;
    @BindView(R.id.layoutHead)
    public LinearLayout layoutHead;
    @BindView(R.id.tvRed)
    public TextView tvRed;

    /**
     * Code from the station info of the last successful message result; copy() does nothing while
     * it is empty.
     */
    public String copyText;
    /**
     * Rebuilt on every copy() call; onClick dismisses it from either of its buttons.
     */
    public BaseDialog.Builder copyDialog;
    public InviteAdapter adapter;
    /**
     * Full list from the last message load; searching never changes it, so clearing the query
     * brings every entry back.
     */
    public List<UserMessage> users = new ArrayList<>();
    /**
     * Search result list; afterTextChanged clears it before each filter pass.
     */
    public List<UserMessage> filterUsers = new ArrayList<>();
    /**
     * Code read at startup; clearCopyText in showUserDialog does not touch this field, so the
     * dialog button can still forward it.
     */
    public String inviteCode;
    /**
     * Share flag from the station info; only the exact string "1" makes the copy row visible.
     */
    public String status;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    public void initView() {
        adapter = new InviteAdapter(this);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);

        // The activity is its own TextWatcher, and only afterTextChanged does any work.
        etSearch.addTextChangedListener(this);
    }

    @Override
    public void initData() {
        showDefaultHint();
        // The message load and the recommender lookup are separate requests, answered in
        // onMessagesResult and onRecommenderResult.
        mPresenter.loadMessages();
        // The stored code is read 500 ms after initData rather than at once.
        postDelayed(() -> {
           inviteCode= DataFormatUtils.getCopyText();
            LogUtils.debug("copyCode: " + inviteCode);

            // Both an empty value and the literal text "null" count as no code, so no lookup is
            // sent for them.
            if (!TextUtils.isEmpty(inviteCode)&&!inviteCode.equals("null")) {

                //查询信息
                mPresenter.loadRecommender(inviteCode);
            }


        }, 500);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // filterUsers only appends, so without this clear, typing "ab" after "a" would leave the
        // "a" matches and add the "ab" matches again as duplicates.
        filterUsers.clear();
        filterUsers(s.toString());
    }

    /**
     * Recommender dialog from showUserDialog; it uses the same dialog_copy layout and ivClose
     * handler as copyDialog.
     */
    public BaseDialog.Builder inviteDialog;

    @OnClick(R.id.ll_copy)
    public void copy() {
        if (!TextUtils.isEmpty(copyText)) {
            // The dialog is not cancelable, so it closes only through btn_commit or ivClose, both
            // of which are routed to onClick.
            copyDialog = new BaseDialog.Builder<>(this)
                    .setContentView(R.layout.dialog_copy)
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false);
            TextView tvConfirm = copyDialog.getContentView().findViewById(R.id.btn_commit);
            TextView tvCopy = copyDialog.getContentView().findViewById(R.id.tvCopy);
            ImageView iv_close = copyDialog.getContentView().findViewById(R.id.ivClose);
            tvCopy.setText(copyText);
            copyDialog.show();
            tvConfirm.setOnClickListener(this);
            iv_close.setOnClickListener(this);
        }
    }

    @OnClick(R.id.ll_msg)
    public void newMsg() {
        startActivity(InviteNewActivity.class);
    }


    @Override
    public void onMessagesResult(ApiResponse<MessageListData> apiResponse) {
        // reset() runs before the success check, so failed responses reach it too.
        reset();
        if (apiResponse.isSuccess()) {
            MessageListData data = apiResponse.getData();
            // The red dot follows the unread count: for example 3 shows it and 0 hides it.
            if (data != null) {
                //红点
                tvRed.setVisibility(data.getUnread() > 0 ? View.VISIBLE : View.GONE);

                StationInfo info = data.getInfo();
                // Without station info, copyText and status keep the values from an earlier
                // result.
                if (info != null) {
                    copyText = info.getCode();
                    status  = info.getShare() ;
                    ll_copy.setVisibility("1".equals(status) ? View.VISIBLE :View.GONE);
                }
                // The adapter gets the full list here, not filterUsers, whatever text is in
                // etSearch.
                users.clear();
                users.addAll(data.getMessage());
                adapter.setData(users);
            }
            if (ListUtils.isEmpty(users)) {
                showLoadingState();
            }
            // The header appears only after a successful response, even when the list is empty.
            layoutHead.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onClick(View v) {
        // btn_commit here belongs to the copy dialog; the recommender dialog's button gets its own
        // listener through the builder.
        if (v.getId() == R.id.btn_commit) {

            DataFormatUtils.copyText(copyText, getContext());
            copyDialog.dismiss();
        } else if (v.getId() == R.id.ivClose) {
            // ivClose exists in both dialogs, so each dialog is checked and dismissed only if it
            // is showing.
            if (inviteDialog != null && inviteDialog.isShowing()) {
                inviteDialog.dismiss();
            }
            if (copyDialog != null && copyDialog.isShowing()) {
                copyDialog.dismiss();
            }
        }
    }


    /**
     * A user matches when the nickname or mobile contains the query as an exact, case-sensitive
     * substring; for example "138" keeps a user with mobile "1381234" and one named "A138". While
     * a query is set, users without user_extend are dropped, but an empty query copies all users.
     */
    private void filterUsers(String query) {
        if (!TextUtils.isEmpty(query)) {
            for (UserMessage userBean : users) {
                MessageUserBean extend = userBean.user_extend;
                if (extend!=null){
                    String name = userBean.user_extend.user_nickname;
                    String phone = userBean.user_extend.mobile;
                    // && binds tighter than ||, so each field is checked for emptiness right
                    // before its own contains call.
                    if (!TextUtils.isEmpty(name) && name.contains(query) || !TextUtils.isEmpty(phone) && phone.contains(query)) {
                        filterUsers.add(userBean);
                    }
                }

            }
        } else {
            filterUsers.addAll(users);
        }
        adapter.setData(filterUsers);
    }

    @Override
    public void onRecommenderResult(ApiResponse<AutonymUserData> apiResponse) {
        // A failed lookup shows no dialog and no message.
        if (apiResponse.isSuccess()) {
            AutonymUserData userData = apiResponse.getData();
            showUserDialog(userData);
        }
    }

    private void showUserDialog(AutonymUserData data) {
        // The stored copy text is cleared as soon as a user is found, while inviteCode keeps the
        // value for the button below.
        DataFormatUtils.clearCopyText();
        inviteDialog = new BaseDialog.Builder<>(this)
                .setContentView(R.layout.dialog_copy)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setOnClickListener(R.id.btn_commit, (dialog, view) -> {
                    // The copied code goes to InviteLookActivity as its inviteCode. It is later
                    // submitted together with the entered integral.
                    InviteLookActivity.start(this, data.getUser(), inviteCode);
                    inviteDialog.dismiss();
                });

        LinearLayout ll_user = inviteDialog.getContentView().findViewById(R.id.ll_user);
        ImageView iv_close = inviteDialog.getContentView().findViewById(R.id.ivClose);
        TextView tvCopy = inviteDialog.getContentView().findViewById(R.id.tvCopy);
        TextView btn_commit = inviteDialog.getContentView().findViewById(R.id.btn_commit);
        TextView tv_name = inviteDialog.getContentView().findViewById(R.id.tv_name);
        TextView tv_num = inviteDialog.getContentView().findViewById(R.id.tv_num);
        TextView tv_title = inviteDialog.getContentView().findViewById(R.id.tv_title);
        ImageView iv_photo = inviteDialog.getContentView().findViewById(R.id.ivPhoto);

        ImageUtils.loadRoundedUrlWithPlaceholder(iv_photo, data.getUser().getAvatar(), 4, R.drawable.icon_default_head);
        tv_name.setText(data.getUser().user_nickname);
        tv_num.setText(data.getUser().mobile);
        btn_commit.setText("查看");
        tv_title.setText("信息");

        // This turns the shared dialog_copy layout into a user card: the user block is shown and
        // the code text hidden.
        ll_user.setVisibility(View.VISIBLE);
        tvCopy.setVisibility(View.GONE);
        inviteDialog.show();
        iv_close.setOnClickListener(this);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        // position indexes adapter data, which is filterUsers while searching, not users. The 0
        // makes the details page title read "我的推荐".
        InviteDetailsActivity.start(this, adapter.getData().get(position).send_user_id, adapter.getData().get(position).user_id, 0);
    }

    /**
     * Runs on the main thread when InviteLookActivity reports a successful submit, and reloads the
     * whole list from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void submitSuccess(SubmitSuccessEvent messageEvent) {
        mPresenter.loadMessages();
    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }
}
