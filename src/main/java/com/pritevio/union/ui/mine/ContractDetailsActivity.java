/*
 * Displays a contract document in an X5 web view and gates a signature button behind a short
 * countdown. The document is downloaded to a local cache folder on request. The document URL comes
 * from a ContractListBean passed in the intent, or from a server request when no bean is given.
 * After the page finishes loading in the face, plan or expiration flows, the countdown handler
 * enables the button that opens the signing screen. The toolbar's right action asks for storage
 * permission and then downloads the file, or reports its path if it is already saved. A FaceEvent
 * posted on the event bus closes the screen.
 */
package com.pritevio.union.ui.mine;

import android.Manifest;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.http.listener.HttpCallback;
import com.pritevio.union.R;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.http.response.ContractBean;
import com.pritevio.union.http.response.ContractListBean;
import com.pritevio.union.model.event.FaceEvent;
import com.pritevio.union.ui.face.PathActivity;
import com.pritevio.union.utils.LogUtils;
import com.pritevio.union.widget.BorderView.BorderTextView;
import com.pritevio.union.widget.HintLayout;
import com.pritevio.union.widget.MyX5WebView;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.union.ui.HintView;
import app.util.CacheManager;
import app.util.DataFormatUtils;
import com.pritevio.union.aop.Permissions;
import com.pritevio.union.aop.SingleClick;
import com.pritevio.union.download.DownloadUtil;
import com.pritevio.union.download.DownloadListener;
import app.api.request.UserApi;
import app.net.response.ApiResponse;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;

public class ContractDetailsActivity extends MyActivity implements TbsReaderView.ReaderCallback, HintView {

    @BindView(R.id.hl_status_hint)
    public HintLayout mHintLayout;

    @BindView(R.id.iv_state)
    public ImageView iv_state;

    @BindView(R.id.webView)
    public MyX5WebView webView;

    @BindView(R.id.rl_tbsView)
    public RelativeLayout rl_tbsView;

    @BindView(R.id.btn_down)
    public BorderTextView btn_down;

    /**
     * 下载进度条
     */
    @BindView(R.id.progressBar_download)
    public ProgressBar progressBar_download;

    @BindView(R.id.tv_download)
    public TextView tv_download;

    /**
     * 下载文件名
     */
    public String fileName;
    /**
     * sd卡的路径
     */
    public String savePath;

    /**
     * The Message.what value shared by the page-load callback and countdownHandler.
     */
    public final static int MSG_COUNTDOWN = 0;
    public String fileUrl;
    public String bitmapStr;
    public ContractListBean contractListBean;
    public String contractCode;
    public boolean isFace;
    public boolean isPlan;
    public boolean isExpiration;
    /**
     * Seconds left before signing is allowed. It is not reset when a page loads, so a later load
     * continues from the current value.
     */
    public int countdown = 6;

