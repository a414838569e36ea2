// A small replacement of the lidong photopicker for this app: pick one photo or several.
package com.lidong.photopicker;

public enum SelectModel {
    SINGLE, MULTI
}
