package com.soldanor.gzq.mould.weight.loadlayout;

/**
 * Status codes, 1 to 4, for the load layout; any other value has no meaning here.
 */
public interface State {
    //加载中
    int LOADING = 1;
    //加载成功
    int SUCCESS = 2;
    //加载失败
    int FAILED = 3;
    //数据为空
    int NO_DATA = 4;
}
