/*
 * Makes no request: loadStrings gives the view a null response, so showStrings must accept null.
 */
package app.presenter.info;

import com.pritevio.union.mvp.BasePresenter;
import app.view.info.StringListView;

public class StringListPresenter extends BasePresenter<StringListView> {

    public void loadStrings() {
        mView.showStrings(null);
    }
}
