/*
 * Shows a list of plain strings, one per row, in the item_agreement_list layout; each row's holder
 * looks up its two text views when built and, on bind, writes the row's string into the content
 * view.
 */
package com.pritevio.union.ui.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritevio.base.BaseAdapter;
import com.pritevio.union.R;
import com.pritevio.union.base.MyAdapter;

public class AgreementListAdapter extends MyAdapter<String> {

    public AgreementListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private class ViewHolder extends BaseAdapter.ViewHolder{
        TextView tv_copy = (TextView)findViewById(R.id.tv_copy);

        TextView tv_content = (TextView)findViewById(R.id.tv_content);

        public ViewHolder(){
            super(R.layout.item_agreement_list);
        }

        @Override
        public void onBindView(int position) {
            // The string goes to setText with no null check, unlike most adapters here, so a null
            // entry still replaces whatever the recycled row showed before.
            String str = getItem (position);
            tv_content.setText (str);
        }
    }
}
