/*
 * Binds AreaBean.CityBean.CountryBean entries, the innermost nested bean, to rows of the given
 * layout. Each row shows the name in text1 and is coloured blue when the status flag is set,
 * otherwise common_text_color_6.
 */
package app.area.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldato.distribution.R;
import com.teldato.distribution.entity.login.AreaBean;

import java.util.List;

public class CountryItemAdapter extends BaseQuickAdapter {
    public CountryItemAdapter(int layoutResId, @Nullable List<AreaBean.CityBean.CountryBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        // The cast is valid only while the list contains CountryBean entries alone, since the raw
        // base adapter passes items as Object.
        AreaBean.CityBean.CountryBean data = (AreaBean.CityBean.CountryBean) item;
        baseViewHolder.setText(R.id.text1, data.getName());
        baseViewHolder.setTextColor(R.id.text1, data.isStatus()?mContext.getResources().getColor(R.color.blue):mContext.getResources().getColor(R.color.common_text_color_6));
    }
}
