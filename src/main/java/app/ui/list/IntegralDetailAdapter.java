/*
 * Lists point-change records from OptionBean items. Each bind builds a signed amount, picks a type
 * text, formats the time as yyyy-MM-dd HH:mm:ss and maps the status code to a label. The type text
 * comes from typeLabel when setTypeData supplied a non-empty one. Otherwise it comes from the
 * first TypeItem in types whose type matches the bean's.
 */
package app.ui.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritevio.union.R;
import com.pritevio.union.http.response.OptionBean;

import androidx.annotation.NonNull;

import java.util.List;

import app.api.response.OptionTypes;
import app.common.AppListAdapter;
import app.util.DataFormatUtils;
import app.util.ListUtils;

/**
 * @Description:积分明细界面适配器
 */
public final class IntegralDetailAdapter extends AppListAdapter<OptionBean> {

    /**
     * Set only through setTypeData, so it may stay null. bindType checks it with ListUtils.isEmpty
     * before looping over it.
     */
    private List<OptionTypes.TypeItem> types;
    private String typeLabel;

    public IntegralDetailAdapter(Context context) {
        super(context);
    }

    /**
     * Stores both values as given. Nothing here rebinds rows, so rows already on screen keep their
     * old type text until they are bound again.
     */
    public void setTypeData(List<OptionTypes.TypeItem> types, String typeLabel) {
        this.types = types;
        this.typeLabel = typeLabel;
    }

    @NonNull
    @Override
    public IntegralDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IntegralDetailHolder();
    }

    public final class IntegralDetailHolder extends QuickViewHolder {

        public TextView integralView;
        public TextView typeView;
        public TextView timeView;
        public TextView statusView;

        public IntegralDetailHolder() {
            super(R.layout.item_integral_details);
            integralView = findViewById(R.id.tv_integral);
            typeView = findViewById(R.id.tv_type);
            timeView = findViewById(R.id.tv_time);
            statusView = findViewById(R.id.tv_status);
        }

        @Override
        public void bindData(int position) {
            OptionBean bean = getItem(position);
            if (bean != null) {
                StringBuilder sb = new StringBuilder();
                // A reckon of 1 gives a plus sign and any other value gives a minus. So reckon 1
                // with number 20 shows +20, and reckon 0 with number 20 shows -20.
                sb.append(bean.getReckon() == 1 ? "+" : "-");
                sb.append(bean.getNumber());
                integralView.setText(sb.toString());
                // A non-empty typeLabel is shown on every row and the per-bean lookup is skipped.
                // An empty or null label falls back to bindType.
                if (!TextUtils.isEmpty(typeLabel)) {
                    typeView.setText(typeLabel);
                } else {
                    bindType(bean, types);
                }
                timeView.setText(DataFormatUtils.formatDate("yyyy-MM-dd HH:mm:ss", bean.getTime()));
                bindStatus(bean);
            }
        }


        /**
         * Scans in list order and stops at the first TypeItem whose type equals the bean's. When
         * nothing matches, or the list is empty, typeView is not written.
         */
        private void bindType(OptionBean bean, List<OptionTypes.TypeItem> types) {
            if (ListUtils.isEmpty(types)) {
                return;
            }
            for (OptionTypes.TypeItem item : types) {
                if (bean.getType() == item.getType()) {
                    typeView.setText(item.getName());
                    return;
                }
            }
        }

        /**
         * Statuses 0, 2 and 3 each get their own label. Every other value, including 1, falls
         * through to the awaiting-confirmation label.
         */
        private void bindStatus(OptionBean bean) {
            if (bean.getStatus() == 0) {
                statusView.setText("作废");
            } else if (bean.getStatus() == 2) {
                statusView.setText("待核验");
            } else if (bean.getStatus() == 3) {
                statusView.setText("已通过");
            } else {
                statusView.setText("待确认");
            }
        }
    }
}
