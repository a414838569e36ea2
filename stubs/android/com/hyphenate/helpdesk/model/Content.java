// Stand-in for the Hyphenate helpdesk SDK: extra content attached to a message (order, visitor track).
package com.hyphenate.helpdesk.model;

public interface Content {
}
