/*
 * List item wrapping one BLMineListBean, reporting view type 3. getBean returns the same bean
 * reference it was built with.
 */
package com.garvafen.app.mine.item;

import com.garvafen.app.bean.BLMineListBean;
import com.garvafen.app.list.item.ListItem;

public class MineListItem implements ListItem {
    private BLMineListBean bean;

    public MineListItem(BLMineListBean bean) {
        this.bean = bean;
    }

    public BLMineListBean getBean() {
        return bean;
    }

    @Override
    public int getType() {
        return 3;
    }
}
