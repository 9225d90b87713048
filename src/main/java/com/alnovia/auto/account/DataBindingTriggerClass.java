package com.alnovia.auto.account;

/**
 * Empty marker class for the data binding setup.
 */
@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
