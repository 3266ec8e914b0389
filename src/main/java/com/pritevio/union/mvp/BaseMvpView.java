/*
 * Callbacks a presenter drives on its view: progress toggling, error text, completion.
 */
package com.pritevio.union.mvp;

public interface BaseMvpView {

    // 显示正在加载进度条
    void showProgressUI(boolean show);
    // 显示错误
    void showError(String string);
    // 完成
    void complete();
}
