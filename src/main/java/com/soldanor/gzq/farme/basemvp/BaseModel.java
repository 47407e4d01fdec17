package com.soldanor.gzq.farme.basemvp;

/**
 * Base of the models a {@link BaseActivity} creates from its second type argument.
 */
public class BaseModel {
}
