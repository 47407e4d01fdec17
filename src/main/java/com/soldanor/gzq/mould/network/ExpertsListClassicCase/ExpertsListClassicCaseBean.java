package com.soldanor.gzq.mould.network.ExpertsListClassicCase;

/**
 * One classic case of an expert (no field is read by the app).
 */
public class ExpertsListClassicCaseBean {

}
