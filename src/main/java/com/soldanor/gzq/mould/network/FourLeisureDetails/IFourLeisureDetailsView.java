/*
 * Callback contract for the details request: the presenter calls the first method with the parsed
 * bean and the second with the status code and message.
 */
package com.soldanor.gzq.mould.network.FourLeisureDetails;

import com.hacker.fujie.network.IBaseView;

public  interface IFourLeisureDetailsView extends IBaseView {
	/**
    * 请求四休一配置详情成功
    */
   void FourLeisureDetailsSuccess(FourLeisureDetailsBean fourLeisureTypeBean);
   /**
    * 请求四休一配置详情失败
    */
   void FourLeisureDetailsFail(int status,String msg);

}
