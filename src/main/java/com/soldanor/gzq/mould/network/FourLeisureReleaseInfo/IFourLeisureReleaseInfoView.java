/*
 * Callback contract for the submission: success receives the server's reply as a raw string rather
 * than a bean, and failure receives the status code and message.
 */
package com.soldanor.gzq.mould.network.FourLeisureReleaseInfo;

import com.hacker.fujie.network.IBaseView;

public  interface IFourLeisureReleaseInfoView extends IBaseView {
	/**
    * 提交四休一配置页成功
    */
   void FourLeisureReleaseInfoSuccess(String fourLeisureTypeBean);
   /**
    * 提交四休一配置页失败
    */
   void FourLeisureReleaseInfoFail(int status,String msg);

}
