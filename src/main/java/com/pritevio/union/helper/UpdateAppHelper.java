/*
 * Decides from a server list of update entries whether to offer an update and shows a full-screen
 * update dialog. The three-argument constructor runs showData at once. showData keeps the entries
 * whose type is 2, takes url, version, remarks and app name from the last default entry and the
 * producer entry from the last entry matching the device brand, then calls showUpdateDialog. The
 * dialog and its views are built on the first showUpdateDialog call and kept in fields, and its
 * click listener keeps that first call's arguments.
 */
package com.pritevio.union.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.pritevio.union.BuildConfig;
import com.pritevio.union.R;
import com.pritevio.union.http.response.UpdateBean;
import com.pritevio.union.other.AppPackage;
import com.pritevio.union.other.AppVersionBusiness;
import com.pritevio.union.other.GoToScoreUtils;
import com.pritevio.union.utils.LogUtils;
import com.pritevio.union.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class UpdateAppHelper {

    private Context mContext;
    /**
     * Null until the first showUpdateDialog call, then reused for every later call.
     */
    private BaseDialog mUpdateDialog;
    /**
     * Compared by reference in the click listener to tell the update button from other clicked
     * views.
     */
    private TextView tvUpdate;
    private RelativeLayout rlUpdate;
    private ImageView imgDelete;
    /**
     * When true, an up-to-date result for this package shows a toast; the two-argument constructor
     * passes false.
     */
    private boolean isToast;

    /**
     * Loads no data; callers open a dialog by calling showUpdateDialog themselves.
     */
    public UpdateAppHelper(Context context) {
        mContext = context;
    }

    public UpdateAppHelper(Context context,List<UpdateBean> result) {
        this(context, result, false);
    }

    public UpdateAppHelper(Context context, List<UpdateBean> result, boolean isToast) {
        mContext = context;
        this.isToast = isToast;
        showData(result);
    }

    private void showData(List<UpdateBean> result) {
        if (result==null) {
            return;
        }
        // Only type 2 entries count, so types 1, 2, 2 leave two entries; an empty result leaves
        // appName null and nothing is shown.
        List<UpdateBean> beans = new ArrayList<>();
        for (UpdateBean bean:result) {
            if (bean.type==2) {
                beans.add(bean);
            }
        }
        String brand = Build.BRAND;
        String currentVersion=BuildConfig.VERSION_NAME;
        LogUtils.e("品牌： "+brand);
        String url = null;
        String version = null;
        String content = null;
        String appName = null;
        UpdateBean entityProducer = null;
        // Both picks keep the last match, so with two default entries the second one's values win,
        // and one entry can serve as both default and brand match.
        for(UpdateBean entity:beans){
            if (entity.is_default==1){
                url = entity.url;
                version = entity.version;
                content = entity.remarks;
                appName = entity.app;
            }
            // Case is ignored, so platform Xiaomi matches brand xiaomi; with no match
            // entityProducer stays null and the button never opens the market.
            if (brand.equalsIgnoreCase(entity.platform)){
                entityProducer = entity;
            }
        }
        // Without a default entry there is nothing to offer. When the default entry names this
        // package, the dialog shows only if versionCheck passes. Any other package always shows the
        // dialog, with isMyApp false so the button never goes to the market.
        if (appName == null) {
            return;
        }
        boolean hasApp = appName.equals("com.pritevio.union");
        // Only the branch for other packages uses this, to make the button open that app instead
        // of the url.
        boolean isDownOther = AppPackage.isAppInstalled(mContext, appName);
        if (hasApp){
            if(AppVersionBusiness.versionCheck(currentVersion,version)){
                showUpdateDialog(currentVersion,entityProducer,url,content);
            }else if (isToast){
                ToastUtils.show("已经是最新版本了");
            }
        }else {
            showUpdateDialog(currentVersion,entityProducer,url,content,false,isDownOther,appName);
        }
    }

    /**
     * Variant for this app's own update, with isMyApp true and isOther false, so the button opens
     * either the market or the url.
     */
    public void showUpdateDialog(String currentVersion,UpdateBean entityProducer,String url,String content){
        showUpdateDialog(currentVersion,entityProducer,url,content,true,false,"");
    }
    public void showUpdateDialog(String currentVersion,UpdateBean entityProducer,String url,String content,boolean isMyApp,boolean isOther,String appName){
        // Runs once per helper; later calls skip it and reshow the same dialog, so content, url or
        // flags passed then are not applied.
        if (mUpdateDialog == null) {
            mUpdateDialog = new BaseDialog.Builder(mContext)
                    .setContentRes(R.layout.dialog_update_app)
                    .setGravity(Gravity.CENTER)
                    .setAnimationGravity(Gravity.CENTER)
                    .setFullScreen(true)
                    .setOutSideCancelable(false)
                    .setOnClickListener(new BaseDialog.OnClickListener() {

                        @Override
                        public void onClick(BaseDialog dialog, View v) {
                            if (v == tvUpdate) {
                                // The market needs a brand-matched entry that also passes the
                                // version check; otherwise the click opens the other app or views
                                // the url.
                                if (isMyApp&&entityProducer!=null&&AppVersionBusiness.versionCheck(currentVersion,entityProducer.version)){
                                    GoToScoreUtils.goToMarket(mContext, mContext.getPackageName());
                                }else if (isOther){
                                    AppPackage.openApp(mContext,appName);
                                }else {
                                    final Uri uri = Uri.parse(url);
                                    final Intent it = new Intent(Intent.ACTION_VIEW, uri);
                                    mContext.startActivity(it);
                                }
                            }
                            // Runs after every click, whichever view was clicked and after any
                            // activity has been started.
                            mUpdateDialog.dismiss();
                        }
                    })
                    .create();
            tvUpdate = mUpdateDialog.contentView.findViewById(R.id.tv_update_btn);
            imgDelete = mUpdateDialog.contentView.findViewById(R.id.imgDelete);
            TextView tvHtml = mUpdateDialog.contentView.findViewById(R.id.tvHtml);
            tvHtml.setMovementMethod(ScrollingMovementMethod.getInstance());
            // Null content shows as empty text; the text is parsed as HTML and scrolls inside its
            // view.
            tvHtml.setText(Html.fromHtml(content == null ? "" : content));
            rlUpdate = mUpdateDialog.contentView.findViewById(R.id.rl_update);
            // mutate gives this view its own drawable state, so the alpha change does not reach
            // other views sharing the same background resource.
            Drawable bgIcon = rlUpdate.getBackground();
            //背景设为全透明
            bgIcon.mutate().setAlpha(0);
        }
        mUpdateDialog.show();
    }

    /**
     * Returns null until showUpdateDialog has run once.
     */
    public BaseDialog getUpdateDialog() {
        return mUpdateDialog;
    }

}
