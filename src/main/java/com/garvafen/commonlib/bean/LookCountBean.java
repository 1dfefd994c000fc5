package com.garvafen.commonlib.bean;

import java.io.Serializable;

/**
 * One burying-point (usage tracking) record: the button or page, the material it concerns, the
 * count, the stay period and the click time, all times in seconds. Kept serialized in the
 * preferences until BuryingPointManager uploads it.
 */
public class LookCountBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String button;
    public String materialType;
    public String materialId;
    public int time;
    public long startTime;
    public long endTime;
    public long clickTime;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void seMaterialType(String materialType) {
        this.materialType = materialType;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
