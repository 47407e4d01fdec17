/*
 * Callback contract for the type-list query: success receives the whole list of
 * FourLeisureTypeBean, and failure receives the status code and message.
 */
package com.soldanor.gzq.mould.network.FourLeisureType;

import com.hacker.fujie.network.IBaseView;

import java.util.List;

public  interface IFourLeisureTypeView extends IBaseView {
	/**
    * 请求一次性配置类型成功
    */
   void FourLeisureTypeSuccess(List<FourLeisureTypeBean> fourLeisureTypeBean);
   /**
    * 请求一次性配置类型失败
    */
   void FourLeisureTypeFail(int status,String msg);

}
