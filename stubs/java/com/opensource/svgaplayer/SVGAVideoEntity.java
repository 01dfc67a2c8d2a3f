/*
 * Stand-in for the SVGA player (not served): a decoded animation, here only its bytes.
 */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    final byte[] data;

    SVGAVideoEntity(byte[] data) {
        this.data = data;
    }
}
