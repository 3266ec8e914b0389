/*
 * Lets the user look up points by ID-card number, either typed in or read from a photo through the
 * Baidu OCR SDK, and keeps a stored, de-duplicated search history. initView starts OCR
 * authentication, and the success callback sets up local quality control and opens the camera
 * without a tap. The photo's OCR JSON is split into word lines that feedScanLine turns into idCard
 * and name, after which doSearch records the number in history, disables the commit button and
 * asks the presenter. showPoints opens SearchResultActivity on success and clears the inputs,
 * while showLoadError re-enables the button.
 */
package com.pritevio.union.ui.home;

import android.Manifest;
import android.app.Activity;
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
import com.pritevio.union.aop.Permissions;
import com.pritevio.union.base.BaseMvpActivity;
import app.net.response.ApiResponse;
import app.api.response.OcrResult;
import app.api.response.WordResult;
import com.pritevio.union.http.response.PointListBean;
import com.pritevio.union.model.database.GreenDaoHelper;
import com.pritevio.union.model.entiy.SearchHistoryEntity;
import com.pritevio.union.mvp.CreatePresenter;
import com.pritevio.union.ocr.ImageFiles;
import com.pritevio.union.ocr.OcrRecognizer;
import app.presenter.info.PointListPresenter;
import app.view.info.PointListView;
import app.ui.list.SearchHistoryAdapter;
import app.util.DataFormatUtils;
import app.util.JsonUtils;
import app.util.ListUtils;
import com.pritevio.union.utils.LogUtils;
import app.util.ViewTags;
import com.pritevio.union.widget.BorderView.BorderTextView;
import com.pritevio.union.widget.FlowLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 再次扫描
 */
@CreatePresenter(presenter = PointListPresenter.class)
public class ScanImageAgainActivity extends BaseMvpActivity<PointListPresenter> implements PointListView {

    /**
     * Passed to startActivityForResult and matched in onActivityResult to pick out the camera's
     * result.
     */
    public static final int REQUEST_CODE_CAMERA = 106;

    @BindView(R.id.etIdCard)
    public EditText etIdCard;
    @BindView(R.id.etName)
    public EditText etName;
    @BindView(R.id.btn_commit)
    public BorderTextView btn_commit;

    @BindView(R.id.llHistory)
    public LinearLayout llHistory;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Whole scanned line that last supplied the name, set in feedScanLine and reset by
     * clearInputs.
     */
    public String rawNameText;
    public String rawIdCardText;

    /**
     * Filled only from OCR lines in feedScanLine and sent with every search, including searches
     * started by typing or by a history tap.
     */
    public String name;
    public String idCard;

    /**
     * Raw OCR JSON of the latest recognition, stored even when empty and sent as the OCR text of
     * the scan search.
     */
    public String scanResult;

    /**
     * Newest entry first once addSearchHistory has run, because that method reloads the stored
     * list and puts the new entry in front.
     */
    public List<SearchHistoryEntity> searchHistory;
    public SearchHistoryAdapter historyAdapter;

    /**
     * saveHistory drops entries from the end beyond this size, so a 51st entry pushes out the
     * oldest one.
     */
    public static final int MAX_HISTORY_SIZE = 50;

    //标记ocr是否已经初始化成功
    public boolean ocrReady = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public void initView() {
        // Authentication is asynchronous, so the camera opens from its callback and not from here.
        initOcrAccessToken();

        recyclerView.setLayoutManager(new FlowLayoutManager());
        historyAdapter = new SearchHistoryAdapter(this);
        recyclerView.setAdapter(historyAdapter);

        // A tapped entry is searched again at once, not only copied into the field.
        historyAdapter.setOnItemClickListener(historyClickListener);
    }


    /**
     * Copies the tapped content into the ID field with the cursor at the end, then searches with
     * empty OCR text and whatever name is held.
     */
    public ViewTags.TaggedClickListener historyClickListener = new ViewTags.TaggedClickListener() {
        @Override
        public void onTaggedClick(View view, int group, int position, int child) {
            String content = historyAdapter.items.get(position).getContent();
            etIdCard.setText(content);
            etIdCard.setSelection(content.length());

            doSearch(content, "");
        }
    };

    @OnClick(R.id.btn_clean)
    public void clean() {
        // Stored history, the in-memory list and the adapter are all emptied, so the history block
        // is hidden afterwards.
        GreenDaoHelper.getInstance().deleteSearchData();
        searchHistory.clear();
        historyAdapter.clear();
        llHistory.setVisibility(ListUtils.isEmpty(searchHistory) ? View.GONE : View.VISIBLE);
    }


