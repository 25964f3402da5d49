package com.lanlavel.model;

/**
 * Declares no fields or methods, so an instance carries only its type.
 */
public class MultipleUsernoBean {
}
