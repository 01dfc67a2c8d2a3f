/*
 * Stand-in for the SVGA player (not served): "decoding" reads the stream; an empty one is an
 * error, anything else an animation.
 */
package com.opensource.svgaplayer;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public SVGAParser(Context context) {
    }

    /**
     * Calls back synchronously, unlike the library's background decode.
     */
    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback) {
        byte[] data;
        try (InputStream in = inputStream) {
            data = in.readAllBytes();
        } catch (IOException e) {
            data = new byte[0];
        }
        if (data.length == 0) callback.onError();
        else callback.onComplete(new SVGAVideoEntity(data));
    }
}
