/*
 * Callback contract for the description query: success takes the list of FourLeisureTypeListBean,
 * and failure takes the status code and message from the observer.
 */
package com.soldanor.gzq.mould.network.FourLeisureTypeList;

import com.hacker.fujie.network.IBaseView;

import java.util.List;

public  interface IFourLeisureTypeListView extends IBaseView {
	/**
    * 请求四休一相关配置数据成功
    */
   void FourLeisureTypeListSuccess(List<FourLeisureTypeListBean> fourLeisureTypeBean);
   /**
    * 请求四休一相关配置数据失败
    */
   void FourLeisureTypeListFail(int status, String msg);

}
