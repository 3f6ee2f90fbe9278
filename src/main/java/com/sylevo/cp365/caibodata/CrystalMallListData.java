/*
 * Lists the props bought with crystals; each entry carries its crystal price and gold reward as
 * text, plus an id and a selected flag that only its own setter changes.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Props sold for crystals; each gives gold. selected is view state.
 */
public class CrystalMallListData extends BaseStatus {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A primitive int, so an entry without an id reads as 0 rather than null.
         */
        private int id;
        private String name;
        private String imge;
        private String crystal;
        private String gold;
        /**
         * Starts false; a screen marking one prop chosen must clear the others itself, as nothing
         * here keeps the flags exclusive.
         */
        private boolean selected;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImge() {
            return imge;
        }

        public String getCrystal() {
            return crystal;
        }

        public String getGold() {
            return gold;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
