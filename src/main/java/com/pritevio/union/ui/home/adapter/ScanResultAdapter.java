/*
 * Lists scan results under each bean's id_card text, and each row holds a nested list of entries.
 * Tapping an entry opens UploadAndEditActivity, and tapping its photo shows the image enlarged.
 * Every bind builds a fresh nested UploadListAdapter, wires its two listeners and then hands it
 * the row's result list.
 */
package com.pritevio.union.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritevio.base.BaseAdapter;
import com.pritevio.union.R;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.base.MyAdapter;
import com.pritevio.union.http.response.IntegralListBean;
import com.pritevio.union.http.response.PointListBean;
import com.pritevio.union.ui.mine.UploadAndEditActivity;
import com.pritevio.union.ui.mine.adapter.UploadListAdapter;
import com.pritevio.widget.layout.WrapRecyclerView;

public class ScanResultAdapter extends MyAdapter<PointListBean> {

    /**
     * Passed to UploadAndEditActivity on item taps. It stays 0 until setUserType is called.
     * Listeners read it at tap time, so a later call also reaches rows already bound.
     */
    private int userType;

    public ScanResultAdapter(Context context) {
        super(context);
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }


    private class ViewHolder extends BaseAdapter.ViewHolder {
        TextView tv_card;
        WrapRecyclerView result_list;

        public ViewHolder() {
            super(R.layout.item_scan_result);
            tv_card = (TextView) findViewById(R.id.tv_card);
            result_list = (WrapRecyclerView) findViewById(R.id.result_list);
        }

        @Override
        public void onBindView(int position) {
            PointListBean bean = getItem(position);
            tv_card.setText(bean.getId_card());

            // A new nested adapter per bind means rebinding a recycled row discards the old nested
            // adapter and its listeners.
            UploadListAdapter mAdapter = new UploadListAdapter(getContext());
            mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                    // Here position is the tapped nested row and shadows the outer position. Every
                    // result item must be an IntegralListBean, or this cast throws
                    // ClassCastException.
                    UploadAndEditActivity.start(getContext(), (IntegralListBean) mAdapter.getItem(position), 1, userType);
                }
            });
            mAdapter.setOnChildClickListener(R.id.iv_photo, new BaseAdapter.OnChildClickListener() {
                @Override
                public void onChildClick(RecyclerView recyclerView, View childView, int position) {
                    // Only a MyActivity host shows the enlarged point image; under any other
                    // context the tap does nothing.
                    if (getContext() instanceof MyActivity) {
                        ((MyActivity) getContext()).showBigImage(((IntegralListBean) mAdapter.getItem(position)).getPoint_img());
                    }
                }
            });

            result_list.setAdapter(mAdapter);
            mAdapter.setData(bean.getResult());

        }
    }
}
