/*
 * Serializable holder for one string, keys, whose field is package-private rather than private.
 */
package com.dorribex.entity;

import java.io.Serializable;

public class Keys implements Serializable {
	String keys;

	public String getKeys() {
		return keys;
	}

	public void setKeys(String keys) {
		this.keys = keys;
	}

}
