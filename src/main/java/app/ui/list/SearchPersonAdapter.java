/*
 * Lists people found by a search. Each row gets the avatar, loaded cropped through
 * DataFormatUtils.getImageUrl with icon_default_head as placeholder, and the nickname for tv_name.
 * The mobile number is passed through DataFormatUtils.maskText with 3 and 3 before going to
 * tv_phone.
 */
package app.ui.list;

import com.pritevio.union.R;
import com.pritevio.union.http.response.SearchBean;

import app.imageload.ImageUtils;
import app.util.DataFormatUtils;
import h.j.a.a.c.a.c_2;
import h.j.a.a.c.a.f_2;

/**
 *    @Description:模糊查询人的适配器
 */
public class SearchPersonAdapter extends c_2<SearchBean, f_2> {

    public SearchPersonAdapter() {
        super(R.layout.item_search_person);
    }

    @Override
    public void a(f_2 holder, SearchBean data) {
        ImageUtils.loadCroppedUrlWithPlaceholder(holder.c(R.id.iv_head), DataFormatUtils.getImageUrl(data.getAvatar()), R.drawable.icon_default_head);
        holder.a(R.id.tv_name,data.getUser_nickname());
        holder.a(R.id.tv_phone, DataFormatUtils.maskText(data.getMobile(),3,3));
    }
}
