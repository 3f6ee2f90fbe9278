package com.pridavio.expert.recommend.app.model;

import java.util.ArrayList;

public class PriceListInfo {

    /**
     * May be null; toString checks for that before calling size(). The list starts empty, but the
     * second constructor and setResult both store whatever they are given, null included.
     */
    private ArrayList<PriceInfo> result = new ArrayList<PriceInfo>();
    public PriceListInfo(){
    }

    public PriceListInfo (ArrayList<PriceInfo> result){
        this.result = result;
    }

    /**
     * Package-private inner class: code outside this package can get the list from getResult but
     * cannot name its element type.
     */
    class PriceInfo {
        private String price = "";
        private String priceName = "";
        public PriceInfo(){
        }
        public PriceInfo(String price, String priceName){
            this.price = price;
            this.priceName = priceName;
        }
        public String getPrice() {
            return price;
        }
        public String getPriceName() {
            return priceName;
        }
        public void setPrice(String price) {
            this.price = price;
        }

        public void setPriceName(String priceName) {
            this.priceName = priceName;
        }
        @Override
        public String toString() {
            return "PriceInfo [price=" + price + ", priceName=" + priceName + "]";
        }
    }

    public ArrayList<PriceInfo> getResult() {
        return result;
    }

    public void setResult(ArrayList<PriceInfo> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints only the first element. An empty or null list prints the text "null".
        return "PriceListInfo [result=" + (result!=null && result.size()>0?result.get(0).toString():"null") + "]";
    }
}
