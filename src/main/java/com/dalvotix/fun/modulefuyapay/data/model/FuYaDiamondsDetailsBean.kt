/*
 * Element type of the list getDiamondsDetails returns; it declares no properties.
 */
package com.dalvotix.`fun`.modulefuyapay.data.model

class FuYaDiamondsDetailsBean
