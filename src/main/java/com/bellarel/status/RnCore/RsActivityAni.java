package com.bellarel.status.RnCore;

import android.app.Activity;

import com.bellarel.status.R;

public class RsActivityAni {
    /**
     * Open Activity From top This Activity
     * @param _act
     * @param fenish call _act.finsh();
     */
    public static void OpenActivityFromTop(Activity _act, boolean fenish)
    {
        CheckFinish(_act, fenish);
        _act.overridePendingTransition(R.anim.trans_top_in , R.anim.trans_top_out);
    }

    /**
     * Open Activity From Bottom This Activity
     * @param _act
     * @param fenish call _act.finsh();
     */
    public static void OpenActivityFromBottom(Activity _act, boolean fenish)
    {
        CheckFinish(_act, fenish);
        _act.overridePendingTransition(R.anim.trans_bottom_in, R.anim.trans_bottom_out);
    }

    /**
     * Open Activity From Left This Activity
     * @param _act
     * @param fenish call _act.finsh();
     */
    public static void OpenActivityFromLeft(Activity _act, boolean fenish)
    {
        CheckFinish(_act, fenish);
        _act.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
    }
    /**
     * Open Activity From Right This Activity
     * @param _act
     * @param fenish call _act.finsh();
     */
    public static void OpenActivityFromRight(Activity _act, boolean fenish)
    {
        CheckFinish(_act, fenish);
        _act.overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    private static void CheckFinish(Activity _act , boolean fenish)
    {
        if(fenish)_act.finish();
    }
}
