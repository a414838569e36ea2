package com.dorribex.entity;

import java.io.Serializable;

/**
 * A payment method offered at checkout.
 */
public class PayType implements Serializable {
}
