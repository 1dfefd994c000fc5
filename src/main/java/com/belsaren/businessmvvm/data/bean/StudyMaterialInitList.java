package com.belsaren.businessmvvm.data.bean;

/**
 * One entry of a study-source list, holding the material it shows.
 */
public class StudyMaterialInitList {
    private StudyMaterialitemData material;

    public StudyMaterialitemData getMaterial() {
        return material;
    }
}
