package com.soldanor.gzq.mould.bean.my;

/**
 * One VIP plan: price and the coins it gives.
 */
public class BasisListBean {

    private int vipBasisId;
    private String name;
    private String cover;
    /**
     * price and vipgive are text, so they must be parsed before any arithmetic.
     */
    private String price;
    private String vipgive;

    public int getVipBasisId() {
        return vipBasisId;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getPrice() {
        return price;
    }

    public String getVipgive() {
        return vipgive;
    }

}