    private void initOcrAccessToken() {
        // Also called again by startCamera whenever ocrReady is still false, so a failed first
        // attempt is retried on the next camera request.
        OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                // Set before startCamera runs so that its ready check passes.
                ocrReady = true;
                // 本地质量控制
                initCamera();
                LogUtils.log("初始化认证成功");

                startCamera();
            }

            @Override
            public void onError(OCRError error) {
                // ocrReady stays false, so the next startCamera shows a toast and tries
                // authentication again.
                error.printStackTrace();
                LogUtils.log("初始化认证失败");
            }
        }, getApplicationContext(), "YOUR_OCR_API_KEY", "YOUR_OCR_SECRET_KEY");
    }

    private void initCamera() {
        // Failures here are only logged; ocrReady is already true, so the camera can still open.
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                (errorCode, e) -> {
                    String msg;
                    // Known codes get fixed messages, and any other code is logged as its number,
                    // so 13 logs "13".
                    switch (errorCode) {
                        case 10:
                            msg = "加载so失败，请确保apk中存在ui部分的so";
                            break;
                        case 11:
                            msg = "授权本地质量控制token获取失败";
                            break;
                        case 12:
                            msg = "本地质量控制";
                            break;
                        default:
                            msg = String.valueOf(errorCode);
                    }
                    LogUtils.log("本地质量控制初始化错误，错误原因： " + msg);
                });
    }

    /**
     * Storage and camera permissions are requested before a manual open through the choose button.
     */
    @Permissions({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    @OnClick(R.id.ivChoose)
    public void onClick() {
        startCamera();
    }

    private void startCamera() {
        // If the retried authentication succeeds, its callback opens the camera itself, so the
        // user need not tap again.
        if (!ocrReady) {
            toast("初始化错误,请稍后再试");
            initOcrAccessToken();
            return;
        }

        Intent intent = new Intent(getContext(), CameraActivity.class);
        // CameraActivity writes the photo to this path, and onActivityResult reads the same path
        // back from ImageFiles.
        intent.putExtra("outputFilePath",
                ImageFiles.getOutputFile(getApplication()).getAbsolutePath());
        intent.putExtra("contentType", "general");
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the camera request is handled, and a cancelled capture (any result other than OK)
        // does nothing.
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    OcrRecognizer.recognize(this, ImageFiles.getOutputFile(getApplicationContext()).getAbsolutePath(), new OcrRecognizer.ResultListener() {
                        @Override
                        public void onResult(String result) {
                            LogUtils.log("result: " + result);
                            scanResult = result;
                            if (!TextUtils.isEmpty(result)) {
                                // The JSON is turned into OcrResult so that each recognised text
                                // line can be read as one WordResult.
                                OcrResult ocrResult = JsonUtils.fromJson(result, OcrResult.class);
                                List<WordResult> words = ocrResult.getWordsResult();
                                if (!ListUtils.isEmpty(words)) {
                                    for (int i = 0; i < words.size(); i++) {
                                        String line = words.get(i).getWords();
                                        // Spaces are stripped so that "label : value" splits
                                        // cleanly, but only the ASCII colon is used as a separator
                                        // later.
                                        line = line.replaceAll(" ", "");

                                        // Each line can overwrite idCard or name, so the last
                                        // matching line wins.
                                        feedScanLine(line);
                                    }

                                    // idCard holds whatever the last matching line set. If no line
                                    // matched, it keeps its earlier value; an empty one is not
                                    // searched, as in the typed path.
                                    if (TextUtils.isEmpty(idCard)) {
                                        toast(getString(R.string.personal_id_card_hint));
                                        return;
                                    }
                                    // The scan path sends the raw OCR JSON along with the number.
                                    doSearch(idCard, scanResult);
                                } else {
                                    toast(getString(R.string.scan_fail));
                                }
                            } else {
                                toast(getString(R.string.scan_fail));
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Lines with a colon are judged by the text before the first colon, and the value is the text
     * between the first and second colons. A line with a key but nothing after the colon splits
     * into one part, because trailing empty strings are dropped, so it falls to the no-colon
     * checks. Without a colon, a line carrying an ID label keeps its last 18 characters, a line
     * that passes isIdCard is used whole, and a line with the name label loses its first two
     * characters. Those two characters are the label only when the line starts with it.
     */
    private void feedScanLine(String words) {
        String[] wordSplit = words.split(":");

        if (wordSplit.length > 1) {
            String lineKey = wordSplit[0];
            if (lineKey.contains("身份证号")) {
                rawIdCardText = words;
                idCard = wordSplit[1];
                etIdCard.setText(idCard);

                LogUtils.log("idCard: " + idCard);
            } else if (lineKey.contains("姓名") || lineKey.contains("名")) {
                rawNameText = words;
                name = wordSplit[1];
                etName.setText(name);

                LogUtils.log("name: " + name);
            }
        } else {
            if (words.contains("身份号码") || words.contains("身份证号")) {
                // 取末尾 18 位，行内文字不足 18 位时取整行
                idCard = words.substring(Math.max(0, words.length() - 18));
                rawIdCardText = words;
                etIdCard.setText(idCard);

                LogUtils.log("身份证号idCard: " + idCard);
            } else if (DataFormatUtils.isIdCard(words)) {
                idCard = words;
                rawIdCardText = words;
                etIdCard.setText(idCard);

                LogUtils.log("身份证号words: " + idCard);
            } else if (words.contains("姓名")) {
                rawNameText = words;
                name = words.substring(2);
                etName.setText(name);

                LogUtils.log("姓名name: " + name);
            }
        }
    }

    @Override
    public void onRightClick(View v) {
        // The typed field value replaces any number found by scanning.
        idCard = etIdCard.getText().toString();
        if (TextUtils.isEmpty(idCard)) {
            toast(getString(R.string.personal_id_card_hint));
            return;
        }

        doSearch(idCard, "");
    }

    private void doSearch(String idCard, String ocrText) {
        // Kept so that showPoints can pass the searched number on.
        this.idCard = idCard;
        // Re-enabled in showLoadError.
        btn_commit.setEnabled(false);
        // History is written before the request, so a number stays recorded even when the search
        // fails.
        addSearchHistory(idCard);
        mPresenter.searchPoints(idCard, name, ocrText);
    }

    @Override
    public void showPoints(ApiResponse<List<PointListBean>> response) {
        if (response.isSuccess()) {
            // Type 2 makes SearchResultActivity show the "scan again" title.
            SearchResultActivity.start(getContext(), response.getData(), idCard, 2);

            clearInputs();
        } else {
            toast(response.getMsg());
        }
    }

    /**
     * Empties the held values and both fields so that the next scan or typed search starts from
     * blank inputs.
     */
    private void clearInputs() {
        rawNameText = "";
        rawIdCardText = "";
        idCard = "";
        name = "";
        etIdCard.setText("");
        etName.setText("");
    }

    @Override
    public void showLoadError() {
        btn_commit.setEnabled(true);
    }

    @Override
    public void initData() {
        // Reads stored history and needs the adapter that initView created.
        searchHistory = new ArrayList<>();
        searchHistory.addAll(GreenDaoHelper.getInstance() != null ?
                GreenDaoHelper.getInstance().getSearchData() : null);

        historyAdapter.replaceAll(searchHistory);
        llHistory.setVisibility(ListUtils.isEmpty(searchHistory) ? View.GONE : View.VISIBLE);
    }

    private void addSearchHistory(String data) {
        if (TextUtils.isEmpty(data)) return;
        // Removes every entry equal to the new content, then puts the new one in front, so [A, B,
        // C] plus B becomes [B, A, C].
        searchHistory = GreenDaoHelper.getInstance().getSearchData();

        SearchHistoryEntity searchHistoryEntity = new SearchHistoryEntity();
        searchHistoryEntity.setContent(data);

        Iterator<SearchHistoryEntity> iterator = searchHistory.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getContent().equals(searchHistoryEntity.getContent())) {
                iterator.remove();
            }
        }
        searchHistory.add(0, searchHistoryEntity);
        saveHistory();
    }

    private void saveHistory() {
        // Trimming from the end removes the oldest entries first.
        while (searchHistory.size() > MAX_HISTORY_SIZE) {
            searchHistory.remove(searchHistory.size() - 1);
        }

        // The trimmed list is persisted before the adapter and the block visibility are refreshed
        // from it.
        GreenDaoHelper.getInstance().setSearchData(searchHistory);

        historyAdapter.replaceAll(searchHistory);
        llHistory.setVisibility(ListUtils.isEmpty(searchHistory) ? View.GONE : View.VISIBLE);
    }
}
