/*
 * Enum constants naming two kinds of song settings: font and size.
 */
package com.jallero.aghanielcartoon.utilities.enums;

public enum SongSettingsType {
    FONT_TYPE, SIZE_TYPE
}
