/*
 * Draws each palette entry as a swatch filled with its hex colour string, with a selection mark.
 * VideoTextActivity lays these out in eight columns and flips the selected flags when a cell is
 * tapped.
 */
package flc.ast.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.TextBean;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import video.jiujiu.palyer.R;

public class TextAdapter extends StkProviderMultiAdapter<TextBean> {

    public TextAdapter() {
        super(8);
        addItemProvider(new StkEmptyProvider<>(57));

        addItemProvider(new TextProvider());
    }

    public class TextProvider extends BaseItemProvider<TextBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_text;
        }

        @Override
        public void convert(BaseViewHolder helper, TextBean item) {
            // parseColor accepts #RRGGBB or #AARRGGBB and throws on anything else.
            helper.setBackgroundColor(R.id.rlTextBg, Color.parseColor(item.getTextColor()));
            // setVisible switches between VISIBLE and INVISIBLE, so the mark keeps its space and
            // the cell size does not change.
            helper.setVisible(R.id.rlTextSelector, item.isSelected());
        }
    }
}
