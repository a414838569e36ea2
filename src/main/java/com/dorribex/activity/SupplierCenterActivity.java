/*
 * Declares an empty SupplierCenterActivity class with no members or behavior.
 */
package com.dorribex.activity;

public class SupplierCenterActivity
{
}
