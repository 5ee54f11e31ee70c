package com.garnotra.create.app;

/**
 * DataBinding 占位类，不包含任何成员。
 */
public class DataBindingTriggerClass {
}
