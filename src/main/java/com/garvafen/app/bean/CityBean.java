/*
 * Models a three-level place tree. A CityBean holds a name, id, pid and a districts list of
 * CityListBean, and each CityListBean in turn holds a districts list of DistrictsBean. Every level
 * implements Serializable, so one CityBean can be written out together with the lists beneath it.
 * For that to work, the List objects stored in districts must be serializable as well.
 */
package com.garvafen.app.bean;

import java.util.List;

/**
 * Filled from the server's JSON by JsonParser (parseCities).
 */
public class CityBean implements java.io.Serializable {
    /**
     * Holds the next level down, which is CityListBean entries. DistrictsBean entries sit one
     * level deeper, inside each of those.
     */
    private List<CityListBean> districts;
    private String name;
    private String id;
    private String pid;

    public List<CityListBean> getDistricts() {
        return districts;
    }

    public void setDistricts(List<CityListBean> districts) {
        this.districts = districts;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Middle level of the tree. It is Serializable like its parent and child, which keeps the
     * whole graph writable from the root.
     */
    public static class CityListBean implements java.io.Serializable {
        private String name;
        private String id;
        private String pid;
        private List<DistrictsBean> districts;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public List<DistrictsBean> getDistricts() {
            return districts;
        }

        public void setDistricts(List<DistrictsBean> districts) {
            this.districts = districts;
        }

        public static class DistrictsBean implements java.io.Serializable {
            private String name;
            private String id;
            private String pid;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }
        }
    }
}
