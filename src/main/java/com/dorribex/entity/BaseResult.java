/*
 * Serves as an empty serializable base for result entities, with a fixed serialVersionUID.
 */
package com.dorribex.entity;

import java.io.Serializable;

/**
 * 返回数据实体的基类
 */
public class BaseResult implements Serializable {

    private static final long serialVersionUID = 1L;
}