    // 签名按钮倒计时
    public Handler countdownHandler = new Handler(Looper.myLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Trace from onPageFinished: the button shows 签名(6s). The immediate message drops the
            // count to 5, and each later message comes one second apart. At 0 the button is
            // enabled and recoloured, about five seconds after the page loads.
            if (msg.what == MSG_COUNTDOWN) {
                countdown--;
                // onDestroy nulls the handler, so a message still pending after that stops the
                // chain and leaves the views alone.
                if (countdownHandler != null) {
                    if (countdown > 0) {
                        countdownHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
                        btn_down.setText(String.format("签名(%ds)", countdown));
                    } else {
                        btn_down.setText("签名");
                        btn_down.setClickable(true);
                        btn_down.setContentColorResource(R.color.redFE0D);
                    }
                }
                return true;
            }
            return false;
        }
    });

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_contract;
    }

    @Override
    public void initView() {
        // Registers the cache folder under key 888. downloadOrShow later reads the same key, so it
        // depends on this call having run first.
        CacheManager.getInstance().registerDir(888, "pdf");
        getStatusBarConfig()
                .statusBarColorInt(getResColor(R.color.white))
                .init();
        setTitle("合同详情");
        contractListBean = (ContractListBean) getIntent().getSerializableExtra("intent_data");
    }

    @Subscribe
    public void faceEventMsg(FaceEvent messageEvent) {
        finish();
    }

    @Override
    public void initData() {
        //接收数据
        isFace = getIntent().getBooleanExtra("isFace", false);
        // 是否计划里面传的
        isPlan = getIntent().getBooleanExtra("isPlan", false);
        // 是否过期的
        isExpiration = getIntent().getBooleanExtra("isExpiration", false);
        bitmapStr = getIntent().getStringExtra("bmpStr");
        contractCode = getIntent().getStringExtra("intent_type");
        if (contractListBean != null) {
            // Expired contracts, and those not opened from a plan, show their content field; plan
            // contracts show their file field. The bean's id then replaces the intent_type extra
            // as the signing code.
            fileUrl = (isExpiration || !isPlan) ? contractListBean.getContent() : contractListBean.getFile();
            contractCode = isPlan ? contractListBean.contract_id : contractListBean.code;
            LogUtils.debug("code: " + contractCode);
            //显示合同内容
            if (TextUtils.isEmpty(fileUrl)) {
                showLoadingState();
            } else {
                // The status badge only applies outside the plan flow.
                if (!isPlan) updateStatusIcon();
                loadWebView(DataFormatUtils.formatUrl(fileUrl));
            }
        } else {
            // Without a bean the URL is fetched from the server, using the intent_type code.
            fetchContract();
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only the face, plan and expiration flows get a signature button; in the other
                // flows it stays as the layout defines it.
                if (isFace || isPlan || isExpiration) {
                    btn_down.setClickable(false);
                    btn_down.setContentColorResource(R.color.redFC72);
                    btn_down.setVisibility(View.VISIBLE);
                    btn_down.setText(String.format("签名(%ds)", countdown));
                    // Clearing a pending tick first keeps repeated page loads from running two
                    // countdown chains at once.
                    countdownHandler.removeMessages(MSG_COUNTDOWN);
                    countdownHandler.sendEmptyMessage(MSG_COUNTDOWN);
                }
            }
        });
    }

    /**
     * 显示签名状态
     */
    private void updateStatusIcon() {
        iv_state.setVisibility(View.VISIBLE);
        // Status 2 shows the failed badge. Status 3 hides the badge and offers the download
        // action, which is left blank in the face flow. Any other value shows the in-review badge.
        switch (contractListBean.status) {
            case 2:
                iv_state.setImageResource(R.drawable.icon_contract_check_fail);
                break;
            case 3:
                iv_state.setVisibility(View.GONE);
                setRightText(isFace ? "" : "下载");
                break;
            default:
                iv_state.setImageResource(R.drawable.icon_contract_check_ing);
                break;
        }
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        requestPermission();
    }

    @Override
    @SingleClick
    @OnClick({R.id.btn_down})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_down) {
            // Opens the signing screen with the contract code and the bitmap string received in
            // the intent.
            PathActivity.startPathActivityWithBitmap(this, contractCode, bitmapStr, isFace);
        }
    }

    @Permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private void requestPermission() {
        LogUtils.debug("有权限");
        downloadOrShow();
    }

    private void downloadOrShow() {
        // 设置存放文件的目录
        savePath = CacheManager.getInstance().getRegisteredDir(888);
        // 判断是否获取到了文件url
        if (fileUrl != null && fileUrl.length() > 0) {
            // fileName and savePath are only assigned here, so getSaveFile and isFileDownloaded
            // are valid only after this point.
            fileName = extractFileName(fileUrl);
            // 判断文件是否已经下载
            if (isFileDownloaded()) {
                // 已经下载
                postDelayed(() -> {
                    // The 500 ms delay postpones the existing-file toast.
                    LogUtils.debug("path: " + getSaveFile().getPath());
                    toast("合同下载成功:" + getSaveFile().getPath());
                }, 500);
            } else {
                // 未下载，开始下载逻辑
                downloadFile();
            }
        } else {
            toast("获取文件url出错了");
        }
    }

    /**
     * 检查文件是否存在
     */
    private boolean isFileDownloaded() {
        File pdfFile = getSaveFile();
        return pdfFile.exists();
    }

    /**
     * 获取存放文件的路径
     */
    private File getSaveFile() {
        // The saved file is savePath joined with the last segment of the URL.
        return new File(savePath, fileName);
    }

    /**
     * 下载文件
     */
    private void downloadFile() {
        // 创建下载对象
        DownloadUtil downloader = new DownloadUtil(this);
        LogUtils.debug("mFileUrl: " + fileUrl);
        downloader.downloadFile(fileUrl, savePath, new DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
                LogUtils.info("downloadUpdate: " + progress + " %");
            }

            @Override
            public void onFinish(String filePath) {
                // 下载完成后的操作
                LogUtils.debug("onFinish: " + filePath);
                // The toast is routed through the UI thread because the download callbacks may
                // arrive on another thread.
                showMessageOnUi("合同下载成功");
            }

            @Override
            public void onFailure(String errorMessage) {
                // 下载出错的处理
                showMessageOnUi("合同下载失败");
            }
        });
    }

    private void showMessageOnUi(String message) {
        runOnUiThread(() -> {
            toast(message);
        });
    }

    /**
     * 尝试加载webView
     *
     * @param path 文件路径
     */
    private void loadWebView(String path) {
        LogUtils.debug("path: " + path);
        // The document path is not loaded directly; it is appended as the query string of the
        // bundled index.html page. Here fetchContract passes the raw server URL, while initData
        // formats it first.
        webView.loadUrl("file:///android_asset/index.html?" + path);
    }

    /**
     * 请求文件路径URL
     * 从服务器端获取
     */
    private void fetchContract() {
        String code = contractCode;
        if (TextUtils.isEmpty(code)) {
            // An empty code falls back to "1".
            code = "1";
        }
        UserApi.getContract(this, code, new HttpCallback<ApiResponse<ContractBean>>(this) {
            @Override
            public void onSucceed(ApiResponse<ContractBean> result) {
                if (result.isSuccess()) {
                    // Storing the URL also makes the later download use this server file.
                    fileUrl = result.getData().getFile();
                    loadWebView(fileUrl);
                } else {
                    showError(result.getMsg());
                }
            }
        });
    }

    /**
     * 从一个URL中提取文件名
     *
     * @param fileUrl 文件的URL地址
     * @return 提取的文件名，如果无法提取则返回当前时间戳字符串
     */
    private String extractFileName(String fileUrl) {
        String fileName = null;
        try {
            // The text after the last slash: ".../docs/a.pdf" gives "a.pdf". With no slash,
            // lastIndexOf gives -1, so the whole string is kept. A trailing slash gives an empty
            // name, which the finally block replaces with the current time in milliseconds.
            fileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
        } finally {
            if (TextUtils.isEmpty(fileName)) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
        }
        return fileName;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdownHandler != null) {
            // Clearing the reference is what stops the countdown chain.
            countdownHandler = null;
        }
    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }

    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {

    }

}
