package com.dorribex.util;

import com.dorribex.entity.NoviceExclusiveBean;

/**
 * Receives a tapped goods item of the novice (新手专享) popup.
 */
public interface HomeOnItemClickInterface {
    /**
     * Called with the goods entry the user tapped in the popup.
     */
    void onItemClick(NoviceExclusiveBean.GoodsBean goodsBean);
}
