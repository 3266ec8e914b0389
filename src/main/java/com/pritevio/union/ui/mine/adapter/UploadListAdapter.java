/*
 * Binds IntegralListBean entries into rows of the item_load_list layout. Each row shows a points
 * value, its unit, a type name, an image loaded through ImageLoader and a status badge. MyAdapter
 * supplies the data and getItem. onCreateViewHolder makes one fresh ViewHolder per call, which
 * looks up its views once and refills them in onBindView each time the row is bound.
 */
package com.pritevio.union.ui.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritevio.base.BaseAdapter;
import com.pritevio.union.R;
import com.pritevio.union.base.MyAdapter;
import com.pritevio.union.http.response.IntegralListBean;
import com.pritevio.union.image.ImageLoader;
import com.pritevio.union.widget.BorderView.BorderTextView;
import com.pritevio.union.widget.NiceImageView;

public class UploadListAdapter extends MyAdapter<IntegralListBean> {

    public UploadListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    /**
     * The view fields are set by their initializers, which Java runs after
     * super(R.layout.item_load_list) returns, so each lookup comes after the superclass
     * constructor has been given the layout.
     */
    private class ViewHolder extends BaseAdapter.ViewHolder {
        //数值
        TextView tv_num = findViewById(R.id.tv_num);
        //单位
        TextView tv_unit = findViewById(R.id.tv_unit);
        //名字
        TextView tv_name = findViewById(R.id.tv_name);
        //状态
        BorderTextView tv_state = findViewById(R.id.tv_state);
        //图片
        NiceImageView iv_photo = findViewById(R.id.iv_photo);

        public ViewHolder() {
            super(R.layout.item_load_list);
        }

        @Override
        public void onBindView(int position) {

            IntegralListBean bean = getItem(position);

            // A null item skips every update, so a recycled row keeps its previous content.
            if (bean!=null){

                tv_num.setText(bean.getPoints());

                tv_unit.setText(bean.getUnit_name());

                tv_name.setText(bean.getType_name());

                //状态 1 审核中  2 未通过 3 已通过

                tv_state.setContentColorResource(R.color.blue0084f7);
                tv_state.setPressedColorResource(R.color.blue1976d2);

                // The image is loaded on every bind, replacing whatever a recycled row showed.
                ImageLoader.loadImage(iv_photo,bean.getPoint_img());

                int status = bean.getStatus();

                // Blue is set before the switch on every bind because only status 2 turns the
                // badge red. A recycled row from status 2 would otherwise stay red. Any status
                // other than 1 to 3 clears the badge text.
                switch (status){
                    case 1:
                        tv_state.setText(getString(R.string.apply_state_ing));
                        break;
                    case 2:
                        tv_state.setContentColorResource(R.color.redFC72);
                        tv_state.setPressedColorResource(R.color.redFC72);
                        tv_state.setText(getString(R.string.apply_state_fail));
                        break;
                    case 3:
                        tv_state.setText(getString(R.string.apply_state_success));
                        break;
                    default:
                        tv_state.setText("");
                }

            }

        }
    }
}
