/*
 * Holds the reply of deleting browsing history. The outer class has no fields, and its static
 * nested DataBean carries an int status and a message.
 */
package com.dorribex.entity;

import java.io.Serializable;

/**
 * Reply of deleting browsing history.
 */
public class MyFootMarkDeleteBean implements Serializable {

    public static class DataBean implements Serializable {

        private int status;
        private String message;

        public int getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }
    }
}
