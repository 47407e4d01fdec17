package com.soldanor.gzq.mould.network.TemporaryWorkerDetails;

import com.soldanor.gzq.mould.network.JobHuntingDetails.JobHuntingDetailsBean;

/**
 * A temporary worker's post: the same shape as a job-hunting post.
 */
public class TemporaryWorkerDetailsBean extends JobHuntingDetailsBean {

}
