package com.vellazo.assess.entity;

/**
 * @ Package com.vellazo.assess.entity
 * @ 获取到的区，县市的信息
 * 
 */
public class AreaInfo {
} // end class
