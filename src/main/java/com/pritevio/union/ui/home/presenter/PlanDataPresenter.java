/*
 * Reports plan data to the view at once, passing null, and sends no request.
 */
package com.pritevio.union.ui.home.presenter;

import com.pritevio.union.mvp.BasePresenter;
import com.pritevio.union.ui.home.view.PlanDataView;

public class PlanDataPresenter extends BasePresenter<PlanDataView> {

    public void getPlanData(){
       mView.getPlanData(null);
    }
}
