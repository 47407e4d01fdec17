package com.soldanor.gzq.mould.util.bean;

/**
 * One cell of a photo grid: a path, flag for the "add" placeholder, isOld for a path that was already uploaded.
 */
public class PhotoNormalBean {

    private String strPath;
    private boolean flag;
    private boolean isOld;

    public String getStrPath() {
        return strPath;
    }

    public void setStrPath(String strPath) {
        this.strPath = strPath;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isOld() {
        return isOld;
    }

    public void setIsOld(boolean isOld) {
        this.isOld = isOld;
    }

}
