/*
 * Lets the user find points by ID card number, which is typed, picked from a stored search
 * history, or read by OCR from a camera photo. initView requests an OCR access token; success sets
 * ocrReady, loads the local quality-control model and opens the camera. The photo is recognized,
 * its text lines are parsed into idCard and name, and submitSearch hands them to the presenter.
 * showPoints opens the results screen and clears the form on success, while showLoadError
 * re-enables the submit button. Each submitted number moves to the front of a history capped at 50
 * entries and stored through GreenDaoHelper.
 */
package com.pritevio.union.ui.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.pritevio.union.R;
import com.pritevio.union.base.BaseMvpActivity;
import com.pritevio.union.http.response.PointListBean;
import com.pritevio.union.model.database.GreenDaoHelper;
import com.pritevio.union.model.entiy.SearchHistoryEntity;
import com.pritevio.union.utils.LogUtils;
import com.pritevio.union.widget.BorderView.BorderTextView;
import com.pritevio.union.widget.FlowLayoutManager;

import app.api.response.WordResult;
import app.api.response.OcrResult;
import app.net.response.ApiResponse;
import app.presenter.info.PointListPresenter;
import app.ui.list.SearchHistoryAdapter;
import app.util.DataFormatUtils;
import app.util.ViewTags;
import app.util.JsonUtils;
import app.util.ListUtils;
import app.view.info.PointListView;

import com.pritevio.union.aop.Permissions;
import com.pritevio.union.mvp.CreatePresenter;
import com.pritevio.union.ocr.ImageFiles;
import com.pritevio.union.ocr.OcrRecognizer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@CreatePresenter(presenter = PointListPresenter.class)
public class ScanImageActivity extends BaseMvpActivity<PointListPresenter> implements PointListView {
    @BindView(R.id.etIdCard)
    public EditText etIdCard;
    @BindView(R.id.etName)
    public EditText etName;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public SearchHistoryAdapter historyAdapter;
    /**
     * In-memory copy of the stored history, newest first; saveSearchHistory replaces it with a
     * fresh read before changing it.
     */
    public List<SearchHistoryEntity> historyList;
    /**
     * saveHistory removes entries from the end until at most this many remain, so the oldest go
     * first.
     */
    public static final int MAX_HISTORY_SIZE = 50;
    @BindView(R.id.llHistory)
    public LinearLayout llHistory;

    @BindView(R.id.btn_commit)
    public BorderTextView btn_commit;


    /**
     * Raw OCR JSON from the last recognition.
     */
    public String scanResult;
    /**
     * Whole OCR line the name was taken from, label included.
     */
    public String rawName;
    public String rawIdCard;
    /**
     * Number being searched; set by typing, a history tap or OCR parsing, and reset to an empty
     * string by clearForm.
     */
    public String idCard;
    public String name;
    public int type;//2：二次检测，其他：一次检测
    /**
     * Set only once an OCR access token has been obtained; startCamera will not open the camera
     * before that.
     */
    public boolean ocrReady = false;
    /**
     * Request code that onActivityResult matches to recognize the photo the camera activity saved.
     */
    public static final int REQUEST_CAMERA = 106;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public void initData() {
        historyList = new ArrayList<>();
        // historyAdapter is created in initView, so this needs initView to have run first.
        historyList.addAll(GreenDaoHelper.getInstance() != null ? GreenDaoHelper.getInstance().getSearchData() : null);
        historyAdapter.replaceAll(historyList);
        llHistory.setVisibility(ListUtils.isEmpty(historyList) ? View.GONE : View.VISIBLE);
    }

    /**
     * Tapping a history chip fills the ID field with that entry, moves the cursor to its end and
     * searches at once, with no OCR content.
     */
    public ViewTags.TaggedClickListener historyClickListener = new ViewTags.TaggedClickListener() {
        @Override
        public void onTaggedClick(View view, int group, int position, int child) {
            // Reads the adapter's items rather than historyList, because position refers to what
            // the adapter is showing.
            String historyCard = historyAdapter.items.get(position).getContent();
            etIdCard.setText(historyCard);
            etIdCard.setSelection(historyCard.length());
            submitSearch(historyCard, "");
        }
    };

