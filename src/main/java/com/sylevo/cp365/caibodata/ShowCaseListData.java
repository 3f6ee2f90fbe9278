/*
 * Holds a code, a message and a list of DataBean entries. Each entry has integer count, crystal,
 * gold and id values, two image strings, a name and a selected flag. Every member is a plain
 * accessor with no checks, so values are kept exactly as set, and the list object is handed out
 * and replaced as is.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class ShowCaseListData {
    private String code;
    private List<DataBean> data;
    private String message;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The int fields default to 0 and selected defaults to false. An entry with nothing set
     * therefore reads as count 0, crystal 0, gold 0, id 0 and not selected, while imge, name and
     * notToBuyImag stay null.
     */
    public static class DataBean {
        private int count;
        private int crystal;
        private int gold;
        private int id;
        private String imge;
        private String name;
        private String notToBuyImag;
        private boolean selected;

        public int getCount() {
            return count;
        }

        public int getCrystal() {
            return crystal;
        }

        public int getGold() {
            return gold;
        }

        public int getId() {
            return id;
        }

        public String getImge() {
            return imge;
        }

        public String getName() {
            return name;
        }

        public String getNotToBuyImag() {
            return notToBuyImag;
        }

        /**
         * The boolean getter uses the is-prefix, so bean-style tools see this property as
         * selected.
         */
        public boolean isSelected() {
            return selected;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCrystal(int crystal) {
            this.crystal = crystal;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImge(String imge) {
            this.imge = imge;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNotToBuyImag(String notToBuyImag) {
            this.notToBuyImag = notToBuyImag;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
