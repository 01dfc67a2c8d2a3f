/*
 * Declares an empty public class with no fields or methods.
 */
package com.dalvotix.fun.cerilite;

public class DataBindingTriggerClass {
}