    @Override
    public void initView() {
        // A missing extra gives 0, which takes the first-check title.
        type = getIntent().getIntExtra("type", 0);
        if (type == 2) {
            getTitleBar().setTitle(R.string.scan_image_again);
        } else {
            getTitleBar().setTitle(R.string.scan_image_first);
        }
        // Once the token request succeeds, its callback opens the camera without a tap.
        initOcrToken();
        recyclerView.setLayoutManager(new FlowLayoutManager());
        historyAdapter = new SearchHistoryAdapter(this);
        recyclerView.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(historyClickListener);
    }

    @OnClick(R.id.tvClean)
    public void clean() {
        // Clears the stored history, then the in-memory list and the adapter, so the history block
        // hides.
        GreenDaoHelper.getInstance().deleteSearchData();
        historyList.clear();
        historyAdapter.clear();
        llHistory.setVisibility(ListUtils.isEmpty(historyList) ? View.GONE : View.VISIBLE);
    }

    /**
     * 选择身份证照片
     */
    @OnClick(R.id.ivTake)
    @Permissions(value = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})
    public void onClick() {
        // startCamera still checks ocrReady and re-requests the token instead of opening the
        // camera when it is not set.
        startCamera();
    }

    @Override
    public void onRightClick(View view) {
        // The typed number is searched together with whatever name the last OCR scan left in name.
        idCard = etIdCard.getText().toString();
        if (TextUtils.isEmpty(idCard)) {
            toast(getString(R.string.personal_id_card_hint));
            return;
        }
        submitSearch(idCard, "");
    }

    //提交查询
    private void submitSearch(String idCard, String content) {
        // Kept so that showPoints can pass the searched number on to the results screen.
        this.idCard = idCard;
        // Stays disabled until a result arrives; in this class only showLoadError turns it back
        // on.
        btn_commit.setEnabled(false);
        // History is saved before the request, so a failed search is still remembered.
        saveSearchHistory(idCard);
        // content is the raw OCR JSON for scans and an empty string for typed or history searches.
        mPresenter.searchPoints(idCard, name, content);
    }

    @Override
    public void showPoints(ApiResponse<List<PointListBean>> data) {
        if (data.isSuccess()) {
            // Passes the results with the searched number and the check type; clearForm then
            // empties the fields so the next scan starts fresh.
            SearchResultActivity.start(getContext(), data.getData(), idCard, type);
            clearForm();
        } else {
            toast(data.getMsg());
        }
    }

    @Override
    public void showLoadError() {
        btn_commit.setEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Recognition runs only for this request code with RESULT_OK; a cancelled capture does
        // nothing.
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK) {
                recognizeFromCamera();
            }
        }
    }

    //初始化本地质量控制模型
    private void initLocalQualityControl() {
        // Takes the license from the OCR instance, so it is called only from the token success
        // callback.
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(), new CameraNativeHelper.CameraNativeInitCallback() {
            @Override
            public void onError(int errorCode, Throwable e) {
                String reason;
                // Codes 10, 11 and 12 get fixed messages; any other code is logged as its number.
                switch (errorCode) {
                    default:
                        reason = String.valueOf(errorCode);
                        break;
                    case 10:
                        reason = "加载so失败，请确保apk中存在ui部分的so";
                        break;
                    case 11:
                        reason = "授权本地质量控制token获取失败";
                        break;
                    case 12:
                        reason = "本地质量控制";
                        break;
                }
                LogUtils.log("本地质量控制初始化错误，错误原因： " + reason);
            }
        });
    }

    private void initOcrToken() {
        // Every successful token request ends by calling startCamera, including the retries
        // startCamera itself triggers.
        OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            public void onError(OCRError error) {
                // On failure ocrReady stays false, so the next camera attempt asks for a token
                // again.
                error.printStackTrace();
                LogUtils.log("初始化认证失败");
            }

            public void onResult(AccessToken token) {
                ocrReady = true;
                initLocalQualityControl();
                LogUtils.log("初始化认证成功");
                startCamera();
            }
        }, getApplicationContext(), "YOUR_OCR_API_KEY", "YOUR_OCR_SECRET_KEY");
    }

    private void startCamera() {
        // Without a token the camera is not opened here; it opens from the token callback if the
        // new request succeeds.
        if (!ocrReady) {
            toast("初始化错误,请稍后再试");
            initOcrToken();
            return;
        }
        Intent intent = new Intent(getContext(), CameraActivity.class);
        intent.putExtra("outputFilePath",
                ImageFiles.getOutputFile(getApplication()).getAbsolutePath());
        intent.putExtra("contentType", "general");
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void recognizeFromCamera() {
        OcrRecognizer.recognize(ScanImageActivity.this, ImageFiles.getOutputFile(getApplicationContext()).getAbsolutePath(), new OcrRecognizer.ResultListener() {
            @Override
            public void onResult(String result) {
                LogUtils.log("result: " + result);
                scanResult = result;
                if (TextUtils.isEmpty(result)) {
                    toast(getString(R.string.scan_fail));
                    return;
                }
                // Parses the OCR JSON into word lines, each of which parseOcrLine handles on its
                // own.
                List<WordResult> list = JsonUtils.fromJson(result, OcrResult.class).getWordsResult();
                if (!ListUtils.isEmpty(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        String words = list.get(i).getWords().replaceAll(" ", "");//去除所有空格字符
                        parseOcrLine(words);
                    }
                    // Lines are parsed in order, so a later match overwrites an earlier one. If
                    // nothing matched, idCard keeps its previous value; if that is empty, nothing
                    // is searched, as in the typed path.
                    if (TextUtils.isEmpty(idCard)) {
                        toast(getString(R.string.personal_id_card_hint));
                        return;
                    }
                    // The raw OCR JSON is sent along as the search content.
                    submitSearch(idCard, result);
                } else {
                    toast(getString(R.string.scan_fail));
                }
            }
        });
    }

    private void parseOcrLine(String words) {
        // Splits on the ASCII colon, so "label:value" gives two parts; only the second part is
        // kept, so text after a second colon is lost, and a line with no ASCII colon falls through
        // to the checks below.
        String[] wordsArr = words.split(":");
        if (wordsArr.length > 1) {
            if (wordsArr[0].contains("身份证号")) {
                rawIdCard = words;
                idCard = wordsArr[1];
                etIdCard.setText(idCard);
                LogUtils.log("idCard: " + idCard);
            } else if (wordsArr[0].contains("姓名")
                    || wordsArr[0].contains("名")) {
                rawName = words;
                name = wordsArr[1];
                etName.setText(name);
                LogUtils.log("name: " + name);
            }
        } else if (words.contains("身份号码") || words.contains("身份证号")) {
            // Takes the last 18 characters, the length of an 18-character ID number, and drops the
            // label in front of it; a shorter line (the label alone) is taken whole.
            idCard = words.substring(Math.max(0, words.length() - 18));
            rawIdCard = words;
            etIdCard.setText(idCard);
            LogUtils.log("身份证号idCard: " + idCard);
        } else if (DataFormatUtils.isIdCard(words)) {
            idCard = words;
            rawIdCard = words;
            etIdCard.setText(idCard);
            LogUtils.log("身份证号words: " + idCard);
        } else if (words.contains("姓名")) {
            rawName = words;
            // Drops the first two characters, assuming the line starts with the two-character
            // label; a 5-character line keeps its last 3.
            name = words.substring(2);
            etName.setText(name);
            LogUtils.log("姓名name: " + name);
        }
    }

    private void clearForm() {
        // Resets to empty strings rather than null, so the TextUtils.isEmpty checks treat the form
        // as blank.
        rawName = rawIdCard = idCard = name = "";
        etIdCard.setText("");
        etName.setText("");
    }

    private void saveSearchHistory(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Rereads the stored list, so duplicates are matched against what is persisted.
        historyList = GreenDaoHelper.getInstance().getSearchData();
        SearchHistoryEntity history = new SearchHistoryEntity();
        history.setContent(content);
        Iterator<SearchHistoryEntity> it = historyList.iterator();
        // Every entry equal to the new one is removed before it is inserted at index 0, so a
        // repeated search moves to the top instead of appearing twice.
        while (it.hasNext()) {
            SearchHistoryEntity e = it.next();
            if (e.getContent().equals(history.getContent())) {
                it.remove();
            }
        }
        historyList.add(0, history);
        saveHistory();
    }

    private void saveHistory() {
        // With 51 entries after an insert, one removal from the end leaves 50.
        while (historyList.size() > MAX_HISTORY_SIZE) {
            historyList.remove(historyList.size() - 1);
        }
        // Persists the trimmed list, then refreshes the adapter and the block's visibility from
        // it.
        GreenDaoHelper.getInstance().setSearchData(historyList);
        historyAdapter.replaceAll(historyList);
        llHistory.setVisibility(ListUtils.isEmpty(historyList) ? View.GONE : View.VISIBLE);
    }


    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ScanImageActivity.class);
        // Stored under "type", which initView reads to choose the title and which is passed on to
        // the results screen.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
