/*
 * Binds PointListBean items into item_scan_result rows. Each row shows an id-card value and a
 * nested WrapRecyclerView of that item's results. A click on a nested row opens
 * UploadAndEditActivity with the clicked bean, 1, and the adapter-wide type. A click on a nested
 * photo previews its image when the Context is a MyActivity.
 */
package app.scan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritevio.union.R;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.http.response.IntegralListBean;
import com.pritevio.union.http.response.PointListBean;
import com.pritevio.union.ui.mine.UploadAndEditActivity;
import com.pritevio.widget.layout.WrapRecyclerView;

import androidx.annotation.NonNull;

import app.ui.list.IntegralListAdapter;
import com.pritevio.base.BaseAdapter;
import app.common.AppListAdapter;

public class PointListAdapter extends AppListAdapter<PointListBean> {
    /**
     * Read when a nested row is clicked, not when it is bound, so a setType call after binding
     * still affects later clicks.
     */
    private int type;
    public void setType(int type) {
        this.type = type;
    }
    public PointListAdapter(@NonNull Context context) {
        super(context);
    }
    @NonNull
    @Override
    public PointViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PointViewHolder();
    }
    public class PointViewHolder extends QuickViewHolder {
        private TextView cardText;
        private WrapRecyclerView resultList;
        public PointViewHolder() {
            super(R.layout.item_scan_result);
            cardText = (TextView) findViewById(R.id.tv_card);
            resultList = (WrapRecyclerView) findViewById(R.id.result_list);
        }
        @Override
        public void bindData(int position) {
            PointListBean item = getItem(position);
            cardText.setText(item.getId_card());
            // Each bind builds a fresh IntegralListAdapter with its own listeners, so nothing from
            // a previously bound item carries over into a recycled row.
            IntegralListAdapter adapter = new IntegralListAdapter(getContext());
            adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                    // This position is the nested list's own index, which shadows the outer
                    // bindData position.
                    UploadAndEditActivity.start(getContext(), adapter.getItem(position), 1, type);
                }
            });
            adapter.setOnItemChildClickListener(R.id.iv_photo, new BaseAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(RecyclerView recyclerView, View childView, int position) {
                    // In any other Context the photo click does nothing.
                    if (getContext() instanceof MyActivity) {
                        MyActivity activity = (MyActivity) getContext();
                        IntegralListBean bean = adapter.getItem(position);
                        activity.previewImage(bean.getPoint_img());
                    }
                }
            });
            // The adapter is attached first and then filled, so the list redraws from the item's
            // current result data.
            resultList.setAdapter(adapter);
            adapter.setData(item.getResult());
        }
    }
}
