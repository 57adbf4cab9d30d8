package com.vellazo.assess.entity;

/**
 * @ Package com.vellazo.assess.entity
 * @ 当前拥有数据的城市
 */
public class MoneyCityInfo {

} // end class
