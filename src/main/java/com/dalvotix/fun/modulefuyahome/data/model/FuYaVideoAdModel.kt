/*
 * Empty class with no fields or members.
 */
package com.dalvotix.`fun`.modulefuyahome.data.model

class FuYaVideoAdModel
