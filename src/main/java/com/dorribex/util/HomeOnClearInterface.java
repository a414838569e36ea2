package com.dorribex.util;

import com.dorribex.entity.DatainfoBean;

/**
 * Receives a tapped home/category section item, which the host opens according to its type.
 */
public interface HomeOnClearInterface {
    /**
     * Called with the tapped item's bean; the host picks what opens.
     */
    void onClear(DatainfoBean datainfoBean);
}
