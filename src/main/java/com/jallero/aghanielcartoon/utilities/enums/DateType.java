/*
 * Enum constants for three calendar spans: day, week and month.
 */
package com.jallero.aghanielcartoon.utilities.enums;

public enum DateType {
    DAY, WEEK, MONTH
}
