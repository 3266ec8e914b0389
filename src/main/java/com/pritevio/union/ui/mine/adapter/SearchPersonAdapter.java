/*
 * Shows people found by a search, one per row, with an avatar loaded cropped over a default head
 * placeholder, the nickname, and the mobile number passed through StringUtils.getStarString.
 */
package com.pritevio.union.ui.mine.adapter;

import com.pritevio.union.R;
import com.pritevio.union.http.response.SearchBean;
import app.imageload.ImageUtils;
import com.pritevio.union.utils.StringUtils;
import com.library.widget.recycler.adapter.base.BaseQuickAdapter;
import com.library.widget.recycler.adapter.base.BaseViewHolder;

public class SearchPersonAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {

    public SearchPersonAdapter() {
        super(R.layout.item_search_person);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean item) {
        ImageUtils.loadCroppedUrlWithPlaceholder(helper.getView(R.id.iv_head),
                StringUtils.getImgPath(item.getAvatar()),R.drawable.icon_default_head);
        helper.setText(R.id.tv_name,item.getUser_nickname());
        // The number is shown only after getStarString is applied with the arguments 3 and 3, not
        // as stored in the bean.
        helper.setText(R.id.tv_phone,StringUtils.getStarString(item.getMobile(), 3, 3));
    }
}
