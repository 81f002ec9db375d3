/*
 * Binds AreaBean.CityBean entries to rows of the given layout. Each row shows the name in text1,
 * blue when the status flag is true and common_text_color_6 when it is false.
 */
package app.area.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldato.distribution.R;
import com.teldato.distribution.entity.login.AreaBean;

import java.util.List;

public class CityItemAdapter extends BaseQuickAdapter {
    public CityItemAdapter(int layoutResId, @Nullable List<AreaBean.CityBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        // The cast depends on the list holding only CityBean entries, because the raw base adapter
        // hands each item over as Object.
        AreaBean.CityBean data = (AreaBean.CityBean) item;
        baseViewHolder.setText(R.id.text1, data.getName());
        baseViewHolder.setTextColor(R.id.text1, data.isStatus()?mContext.getResources().getColor(R.color.blue):mContext.getResources().getColor(R.color.common_text_color_6));
    }
}
