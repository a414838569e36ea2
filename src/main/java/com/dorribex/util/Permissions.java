/*
 * Three-way outcome: granted, denied or not found; visible only within its package.
 */
package com.dorribex.util;

enum Permissions {
    GRANTED,
    DENIED,
    NOT_FOUND
}
