/*
 * Integer constants shared through an interface; each name spells out its value.
 */
package com.dorribex.util;

public interface MyConstans {

	int VALUE_1 = 1;
	int VALUE_2 = 2;
	int VALUE_3 = 3;
	int VALUE_4 = 4;
	int VALUE_5 = 5;
	int VALUE_NEG_65536 = -65536;
	int VALUE_3_ALT = 3;
}
