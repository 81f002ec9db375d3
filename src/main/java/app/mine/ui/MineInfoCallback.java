/*
 * Receives the profile request result for MineFragment. On success it stores the returned
 * MineEntity and redraws. On failure it only dismisses progress and leaves the last loaded profile
 * on screen.
 */
package app.mine.ui;

import com.teldato.distribution.entity.mine.MineEntity;
import com.teldato.distribution.http.viewmodel.OkhttpCallback;

public class MineInfoCallback implements OkhttpCallback {
    public final MineFragment fragment;

    public MineInfoCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuc(Object data) {
        // The cast requires the model to deliver a MineEntity here.
        MineEntity mineEntity = (MineEntity) data;
        fragment.dismissProgress();
        MineFragment.setMineEntity(fragment, mineEntity);
        MineFragment.refreshView(fragment);
    }

    @Override
    public void onFail(String message) {
        fragment.dismissProgress();
    }
}
