package com.belsaren.businessmvvm.data.bean;

/**
 * One entry of a study-source list, holding the material it shows.
 */
public class StudyMaterialInitList {
    private StudyMaterialitemData material;
    private int new_material_id;

    public StudyMaterialitemData getMaterial() {
        return material;
    }

    public int getNew_material_id() {
        return new_material_id;
    }
}
