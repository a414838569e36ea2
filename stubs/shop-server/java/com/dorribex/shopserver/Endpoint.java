// The stand-in shop server's handler of one request constant (a com.dorribex.util.URLs "c=X&a=Y").
package com.dorribex.shopserver;

public interface Endpoint {
    /** Returns the reply's data (an entity of com.dorribex.entity, a list of them, or null). */
    Object handle(Request r) throws Refusal;
}
