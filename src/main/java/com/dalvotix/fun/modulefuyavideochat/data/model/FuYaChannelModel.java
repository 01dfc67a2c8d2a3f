/*
 * Mutable holder for a single channel string, set and read through its accessor pair.
 */
package com.dalvotix.fun.modulefuyavideochat.data.model;

public class FuYaChannelModel {

     String channel;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
