package com.dorribex.activity;

//供应商申请类型
public class SupplierApplyTypeActivity
{
}
